// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public abstract class CATKeyTableModel
{
    public CATKeyTableModel()
    {
    }

    public abstract int getKeyCount();

    public abstract void getKeys(int start, String[] keys);

    public abstract int getColumnCount();

    public abstract String getColumnTitle(int column);

    public abstract String getCell(String key, int column);

    public abstract int getType(String key, int column);

    public abstract boolean getState(String key, int column);
}
