// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATCellSelection
{
    public String _key;
    public int _column;

    // host
    public CATCellSelection(String key, int column)
    {
        _key = key;
        _column = column;
    }
}
