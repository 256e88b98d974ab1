// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATDate;

public class CATDateEditor extends CATDialog
{
    private CATDate _date;

    public CATDateEditor(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public CATDate getDate()
    {
        return _date;
    }

    // host
    public void setDate(CATDate date)
    {
        _date = date;
    }
}
