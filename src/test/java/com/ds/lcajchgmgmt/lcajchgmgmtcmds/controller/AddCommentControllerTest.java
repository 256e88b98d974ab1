/*
 * Opens the comment dialog through its command on a stored Action, then calls its OK handler
 * directly. Each test checks the journal, the dialog stack and the messages, once for a filled
 * comment and once for a blank one.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.command.chgcomment.ActCommon;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AddCommentControllerTest extends PortalTestCase
{
    private AddCommentController openOn(String name)
    {
        // The cast requires the command to leave this controller on top of the dialog stack.
        run(new ActCommon(), store("Action", name));
        return (AddCommentController) top();
    }

    @Test
    public void okRunsTheCommentWithLineBreaksAsSpaces()
    {
        AddCommentController dialog = openOn("ACT-1");
        // The expected entry shows that the CR and the LF each became a space, giving two spaces
        // between drawings and against. The trailing break leaves nothing after spec.
        dialog._comment.setText("Checked the drawings\r\nagainst the spec\n");
        dialog.onOK(null, null, null);

        assertEquals("WFActivityComment(object=ACT-1, Operation=nls_comment, Comment=Checked the drawings  against the spec, CommentType=nlssimple)", lastEntry());
        assertNull(top());
        assertEquals("chgAddComment: Command completed successfully.", lastMessage().getText());
    }

    @Test
    public void aBlankCommentIsRefused()
    {
        AddCommentController dialog = openOn("ACT-1");
        // Only spaces and line breaks count as blank. The dialog stays open, and no command is
        // journaled.
        dialog._comment.setText(" \n \r");
        dialog.onOK(null, null, null);

        assertTrue(journal().isEmpty());
        assertSame(dialog, top());
        // The refusal text is checked as the first message, and its type as the last message's
        // type, 4.
        assertEquals("Please enter a comment.", ((com.dassault_systemes.pprnblcabase.utils.Message) messages().get(0)).getText());
        assertEquals(4, lastMessage().getType());
    }
}
