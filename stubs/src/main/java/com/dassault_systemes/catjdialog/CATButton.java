// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATButton extends CATDialog
{
    public CATButton(CATDialog parent, String name)
    {
        super(parent, name);
    }
}
