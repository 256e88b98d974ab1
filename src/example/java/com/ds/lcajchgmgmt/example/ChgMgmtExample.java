/*
 * Runs two change-management commands in one session. It builds an ECO with two deliverable
 * actions and one attachment, runs the comment command on the first action and confirms it, then
 * runs the distribute command on the ECO, dispatches a cell action on the attachment row for the
 * second action and confirms. Each command reads its input from the "LCA.Selection" session
 * property, so that property is set before each execute. The dialog each command opens is fetched
 * with LCAPortal.top. At the end it prints the messages gathered under "LCA.Messages" and the
 * logon token's journal.
 */
package com.ds.lcajchgmgmt.example;

import com.dassault_systemes.catjdialog.CATCellActionNotification;
import com.dassault_systemes.catjdialog.CATCellSelection;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;
import com.dassault_systemes.pprnblcabase.controller.LCAPortal;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.Message;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgcomment.ActCommon;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgdistributesubobjects.ECO;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller.AddCommentController;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller.DistributeSubObjectsController;

import java.util.Vector;

/**
 * Plays the portal: a comment on an action, then an ECO's attachment distributed to an action.
 */
public class ChgMgmtExample
{
    public static void main(String[] args)
    {
        CATSession session = new CATSession();
        // All data objects below share this token, and its journal is printed at the end.
        ENOVLogonToken token = (ENOVLogonToken) LCAJDialogUtils.getLogonToken(session);
        ENOVBaseDataObject eco = new ENOVBaseDataObject(token, "ECO", "ECO-100");
        ENOVBaseDataObject design = new ENOVBaseDataObject(token, "Action", "Update design");
        ENOVBaseDataObject release = new ENOVBaseDataObject(token, "Action", "Release drawings");
        eco.relate("Deliverables", design);
        eco.relate("Deliverables", release);
        // The ECO's only attachment; its name "Spec.pdf" is the row key used in the matrix later.
        eco.relate("Attachments", new ENOVBaseDataObject(token, "AFLAttachment", "Spec.pdf"));

        // comment on the first action
        session.setProperty("LCA.Selection", new String[] { design.getObjectUUID() });
        // Execute reads the selection set just above; the dialog it opens is then taken from the
        // portal with top, hence the cast.
        new ActCommon().execute(session);
        AddCommentController comment = (AddCommentController) LCAPortal.top(session);
        // The text holds a newline, so a two-line comment is what onOK submits.
        comment._comment.setText("Checked against\nthe new spec");
        // All three callback arguments are passed as null, since no dialog event drives this call.
        comment.onOK(null, null, null);

        // tick Spec.pdf for the second action (column 2) in the Attachments matrix
        session.setProperty("LCA.Selection", new String[] { eco.getObjectUUID() });
        new ECO().execute(session);
        DistributeSubObjectsController distribute = (DistributeSubObjectsController) LCAPortal.top(session);
        // The Attachments tab page holds a child of the same name, which is the matrix table.
        CATTable matrix = (CATTable) distribute._tabPageRelations.getChild("Attachments").getChild("Attachments");
        // Row "Spec.pdf", column 2, is the cell for the second action, "Release drawings".
        matrix.dispatch(new CATCellActionNotification(new CATCellSelection("Spec.pdf", 2)));
        distribute.onOK(null, null, null);

        System.out.println("Messages:");
        // Raw Vector, so each element is cast to Message when printed.
        Vector messages = (Vector) session.getProperty("LCA.Messages");
        for (int i = 0; i < messages.size(); i++)
            System.out.println("  " + ((Message) messages.get(i)).getText());
        System.out.println("Server journal:");
        for (int i = 0; i < token.getJournal().size(); i++)
            System.out.println("  " + token.getJournal().get(i));
    }
}
