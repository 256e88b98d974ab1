/*
 * Enables a command only when the given object has at least one action linked through the cancel
 * link kind. A null object, a null or empty lookup result, or any exception disables it, and each
 * call is traced from start to end.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;
import com.ds.lcajchgmgmt.lcajchgmgmtrels.ENOVWebObjectActRelAttachLogic;

public class ActionCancelEnable extends LCACommandRulePredicate
{
	private static final String TRACE_NAME = "CAJChgMgmt.LCAChgMgmtCmds.ActionCancelEnable";
	
	public boolean evaluate(ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext objectContext)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "ActionCancelEnable::evaluate");
		try
		{
			// Without object, return false
			
			if(object == null)
				return false;
			
			// Get Link
			
			String[] linkedActions = ENOVWebObjectActRelAttachLogic.getLinkedActionTypes(object,"AFLCancelLink");
			// A null result and an empty array are treated alike, so the command stays disabled
			// when no cancel link is found.
			if(linkedActions == null || linkedActions.length == 0)
				return false;
			
			// else return true
			
			return true;
		}
		catch(Exception e)
		{
			trace.printError(e);
			return false;
		}
		finally
		{
			trace.endMethod();
		}
	}
}
