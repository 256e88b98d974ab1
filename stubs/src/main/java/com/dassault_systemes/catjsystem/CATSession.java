// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;

import java.util.HashMap;
import java.util.Vector;

public class CATSession
{
    private static CATSession _current;
    private HashMap _properties = new HashMap();
    private CATEnvironment _env = new CATEnvironment();

    // host: logs on to a fresh server and becomes the current session
    public CATSession()
    {
        _properties.put("LCA.LogonToken", new ENOVLogonToken());
        _properties.put("LCA.DialogStack", new Vector());
        _properties.put("LCA.Messages", new Vector());
        _current = this;
    }

    public static CATSession getCurrentSession()
    {
        return _current;
    }

    public Object getProperty(String name)
    {
        return _properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        _properties.put(name, value);
    }

    public CATEnvironment getEnv()
    {
        return _env;
    }
}
