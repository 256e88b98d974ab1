// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.ds.lcajappbase.lcajappcmds.command.lcadocfileattach;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.io.File;

/**
 * Attaches the file of the parameter File, as a Document, to the selected object.
 */
public abstract class Generic extends LCABaseCommand
{
    public abstract String getAttachRelation();

    public abstract String getAttachRelationType();

    public void execute(CATSession session)
    {
        ENOVIDataObject object = getSingleObject(session);
        ENOVLogonToken token = (ENOVLogonToken) getLogonToken(session);
        ENOVIDataObject document = new ENOVBaseDataObject(token, "Document", new File((String) getParameter("File")).getName());
        ENOVIClientCommand command = ENOVCommandFactory.createClientCommand(
            object.getWebType().getRels().getAttachServerCommand(getAttachRelation()), token);
        command.setParameter("object", object);
        command.setParameter("AttachList", new ENOVIDataObject[] { document });
        if (getAttachRelationType().length() > 0)
            command.setParameter("relObject", ENOVTypeFactory.getTypeEngine(token).createInstance(getAttachRelationType()), false);
        boolean ok = command.execute();
        MessageStack.pushMessages(command, session);
        showStatusMessage(session, ok);
    }
}
