// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * The server behind one logon: its object store and the journal of the commands it ran.
 */
public class ENOVLogonToken implements ENOVILogonToken
{
    private LinkedHashMap _objects = new LinkedHashMap();
    private int _lastUUID = 0;
    private Vector _journal = new Vector();
    private ENOVCacheManager _cacheManager = new ENOVCacheManager();

    public ENOVCacheManager getCacheManager()
    {
        return _cacheManager;
    }

    // host: one entry a command run, Name(param=value, ...)
    public Vector getJournal()
    {
        return _journal;
    }

    // the stored objects, for the searches of the portal
    public ENOVIDataObject[] getObjects()
    {
        return (ENOVIDataObject[]) _objects.values().toArray(new ENOVIDataObject[_objects.size()]);
    }

    void store(ENOVBaseDataObject object)
    {
        object._uuid = "UUID-" + (++_lastUUID);
        _objects.put(object._uuid, object);
    }

    ENOVBaseDataObject find(Object uuid)
    {
        return (ENOVBaseDataObject) _objects.get(uuid);
    }

    // removes the object and every relation to it
    void remove(ENOVIDataObject object)
    {
        _objects.remove(object.getObjectUUID());
        for (Iterator it = _objects.values().iterator(); it.hasNext();)
            ((ENOVBaseDataObject) it.next()).unrelate(object);
    }
}
