// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATItemTranslator;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;

public class LCARelNameTranslator implements CATItemTranslator
{
    private ENOVWebType _type;

    public LCARelNameTranslator(ENOVWebType type)
    {
        _type = type;
    }

    public String translate(String rel)
    {
        return _type.getRels().getLabel(CATSession.getCurrentSession(), rel);
    }
}
