// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATLabel extends CATDialog
{
    private String _image;

    public CATLabel(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public void setImage(String image)
    {
        _image = image;
    }
}
