/*
 * Opens the delete dialog on an object through the delete command, then checks what it lists and
 * what onOK removes. The table lists the objects tied to the selection: the deliverables of an ECO
 * or the linked actions of an Action. The checkbox state appears in the journal as
 * X_delete_linked_actions.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcadelete.ActCommon;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class DeleteActionControllerTest extends PortalTestCase
{
    @Test
    public void deleteWithTheBoxTickedTakesTheDeliverablesToo()
    {
        ENOVBaseDataObject eco = store("ECO", "ECO-1");
        eco.relate("Deliverables", store("Action", "ACT-1"));
        eco.relate("Deliverables", store("Action", "ACT-2"));
        run(new ActCommon(), eco);
        DeleteActionController dialog = (DeleteActionController) top();
        // Both deliverables are listed before OK.
        assertEquals(2, dialog._table.getKeyModel().getKeyCount());
        dialog._chkBox.setState(true);
        dialog.onOK(dialog._dialogBox, null, null);

        assertEquals("ECODelete(object=ECO-1, X_delete_linked_actions=true)", lastEntry());
        // With the box ticked, the ECO and both actions are gone, leaving the token with no stored
        // objects.
        assertEquals(0, token.getObjects().length);
        assertNull(top());
    }

    @Test
    public void deleteWithoutTheBoxKeepsTheLinkedActions()
    {
        ENOVBaseDataObject action = store("Action", "ACT-1");
        ENOVBaseDataObject linked = store("Action", "ACT-2");
        // The link is made in both directions, so the test can check that deleting ACT-1 also
        // clears the back link on ACT-2.
        action.relate("AllLinks", linked);
        linked.relate("AllLinks", action);
        run(new ActCommon(), action);
        DeleteActionController dialog = (DeleteActionController) top();
        assertEquals(1, dialog._table.getKeyModel().getKeyCount());
        // The checkbox is left untouched, and the journal below shows that its default is false.
        dialog.onOK(dialog._dialogBox, null, null);

        assertEquals("ActionDelete(object=ACT-1, X_delete_linked_actions=false)", lastEntry());
        // Only the linked action remains stored, and its AllLinks no longer holds the deleted one.
        assertArrayEquals(new ENOVIDataObject[] { linked }, token.getObjects());
        assertEquals(0, linked.getRelatedObjects("AllLinks").length);
    }

    @Test
    public void anActionWithoutLinksHidesTheLinkList()
    {
        run(new ActCommon(), store("Action", "ACT-1"));
        DeleteActionController dialog = (DeleteActionController) top();
        // With no linked action, the frame holding the list is hidden.
        assertFalse(dialog._linksFrame.getVisibility());
    }
}
