// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

public class ENOVCommandFactory
{
    public static ENOVIClientCommand createClientCommand(String name, ENOVILogonToken token)
    {
        return new ENOVClientCommand(name, token);
    }
}
