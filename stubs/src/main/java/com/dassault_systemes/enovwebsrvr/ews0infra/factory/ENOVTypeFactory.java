// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/**
 * The type engine of one logon.
 */
public class ENOVTypeFactory
{
    private ENOVLogonToken _token;

    private ENOVTypeFactory(ENOVILogonToken token)
    {
        _token = (ENOVLogonToken) token;
    }

    public static ENOVTypeFactory getTypeEngine(ENOVILogonToken token)
    {
        return new ENOVTypeFactory(token);
    }

    // a new object of the type, not stored until its create command runs
    public ENOVIDataObject createInstance(String type)
    {
        return new ENOVBaseDataObject(_token, type);
    }
}
