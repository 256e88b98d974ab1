/*
 * Gives each test a new session and logon token before it runs. Tests then store objects under
 * that token, run a command with chosen objects as the selection, and read back what was recorded:
 * the dialog on top, the token's journal of commands and the session's messages. Every helper
 * reads the shared session and token fields, so calling logOn again inside a test points all later
 * store, run and read calls at the new pair.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.controller.LCABaseController;
import com.dassault_systemes.pprnblcabase.controller.LCAPortal;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.Message;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Vector;

/**
 * Plays the portal: a logon, its store, the selection, the dialog stack and the messages.
 */
public abstract class PortalTestCase
{
    protected CATSession session;
    protected ENOVLogonToken token;

    /**
     * Runs before each test. Some tests also call it directly to start over within a single test,
     * which works because every helper reads these two fields rather than keeping its own copies.
     */
    @Before
    public void logOn()
    {
        session = new CATSession();
        // The token is obtained for this session, and the store and journal helpers below both go
        // through it.
        token = (ENOVLogonToken) LCAJDialogUtils.getLogonToken(session);
    }

    protected ENOVBaseDataObject store(String type, String name)
    {
        return new ENOVBaseDataObject(token, type, name);
    }

    /**
     * Sets the selection as an array of object UUIDs, in argument order, before executing. With no
     * objects the array is empty rather than null, which is the case the no-selection tests rely
     * on.
     */
    protected void run(LCABaseCommand command, ENOVIDataObject... selection)
    {
        String[] uuids = new String[selection.length];
        for (int i = 0; i < uuids.length; i++)
            uuids[i] = selection[i].getObjectUUID();
        session.setProperty("LCA.Selection", uuids);
        command.execute(session);
    }

    /**
     * Tests treat a null result as no dialog being open, and an unchanged result as a refused
     * action that kept its dialog.
     */
    protected LCABaseController top()
    {
        return LCAPortal.top(session);
    }

    // the object a dialog is opened on
    protected String documentOf(LCABaseController controller) throws Exception
    {
        // Reads the private field by reflection. If it is renamed, getDeclaredField throws
        // NoSuchFieldException and every test that uses this helper fails.
        Field document = LCABaseController.class.getDeclaredField("_document");
        document.setAccessible(true);
        return (String) document.get(controller);
    }

    protected Vector journal()
    {
        return token.getJournal();
    }

    protected String lastEntry()
    {
        // Vector.lastElement throws NoSuchElementException on an empty journal, so callers use
        // this only after a command has run.
        return (String) journal().lastElement();
    }

    protected Vector messages()
    {
        // Tests call isEmpty on this list even when no message was left, so they expect the
        // property to be present from the start.
        return (Vector) session.getProperty("LCA.Messages");
    }

    protected Message lastMessage()
    {
        return (Message) messages().lastElement();
    }
}
