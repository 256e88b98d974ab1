/*
 * Stacks the EcoToEffectivityDefine dialog for the single selected object and forwards the
 * Relation command parameter when one is given. Any exception from the parameter lookup or the
 * dialog call is caught and written to the trace instead of propagating, and the trace is ended in
 * every case.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcaattach;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.ds.lcajappbase.lcajappcmds.command.lcaattach.Generic;

public class ECO extends Generic {
	
	private static final String TRACE_NAME = "LCAJWfDesigner.LCAJWfDesCmds.WFD_ApplicationActivity.lcaattach";

	public void execute(CATSession session) {
		
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
				"WFD_ApplicationActivity.lcaattach::execute");
		
		try
		{

		String relation = (String)getParameter("Relation");

		// With no Relation parameter the dialog gets a null parameter string rather than the text
		// Relation=null.
		if ( relation == null ) {
			
			stackSingleObjectDialog(session, "EcoToEffectivityDefine", null);
			
		}
		
		else {
			stackSingleObjectDialog(session, "EcoToEffectivityDefine", "Relation=" + relation);
			
		}
		}
		
		catch (Exception e)
		{
			trace.printError(e);
		}
		
		finally
		{
			trace.endMethod();
		}

	}

	
}
