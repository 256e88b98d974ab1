// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public class CATComboBox extends CATDialog
{
    private String[] _items = new String[0];
    private String _selection;
    private CATItemTranslator _translator;

    public CATComboBox(CATDialog parent, String name)
    {
        super(parent, name);
    }

    public void setItems(String[] items)
    {
        _items = items;
    }

    // host
    public String[] getItems()
    {
        return _items;
    }

    public void setSelection(String item)
    {
        _selection = item;
    }

    public String getSelection()
    {
        return _selection;
    }

    public void setItemTranslator(CATItemTranslator translator)
    {
        _translator = translator;
    }
}
