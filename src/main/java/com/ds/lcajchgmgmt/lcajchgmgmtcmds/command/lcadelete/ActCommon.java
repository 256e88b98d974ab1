/*
 * Command whose execute stacks the single-object dialog "chgDeleteAction" for the session's
 * selection, passing false.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcadelete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class ActCommon extends LCABaseCommand 
{
    public void execute(CATSession session) 
    {
    	stackSingleObjectDialog(session, "chgDeleteAction", false);
    }
}
