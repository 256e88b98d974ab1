// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;

/**
 * A web type's relations: Rel.numRels and Rel.<i>.Name, .SIDLCommand, .DetachCommand, .DisplayType, .Label.
 */
public class ENOVWebRelationships
{
    private String _file;

    ENOVWebRelationships(String file)
    {
        _file = file;
    }

    // the relation names, for the portal's relation lists
    public String[] getNames()
    {
        String[] names = new String[PropertyManager.getIntegerValue(_file, "Rel.numRels", 0)];
        for (int i = 0; i < names.length; i++)
            names[i] = PropertyManager.getStringValue(_file, "Rel." + i + ".Name");
        return names;
    }

    private String getValue(String rel, String key)
    {
        String[] names = getNames();
        for (int i = 0; i < names.length; i++)
            if (names[i].equals(rel))
                return PropertyManager.getStringValue(_file, "Rel." + i + "." + key);
        return null;
    }

    public String getAttachServerCommand(String rel)
    {
        return getValue(rel, "SIDLCommand");
    }

    public String getDetachServerCommand(String rel)
    {
        return getValue(rel, "DetachCommand");
    }

    public String getDisplayType(String rel)
    {
        return getValue(rel, "DisplayType");
    }

    public String getLabel(CATSession session, String rel)
    {
        String label = getValue(rel, "Label");
        return label == null ? rel : label;
    }
}
