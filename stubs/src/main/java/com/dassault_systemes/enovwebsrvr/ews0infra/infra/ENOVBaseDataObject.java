// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ENOVBaseDataObject implements ENOVIDataObject
{
    private ENOVLogonToken _token;
    private String _type;
    String _uuid;
    private HashMap _attributes = new HashMap();
    private HashMap _relations = new HashMap();

    // host: a new object, stored at once
    public ENOVBaseDataObject(ENOVLogonToken token, String type, String name)
    {
        this(token, type);
        setAttr("V_name", name);
        token.store(this);
    }

    // a new instance, stored by its create command
    public ENOVBaseDataObject(ENOVLogonToken token, String type)
    {
        _token = token;
        _type = type;
    }

    public ENOVLogonToken getLogonToken()
    {
        return _token;
    }

    public String getObjectUUID()
    {
        return _uuid;
    }

    public String getObjectName()
    {
        return getAttrString("V_name");
    }

    public String getObjectType()
    {
        return _type;
    }

    public ENOVWebType getWebType()
    {
        return ENOVWebType.getWebType(_type);
    }

    public ENOVIDataObject[] getRelatedObjects(String rel)
    {
        Vector objects = (Vector) _relations.get(rel);
        return objects == null ? new ENOVIDataObject[0] : (ENOVIDataObject[]) objects.toArray(new ENOVIDataObject[objects.size()]);
    }

    public String getAttrString(String name)
    {
        return (String) _attributes.get(name);
    }

    public String getRelationshipWebType(String rel)
    {
        return getWebType().getRels().getDisplayType(rel);
    }

    // host
    public void relate(String rel, ENOVIDataObject object)
    {
        Vector objects = (Vector) _relations.get(rel);
        if (objects == null)
            _relations.put(rel, objects = new Vector());
        if (!objects.contains(object))
            objects.add(object);
    }

    // host
    public void setAttr(String name, String value)
    {
        _attributes.put(name, value);
    }

    void unrelate(String rel, ENOVIDataObject object)
    {
        Vector objects = (Vector) _relations.get(rel);
        if (objects != null)
            objects.remove(object);
    }

    void unrelate(ENOVIDataObject object)
    {
        for (Iterator it = _relations.values().iterator(); it.hasNext();)
            ((Vector) it.next()).remove(object);
    }
}
