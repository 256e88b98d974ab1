package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Dialog controller that confirms deleting one object, lists the objects linked to it through the
 * relationship chosen by getRelName, and runs the web type's delete command on OK.
 */
public class DeleteActionController extends LCABaseDialogController
{
	

	   /** trace name                                                 */
    private static final String TRACE_NAME
    = "LCAJChgMgmt.LCAChgMgmtCmds.DeleteActionController";

    /** relationship name for actions                              */
    protected static final String ACTRELNAME = "AllLinks";

    /** relationship name for deliverables                         */
    protected static final String ECORELNAME = "Deliverables";

	
	public CATDialogBox  _dialogBox;
	
	public CATLabel _actLabel;
	public CATWebPartFrame _noLinkWebPart;
	
	
	public CATCheckBox _chkBox;
	
	public CATFrame _linksFrame;
	public CATTable _table;
	
	
	 protected ENOVIDataObject     _dataObj;

	   /** linked objects                                             */
	protected ENOVIDataObject [] _linkObjs;
	
	
	
    /**
     * constructor.
     */
    public DeleteActionController ()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                              "DeleteActionController::DeleteActionController");
        trace.endMethod();
    }

  /**
   * User defined creation method.
   * @param ioUIWindow The window where the dialog is displayed.
   * @param iUINotification This parameter can be null.
   * @param iContext Context given in build() or show() method.
   */
    public void onCreate(CATDialog ioUIWindow,
                         CATNotification iUINotification,
                         Object iContext  )
    {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                              "DeleteActionController::onCreate");

     
       try
       {
           super.onCreate(ioUIWindow, iUINotification, iContext);
           // _dataObj must be set before getRelName is called on the next line, because the
           // relation name depends on its web type.
           _dataObj    = this.getDataObject(_document);
           _linkObjs = _dataObj.getRelatedObjects(getRelName());

           // set up action label
           initActionLabel();

           // set up the link list
           if ((_linkObjs != null) && (_linkObjs.length != 0))
           {
               // The link table is set up only when at least one linked object exists.
               _noLinkWebPart.setVisibility(false);
               initTable();
           }
           else
           {
               // Null or empty links hide the links frame, and initTable is never called, so
               // _table gets no model.
               _linksFrame.setVisibility(false);
           }
       }
       finally
       {
           trace.endMethod();
       }
    }
    /**
    * fills the action label with data.
    */
   protected void initActionLabel()
   {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                              "DeleteActionController::initActionLable");

       try
       {
           // fill action label
           setupObjectIdentityLabel(_actLabel, _dataObj);
       }
       finally
       {
           trace.endMethod();
       }
   }

   /**
    * fills the link table with data.
    */
   protected void initTable()
   {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                              "DeleteActionController::initLinkListTable");

       try
       {
           // The model uses the same relation name as onCreate used to fetch _linkObjs, so it
           // describes the relationship those rows came from.
           ENOVDataPPRTableModel data
               = new ENOVDataPPRTableModel(_table,
                                            _dataObj.getRelationshipWebType(getRelName()),
                                            _linkObjs, getLogonToken());

           _table.setKeyModel(data);
       }
       finally
       {
           trace.endMethod();
       }
   }
    
    
    
    /**
     * User defined OK method.<br>
     * Runs the delete command and closes the dialog on success.
     * @param ioUIWindow The window where the dialog is displayed.
     * @param iUINotification This parameter can be null.
     * @param iContext Context given in build() or show() method.
     */
    public void onOK(CATDialog ioUIWindow,
                     CATNotification iUINotification,
                     Object iContext)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                              "DeleteActionController::onOK");

        try
        {
            ENOVIClientCommand cmd
                = ENOVCommandFactory.createClientCommand(getDeleteCommandName(), this.getLogonToken());

            cmd.setParameter("object", _dataObj);
			
			// The checkbox is read when OK is pressed, so a change made after the dialog opened is
			// what gets sent.
			trace.println ("_chkBox state = " +_chkBox.getState() );
			
			cmd.setParameter("X_delete_linked_actions", _chkBox.getState());

            boolean ok = cmd.execute();
            trace.println("Delete action command ok = " + ok);

             // Server messages are pushed whether or not the command succeeded.
             MessageStack.pushMessages(cmd, _session);
			
            showStatusMessage (ok);

            if (ok)
            {
                // Only on success is the logon token's cache cleared, listeners notified and the
                // dialog closed. On failure the dialog stays open.
                LCAJDialogUtils.getLogonToken(ioUIWindow).getCacheManager().clear();
                raiseObjectUpdatedNotification(_dataObj);
                unstack();
            }
        }
        finally
        {
            trace.endMethod();
        }
    }

    /**
     * The delete command name comes from the object's own web type, so each type can map to a
     * different server command.
     */
    protected String getDeleteCommandName()
    {
        return _dataObj.getWebType().getDeleteCommand();
    }

    /**
     * returns the relation name that has to be used for this controller.
     *
     * @return the relation name that has to be used for this controller
     */
    protected String getRelName()
    {
        ENOVWebType wt = _dataObj.getWebType();
        String relName;

        // isA is used rather than a name comparison. ECO or ECR objects list their Deliverables,
        // and every other type lists AllLinks.
        if (wt.isA("ECO") || wt.isA("ECR"))
        {
            relName = ECORELNAME;
        }
        else
        {
            relName = ACTRELNAME;
        }
        return relName;
    }

	
	
	
}
