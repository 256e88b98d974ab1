/*
 * Evaluates the enable rules directly on stored objects, passing null for the other two arguments.
 * The transfer rule runs GetSubStatusCmd with bit position 2 only for a completed object, as the
 * journal shows.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends PortalTestCase
{
    @Test
    public void cancelAndSupersedeAreEnabledForTypesWithLinkedActionTypes()
    {
        ENOVBaseDataObject action = store("Action", "ACT-1");
        // Both rules are enabled for an Action. Supersede is disabled for an ECO, and cancel
        // returns false for a null object rather than throwing.
        assertTrue(new ActionCancelEnable().evaluate(action, null, null));
        assertTrue(new ActionSupercedeEnable().evaluate(action, null, null));

        ENOVBaseDataObject eco = store("ECO", "ECO-1");
        assertFalse(new ActionSupercedeEnable().evaluate(eco, null, null));
        assertFalse(new ActionCancelEnable().evaluate(null, null, null));
    }

    private boolean transfer(String completed, String subStatus)
    {
        ENOVBaseDataObject action = store("Action", "ACT-1");
        action.setAttr("C508_isCompleted", completed);
        action.setAttr("SubStatus", subStatus);
        return new TransferAction().evaluate(action, null, null);
    }

    @Test
    public void transferIsDisabledOnlyForACompletedObjectWithSubStatusBitTwo()
    {
        // With NNY the character at index 2 is Y, which disables transfer. With YYN it is N, so
        // transfer stays enabled.
        assertFalse(transfer("true", "NNY"));
        assertEquals("GetSubStatusCmd(X_bit_position=2, object=ACT-1)", lastEntry());
        assertTrue(transfer("true", "YYN"));
    }

    @Test
    public void transferIsEnabledForAnObjectNotCompleted()
    {
        // For an object not completed, the rule returns true without running the sub-status
        // command.
        assertTrue(transfer("FALSE", "NNY"));
        assertTrue(journal().isEmpty());
    }
}
