// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

public class LCAJDialogUtils
{
    // the stored object of that UUID, or null
    public static ENOVIDataObject getDataObject(CATSession session, String uuid)
    {
        ENOVIDataObject[] objects = ((ENOVLogonToken) getLogonToken(session)).getObjects();
        for (int i = 0; i < objects.length; i++)
            if (objects[i].getObjectUUID().equals(uuid))
                return objects[i];
        return null;
    }

    public static ENOVIDataObject getDataObject(CATSession session, String uuid, int mask)
    {
        return getDataObject(session, uuid);
    }

    public static ENOVILogonToken getLogonToken(CATSession session)
    {
        return (ENOVILogonToken) session.getProperty("LCA.LogonToken");
    }

    public static ENOVILogonToken getLogonToken(CATDialog dialog)
    {
        return getLogonToken(dialog.getSession());
    }

    public static void removeAllKids(CATFrame frame)
    {
        frame.removeChildren();
    }

    public static void setButtonVisible(CATDialogBox box, String button, boolean visible)
    {
        box.getChild(button).setVisibility(visible);
    }
}
