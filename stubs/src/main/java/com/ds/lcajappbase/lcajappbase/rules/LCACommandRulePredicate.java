// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.ds.lcajappbase.lcajappbase.rules;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;

/**
 * A rule that enables a command on an object.
 */
public abstract class LCACommandRulePredicate
{
    public abstract boolean evaluate(ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext objectContext);
}
