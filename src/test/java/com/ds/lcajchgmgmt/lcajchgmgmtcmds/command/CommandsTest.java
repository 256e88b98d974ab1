/*
 * Runs single commands on stored objects and checks their effects: the journal entry each one
 * writes, the relations it creates, the dialog it opens and the message it leaves. Each test
 * stores its objects, passes them to run as the selection, then asserts through the base class
 * readers. Journal entries are compared as exact strings, so renaming or reordering a command's
 * parameters breaks these assertions.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.command;

import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgactionpublishmod.Action;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgcreatechild.ActCommon;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcacopy.AFLAttachment;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.pprproperties.AFLProductView;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CommandsTest extends PortalTestCase
{
    @Test
    public void createChildLinksANewActionUnderEachObjectAndOpensIt() throws Exception
    {
        ENOVBaseDataObject eco = store("ECO", "ECO-1");
        ENOVBaseDataObject ecr = store("ECR", "ECR-1");
        // Both objects are selected at once. The assertions below expect one shared new Action
        // rather than one Action per selected object.
        run(new ActCommon(), eco, ecr);

        ENOVIDataObject action = eco.getRelatedObjects("Deliverables")[0];
        assertEquals("Action", action.getObjectType());
        // assertSame, not assertEquals: the very same new object must sit in both Deliverables
        // relations.
        assertSame(action, ecr.getRelatedObjects("Deliverables")[0]);
        assertEquals("lcaIDCardOpen", top().getDialogName());
        // The opened ID card's document is the new action's UUID, read by reflection from the
        // controller on top.
        assertEquals(action.getObjectUUID(), documentOf(top()));
    }

    @Test
    public void createChildWithoutSelectionRunsNothing()
    {
        // Passing no objects gives an empty selection. The command must then journal nothing and
        // open no dialog.
        run(new ActCommon());
        assertTrue(journal().isEmpty());
        assertNull(top());
    }

    @Test
    public void publishModRunsTheTypesCommandOnTheAction()
    {
        Action command = new Action();
        // The Type parameter chooses which command runs. With Type Action, the journal shows
        // ActionPublishMod with the selected object's name in Param0.
        command.setParameter("Type", "Action");
        run(command, store("Action", "ACT-1"));
        assertEquals("ActionPublishMod(Param0=[ACT-1])", lastEntry());
        assertEquals(3, lastMessage().getType());
    }

    @Test
    public void publishModWithoutTypeOrCommandRunsNothing()
    {
        ENOVBaseDataObject action = store("Action", "ACT-1");
        // This covers two cases in one test: no Type at all, and Type ECO. Neither runs a command
        // or leaves a message.
        run(new Action(), action);
        Action ecoCommand = new Action();
        ecoCommand.setParameter("Type", "ECO");
        run(ecoCommand, action);
        assertTrue(journal().isEmpty());
        assertTrue(messages().isEmpty());
    }

    @Test
    public void docFileAttachStoresADocumentUnderTheRelation()
    {
        ENOVBaseDataObject eco = store("ECO", "ECO-1");
        com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcadocfileattach.ECO attach = new com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.lcadocfileattach.ECO();
        // A full path is given, but the journal's AttachList holds only Spec.pdf, so the directory
        // part is dropped before attaching.
        attach.setParameter("File", "/home/user/specs/Spec.pdf");
        run(attach, eco);
        assertEquals("AttachAttachments(object=ECO-1, AttachList=[Spec.pdf])", lastEntry());
        assertEquals("Document", eco.getRelatedObjects("Attachments")[0].getObjectType());

        ENOVBaseDataObject action = store("Action", "ACT-1");
        // The fully qualified name tells this Action command apart from the publish-mod Action
        // imported above.
        com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdocfileinpobj.Action input = new com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdocfileinpobj.Action();
        input.setParameter("File", "input.txt");
        run(input, action);
        // Unlike the ECO attach, this entry carries a relObject parameter, and the document lands
        // under AffectedObjects rather than Attachments.
        assertEquals("AttachAffectedObjects(object=ACT-1, AttachList=[input.txt], relObject=InputAssociatedObject)", lastEntry());
        assertEquals("input.txt", action.getRelatedObjects("AffectedObjects")[0].getObjectName());
    }

    @Test
    public void copyPutsTheRealObjectsOnTheClipboard()
    {
        ENOVBaseDataObject spec = store("Document", "Spec.pdf");
        ENOVBaseDataObject plan = store("Document", "Plan.pdf");
        ENOVBaseDataObject first = store("AFLAttachment", "A1");
        ENOVBaseDataObject second = store("AFLAttachment", "A2");
        // Each attachment points at its document through RealObject. The clipboard must hold those
        // documents' UUIDs, in selection order, not the attachments' own UUIDs.
        first.relate("RealObject", spec);
        second.relate("RealObject", plan);
        run(new AFLAttachment(), first, second);

        assertEquals(Arrays.asList(spec.getObjectUUID(), plan.getObjectUUID()), session.getProperty("LCA.Clipboard"));
        // Exactly one hookup notification is sent for the whole copy of two objects, not one per
        // object.
        assertEquals(1, CATHookup.getHookup(session).getNotifications().size());
        assertEquals(3, lastMessage().getType());
    }

    @Test
    public void productViewPropertiesOpensItsFirstGroupMod() throws Exception
    {
        ENOVBaseDataObject view = store("AFLProductView", "PV-1");
        ENOVBaseDataObject mod = store("GroupMod", "GM-1");
        view.relate("GroupMod", mod);
        // Two GroupMods are related. The dialog must open on the first one related, GM-1.
        view.relate("GroupMod", store("GroupMod", "GM-2"));
        run(new AFLProductView(), view);

        assertEquals("cfgOpenMod", top().getDialogName());
        assertEquals(mod.getObjectUUID(), documentOf(top()));
        // The dialog input is built from the view's name PV-1, not from the mod's name.
        assertEquals("GrpModName=Group Mod Name: PV-1", top().getInput());
    }

    @Test
    public void productViewWithoutGroupModOpensNothing()
    {
        // Without a related GroupMod, no dialog opens.
        run(new AFLProductView(), store("AFLProductView", "PV-1"));
        assertNull(top());
    }
}
