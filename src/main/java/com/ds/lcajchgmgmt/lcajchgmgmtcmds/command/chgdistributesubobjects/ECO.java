/*
 * Stacks the chgDistributeSubObjects dialog for the single selected object; the ECR class in this
 * package does exactly the same.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdistributesubobjects;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class ECO extends LCABaseCommand {

	public void execute(CATSession session) {
		
		stackSingleObjectDialog(session, "chgDistributeSubObjects", false);
		
	}

}
