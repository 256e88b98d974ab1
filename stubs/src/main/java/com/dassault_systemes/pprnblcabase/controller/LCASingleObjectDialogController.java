// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class LCASingleObjectDialogController extends LCABaseDialogController
{
    // the dialog's object, set before onCreate
    protected ENOVIDataObject _dataObj;

    public void pushErrorMessage(String key)
    {
        MessageStack.pushErrorMessage(getDialogName(), key, _session);
    }
}
