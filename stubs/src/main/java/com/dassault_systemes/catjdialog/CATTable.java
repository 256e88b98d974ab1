// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATTable extends CATDialog
{
    private CATKeyTableModel _model;
    private String[] _selectedKeys;
    private boolean _multipleSelection;
    private int _selectionMode;

    public CATTable(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public void setKeyModel(CATKeyTableModel model)
    {
        _model = model;
    }

    public CATKeyTableModel getKeyModel()
    {
        return _model;
    }

    public void setSelectedKeys(String[] keys)
    {
        _selectedKeys = keys;
    }

    public String[] getSelectedKeys()
    {
        return _selectedKeys;
    }

    public void setMultipleSelection(boolean multiple)
    {
        _multipleSelection = multiple;
    }

    public void setSelectionMode(int mode)
    {
        _selectionMode = mode;
    }

    public CATNotification getCellActionNotification()
    {
        return new CATCellActionNotification(null);
    }
}
