// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Reads the settings files /<file>.properties of the classpath, each once.
 */
public class PropertyManager
{
    private static Hashtable _files = new Hashtable();

    public static String getStringValue(String file, String key)
    {
        Properties properties = (Properties) _files.get(file);
        if (properties == null)
        {
            properties = new Properties();
            InputStream in = PropertyManager.class.getResourceAsStream("/" + file + ".properties");
            try
            {
                if (in != null)
                {
                    properties.load(in);
                    in.close();
                }
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
            _files.put(file, properties);
        }
        return properties.getProperty(key);
    }

    public static int getIntegerValue(String file, String key, int dflt)
    {
        String value = getStringValue(file, key);
        return value == null ? dflt : Integer.parseInt(value.trim());
    }
}
