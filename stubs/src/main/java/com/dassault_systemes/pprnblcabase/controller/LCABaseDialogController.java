// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.Message;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class LCABaseDialogController extends LCABaseController
{
    public void setupObjectIdentityLabel(CATLabel label, ENOVIDataObject object)
    {
        label.setTitle(object.getObjectType() + " " + object.getObjectName());
    }

    protected void showStatusMessage(boolean ok)
    {
        showStatusMessage(new Message(getDialogName() + ": " + Message.statusText(_session, ok), ok ? 3 : 4));
    }

    public void showStatusMessage(Message message)
    {
        MessageStack.push(_session, message);
    }

    public void showNoSelectionMessage(boolean ok)
    {
        showStatusMessage(new Message(getDialogName() + ": " + JdgResourceManager.getStringValue(_session, "LCACommandStatus",
            "Message.NoSelection", "No object selected."), ok ? 3 : 4));
    }
}
