package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebRelationships;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;
import com.dassault_systemes.pprnblcabase.utils.LCARelNameTranslator;
import com.dassault_systemes.pprnblcabase.utils.Message;

import java.util.StringTokenizer;

/**
 *  The controller for the copy selector dialog.
 *
 */

public class CopySelectorController
    extends LCABaseDialogController
{

    private static final String  TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.CopySelectorController";

    public CATDialogBox          _dialogBox;
    public CATLabel              _lblFromObj;
    public CATLabel              _lblToObj;
    public CATFrame              _mainFrame;
    public CATComboBox           _comboRelSelect;

    // Relation objects (source)
    public CATWebPartFrame       _borderRelObjects;
    public CATTable              _table;

    // Display objects
    public CATWebPartFrame       _borderDisplayObjects;
    public CATTable              _tableDisplay;

    /**
     * Both objects are loaded read-only from the FROMOBJ and TOOBJ parameters in
     * onDocumentChanged. Every later step assumes they are set.
     */
    protected ENOVIDataObject    _fromObj;
    protected ENOVIDataObject    _toObj;

    /**
     * The relation chosen in the combo drives both tables and the attach command.
     */
    protected String             _selectedRelation;

    protected ENOVDataPPRTableModel _model;
    protected ENOVDataPPRTableModel _modelDisplay;

    //this is the list of the keys of all the objects selected
    //when we did OK. Only updated during OK.
    protected ENOVIDataObject[] _selectedObjs;


    public CopySelectorController()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::CopySelectorController");
        trace.endMethod();
    }


    /**
     * Preprocess the command data.
     * Here we gets :
     * <br>1) the object from which the relations will come from.
     * <br>2) the object to which we attach the objects related
     * <br>by the fromObj relation to.
     *
     * <br>The 2 objects are get from the command parameters.
     *
     */
    public void onDocumentChanged(CATDialog caller, CATNotification evt, Object data)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::onCreate");
        try
        {
            // Parent handling runs before the parameters are read and the labels are filled.
            super.onDocumentChanged(caller, evt, data);

            String uuid = (String) getParameter("FROMOBJ");
            _fromObj = LCAJDialogUtils.getDataObject(caller.getSession(), uuid, ENOVTypeMask.READ_MASK);

            uuid = (String) getParameter("TOOBJ");
            _toObj = LCAJDialogUtils.getDataObject(caller.getSession(), uuid, ENOVTypeMask.READ_MASK);

            setupObjectIdentityLabel(_lblFromObj, _fromObj);
            setupObjectIdentityLabel(_lblToObj, _toObj);

            // populate the relation combo box with the info found in the databse

            initRelList(caller, evt, data);
        }
        finally
        {
            trace.endMethod();
        }
    }

        
    /**
     * Initialize  the list of relations.
     *
     */
    protected void initRelList(CATDialog caller, CATNotification evt, Object data)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DetachController::initRelList");
        try
        {
            // set a custom behavior for relationship displayhtml
            _comboRelSelect.setItemTranslator(new LCARelNameTranslator(_fromObj.getWebType()));

            // take care of the case where no relationships are in the chgcopyselectorlist variable

            String commandName = _fromObj.getWebType().getCommandName("chgcopyselectorlist");
            // With no chgcopyselectorlist entry there is nothing to choose from. The dialog
            // therefore closes and the target's ID card opens instead.
            if((commandName == null) || commandName.trim().length() == 0)
            {
                trace.println("No chgcopyselectorlist is defined in properties file. Nothing will be copied.");
                unstack();
                stack("lcaIDCardOpen", _toObj.getObjectUUID());
                return;
            }

            // fetch the list of relatinships
            // the list is a list of ; delimited strings
            StringTokenizer st = new StringTokenizer(commandName, ";");
            // The array is sized from countTokens, and i starts at -1 so the first token lands at
            // index 0. For example, "Attachments;Docs" gives two entries.
            String[] relNames = new String[st.countTokens()];
            int i = -1;
            while(st.hasMoreTokens())
            {
                i++;
                relNames[i] = st.nextToken();
            }
            _comboRelSelect.setItems(relNames);
            // The first relation is preselected, and both tables are built for it right away.
            _comboRelSelect.setSelection(relNames[0]);
            // now call the combo box onRelSelected to set up
            // things
            onRelSelected(caller, evt, data);
        }
        finally
        {
            trace.endMethod();
        }
    }


    /**
     * The selected relationship has been changed.
     * Update the tables that contains all the relation related objects and the
     * already displayed object on the drop object.
     *
     */
    public void onRelSelected(CATDialog caller, CATNotification evt, Object data)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::onTypeDiscriminatorSelected");
        try
        {

            // set the current relation name
            _selectedRelation = _comboRelSelect.getSelection();

            // initialize the table with a data model

            initRelObjects();

            initDisplayObjects();
        }
        finally
        {
            trace.endMethod();
        }
    }


    /**
     * Set the Relation objects table with a data model.
     */
    protected void initRelObjects()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DetachController::initRelObjects");
        try
        {
            // Objects are read from the source under the selected relation.
            ENOVIDataObject[] relData = _fromObj.getRelatedObjects(_selectedRelation);

            // disable ok and apply buttons if no data

            _dialogBox.setOKEnable(relData != null && relData.length > 0);
            _dialogBox.setAPPLYEnable(relData != null && relData.length > 0);

            // determine type element

            ENOVWebRelationships re = _fromObj.getWebType().getRels();

            // display name of the relation

            String relTitle = re.getLabel(_session, _selectedRelation);
            _borderRelObjects.setTitle(relTitle+" ("+_fromObj.getObjectName()+")");

            // The display type comes from the relation definition, or else from the first related
            // object. With neither, typeName stays null.
            String typeName = re.getDisplayType(_selectedRelation);
            if(typeName == null && relData != null && relData.length > 0)
                typeName = relData[0].getObjectType();
            // make a table model with data of the desired element
            _model = new ENOVDataPPRTableModel(_table, typeName, relData, LCAJDialogUtils.getLogonToken(_session));
            _table.setKeyModel(_model);
            // Any selection left from the previously chosen relation is cleared, and several rows
            // may then be picked.
            _table.setSelectedKeys(null);
            _table.setMultipleSelection(true);
        }
        catch (Exception exception)
        {
            // Errors are logged rather than rethrown, so the dialog stays open if a relation
            // cannot be loaded.
            trace.printError(exception);
        }
        finally
        {
            trace.endMethod();
        }
    }



    /**
     * Set the Result table with a data model.
     */
    protected void initDisplayObjects()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DetachController::initDisplayObjects");

        try
        {
            // The second table shows what the target already holds under the same relation.
            String relTitle = _toObj.getWebType().getRels().getLabel(_session, _selectedRelation);

            _borderDisplayObjects.setTitle(relTitle+" ("+_toObj.getObjectName()+")");

            ENOVIDataObject[] relData = _toObj.getRelatedObjects(_selectedRelation);
            String typeName = _toObj.getWebType().getRels().getDisplayType(_selectedRelation);
            if(typeName == null && relData != null && relData.length > 0)
                typeName = relData[0].getObjectType();
            _modelDisplay = new ENOVDataPPRTableModel(_tableDisplay, typeName, relData, getLogonToken());
            _tableDisplay.setKeyModel(_modelDisplay);
            _tableDisplay.setSelectionMode(0);
        }
        catch (Exception exception)
        {
            trace.printError(exception);
        }
        finally
        {
            trace.endMethod();
        }
    }


    /**
     *  onOK function
     *  Call the relation-related command to attach the selected objects to
     *  the display rel objects.
     */
    public void onOK(CATDialog caller, CATNotification event, Object data)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::onOK");
        try
        {
            // first check if at least one object has been selected
            if(!checkSelection())
                   return;
            // now call relation specific attach command
            boolean ok = runAttachCommand();
            showStatusMessage(ok);

            // refresh the display window

            if(ok)
            {
                // clear related objects as the list may be different next time
                clearRelatedObjects(_toObj);
                initDisplayObjects();
            }
        }
        finally
        {
            trace.endMethod();
        }
    }



    /**
     * Check if at least one objec has been selected for the command.
     */
    protected boolean checkSelection()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::checkSelection");
        boolean result = true;
        try
        {
            String[] rowKeys = _table.getSelectedKeys();
            // With no selection, _selectedObjs is reset to null, a message is shown and false is
            // returned.
            if (rowKeys == null || rowKeys.length == 0)
            {
                trace.println("No rows selected before performing command");
                result = false;
    			_selectedObjs = null;
            	showNoSelectionMessage(false);
            }
            else
            {
            	trace.println("The number of selected rows= "+rowKeys.length);
    			// One data object is built per selected row key, in the order the keys were
    			// returned.
    			_selectedObjs = new ENOVIDataObject[rowKeys.length];
    			for(int i = 0; i < rowKeys.length; i++)
    			{
    				//build a data object for each key
    				 _selectedObjs[i] = LCAJPortalUtils.getUIDObject(_session, rowKeys[i]);
    			}
            	
            }
        }
        finally
        {
            trace.endMethod();
        }
        return result;
    }
    
    
    /**
     * Run the command to attach the selected objects to the toObj.
     * The command is the attach server command of the selected relationship.
     *
     */
    protected boolean runAttachCommand()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::runAttachCommand");
        // The attach command is looked up on the target's type, not the source's. A null relation
        // or a missing command yields false without running anything.
        String commandName = _selectedRelation == null ? null : _toObj.getWebType().getRels().getAttachServerCommand(_selectedRelation);
        System.out.println("AttachController.runCommand: "+commandName);
        boolean result = commandName != null;
        try
        {
            if(result)
            {
                ENOVIClientCommand command = ENOVCommandFactory.createClientCommand(commandName,getLogonToken());

                // these params are generic to the attach server command
                command.setParameter("object", _toObj);
                // put the object list to be related into a String array

                String[] newRels = new String[_selectedObjs.length];
                // UUIDs are sent in the same order as _selectedObjs.
                for(int i=0; i<_selectedObjs.length; i++)
                    newRels[i] = _selectedObjs[i].getObjectUUID();
                command.setUUIDParameter("AttachList", newRels);
                // The relation name is prefixed here. For example, "Attachments" is sent as
                // "FromCopySelectorAttachments".
                command.setParameter("relationship","FromCopySelector"+_selectedRelation);
                result = command.execute();
                trace.println(commandName+" ok = " + result);
            }
        }
        finally
        {
            trace.endMethod();
        }
        return result;
    }


    /**
     *   Notify the user of the attach operation results
     */
    protected void showStatusMessage(boolean commandStatus)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::showStatusMessage(boolean)");
        try
        {
        	// determine success or failure message from resource bundle based on status
        	// and set message type accordingly

            String message = _dialogBox.getTitle();
            String statusString = null;
            if (commandStatus)
            {
                statusString = JdgResourceManager.getStringValue(_session, "LCACommandStatus", "Message.CommandSuccessful",
                        "Command completed successfully.");
            }
            else
            {
                statusString = JdgResourceManager.getStringValue(_session, "LCACommandStatus", "Message.CommandFailed",
                        "Command failed.");
            }
            // The message is the dialog title followed by the status, for example "Copy Selector:
            // Command failed.". Type 3 is used on success and 4 on failure.
            message += ": " + statusString;
            int type = commandStatus ? 3 : 4;
            // display the status message
            showStatusMessage(new Message(message, type));
        }
        finally
        {
            trace.endMethod();
        }
    }



    public void clearRelatedObjects(ENOVIDataObject dataObj)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::clearRelatedObjects");
        try
        {
            // The cast requires an ENOVBaseDataObject and throws ClassCastException for any other
            // implementation.
            ENOVBaseDataObject obj = (ENOVBaseDataObject) dataObj;
            // Only the cached related objects for this UUID are cleared, in the cache of the
            // object's own logon token.
            obj.getLogonToken().getCacheManager().clearRelatedObjects(obj.getObjectUUID());
        }
        finally
        {
            trace.endMethod();
        }
    }


    /**
     *  onCancel function
     *  Close the dialog and open the ID card of the target object.
     */
    public void onCancel(CATDialog caller, CATNotification event, Object data)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CopySelectorController::onCancel");
        try
        {
            super.onCancel(caller, event, data);
            // Cancel also ends on the target's ID card, as the empty-list path does.
            stack("lcaIDCardOpen", _toObj.getObjectUUID());
        }
        finally
        {
            trace.endMethod();
        }
    }

}
