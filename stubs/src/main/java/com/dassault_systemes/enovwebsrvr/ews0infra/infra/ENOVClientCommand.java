// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A server command run on the store of one logon.
 */
public class ENOVClientCommand implements ENOVIClientCommand
{
    private String _name;
    private ENOVLogonToken _token;
    private LinkedHashMap _parameters = new LinkedHashMap();
    private HashMap _results = new HashMap();
    private String _error;

    public ENOVClientCommand(String name, ENOVILogonToken token)
    {
        _name = name;
        _token = (ENOVLogonToken) token;
    }

    public void setParameter(String name, Object value)
    {
        _parameters.put(name, value);
    }

    public void setParameter(String name, Object value, boolean flag)
    {
        _parameters.put(name, value);
    }

    public void setUUIDParameter(String name, String[] uuids)
    {
        _parameters.put(name, uuids);
    }

    public ENOVIDataObject getObjectResult(String name)
    {
        return (ENOVIDataObject) _results.get(name);
    }

    public String getStringResult(String name)
    {
        return (String) _results.get(name);
    }

    // the message of a failed run, for MessageStack.pushMessages
    public String getErrorMessage()
    {
        return _error;
    }

    public boolean execute()
    {
        _token.getJournal().add(toString());
        if (_name == null)
            return fail("No server command is defined.");
        ENOVBaseDataObject object = (ENOVBaseDataObject) _parameters.get("object");
        if (_name.equals("WFLinkNewAction"))
        {
            ENOVBaseDataObject[] parents = resolve("objects");
            if (parents == null)
                return false;
            ENOVBaseDataObject action = new ENOVBaseDataObject(_token, "Action", null);
            action.setAttr("V_name", action.getObjectUUID());
            for (int i = 0; i < parents.length; i++)
                parents[i].relate("Deliverables", action);
            object = action;
        }
        else if (_name.equals("GetSubStatusCmd"))
        {
            String status = object.getAttrString("SubStatus");
            int bit = Integer.parseInt((String) _parameters.get("X_bit_position"));
            _results.put("result", status != null && status.length() > bit ? status.substring(bit, bit + 1) : "N");
        }
        else if (object != null && !runOnType(object))
            return false;
        _results.put("object", object);
        return true;
    }

    // the create, delete, attach and detach commands of the object's type
    private boolean runOnType(ENOVBaseDataObject object)
    {
        ENOVWebType type = object.getWebType();
        String[] rels = type.getRels().getNames();
        String attachRel = null;
        String detachRel = null;
        for (int i = 0; i < rels.length; i++)
        {
            if (_name.equals(type.getRels().getAttachServerCommand(rels[i])))
                attachRel = rels[i];
            if (_name.equals(type.getRels().getDetachServerCommand(rels[i])))
                detachRel = rels[i];
        }
        boolean create = _name.equals(type.getCreateCommand());
        boolean delete = _name.equals(type.getDeleteCommand());
        if (!create && !delete && attachRel == null && detachRel == null)
            return true;
        if (create)
        {
            _token.store(object);
            return true;
        }
        if (_token.find(object.getObjectUUID()) == null)
            return fail("The object " + object.getObjectName() + " does not exist.");
        if (delete)
        {
            if (Boolean.valueOf(String.valueOf(_parameters.get("X_delete_linked_actions"))).booleanValue())
            {
                removeAll(object.getRelatedObjects("AllLinks"));
                removeAll(object.getRelatedObjects("Deliverables"));
            }
            _token.remove(object);
            return true;
        }
        ENOVBaseDataObject[] list = resolve(attachRel != null ? "AttachList" : "DetachList");
        if (list == null)
            return false;
        for (int i = 0; i < list.length; i++)
        {
            if (attachRel != null)
                object.relate(attachRel, list[i]);
            else
                object.unrelate(detachRel, list[i]);
        }
        return true;
    }

    private void removeAll(ENOVIDataObject[] objects)
    {
        for (int i = 0; i < objects.length; i++)
            _token.remove(objects[i]);
    }

    // the stored objects of a parameter given as objects or UUIDs; null when one is missing
    private ENOVBaseDataObject[] resolve(String name)
    {
        Object[] values = (Object[]) _parameters.get(name);
        if (values == null)
            values = new Object[0];
        ENOVBaseDataObject[] objects = new ENOVBaseDataObject[values.length];
        for (int i = 0; i < values.length; i++)
        {
            Object uuid = values[i] instanceof ENOVIDataObject ? ((ENOVIDataObject) values[i]).getObjectUUID() : values[i];
            objects[i] = _token.find(uuid);
            if (objects[i] == null)
            {
                fail("The object " + uuid + " does not exist.");
                return null;
            }
        }
        return objects;
    }

    private boolean fail(String message)
    {
        _error = _name + ": " + message;
        return false;
    }

    // Name(param=value, ...), objects shown by name
    public String toString()
    {
        StringBuffer entry = new StringBuffer().append(_name).append('(');
        for (Iterator it = _parameters.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry parameter = (Map.Entry) it.next();
            entry.append(parameter.getKey()).append('=').append(show(parameter.getValue()));
            if (it.hasNext())
                entry.append(", ");
        }
        return entry.append(')').toString();
    }

    private static String show(Object value)
    {
        if (value instanceof ENOVIDataObject)
        {
            ENOVIDataObject object = (ENOVIDataObject) value;
            return object.getObjectName() != null ? object.getObjectName() : object.getObjectType();
        }
        if (!(value instanceof Object[]))
            return String.valueOf(value);
        Object[] values = (Object[]) value;
        StringBuffer list = new StringBuffer("[");
        for (int i = 0; i < values.length; i++)
            list.append(i > 0 ? ", " : "").append(show(values[i]));
        return list.append(']').toString();
    }
}
