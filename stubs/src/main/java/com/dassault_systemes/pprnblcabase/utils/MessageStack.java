// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

import java.util.Vector;

/**
 * Pushes messages into the portal's message area (session property LCA.Messages).
 */
public class MessageStack
{
    public static void pushMessages(ENOVIClientCommand command, CATSession session)
    {
        String error = ((ENOVClientCommand) command).getErrorMessage();
        if (error != null)
            push(session, new Message(error, 4));
    }

    public static void pushErrorMessage(String file, String key, CATSession session)
    {
        pushErrorMessage(file, key, session, true);
    }

    public static void pushErrorMessage(String file, String key, CATSession session, boolean error)
    {
        push(session, new Message(JdgResourceManager.getStringValue(session, file, key, key), 4));
    }

    // the one place that adds to the message area
    public static void push(CATSession session, Message message)
    {
        ((Vector) session.getProperty("LCA.Messages")).add(message);
    }
}
