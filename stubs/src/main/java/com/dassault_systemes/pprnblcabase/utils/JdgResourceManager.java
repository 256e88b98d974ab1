// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;

/**
 * The texts of the settings file /<file>.properties.
 */
public class JdgResourceManager
{
    public static String getStringValue(CATSession session, String file, String key, String dflt)
    {
        String value = PropertyManager.getStringValue(file, key);
        return value == null ? dflt : value;
    }

    public static String getStringValue(CATDialog dialog, String file, String key, String dflt)
    {
        return getStringValue(dialog.getSession(), file, key, dflt);
    }
}
