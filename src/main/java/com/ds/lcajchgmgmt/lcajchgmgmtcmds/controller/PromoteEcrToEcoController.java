package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.SearchWizardController;
import com.dassault_systemes.pprnblcabase.factory.ENOVCustomFactory;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomExit;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomValidation;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomView;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRCommandIF;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.LCATypeNameTranslator;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.view.AttributesView;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * Wizard that promotes the current ECR to an ECO. The ECO is either picked from search results on
 * the Existing tab or created on the New tab, then the wizard hands off to the copy selector.
 */
public class PromoteEcrToEcoController extends SearchWizardController {
	////////////////////////////////////////////////////////////////////////
	private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.PromoteEcrToEcoController";
	public final static String ECO = "ECO";
	protected static final String EXISTING_TAB_NAME = "Existing";
	protected static final String NEW_TAB_NAME = "New";

	////////////////////////////////////////////////////////////////////////
	private static String MSG_FILE = "chgPromoteEcrToEco";
	public final static String CUSTOM_PROMOTE_REL_NAME = "PromoteEcrToEco";

	public CATTabPage _tabPageAttach;

	public CATWebPartFrame _borderNewAttrs;

	public CATFrame _frameNewAttrs;
	public CATComboBox _ECOType;

	public CATLabel myLable;


	////////////////////////////////////////////////////////////////////////
	protected AttributesView _attrView;
	/**
	 * True only while the New tab is selected; processFrame and internalSetDialogBoxButtons switch
	 * between create and attach on it.
	 */
	protected boolean _isNew = false;
	/**
	 * Starts as the first combo entry and is replaced on every combo change; buildCreateUI,
	 * runCreateNew and validate all read it.
	 */
	protected String _createType; // Will store the ECO type selected
	protected ENOVIType _type;
	protected ENOVICustomExit _userExit; //to handle userExit points during
											// creates

 ////////////////////////////////////////////////////////////////////////////////
  public PromoteEcrToEcoController() {
   WSTrace trace = WSTraceMgr.startMethod(
       TRACE_NAME,
       "PromoteEcrToEcoController::PromoteEcrToEcoController");
   trace.endMethod();
  }

  ////////////////////////////////////////////////////////////////////////

  public void onCreate(CATDialog src, CATNotification evt, Object data) {
    WSTrace trace = WSTraceMgr.startMethod(
        TRACE_NAME,
        "PromoteEcrToEcoController::onCreate");
    try {
     init(src, evt, data);
     _lcaCmdObject = (PPRCommandIF) getParameter("LCACommandObject");
     showFrame(0);
     updateTitle();
     // fillComboEntries reads the web type of _dataObj, so it must come after the setup calls
     // above.
     initObjectContext();
     // To fill the Combo box values
     _createType = fillComboEntries();
     _ECOType.setItemTranslator(new LCATypeNameTranslator());
     // The search always looks for ECO, whatever type the combo holds; the combo only decides
     // which type gets created.
     super.doTypeSelected(ECO);
     if (_ui == null)
      _ui = src;
    } finally {
     trace.endMethod();
    }
  }

  ////////////////////////////////////////////////////////////////////////////////

  protected void initCriteria() {
   WSTrace trace = WSTraceMgr
       .startMethod(TRACE_NAME, "PromoteEcrToEcoController::initCriteria");
   trace.endMethod();
  } // end of initCriteria

  ////////////////////////////////////////////////////////////////////////////////

  public void onTabSelected(CATDialog iDialog, CATNotification iNotification,
    Object iNothing) {

   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
     "PromoteEcrToEcoController::doTabSelected");

