// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * A message of the portal's message area: type 3 success, 4 error.
 */
public class Message
{
    private String _text;
    private int _type;

    public Message(String text, int type)
    {
        _text = text;
        _type = type;
    }

    // host
    public String getText()
    {
        return _text;
    }

    // host
    public int getType()
    {
        return _type;
    }

    // the text of a command's status
    public static String statusText(CATSession session, boolean ok)
    {
        return ok ? JdgResourceManager.getStringValue(session, "LCACommandStatus", "Message.CommandSuccessful", "Command completed successfully.")
            : JdgResourceManager.getStringValue(session, "LCACommandStatus", "Message.CommandFailed", "Command failed.");
    }
}
