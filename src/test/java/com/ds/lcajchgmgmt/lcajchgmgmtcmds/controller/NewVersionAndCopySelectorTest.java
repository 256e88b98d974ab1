/*
 * Drives two dialogs that hand off to each other. The new-version dialog, opened from an ECO,
 * creates the new object and then opens the copy selector with input FROMOBJ=<old
 * uuid>;/TOOBJ=<new uuid>. The copy selector lists the source's related objects, one relation at a
 * time, and attaches the chosen rows to the target. Tests set widgets, call the handlers directly,
 * and check the journal, the stored objects, the dialog on top and the last message.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.controller.LCAPortal;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgconewversion.ECO;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class NewVersionAndCopySelectorTest extends PortalTestCase
{
    @Test
    public void newVersionCopiesTheNameAndOpensTheCopySelector()
    {
        ENOVBaseDataObject old = store("ECO", "ECO-7");
        old.setAttr("V_start_date", "2026-01-05");
        run(new ECO(), old);
        CONewVersionController dialog = (CONewVersionController) top();
        // Attribute widgets are found by attribute name in the attribute frame.
        CATTextField name = (CATTextField) dialog._frameAttributes.getChild("V_name");
        assertEquals("ECO-7", name.getText());
        // The name is copied from the old object and is disabled for editing.
        assertFalse(name.getEnable());
        // The start attribute is parsed into the date editor. getDate().getDate() reads its day of
        // the month, 5.
        assertEquals(5, ((CATDateEditor) dialog._frameAttributes.getChild("V_start_date")).getDate().getDate());
        dialog.onOK(null, null, null);

        // The create entry names the object by its copied name.
        assertEquals("ECOCreate(object=ECO-7)", lastEntry());
        ENOVIDataObject[] stored = token.getObjects();
        // The new object is taken as the last one stored under the token.
        ENOVIDataObject created = stored[stored.length - 1];
        // The start attribute survives the round trip through the editor in the same text form as
        // the old object's.
        assertEquals("2026-01-05", created.getAttrString("V_start_date"));
        assertEquals("chgCopySelector", top().getDialogName());
        // The copy selector receives the old UUID as FROMOBJ and the new UUID as TOOBJ, separated
        // by ;/ as shown.
        assertEquals("FROMOBJ=" + old.getObjectUUID() + ";/TOOBJ=" + created.getObjectUUID(), top().getInput());
    }

    @Test
    public void newVersionEndingBeforeItStartsIsRefused()
    {
        ENOVBaseDataObject old = store("ECO", "ECO-7");
        old.setAttr("V_start_date", "2026-01-05");
        // The end attribute lies one day before the start. OK must create nothing, keep the dialog
        // on top and leave a type 4 message.
        old.setAttr("V_end_date", "2026-01-04");
        run(new ECO(), old);
        CONewVersionController dialog = (CONewVersionController) top();
        dialog.onOK(null, null, null);

        assertTrue(journal().isEmpty());
        assertSame(dialog, top());
        assertEquals(4, lastMessage().getType());
    }

    /**
     * Set by openCopySelector, so each call replaces the objects used by the test that made it.
     */
    private ENOVBaseDataObject from;
    private ENOVBaseDataObject to;
    private ENOVBaseDataObject spec;

    /**
     * Opens the selector straight through the portal rather than through a command, with only the
     * source type varying. The source always has one attachment and one affected part.
     */
    private CopySelectorController openCopySelector(String fromType)
    {
        from = store(fromType, "FROM-1");
        to = store("ECO", "TO-1");
        spec = store("AFLAttachment", "Spec.pdf");
        from.relate("Attachments", spec);
        from.relate("AffectedObjects", store("Part", "Bolt"));
        return (CopySelectorController) LCAPortal.open(session, "chgCopySelector", from.getObjectUUID(),
            "FROMOBJ=" + from.getObjectUUID() + ";/TOOBJ=" + to.getObjectUUID());
    }

    @Test
    public void copySelectorAttachesTheSelectedRowsToTheTarget()
    {
        CopySelectorController dialog = openCopySelector("ECO");
        // For an ECO source, the relation combo starts on Attachments and the second table of
        // attached rows starts empty.
        assertEquals("Attachments", dialog._comboRelSelect.getSelection());
        assertEquals(0, dialog._tableDisplay.getKeyModel().getKeyCount());
        dialog._table.setSelectedKeys(new String[] { spec.getObjectUUID() });
        dialog.onOK(null, null, null);

        // Here AttachList holds the UUID rather than the name, and relationship marks the link as
        // made from the copy selector.
        assertEquals("AttachAttachments(object=TO-1, AttachList=[" + spec.getObjectUUID() + "], relationship=FromCopySelectorAttachments)", lastEntry());
        assertArrayEquals(new ENOVIDataObject[] { spec }, to.getRelatedObjects("Attachments"));
        // After OK, the attached row appears in the second table.
        assertEquals(1, dialog._tableDisplay.getKeyModel().getKeyCount());
        assertEquals("chgCopySelector: Command completed successfully.", lastMessage().getText());
        assertEquals(3, lastMessage().getType());
    }

    @Test
    public void copySelectorWithoutSelectedRowRunsNothing()
    {
        CopySelectorController dialog = openCopySelector("ECR");
        // Switching the combo and then calling its handler reloads the table with the single part
        // under AffectedObjects.
        dialog._comboRelSelect.setSelection("AffectedObjects");
        dialog.onRelSelected(null, null, null);
        assertEquals(1, dialog._table.getKeyModel().getKeyCount());
        // No row is selected, so OK journals nothing, leaves a type 4 message and keeps the dialog
        // open.
        dialog.onOK(null, null, null);

        assertTrue(journal().isEmpty());
        assertEquals(4, lastMessage().getType());
        assertSame(dialog, top());
    }

    @Test
    public void copySelectorWithoutListOrOnCancelOpensTheTarget()
    {
        // For an Action source, opening the selector puts the target's ID card on top at once,
        // with the target UUID as input and no handler called.
        openCopySelector("Action");
        assertEquals("lcaIDCardOpen", top().getDialogName());
        assertEquals(to.getObjectUUID(), top().getInput());

        CopySelectorController dialog = openCopySelector("ECO");
        // Cancel on an ECO source also opens the target's ID card, and nothing is journaled.
        dialog.onCancel(null, null, null);
        assertEquals("lcaIDCardOpen", top().getDialogName());
        assertEquals(to.getObjectUUID(), top().getInput());
        assertTrue(journal().isEmpty());
    }
}
