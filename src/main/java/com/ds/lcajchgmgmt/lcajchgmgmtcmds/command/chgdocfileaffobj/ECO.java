/*
 * Supplies the attach relation AffectedObjects and an empty relation type to the inherited Generic
 * command.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdocfileaffobj;

import com.ds.lcajappbase.lcajappcmds.command.lcadocfileattach.Generic;

public class ECO extends Generic {

	public String getAttachRelation() {
		
		return "AffectedObjects";
	}

	public String getAttachRelationType() {
		
		return "";
	}
	
}
