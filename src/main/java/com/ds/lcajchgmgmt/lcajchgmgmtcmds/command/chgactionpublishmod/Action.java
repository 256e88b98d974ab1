/*
 * Runs a type-specific publish-mod client command on the single selected object. execute reads the
 * Type parameter and maps it through ENOVWebType to the command registered under the key
 * ipdpubmod. It wraps the object in a one-element array passed as Param0, runs the command, and
 * pushes its messages and status to the session. Each early exit is traced, and the finally block
 * ends the trace on every path, including returns.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgactionpublishmod;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class Action extends LCABaseCommand {

	private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.Action.chgactionpublishmod";

	public void execute(CATSession session) {

		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
				"Action.chgactionpublishmod::execute");

		try {

			ENOVIDataObject dataObject = getSingleObject(session);
			if (dataObject == null) {
				trace.println("No objects");
				return;
			}

			String webType = getObjectType();
			trace.println("webType = " + webType);
			if (webType == null) {
				trace.printError("Missing required parameter \"Type\"");
				return;
			}
			// Looks up the command name for this web type under the key ipdpubmod; a null name
			// means nothing is run.
			String commandName = getPubModCommand(webType,
					"ipdpubmod");
			trace.println("Publish Mod command name = " + commandName);
			if (commandName == null) {
				trace
						.printError("Publish Mod command not defined for type: "
								+ webType);
				return;
			}
			ENOVIDataObject[] arrObjects = new ENOVIDataObject[1];

			if (dataObject != null) {
				arrObjects[0] = dataObject;
			} else {
				trace.println("Error !! dataObject is null here...");
				return;
			}

			ENOVIClientCommand menuCommand = ENOVCommandFactory
					.createClientCommand(commandName, getLogonToken(session));
			menuCommand.setParameter("Param0", arrObjects, false);
			boolean ok = menuCommand.execute();
			trace.println("Pubish Mod action command ok = " + ok);
			// Messages are pushed whether or not the command succeeded, so a failure still shows
			// the command's own messages before the status.
			MessageStack.pushMessages(menuCommand, session);
			showStatusMessage(session, ok);

		} finally {
			trace.endMethod();
		}

	}

	/**
	 * Reads the Type command parameter; execute treats a null result as a missing parameter and
	 * stops there.
	 */
	protected String getObjectType() {

		return (String) getParameter("Type");
	}

	protected String getPubModCommand(String objectType, String commandName) {

		ENOVWebType webType = ENOVWebType.getWebType(objectType);

		return webType.getCommandName(commandName);

	}

}
