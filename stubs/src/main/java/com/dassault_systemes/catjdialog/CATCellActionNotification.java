// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATCellActionNotification extends CATNotification
{
    private CATCellSelection _selection;

    // host: the user acted on a cell
    public CATCellActionNotification(CATCellSelection selection)
    {
        _selection = selection;
    }

    public CATCellSelection getSelection()
    {
        return _selection;
    }
}
