/*
 * Copies the portal identifiers of the attachments behind the selected objects into a session-wide
 * clipboard vector and announces it. execute creates the clipboard under the LCA.Clipboard session
 * property on first use and empties it. For each selected UUID it takes the first RealObject
 * related object and adds that object's portal UID. It finally sends an lcaclipboard hookup
 * notification carrying the vector and reports success.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcacopy;

import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.notifications.LCAHookupNotification;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;

import java.util.Vector;

public class AFLAttachment extends LCABaseCommand {

	public void execute(CATSession session) {

		Vector clipboard = (Vector)session.getProperty("LCA.Clipboard");
		
		if (clipboard == null)
		{
			clipboard = new Vector();
			session.setProperty("LCA.Clipboard", clipboard);
		}
			
		// Clearing the vector first means the clipboard holds only this selection, not earlier
		// copies.
		clipboard.removeAllElements();
		
		String[] uuids = this.getUUIDs(session);
		ENOVIDataObject[] dataObjects = new ENOVIDataObject[uuids.length];
		
		for (int i=0; i<uuids.length; i++)
		{
			dataObjects[i] = LCAJDialogUtils.getDataObject(session, uuids[i]);
			String attachmentUUID = dataObjects[i].getRelatedObjects("RealObject")[0].getObjectUUID();
			String attachmentId   = LCAJPortalUtils.getPortalUID(session, attachmentUUID);
			clipboard.addElement(attachmentId);
		}
		
		CATHookup.getHookup(session).sendNotification(new LCAHookupNotification(clipboard, "lcaclipboard"));
		
		showStatusMessage(session, true);

	}

}
