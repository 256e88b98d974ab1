// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATItemTranslator;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;

public class LCATypeNameTranslator implements CATItemTranslator
{
    public String translate(String type)
    {
        return ENOVWebType.getWebType(type).getAlias();
    }
}
