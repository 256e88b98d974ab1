/*
 * Extends the attach dialog with an effectivity ID field that is shown only while the
 * "ProductView" relation is selected. onCreate adds the effectivity web part to the "Existing"
 * frame, and onRelationSelected shows or hides it each time the relation changes. processFrame
 * rejects the input while the field is visible and empty, and runCommand looks up the attach
 * server command for the selected relation, then runs it with the typed effectivity ID, the target
 * object and the objects to attach. On success, listeners are told that the object changed, and
 * the dialog can optionally be closed.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajappcmds.controller.AttachController;

public class ECOEffectivityController extends AttachController
{
    /** trace name                                                 */
    private static final String TRACE_NAME
    = "lcajchgmgmt.lcajchgmgmtrels.ENOWebObjectECOEffectivityRels";

    public CATFrame _myFrame;
    /**
     * The text of this field is checked by processFrame and sent untrimmed as the EffectivityID
     * parameter in runCommand.
     */
    public CATTextField _EffectivityID;
    public CATWebPartFrame _wpFrame;

    /**
     * On Create creates the dialog. Generally we override this
     * to add additional steps such as adding a frame to existing.
     */
    public void onCreate(CATDialog ioUIWindow,
                             CATNotification iUINotification,
                             Object iContext  )
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                      "EcoEffectivityController::onCreate");

        try
        {
            // Passes this controller as the context instead of iContext.
            super.onCreate(ioUIWindow, iUINotification, this);

            CATFrame f = (CATFrame)_tabPageAttach.getChild("Existing");
            GC query = f.getConstraints("QueryCriteria");
            // Increases by one the row index held in the QueryCriteria constraint object, shifting
            // the query criteria one grid row lower.
            query._y++;

           // The web part is created inside the "Existing" frame under the name "Effectivity",
           // with this controller as its context.
           _wpFrame = (CATWebPartFrame)f.instanciate("EcoEffectivityAddition","Effectivity", this);

            f.setConstraints(_wpFrame,new GC(0, 0, 1, 1, 1, 0));
            // show the frame only for the ProductView relation
            _wpFrame.setVisibility(_selectedRelation.equals("ProductView"));
        }
        finally
        {
            trace.endMethod();
        }
    }

    /**
     * Sets the visibility of the additional frame.
     */
    public void onRelationSelected(CATDialog ioUIWindow,
                                   CATNotification iUINotification,
                                   Object iContext)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                      "EcoEffectivityController::onRelationshipSelected");

        try
        {
            // _selectedRelation is read after the base handler runs, so the visibility follows the
            // value that handler leaves.
            super.onRelationSelected(ioUIWindow,iUINotification,iContext);
            // if the selected relation is the one opening the web part,
            // then make the web part visible
            _wpFrame.setVisibility(_selectedRelation.equals("ProductView"));
        }
        finally
        {
            trace.endMethod();
        }
    }

    /**
     * runs the server  command running depending on the selected
     * relationship.
     * @param iObjects the selected objects
     */
    protected void runCommand(ENOVIDataObject [] iObjects)
    {
        // Delegates with unstacking enabled, so a successful attach closes the dialog.
        runCommand(iObjects, true);
    }

    protected boolean processFrame()
    {
        boolean pass = true;

        // A whitespace-only ID such as "   " trims to length 0 and fails at once, and the base
        // check is skipped; when the frame is hidden, only the base check decides.
        if ( _wpFrame.getVisibility()
             && _EffectivityID.getText().trim().length() == 0)
            pass = false;
        else
            pass = super.processFrame();
        return pass;
    }

        /**
     * runs the server  command running depending on the selected
     * relationship.
     * @param iObjects the selected objects
     * @param iUnstackOnSuccess a boolean defining if the dialog must be
     *                            unstacked when the command succeeds.
     * @return true if the command succeeds, false on failure
     */
    protected boolean runCommand(ENOVIDataObject [] iObjects,
                                 boolean iUnstackOnSuccess)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                               "EcoEffectivityController::runCommand");

        try
        {
            trace.println("iObjects.length = " + iObjects.length);

            // With no relation selected, cmd stays null, so ok is false, nothing runs, and a
            // failure status is still shown.
            String cmd = null;
            if (_selectedRelation != null)
            {
                // The relations of the object's web type map the relation name to a server command
                // name, and that name may itself be null.
                cmd = _dataObj.getWebType().getRels()
                              .getAttachServerCommand(_selectedRelation);
            }

            System.out.println ("AttachController.runCommand: " + cmd);

            boolean ok = (cmd != null);
            if (ok)
            {
                ENOVIClientCommand clientCmd = ENOVCommandFactory
                                                 .createClientCommand(cmd, getLogonToken());
                // Sent whenever the command runs, even while the effectivity frame is hidden.
                clientCmd.setParameter("EffectivityID", _EffectivityID.getText());
                clientCmd.setParameter("object", _dataObj);
                clientCmd.setParameter("AttachList", iObjects);
                clientCmd.setParameter("relationship", _selectedRelation);
                if (_selectedRelationType != null)
                {

                    // A new instance of the selected relationship type is created through the type
                    // engine and passed as relObject.
                    ENOVIDataObject relationshipInstance = ENOVTypeFactory.getTypeEngine(getLogonToken()).createInstance(_selectedRelationType);
                    clientCmd.setParameter("relObject", relationshipInstance, false);
                }

                ok = clientCmd.execute();
                // Server messages are pushed to the session whether the command succeeded or
                // failed.
                MessageStack.pushMessages(clientCmd,_session);
                trace.println(cmd + " ok = " + ok);
            }

            showStatusMessage (ok);

            if (ok)
            {
                // Listeners are notified before the optional unstack, while the dialog is still
                // open.
                raiseObjectUpdatedNotification(_dataObj);
                if (iUnstackOnSuccess)
                    unstack();
            }

            return ok;
        }
        finally
        {
            trace.endMethod();
        }
    }

}
