/*
 * Supplies relation AffectedObjects and relation type InputAssociatedObject to the inherited
 * Generic command through its two overridden getters.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdocfileinpobj;

import com.ds.lcajappbase.lcajappcmds.command.lcadocfileattach.Generic;

public class Action extends Generic {

	public String getAttachRelation() {
		
		return "AffectedObjects";
	}

	public String getAttachRelationType() {
		
		return "InputAssociatedObject";
	}
	
}
