/*
 * Decides whether a transfer command may run, defaulting to allowed. It refuses only when the
 * object is marked completed and a sub-status query reports bit position 2 as set. The query is a
 * client command built with the current session's logon token, given the bit position and the
 * object, executed, and then read back through its result parameter.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.rule;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

public class TransferAction extends LCACommandRulePredicate
{
	private static final String TRACE_NAME = "CAJChgMgmt.LCAChgMgmtCmds.TransferAction";
	
	public boolean evaluate(ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext objectContext)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "TransferAction::evaluate");
		boolean canExecute = true;
		try
		{
			// Without object, keep the default result
			
			if(object == null)
				return canExecute;
			
			boolean objectCompleted = false;
			
			// Read the completion flag of the object
				
			String completedValue = object.getAttrString("C508_isCompleted");
			// Only the text false, in any letter case, counts as not completed and skips the
			// sub-status query; any other value counts as completed.
			if (completedValue.equalsIgnoreCase("false"))
				objectCompleted=false;
			else
				objectCompleted=true;
			
			// Only completed objects are checked against their sub-status
			
			if(objectCompleted)
			{
				// Completed: disable when the sub-status bit is set
				
				ENOVIClientCommand getSubStatusCommand = ENOVCommandFactory.createClientCommand("GetSubStatusCmd", LCAJDialogUtils.getLogonToken(CATSession.getCurrentSession()));
						
				getSubStatusCommand.setParameter("X_bit_position", "2");
				getSubStatusCommand.setParameter("object", object);
						
				boolean commandResult = getSubStatusCommand.execute();
				trace.println("GetSubStatus command ok = " + commandResult);
						
				// A failed execute leaves the command allowed; only a successful query whose
				// result is exactly Y disables it.
				if (commandResult)
				{
					String isCompleted = getSubStatusCommand.getStringResult("result");
							
					if (isCompleted.equals("Y"))
					{
						canExecute = false;
					}
				}
				else
					canExecute = true;
				
			}
		}

		catch(Exception e)
		{

			// The error is only traced and the result is not reset, so a failed attribute read or
			// query leaves the command allowed.
			trace.printError(e);
		}
		finally
		{
			trace.endMethod();
		}
		
		return canExecute;
		
	}
}
