// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * The portal id of a stored object is its UUID.
 */
public class LCAJPortalUtils
{
    public static String getPortalUID(CATSession session, String uuid)
    {
        return LCAJDialogUtils.getDataObject(session, uuid).getObjectUUID();
    }

    public static ENOVIDataObject getUIDObject(CATSession session, String key)
    {
        return LCAJDialogUtils.getDataObject(session, key);
    }
}
