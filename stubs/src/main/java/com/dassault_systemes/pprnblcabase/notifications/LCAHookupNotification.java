// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.notifications;

import com.dassault_systemes.catjdialog.CATNotification;

public class LCAHookupNotification extends CATNotification
{
    private Object _data;
    private String _name;

    public LCAHookupNotification(Object data, String name)
    {
        _data = data;
        _name = name;
    }
}
