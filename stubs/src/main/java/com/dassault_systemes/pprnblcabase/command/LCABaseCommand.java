// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.command;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.pprnblcabase.controller.LCAPortal;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.Message;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.HashMap;

/**
 * A menu command, run by the portal on the selection (session property LCA.Selection).
 */
public abstract class LCABaseCommand
{
    private HashMap _parameters = new HashMap();

    public abstract void execute(CATSession session);

    public Object getParameter(String name)
    {
        return _parameters.get(name);
    }

    // host
    public void setParameter(String name, Object value)
    {
        _parameters.put(name, value);
    }

    public String[] getUUIDs(CATSession session)
    {
        String[] uuids = (String[]) session.getProperty("LCA.Selection");
        return uuids == null ? new String[0] : uuids;
    }

    public String getSingleObjectUUID(CATSession session)
    {
        String[] uuids = getUUIDs(session);
        return uuids.length == 0 ? null : uuids[0];
    }

    public ENOVIDataObject getSingleObject(CATSession session)
    {
        return LCAJDialogUtils.getDataObject(session, getSingleObjectUUID(session));
    }

    public ENOVILogonToken getLogonToken(CATSession session)
    {
        return LCAJDialogUtils.getLogonToken(session);
    }

    public void stackSingleObjectDialog(CATSession session, String dialog, String input)
    {
        stackSingleObjectDialog(session, dialog, input, false);
    }

    public void stackSingleObjectDialog(CATSession session, String dialog, boolean readOnly)
    {
        stackSingleObjectDialog(session, dialog, null, readOnly);
    }

    public void stackSingleObjectDialog(CATSession session, String dialog, String input, boolean readOnly)
    {
        stackObjectDialog(session, dialog, getSingleObjectUUID(session), input, readOnly);
    }

    public void stackDialog(CATSession session, String dialog, String uuid, boolean readOnly)
    {
        stackObjectDialog(session, dialog, uuid, null, readOnly);
    }

    public void stackObjectDialog(CATSession session, String dialog, String uuid, String input, boolean readOnly)
    {
        LCAPortal.open(session, dialog, uuid, input);
    }

    public void showStatusMessage(CATSession session, boolean ok)
    {
        MessageStack.push(session, new Message(Message.statusText(session, ok), ok ? 3 : 4));
    }
}
