// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjsystem;

import java.util.HashMap;

public class CATEnvironment
{
    private HashMap _values = new HashMap();

    public String getValue(String name, String dflt)
    {
        String value = (String) _values.get(name);
        if (value == null)
            value = System.getenv(name);
        return value == null ? dflt : value;
    }

    // host
    public void setValue(String name, String value)
    {
        _values.put(name, value);
    }
}
