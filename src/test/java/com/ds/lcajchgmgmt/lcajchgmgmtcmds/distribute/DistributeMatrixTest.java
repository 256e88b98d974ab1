/*
 * Exercises the dialog that spreads an ECO's or ECR's related objects over its child actions as a
 * tick matrix. Each relation gets its own tab, with rows for the related objects and columns for
 * the actions. A cell ticked that was not linked becomes an attach command, and a cell unticked
 * that was linked becomes a detach command. These commands are grouped per action and sent on OK
 * or Apply. Each test builds the fixture in storeEco, opens the dialog with run and clicks cells
 * by dispatching notifications to the table. It then checks the journal, the relations and the
 * final message.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.catjdialog.CATCellActionNotification;
import com.dassault_systemes.catjdialog.CATCellSelection;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdistributesubobjects.ECO;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdistributesubobjects.ECR;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller.DistributeSubObjectsController;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DistributeMatrixTest extends PortalTestCase
{
    private ENOVBaseDataObject eco;
    private ENOVBaseDataObject design;
    private ENOVBaseDataObject release;
    private ENOVBaseDataObject spec;
    private ENOVBaseDataObject plan;

    // an ECO with two actions and two attachments; the design action already has the plan
    @Before
    public void storeEco()
    {
        // JUnit 4 runs the superclass's @Before method first, so these objects are stored under
        // the fresh token. distributeAfterClicks calls both methods again to rebuild the fixture
        // on a new logon.
        eco = store("ECO", "ECO-1");
        design = store("Action", "ACT-1");
        release = store("Action", "ACT-2");
        spec = store("AFLAttachment", "Spec.pdf");
        plan = store("AFLAttachment", "Plan.pdf");
        eco.relate("Deliverables", design);
        eco.relate("Deliverables", release);
        eco.relate("Attachments", spec);
        eco.relate("Attachments", plan);
        // This is the only existing link, so the Plan.pdf cell under ACT-1 starts ticked. Toggles
        // that tick everything leave it alone, so no attach is sent for it.
        design.relate("Attachments", plan);
    }

    private DistributeSubObjectsController open(LCABaseCommand command, ENOVIDataObject object)
    {
        run(command, object);
        return (DistributeSubObjectsController) top();
    }

    /**
     * The tab's child and the table inside it are both named after the relation. In the tables
     * used here, the row is an attachment name or row0 for the toggle row. Column 1 is ACT-1,
     * column 2 is ACT-2, and column 0 toggles the whole row.
     */
    private void click(DistributeSubObjectsController dialog, String rel, String row, int column)
    {
        CATTable table = (CATTable) dialog._tabPageRelations.getChild(rel).getChild(rel);
        // Dispatching the notification goes through the table's handlers, as a user click would,
        // instead of setting a cell state directly.
        table.dispatch(new CATCellActionNotification(new CATCellSelection(row, column)));
    }

    private void selectTab(DistributeSubObjectsController dialog, String rel)
    {
        CATTabPage tabs = dialog._tabPageRelations;
        tabs.setSelection(rel);
        // Dispatches the tab's activated notification after selecting, so the dialog receives the
        // event a user's tab switch would produce.
        tabs.dispatch(tabs.getTabActivatedNotification());
    }

    @Test
    public void okAttachesEachTickedCellToItsAction()
    {
        DistributeSubObjectsController dialog = open(new ECO(), eco);
        // Column 2 is ACT-2, so only that action receives Spec.pdf.
        click(dialog, "Attachments", "Spec.pdf", 2);
        dialog.onOK(null, null, null);

        assertEquals(Collections.singletonList("AttachAttachments(object=ACT-2, AttachList=[Spec.pdf])"), journal());
        assertArrayEquals(new ENOVIDataObject[] { spec }, release.getRelatedObjects("Attachments"));
        // OK closes the dialog and reports success in the last message.
        assertEquals("The sub-objects were distributed to the actions.", lastMessage().getText());
        assertNull(top());
    }

    @Test
    public void applyDetachesAnUntickedExistingCell()
    {
        DistributeSubObjectsController dialog = open(new ECO(), eco);
        CATTable table = (CATTable) dialog._tabPageRelations.getChild("Attachments").getChild("Attachments");
        // The link from the fixture shows as a ticked cell in column 1.
        assertTrue(table.getKeyModel().getState("Plan.pdf", 1));
        click(dialog, "Attachments", "Plan.pdf", 1);
        // Apply sends the detach but keeps the dialog on top, and the cell is unticked to match
        // the new state.
        dialog.onApply(null, null, null);

        assertEquals(Collections.singletonList("DetachAttachments(object=ACT-1, DetachList=[Plan.pdf])"), journal());
        assertEquals(0, design.getRelatedObjects("Attachments").length);
        assertEquals(false, table.getKeyModel().getState("Plan.pdf", 1));
        assertSame(dialog, top());
    }

    // the first action is deleted meanwhile: its attach fails, the other action's and the next tab's succeed
    @Test
    public void oneFailedCommandFailsTheWholeSave()
    {
        ENOVBaseDataObject part = store("AFLAffectedObject", "Part-1");
        eco.relate("AffectedObjects", part);
        DistributeSubObjectsController dialog = open(new ECO(), eco);
        ENOVIClientCommand delete = ENOVCommandFactory.createClientCommand("ActionDelete", token);
        delete.setParameter("object", design);
        // Deleting ACT-1 behind the open dialog makes its later attach fail, while the other
        // commands still run.
        delete.execute();
        // Column 0 ticks the whole row, so both actions get Spec.pdf.
        click(dialog, "Attachments", "Spec.pdf", 0);
        selectTab(dialog, "AffectedObjects");
        click(dialog, "AffectedObjects", "Part-1", 2);
        dialog.onOK(null, null, null);

        // subList(1, 4) skips the ActionDelete entry at index 0 and keeps the three commands sent
        // by OK: the Attachments tab first, ACT-1 before ACT-2, then the AffectedObjects tab. The
        // ACT-2 link still holds, although the message reports failure.
        assertEquals(Arrays.asList("AttachAttachments(object=ACT-1, AttachList=[Spec.pdf])",
            "AttachAttachments(object=ACT-2, AttachList=[Spec.pdf])",
            "AttachAffectedObjects(object=ACT-2, AttachList=[Part-1])"), journal().subList(1, 4));
        assertSame(part, release.getRelatedObjects("AffectedObjects")[0]);
        assertEquals("The sub-objects could not be distributed to the actions.", lastMessage().getText());
    }

    // on a fresh logon, the journal of OK after the given clicks on the Attachments matrix
    private Vector distributeAfterClicks(String row, int column, int clicks)
    {
        // Rebuilds the session and the fixture, so the returned journal holds only the commands
        // from this OK.
        logOn();
        storeEco();
        DistributeSubObjectsController dialog = open(new ECO(), eco);
        for (int i = 0; i < clicks; i++)
            click(dialog, "Attachments", row, column);
        dialog.onOK(null, null, null);
        return journal();
    }

    @Test
    public void rowColumnAndAllTogglesTickAllButExistingCells()
    {
        // Row toggle on Spec.pdf attaches it to both actions. Column toggle row0, 2 gives ACT-2
        // both attachments and ACT-1 none. All toggle row0, 0 ticks every cell, but ACT-1 gets
        // only Spec.pdf because it already has Plan.pdf. Two all toggles send nothing.
        assertEquals(Arrays.asList("AttachAttachments(object=ACT-1, AttachList=[Spec.pdf])",
            "AttachAttachments(object=ACT-2, AttachList=[Spec.pdf])"), distributeAfterClicks("Spec.pdf", 0, 1));
        assertEquals(Collections.singletonList("AttachAttachments(object=ACT-2, AttachList=[Spec.pdf, Plan.pdf])"),
            distributeAfterClicks("row0", 2, 1));
        assertEquals(Arrays.asList("AttachAttachments(object=ACT-1, AttachList=[Spec.pdf])",
            "AttachAttachments(object=ACT-2, AttachList=[Spec.pdf, Plan.pdf])"), distributeAfterClicks("row0", 0, 1));
        assertTrue(distributeAfterClicks("row0", 0, 2).isEmpty());
    }

    @Test
    public void commonModTabDistributesToTheChildChangeOrders()
    {
        ENOVBaseDataObject child = store("ECO", "ECO-2");
        ENOVBaseDataObject view = store("AFLProductView", "PV-1");
        eco.relate("RelatedCOChildHierachy", child);
        eco.relate("ProductViewHier", view);
        assertNull(open(new ECO(), eco)._tabPageRelations.getChild("ProductViewHier"));

        // The ProductViewHier tab appears only with this environment value set to TRUE, as the
        // open just above shows.
        session.getEnv().setValue("R17_COMMON_MOD", "TRUE");
        DistributeSubObjectsController dialog = open(new ECO(), eco);
        selectTab(dialog, "ProductViewHier");
        click(dialog, "ProductViewHier", "PV-1", 1);
        dialog.onOK(null, null, null);

        // On this tab the column is the child ECO, not an action, and the entry also carries
        // X_IncludeActions=FALSE.
        assertEquals(Collections.singletonList("AttachProductViewHier(object=ECO-2, AttachList=[PV-1], X_IncludeActions=FALSE)"), journal());
        assertSame(view, child.getRelatedObjects("ProductViewHier")[0]);
    }

    @Test
    public void theMatrixHasTheRelationsOfAnEcrAndNoneForOtherTypes()
    {
        ENOVBaseDataObject ecr = store("ECR", "ECR-1");
        CATTabPage tabs = open(new ECR(), ecr)._tabPageRelations;
        assertNotNull(tabs.getChild("AffectedObjects"));
        // An ECR gets an AffectedObjects tab but no ProductView tab.
        assertNull(tabs.getChild("ProductView"));

        // Opening the ECO command on an Action gives a dialog with no Attachments tab, and Apply
        // then reports failure.
        DistributeSubObjectsController other = open(new ECO(), design);
        assertNull(other._tabPageRelations.getChild("Attachments"));
        other.onApply(null, null, null);
        assertEquals("The sub-objects could not be distributed to the actions.", lastMessage().getText());
        other.onOK(null, null, null);
        // Apply and OK each leave one message, two in all.
        assertEquals(2, messages().size());
    }
}
