/*
 * Drives the dialog that promotes an ECR to an ECO. The ECO is either an existing one picked from
 * a results table on one tab, or a new one filled in on another. Both paths journal
 * ECRPromoteToECO and then open the copy selector from the ECR to the ECO. The new path journals
 * ECOCreate first, and an end attribute earlier than the start stops it before anything is
 * created.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgpromoteecrtoeco.ECR;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class PromoteEcrToEcoControllerTest extends PortalTestCase
{
    /**
     * Set by openOnTab, so the assertions can build the expected copy-selector input from its
     * UUID.
     */
    private ENOVBaseDataObject ecr;

    /**
     * Selecting a tab takes both setSelection and an explicit call to onTabSelected, because the
     * tests call handlers themselves.
     */
    private PromoteEcrToEcoController openOnTab(String tab)
    {
        ecr = store("ECR", "ECR-1");
        run(new ECR(), ecr);
        PromoteEcrToEcoController dialog = (PromoteEcrToEcoController) top();
        dialog._tabPageAttach.setSelection(tab);
        dialog.onTabSelected(null, null, null);
        return dialog;
    }

    /**
     * Fills the new ECO's name, start and end by attribute name, then presses OK. Any check that
     * refuses the input happens inside onOK.
     */
    private void fillNewEco(PromoteEcrToEcoController dialog, CATDate start, CATDate end)
    {
        ((CATTextField) dialog._frameNewAttrs.getChild("V_name")).setText("ECO-9");
        ((CATDateEditor) dialog._frameNewAttrs.getChild("V_start_date")).setDate(start);
        ((CATDateEditor) dialog._frameNewAttrs.getChild("V_end_date")).setDate(end);
        dialog.onOK(null, null, null);
    }

    @Test
    public void promoteToAnExistingEcoOpensTheCopySelector()
    {
        ENOVBaseDataObject eco = store("ECO", "ECO-1");
        PromoteEcrToEcoController dialog = openOnTab("Existing");
        // The existing ECO, stored before the dialog opened, is the only result listed.
        assertEquals(1, dialog._tableResults.getKeyModel().getKeyCount());
        dialog._tableResults.setSelectedKeys(new String[] { eco.getObjectUUID() });
        dialog.onOK(null, null, null);

        assertEquals("ECRPromoteToECO(ecr=ECR-1, eco=ECO-1)", lastEntry());
        assertEquals("chgCopySelector", top().getDialogName());
        assertEquals("FROMOBJ=" + ecr.getObjectUUID() + ";/TOOBJ=" + eco.getObjectUUID(), top().getInput());
    }

    @Test
    public void promoteToANewEcoCreatesItFirst()
    {
        PromoteEcrToEcoController dialog = openOnTab("New");
        // On the New tab the Apply button is hidden.
        assertEquals(false, dialog._dialogBox.getChild("Apply").getVisibility());
        // CATDate takes year, month and day here, as the end attribute read back below confirms
        // with the same numbers.
        fillNewEco(dialog, new CATDate(2026, 5, 1), new CATDate(2026, 6, 1));

        ENOVIDataObject[] stored = token.getObjects();
        ENOVIDataObject eco = stored[stored.length - 1];
        assertEquals("2026-06-01", eco.getAttrString("V_end_date"));
        // Order matters: the ECO is created before the promotion entry that names it.
        assertEquals(Arrays.asList("ECOCreate(object=ECO-9)", "ECRPromoteToECO(ecr=ECR-1, eco=ECO-9)"), journal());
        assertEquals("FROMOBJ=" + ecr.getObjectUUID() + ";/TOOBJ=" + eco.getObjectUUID(), top().getInput());
    }

    @Test
    public void aNewEcoEndingBeforeItStartsIsNotCreated()
    {
        PromoteEcrToEcoController dialog = openOnTab("New");
        // The end is one day before the start.
        fillNewEco(dialog, new CATDate(2026, 5, 1), new CATDate(2026, 4, 30));

        assertEquals(0, journal().size());
        // Only the ECR stays stored, so no ECO was created.
        assertEquals(1, token.getObjects().length);
        assertSame(dialog, top());
        assertEquals(4, lastMessage().getType());
    }
}
