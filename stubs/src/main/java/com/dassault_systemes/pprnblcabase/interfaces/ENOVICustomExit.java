// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.interfaces;

import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;

public interface ENOVICustomExit
{
    void beforeInit(ENOVIDataObject object, ENOVIType type, CATFrame frame);

    void afterInit(ENOVIDataObject object, ENOVIType type, CATFrame frame);

    void beforeExecute(ENOVIDataObject object, ENOVIType type, CATFrame frame);

    void afterExecute(ENOVIDataObject object, ENOVIType type, CATFrame frame);
}
