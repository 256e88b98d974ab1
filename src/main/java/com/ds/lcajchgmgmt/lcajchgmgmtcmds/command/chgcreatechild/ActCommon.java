/*
 * Creates a new object linked to the selected objects by running the WFLinkNewAction client
 * command, then opens that object. execute gathers the selected UUIDs, passes them as the objects
 * parameter, runs the command, and pushes its messages and status to the session. Only on success
 * does it read the object result and stack the lcaIDCardOpen dialog on the new object's UUID.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgcreatechild;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class ActCommon extends LCABaseCommand {

	private static final String TRACE_NAME = "LCAJChgMgmt.LCAJChgMgmtCmds.ActCommon.CreateChild";
	private static final String MSG_FILE = "chgCreateChild";
	
	public void execute(CATSession session) {
		
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "ActCommon.CreateChild::execute");
		
		try
		{
			String[] arrUUID = getUUIDs(session);
			// A null or empty selection ends the command before any client command is created.
			if ((arrUUID == null) || (arrUUID.length == 0))
			{
				trace.println("No objects");
				return;
			}
			
			ENOVIClientCommand command = ENOVCommandFactory.createClientCommand("WFLinkNewAction", getLogonToken(session));
			command.setUUIDParameter("objects", arrUUID); 
			
			boolean ok = command.execute();
			
			MessageStack.pushMessages(command, session);
			trace.println("WFLinkNewAction result = " + ok);
			showStatusMessage(session, ok);
			if (ok)
			{
				String newObjectUUID = command.getObjectResult("object").getObjectUUID();
				stackDialog(session, "lcaIDCardOpen", newObjectUUID, false);
			}
		}
		finally
		{
			trace.endMethod();
		}

	}
	
}
