// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * A dialog box: its buttons are its children "OK" and "Apply".
 */
public class CATDialogBox extends CATDialog
{
    public CATDialogBox(CATDialog parent, String name)
    {
        super(parent, name);
        addButtons();
    }

    // host: the root of an opened dialog
    public CATDialogBox(CATSession session, String name)
    {
        super(session, name);
        addButtons();
    }

    private void addButtons()
    {
        setTitle(getName());
        new CATButton(this, "OK").setTitle("OK");
        new CATButton(this, "Apply").setTitle("Apply");
    }

    public void setOKEnable(boolean enable)
    {
        getChild("OK").setEnable(enable);
    }

    public void setAPPLYEnable(boolean enable)
    {
        getChild("Apply").setEnable(enable);
    }

    public void setOKTitle(String title)
    {
        getChild("OK").setTitle(title);
    }
}
