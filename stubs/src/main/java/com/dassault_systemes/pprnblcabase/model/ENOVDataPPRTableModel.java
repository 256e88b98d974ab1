// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/**
 * A table of objects: one row an object, keyed by its UUID; columns name and type.
 */
public class ENOVDataPPRTableModel extends CATKeyTableModel
{
    private ENOVIDataObject[] _objects;

    public ENOVDataPPRTableModel(CATTable table, String type, ENOVIDataObject[] objects, ENOVILogonToken token)
    {
        _objects = objects;
    }

    public int getKeyCount()
    {
        return _objects.length;
    }

    public void getKeys(int start, String[] keys)
    {
        for (int i = 0; i < keys.length; i++)
            keys[i] = _objects[start + i].getObjectUUID();
    }

    public int getColumnCount()
    {
        return 2;
    }

    public String getColumnTitle(int column)
    {
        return column == 0 ? "Name" : "Type";
    }

    public String getCell(String key, int column)
    {
        for (int i = 0; i < _objects.length; i++)
            if (_objects[i].getObjectUUID().equals(key))
                return column == 0 ? _objects[i].getObjectName() : _objects[i].getObjectType();
        return null;
    }

    public int getType(String key, int column)
    {
        return 0;
    }

    public boolean getState(String key, int column)
    {
        return false;
    }
}
