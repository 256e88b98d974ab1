// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATTextField extends CATDialog
{
    private String _text = "";

    public CATTextField(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public String getText()
    {
        return _text;
    }

    // host
    public void setText(String text)
    {
        _text = text;
    }
}
