// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.factory;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;

/**
 * A type's definition and the user exits its settings name: CustomExit.<context>,
 * CustomView.<context>, CustomValidation.<context>.
 */
public class ENOVCustomFactory
{
    public static ENOVWebType getTypeDefinition(String type, ENOVIDataObject object, String rel, CATSession session)
    {
        return ENOVWebType.getWebType(type);
    }

    public static Object getCustomUserExit(String type, ENOVIDataObject object, String context, CATSession session)
    {
        return newExit(type, "CustomExit." + context);
    }

    public static Object getCustomViewExit(String type, ENOVIDataObject object, String context, CATSession session)
    {
        return newExit(type, "CustomView." + context);
    }

    public static Object getCustomValidationExit(String type, ENOVIDataObject object, String context, CATSession session)
    {
        return newExit(type, "CustomValidation." + context);
    }

    private static Object newExit(String type, String key)
    {
        String className = PropertyManager.getStringValue("ENOVWebObject" + type, key);
        try
        {
            return className == null ? null : Class.forName(className).getConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
