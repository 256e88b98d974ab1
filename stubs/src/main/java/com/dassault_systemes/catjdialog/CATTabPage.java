// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

import java.util.HashMap;
import java.util.Vector;

public class CATTabPage extends CATDialog
{
    private Vector _tabs = new Vector();
    private HashMap _titles = new HashMap();
    private String _selection;
    private boolean _tabVisibility = true;

    public CATTabPage(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public void addTabAt(String tab, int index)
    {
        _tabs.add(index, tab);
    }

    public void setTabTitle(String tab, String title)
    {
        _titles.put(tab, title);
    }

    public void setSelection(String tab)
    {
        _selection = tab;
    }

    public String getSelection()
    {
        return _selection;
    }

    public void setTabVisibility(boolean visible)
    {
        _tabVisibility = visible;
    }

    public CATNotification getTabActivatedNotification()
    {
        return new CATNotification();
    }
}
