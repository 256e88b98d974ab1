// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATCheckBox extends CATDialog
{
    private boolean _state;

    public CATCheckBox(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public boolean getState()
    {
        return _state;
    }

    // host
    public void setState(boolean state)
    {
        _state = state;
    }
}
