/*
 * Shows the current object's name, type and icon, and for objects of type ECO or ECR builds a
 * distribution matrix on the relations tab page. onCreate reads the data object from _document,
 * picks a handler for it, and builds the labels and matrix only if a handler exists.
 * _theMatrixHandler and _theMatrix are shared between the creation steps and the OK and Apply
 * callbacks, and _theMatrix stays null whenever no handler was chosen. OK saves everything and
 * closes the dialog on success, Apply saves only through saveCurrent and leaves it open, and
 * Cancel closes it without saving.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseController;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute.DMHandlerItf;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute.DistributeHandler;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute.DistributeMatrix;

public class DistributeSubObjectsController extends LCABaseController
{

    public CATFrame               _frmDistributeSubObj;
    public CATWebPartFrame        _wpfDistribute;
    public CATWebPartFrame        _wpfDistributeRel;
    public CATLabel               _lblName;
    public CATLabel               _lblParentName;
    public CATLabel               _lblParentNameVal;
    public CATLabel               _lblParentType;
    public CATLabel               _lblParentTypeVal;
    public CATTabPage             _tabPageRelations;

    /** trace name */
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";

    /** messages file name         */
    private static final String MSG_FILE = "chgDistributeSubObjects";

   /**
    * Matched against getObjectType() by exact string equality, so only objects whose type name is
    * exactly one of these two strings get a handler.
    */
   private static final String   ECO                   = "ECO";
	private static final String   ECR                   = "ECR";

    /** Definition of the matrix.                                  */

    private DistributeMatrix _theMatrix = null;
	/**
	 * Set by getMatrixHandler; a null value means onCreate stops before the labels and the matrix
	 * are built.
	 */
	private DMHandlerItf _theMatrixHandler = null;

    private ENOVIDataObject _dataObj;


    /**
     * Only opens and closes a trace; neither the dialog nor the message argument is stored.
     */
    public DistributeSubObjectsController(CATDialog dialog, String message)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeSubObjectsController::DistributeSubObjectsController");

        try
        {
        }
        finally
        {
            trace.endMethod();
        }
    }

    public DistributeSubObjectsController()
    {
    }

    public void onCreate(CATDialog ioUIWindow, CATNotification iUINotification,
                         Object iContext)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeSubObjectsController::onCreate");

        try
        {
	        // The base onCreate runs before any inherited field such as _document or _session is
	        // read below.
	        super.onCreate(ioUIWindow,iUINotification,iContext);

            _dataObj = getDataObject(_document);

	        getMatrixHandler();

			// With no handler, the labels keep their defaults and _theMatrix stays null, so a
			// later OK or Apply reports "Failed".
			if ( _theMatrixHandler == null ) 
			{
	        		trace.println ("Couldnot retrieve Matrix handler.. exiting");
				return ;
			}

			buildUI () ;


        }
        finally
        {
            trace.endMethod();
        }
    }

    /**
     * onCancel Controller method
     */
    public void onCancel(CATDialog dialog, CATNotification notification, Object context)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeSubObjectsController::onCancel");


		// Closes the dialog without calling either save method of the matrix.
		unstack () ;

        trace.endMethod();
    }
    /**
     * onOK Controller method
     */
    public void onOK(CATDialog dialog, CATNotification notification, Object context)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeSubObjectsController::onOK");

		// The null check short-circuits, so an unbuilt matrix counts as a failed save rather than
		// throwing.
		boolean success = _theMatrix != null && _theMatrix.saveAll() ;

		if ( success == true ) 
			showStatusMessage(MSG_FILE,"Successed",success);
		else 
			showStatusMessage(MSG_FILE,"Failed",success);

		// The dialog stays open after a failed save, so the user can correct the data and retry.
		if ( success == true ) 
			unstack();

        trace.endMethod();
    }
    /**
     * onApply Controller method
     */
    public void onApply(CATDialog dialog, CATNotification notification, Object context)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeSubObjectsController::onOK");

		// Unlike onOK, this uses saveCurrent and never unstacks, so the dialog stays open after
		// either outcome.
		boolean success = _theMatrix != null && _theMatrix.saveCurrent() ;

		if ( success == true ) 
			showStatusMessage(MSG_FILE,"Successed",success);
		else 
			showStatusMessage(MSG_FILE,"Failed",success);

        trace.endMethod();
    }



    private void buildUI()
	{
     	WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
        	                                   "DistributeSubObjectsController::buildUI");


			// Set  name
			_lblName.setImage(_dataObj.getWebType().getIcon(_session));
        	_lblName.setTitle(_dataObj.getObjectName());

			// The parent labels show the name and type of the same object as _lblName.
			_lblParentNameVal.setTitle(_dataObj.getObjectName());
			_lblParentTypeVal.setTitle(_dataObj.getObjectType());

			initMatrix () ;


			trace.endMethod();
	}

	/**
	* Retrieve the matrix handler
	*/
	private void getMatrixHandler ()
	{
     	WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
        	                                   "DistributeSubObjectsController::getMatrixHandler");

		String theType = _dataObj.getObjectType();

		if (theType.equals(ECO) || theType.equals(ECR) )
        	{
			// The handler receives the data object, logon token and session it needs for its
			// server work.
			_theMatrixHandler = new DistributeHandler ( _dataObj, getLogonToken(), _session);
		}
		else
		{
			_theMatrixHandler = null ;
			trace.println ("No handler is defined for the Webtype. setting to null");
		}

		trace.endMethod();
	}

    private void initMatrix ()
	{
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeSubObjectsController::initMatrix");

		if ( _theMatrixHandler == null ) 
            return;

		// The handler and the view dialog are both set before start() is called on the matrix.
		_theMatrix = new DistributeMatrix () ;
		_theMatrix.setHandler(_theMatrixHandler);
        _theMatrix.setViewDialog(_tabPageRelations);
		_theMatrix.start();

        trace.endMethod();
	}
}
