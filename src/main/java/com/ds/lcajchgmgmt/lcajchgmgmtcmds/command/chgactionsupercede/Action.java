/*
 * Stacks the same chgActionCancel dialog as the cancel command for the single selected object, but
 * with relation type AFLSupersedeLink instead of AFLCancelLink.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgactionsupercede;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Action extends LCABaseCommand {

	public void execute(CATSession session) {
		
		stackSingleObjectDialog(session, "chgActionCancel", "Relation=AllLinks;RelationType=AFLSupersedeLink");
		
	}

}
