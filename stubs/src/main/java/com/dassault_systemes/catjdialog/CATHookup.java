// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

import java.util.Vector;
import java.util.WeakHashMap;

public class CATHookup
{
    private static WeakHashMap _hookups = new WeakHashMap();
    private Vector _notifications = new Vector();

    public static synchronized CATHookup getHookup(CATSession session)
    {
        CATHookup hookup = (CATHookup) _hookups.get(session);
        if (hookup == null)
        {
            hookup = new CATHookup();
            _hookups.put(session, hookup);
        }
        return hookup;
    }

    public void sendNotification(CATNotification notification)
    {
        _notifications.add(notification);
    }

    // host
    public Vector getNotifications()
    {
        return _notifications;
    }
}
