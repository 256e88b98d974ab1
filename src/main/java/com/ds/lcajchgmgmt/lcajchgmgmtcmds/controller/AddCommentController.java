/*
 * Dialog controller whose OK handler checks the typed comment and, if it is not blank, runs the
 * "WFActivityComment" client command on the dialog's data object. Line breaks in the text become
 * spaces before it is sent. The command's messages are pushed to the session and a status is
 * shown. Only on success does the dialog unstack and raise an object-updated notification carrying
 * the command's "object" result.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 *  A dialog controller that adds a comment to an object.
 */

public class AddCommentController
    extends LCASingleObjectDialogController
{

    private static final String  TRACE_NAME = "LCAJChgMgmt.LCAJChgMgmtCmds.AddCommentController";
    public CATTextField  _comment;

    /** Creates a new instance of AddCommentController
     *
     */
    public AddCommentController()
    {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "AddCommentController::AddCommentController");
       trace.endMethod();
    }

    public void onOK(CATDialog caller, CATNotification evt, Object data)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "AddCommentController::onOK");
        try
        {
            // make sure some comment text has actually been entered
        	String comment = _comment.getText().replace('\n', ' ').replace('\r', ' ').trim();
            // The check runs after CR and LF become spaces and the text is trimmed, so input made
            // only of whitespace or line breaks counts as empty. For example, "\n  \r" becomes "".
            if(comment.length() == 0)
            {
                trace.println("comment not entered");
                // Blank input shows the BlankComment error and a failure status, and the server
                // command is never created.
                pushErrorMessage("Message.BlankComment");
                showStatusMessage(false);
                return;
            }
            ENOVIClientCommand command = ENOVCommandFactory.createClientCommand("WFActivityComment",getLogonToken());
            command.setParameter("object",_dataObj);
            command.setParameter("Operation","nls_comment");
            command.setParameter("Comment",comment);
            command.setParameter("CommentType","nlssimple");
            boolean ok = command.execute();
            trace.println("WFActivityComment command ok = "+ok);
            // Messages are pushed whether or not the command succeeded, so failures also reach the
            // user.
            MessageStack.pushMessages(command,_session);
            showStatusMessage(ok);
            if(ok)
            {
                // The dialog is unstacked first, then listeners are told about the updated object
                // returned under "object".
                unstack();
                raiseObjectUpdatedNotification(command.getObjectResult("object"));
            }
        }
        finally
        {
            // The finally block ends the trace on every path, including the early return for a
            // blank comment.
            trace.endMethod();
        }
    }



}
