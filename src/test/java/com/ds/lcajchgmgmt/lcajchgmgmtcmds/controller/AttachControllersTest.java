/*
 * Covers attach dialogs that list other objects and link the chosen ones to the selected object.
 * Each test opens a dialog through a command, picks result rows by setting selected keys on its
 * table, and fills any required field. It then calls onOK and checks the journal entry, the new
 * relation and whether the dialog closed.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcaattach.ECO;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AttachControllersTest extends PortalTestCase
{
    /**
     * Shared by the cancel and supersede cases. Both open an ActionCancelController and differ
     * only in the command and in the relObject value of the journal entry.
     */
    private void linkActions(LCABaseCommand command, String linkType)
    {
        ENOVBaseDataObject action = store("Action", "ACT-1");
        ENOVBaseDataObject other = store("Action", "ACT-2");
        run(command, action);
        ActionCancelController dialog = (ActionCancelController) top();
        // Result rows are keyed by object UUID, while the journal lists object names.
        dialog._tableResults.setSelectedKeys(new String[] { other.getObjectUUID() });
        dialog.onOK(null, null, null);

        assertEquals("AttachAllLinks(object=ACT-1, AttachList=[ACT-2], relObject=" + linkType + ")", lastEntry());
        // Whichever link type is used, the other action ends up under AllLinks.
        assertSame(other, action.getRelatedObjects("AllLinks")[0]);
        assertNull(top());
    }

    @Test
    public void cancelAndSupersedeLinkTheOtherActionWithTheirLinkType()
    {
        linkActions(new com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgactioncancel.Action(), "AFLCancelLink");
        // Replaces the session and token, so the second run opens its dialog, stores ACT-1 and
        // ACT-2 and journals under a new logon.
        logOn();
        linkActions(new com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgactionsupercede.Action(), "AFLSupersedeLink");
    }

    @Test
    public void effectivityAttachesTheProductViewWithTheId()
    {
        ENOVBaseDataObject eco = store("ECO", "ECO-1");
        ENOVBaseDataObject view = store("AFLProductView", "PV-1");
        ECO command = new ECO();
        // Setting Relation before running preselects ProductView. This test relies on that instead
        // of choosing it in the combo, as the next test does.
        command.setParameter("Relation", "ProductView");
        run(command, eco);
        ECOEffectivityController dialog = (ECOEffectivityController) top();
        dialog._tableResults.setSelectedKeys(new String[] { view.getObjectUUID() });
        dialog._EffectivityID.setText("EFF-1");
        dialog.onOK(null, null, null);

        // The typed ID travels as EffectivityID, and relationship carries the chosen relation.
        assertEquals("AttachProductView(EffectivityID=EFF-1, object=ECO-1, AttachList=[PV-1], relationship=ProductView)", lastEntry());
        assertSame(view, eco.getRelatedObjects("ProductView")[0]);
        assertNull(top());
    }

    @Test
    public void effectivityOnProductViewNeedsAnId()
    {
        ENOVBaseDataObject view = store("AFLProductView", "PV-1");
        run(new ECO(), store("ECO", "ECO-1"));
        ECOEffectivityController dialog = (ECOEffectivityController) top();
        // Without the Relation parameter the ID frame starts hidden. It shows only after
        // ProductView is set in the combo and the test calls the selection handler itself.
        assertFalse(dialog._wpFrame.getVisibility());
        dialog._comboRelations.setSelection("ProductView");
        dialog.onRelationSelected(null, null, null);
        assertTrue(dialog._wpFrame.getVisibility());
        dialog._tableResults.setSelectedKeys(new String[] { view.getObjectUUID() });
        // An ID of spaces only counts as no ID. OK must run nothing and keep the dialog on top.
        dialog._EffectivityID.setText("  ");
        dialog.onOK(null, null, null);

        assertTrue(journal().isEmpty());
        assertSame(dialog, top());
    }
}
