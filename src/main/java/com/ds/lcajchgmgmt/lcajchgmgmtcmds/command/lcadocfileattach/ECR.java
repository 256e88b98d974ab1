/*
 * Supplies Generic with the relation name "Attachments" and an empty relation type through its two
 * overridden getters.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcadocfileattach;

import com.ds.lcajappbase.lcajappcmds.command.lcadocfileattach.Generic;

public class ECR
extends Generic
{
    public String getAttachRelation()
    {
        return "Attachments";
    }

    public String getAttachRelationType()
    {
        return "";
    }
}
