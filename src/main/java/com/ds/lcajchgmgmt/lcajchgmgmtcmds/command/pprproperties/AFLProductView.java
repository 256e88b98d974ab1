/*
 * Command that starts from the single selected object, follows its "GroupMod" relation and opens
 * the first related object in the "cfgOpenMod" dialog. The dialog is titled with the selected
 * object's name. Lookup can stop at four points: there is no UUID, there is no data object, no
 * related objects are found, or the first related object has no UUID. At each of these the command
 * logs an error, ends the trace and returns without opening anything.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.pprproperties;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

public class AFLProductView
extends LCABaseCommand
{
    private static final String TRACE_NAME = "LCAJConfig.LCACfgCmds.AFLProductView";

    /** Method execute.
     * Opens the first Group Mod related to the selected object.
     */
    public void execute(CATSession session)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "AFLProductView::execute");
        final boolean readOnly = false;
        String iUUID = getSingleObjectUUID(session);
        if(iUUID == null)
        {
            // Every early return ends the trace itself, because no finally block does it.
            trace.printError("Failed to get iUUID");
            trace.endMethod();
            return;
        }
        ENOVIDataObject obj = LCAJDialogUtils.getDataObject(session, iUUID);
        if(obj == null)
        {
            trace.printError("Failed to get data object for AFLProductView");
            trace.endMethod();
            return;
        }
        ENOVIDataObject[] relatedObjects = obj.getRelatedObjects("GroupMod");
        // A null array and an empty array are both treated as failures. When several objects come
        // back, only index 0 is used.
        if((relatedObjects == null) || (relatedObjects.length < 1))
        {
            trace.printError("Failed to get data object for Group Mod List");
            trace.endMethod();
            return;
        }
        String iUUID_grpMod = relatedObjects[0].getObjectUUID();
        if(iUUID_grpMod == null)
        {
            trace.printError("Failed to get iUUID_grpMod");
            trace.endMethod();
            return;
        }
        String objectName = obj.getObjectName();
        // The title uses the selected object's name, not the Group Mod's name. For example, object
        // "P1" gives "GrpModName=Group Mod Name: P1".
        String suggestedTitle = "GrpModName=Group Mod Name: " + objectName;
        stackObjectDialog(session, "cfgOpenMod", iUUID_grpMod, suggestedTitle, readOnly);
        trace.endMethod();
    }

}
