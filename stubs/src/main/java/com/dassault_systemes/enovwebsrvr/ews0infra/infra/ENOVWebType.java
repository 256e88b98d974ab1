// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;

import java.util.Hashtable;

/**
 * A web type, read from its settings file ENOVWebObject<type>.properties.
 */
public class ENOVWebType implements ENOVIType
{
    private static Hashtable _types = new Hashtable();
    private String _name;
    private String _file;
    private ENOVWebRelationships _rels;

    private ENOVWebType(String name)
    {
        _name = name;
        _file = "ENOVWebObject" + name;
        _rels = new ENOVWebRelationships(_file);
    }

    public static synchronized ENOVWebType getWebType(String type)
    {
        ENOVWebType webType = (ENOVWebType) _types.get(type);
        if (webType == null)
            _types.put(type, webType = new ENOVWebType(type));
        return webType;
    }

    private String getValue(String key)
    {
        return PropertyManager.getStringValue(_file, key);
    }

    public String getCommandName(String name)
    {
        return getValue("Command." + name);
    }

    public String getCreateCommand()
    {
        return getCommandName("Create");
    }

    public String getDeleteCommand()
    {
        return getCommandName("Delete");
    }

    public boolean isA(String type)
    {
        String parent = getValue("Type.Parent");
        return _name.equals(type) || (parent != null && getWebType(parent).isA(type));
    }

    public String getIcon(CATSession session)
    {
        return getValue("Type.Icon");
    }

    public String getAlias()
    {
        String alias = getValue("Type.Alias");
        return alias == null ? _name : alias;
    }

    public ENOVIAttribute getAttribute(String name)
    {
        ENOVIAttribute[] attributes = getAttributes();
        for (int i = 0; i < attributes.length; i++)
            if (attributes[i].getName().equals(name))
                return attributes[i];
        return null;
    }

    // the type's attributes, rendered by AttributesView
    public ENOVIAttribute[] getAttributes()
    {
        ENOVIAttribute[] attributes = new ENOVIAttribute[PropertyManager.getIntegerValue(_file, "Attr.numAttrs", 0)];
        for (int i = 0; i < attributes.length; i++)
            attributes[i] = new Attribute(getValue("Attr." + i + ".Name"), getValue("Attr." + i + ".Type"));
        return attributes;
    }

    public ENOVWebRelationships getRels()
    {
        return _rels;
    }

    private static class Attribute implements ENOVIAttribute
    {
        private String _name;
        private String _type;

        Attribute(String name, String type)
        {
            _name = name;
            _type = type;
        }

        public String getName()
        {
            return _name;
        }

        public String getType()
        {
            return _type;
        }
    }
}
