// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.pprnblcabase.notifications.LCAHookupNotification;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.Message;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The controller of a dialog opened on an object, with an input K=V;K=V.
 */
public class LCABaseController
{
    protected CATSession _session;
    protected String _document;
    String _dialogName;
    String _input;

    public void onCreate(CATDialog caller, CATNotification evt, Object data)
    {
    }

    public void onDocumentChanged(CATDialog caller, CATNotification evt, Object data)
    {
    }

    public void onOK(CATDialog caller, CATNotification evt, Object data)
    {
    }

    public void onCancel(CATDialog caller, CATNotification evt, Object data)
    {
        unstack();
    }

    public Object getParameter(String name)
    {
        StringTokenizer entries = new StringTokenizer(_input == null ? "" : _input, ";");
        while (entries.hasMoreTokens())
        {
            String entry = entries.nextToken();
            if (entry.startsWith("/"))
                entry = entry.substring(1);
            int equals = entry.indexOf('=');
            if (equals > 0 && entry.substring(0, equals).equals(name))
                return entry.substring(equals + 1);
        }
        return null;
    }

    public ENOVIDataObject getDataObject(String uuid)
    {
        return LCAJDialogUtils.getDataObject(_session, uuid);
    }

    public ENOVILogonToken getLogonToken()
    {
        return LCAJDialogUtils.getLogonToken(_session);
    }

    // opens a dialog on the same object
    public void stack(String dialog, String input)
    {
        LCAPortal.open(_session, dialog, _document, input);
    }

    public void unstack()
    {
        ((Vector) _session.getProperty("LCA.DialogStack")).remove(this);
    }

    public void showStatusMessage(String file, String key, boolean ok)
    {
        MessageStack.push(_session, new Message(JdgResourceManager.getStringValue(_session, file, key, key), ok ? 3 : 4));
    }

    public void raiseObjectUpdatedNotification(ENOVIDataObject object)
    {
        CATHookup.getHookup(_session).sendNotification(new LCAHookupNotification(object, "lcaobjectupdated"));
    }

    // host
    public String getDialogName()
    {
        return _dialogName;
    }

    // host
    public String getInput()
    {
        return _input;
    }
}