   try {

    // Any tab other than New, including Existing, counts as attaching to an existing ECO. Each
    // selection of New rebuilds the create form, so values entered earlier are lost.
    if (_tabPageAttach.getSelection().equals(NEW_TAB_NAME)) {
     _isNew = true;
     buildCreateUI();
    } else {
     _isNew = false;
    }

    // The buttons depend on _isNew, so they are refreshed only after it has been set.
    internalSetDialogBoxButtons(_currFrame);

   } finally {
    trace.endMethod();
   }

  } // end doTabSelected

  ////////////////////////////////////////////////////////////////////////

  /**
   * Builds the UI for create new panel
   */ 
  protected void buildCreateUI() {
   
   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
     "AttachController::buildCreateUI");

   // The order matters to user exits: beforeInit runs before any attribute view exists, and
   // afterInit runs once the form has been rendered.
   try {
    // Remove all components from the group
    LCAJDialogUtils.removeAllKids(_frameNewAttrs);

    // Get the type definition object
    _type = (ENOVIType) ENOVCustomFactory
      .getTypeDefinition(_createType, _dataObj,
        CUSTOM_PROMOTE_REL_NAME, _session);

    // Get the custom user exit
    _userExit = (ENOVICustomExit) ENOVCustomFactory
      .getCustomUserExit(_createType, _dataObj,
        CUSTOM_PROMOTE_REL_NAME, _session);

    // call userexit here, and then create default attrView
    if (_userExit != null)
     _userExit.beforeInit(_dataObj, _type, _mainFrame);

    // Set the frame title
    String strTtl = MessageFormat.format(_borderNewAttrs.getNLS(
      "Title", "{0} Attributes"),
      new String[] { _type.getAlias() });

    _borderNewAttrs.setTitle(strTtl);

    // From the type info, create an attribute list
    _attrView = new AttributesView(_type, getLogonToken());
    ENOVICustomView customView = (ENOVICustomView) ENOVCustomFactory
      .getCustomViewExit(_createType, _dataObj,
        CUSTOM_PROMOTE_REL_NAME, _session);

    // A custom view takes over the rendering completely; the default rendering does not run as
    // well.
    if (customView != null)
     customView.renderInFrame(_frameNewAttrs, _attrView);
    else
    // Render the view
    _attrView.renderInFrame(_frameNewAttrs);

    // call the userexit again here. Let them manipulate the resulting
    // attrview
    if (_userExit != null)
     _userExit.afterInit(_dataObj, _type, _mainFrame);

   } catch (Exception e) {
    // Failures are only printed, which can leave the frame empty and _type or _attrView holding
    // values from an earlier build.
    e.printStackTrace();
   } finally {
    trace.endMethod();
   }

  } // end of buildCreateUI
  ////////////////////////////////////////////////////////////////////////

  // On the create-new frame, retitle OK and hide Apply
  protected void internalSetDialogBoxButtons(int iFrame) {

   // Only the create frame on the New tab gets the retitled OK without Apply; every other case
   // goes back to the base buttons.
   if (iFrame == 0 && _isNew) {

    String okTitle = getStringValue(
      "CommandButton.Title", "OK");

    _dialogBox.setOKTitle(okTitle);

    // get the apply button and hide it
    LCAJDialogUtils.setButtonVisible(_dialogBox, "Apply",
      false);

   } else {

    // get the apply button and show it
    LCAJDialogUtils.setButtonVisible(_dialogBox, "Apply",
      true);

    super.internalSetDialogBoxButtons(iFrame);

   }

  } // end of internalSetDialogBoxButtons

  ////////////////////////////////////////////////////////////////////////////////

  protected boolean canMultiSelectResults() {
   // Single selection, because runCommand promotes to eoTargets[0] only.
   return false;
  }

  ////////////////////////////////////////////////////////////////////////////////

  protected boolean processFrame() {

   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
     "AttachController::processFrame");

   try {

    // If this is the create new tabPage and its frame is
    // shown, then perform create.
    if (_currFrame == 0 && _isNew) {
     // Creation replaces the base processing here, and returning false skips super.processFrame.
     runCreateNew();
     return false;
    }

    return super.processFrame();
   } finally {
    trace.endMethod();
   }

  } // end of processFrame

  ////////////////////////////////////////////////////////////////////////////////

  protected void runCommand(ENOVIDataObject[] eoTargets) {

   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
     "PromoteEcrToEcoController::runCommand");
   try {

    // Get the name of the promote command
    String methodName = _dataObj.getWebType()
      .getCommandName("chgpromoteecrtoeco");
    trace.println("sever method : " + methodName);
    boolean ok = (methodName != null);

    if (ok) {

     // Create the client command
     ENOVIClientCommand cmd = ENOVCommandFactory
       .createClientCommand(methodName, getLogonToken());

     // Set the ECR parameter
     cmd.setParameter("ecr", _dataObj);
     // Set the ECO parameter
     cmd.setParameter("eco", eoTargets[0]);

     // Execute the command
     ok = cmd.execute();

     // Server messages are pushed whether or not the command succeeded.
     MessageStack.pushMessages(cmd, _session);

     trace.println(methodName + " ok = " + ok);
    }

    showStatusMessage(ok);
    if (ok) {

     // Replace this component with the copy selector
     unstack();
     // With ECR UUID "A1" and ECO UUID "B2" this gives "FROMOBJ=A1;/TOOBJ=B2".
     String inputStr = "FROMOBJ=" + _dataObj.getObjectUUID() + ";/TOOBJ="
             + eoTargets[0].getObjectUUID();
     
     
     // On success this wizard is replaced on the stack by the copy selector.
     stack("chgCopySelector", inputStr);
    }

   } finally {
    trace.endMethod();
   }

  } // end of runCommand
  ////////////////////////////////////////////////////////////////////////////////
  /**
   * Create new ECO
   */
  protected void runCreateNew() {

   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
     "AttachController::runCreateNew");

   try {
    // From the type engine, create the object instance
    ENOVIDataObject eoObject = ENOVTypeFactory
      .getTypeEngine(getLogonToken()).createInstance(_createType);

    // Update the contents
    _attrView.updateDataObject(eoObject, _type);
    
    //call userExit to excute the exit.
    if (_userExit != null) {
     // The exit sees the object after the form values have been copied in and before the create
     // command is built.
     _userExit.beforeExecute(eoObject, _type, _mainFrame);
    }

    // Get the create method
    String methodName = ENOVWebType
      .getWebType(_createType).getCreateCommand();

    // Without a create command for the type, the user gets an error and the server is never
    // called.
    if (methodName == null) {
     // No create method found. Inform the user
     MessageStack.pushErrorMessage(getSearchWizardDialog(),
       "Message.NoCreateMethod.Msg", _session);
     showStatusMessage(false);
    } else {

     // Create the command and set the object
     ENOVIClientCommand cmd = ENOVCommandFactory
       .createClientCommand(methodName, getLogonToken());

     // Set the object to create
     cmd.setParameter("object", eoObject, false);

     boolean ok = false;

     // The last thing before doing the create is to validate
     // this data
     if (validate()) {

      // Create the new object
      ok = cmd.execute();

      MessageStack.pushMessages(cmd, _session);
     }

     trace.println("create command ok = " + ok);
     showStatusMessage(ok);
     if (ok) {

      // Get the created object first
      ENOVIDataObject createdObj = cmd
        .getObjectResult("object");

      // If a null object is returned then indicate the
      // error.
      if (createdObj == null) {
       // Returns before afterExecute and the promote step.
       trace.printError("No results from create command");
       MessageStack.pushErrorMessage(
         getSearchWizardDialog(),
         "Message.NoCreateResults.Msg", _session,
         false);
       return;
      }

      if (_userExit != null) {
       _userExit.afterExecute(createdObj, _type, _mainFrame);
      }

      // A newly created ECO is promoted through the same path as one picked on the Existing tab.
      runCommand(new ENOVIDataObject[] { createdObj });
     }
    }

   } finally {
    trace.endMethod();
   }

  } // end of runCreateNew
  ////////////////////////////////////////////////////////////////////////////////
  /**
   * Will perform the attribute validation
   */
  protected boolean validate() {

   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
     "PromoteEcrToEcoController::validate");

   try {
    boolean ok = false;
    try {
     // BEGIN: Object based validation
     ok = _attrView.defaultDataEntryValidation();

     // Validation of the step data
     if (ok) {

      // Object based validation
      ENOVICustomValidation customValidation = (ENOVICustomValidation) ENOVCustomFactory
        .getCustomValidationExit(_createType, null, "Create", _session);

      // Perform resource based validation
      if (customValidation != null)
       ok = customValidation.validateDataEntry(_attrView);
     }
     // END: Object based validation

    }
    // Any error indicates that the data is not complete.
    catch (Throwable t) {
     t.printStackTrace();
     ok = false;
    }
    return ok;
   } finally {
    trace.endMethod();
   }

  } // end of validate

 ////////////////////////////////////////////////////////////////////////////////
  // Fills the ECO type combo and returns the first type
  public String fillComboEntries(){

	  String firstType = null;
	  String[] ecoTypes = null;

	  String ecoType = _dataObj.getWebType().getCommandName(
			  "targetECOType");
	  // Empty tokens are skipped: "ECO;;ECOX" yields the two items ECO and ECOX, the combo is
	  // enabled and ECO is selected.
	  if(ecoType!=null && ecoType.trim().length()!=0)
	  {
		  StringTokenizer tokenizer = new StringTokenizer(ecoType, ";");
		  ecoTypes = new String[tokenizer.countTokens()];
		  int count = 0;
		  while (tokenizer.hasMoreTokens())
		  {
			  ecoTypes[count] = tokenizer.nextToken();
			  count++;
		  }
	  }
	  else
	  {
		  // A missing or blank property gives the single type ECO, and the combo stays disabled.
		  ecoTypes = new String[1];
		  ecoTypes[0]= ECO;//default it to ECO.
	  }
	  firstType= ecoTypes[0];
	  _ECOType.setItems(ecoTypes);
	  _ECOType.setSelection(firstType);
	  // If there are more than 1 types, enable this combo.
	  boolean enable = (ecoTypes.length > 1);
	  _ECOType.setEnable(enable);
	  return firstType;
  }
  public void onComboActivated(CATDialog src, CATNotification evt,
	        Object data) {

	     WSTrace trace =
	        WSTraceMgr.startMethod(TRACE_NAME,
	                "PromoteEcrToEcoController::onComboActivated");
	     try {
	      _createType = _ECOType.getSelection();
	      // Changing the type rebuilds the create form, so entered values are lost.
	      buildCreateUI();
	     }
	     finally {
	      trace.endMethod();
	     }
	    }
	}
