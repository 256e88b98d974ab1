/*
 * Create controller for a new-version dialog. It reports the context name "NewVersion", uses the
 * copy-from object as its context object, and disables the V_name text field so the name cannot be
 * edited. When callOnOKDialog receives the new object, it stacks the "chgCopySelector" dialog with
 * the source and target UUIDs.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.ds.lcajappbase.lcajappcmds.controller.GenericCreateController;

/**
 *  A create controller for a new version of a change object.
 */
public class CONewVersionController
    extends GenericCreateController
{
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.CONewVersionCBontroller";

    public CONewVersionController()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CONewVersionController::CONewVersionController");
        trace.endMethod();
    }


    /**
     * Builds the UI and disables editing of the name field.
     */
    protected void buildUI()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CONewVersionController::buildUI");
        // The superclass must build the attribute view first, otherwise _attrView has no widget to
        // look up.
        super.buildUI();
        CATDialog components = _attrView.getValueWidget(_type.getAttribute("V_name"));
        // If the V_name widget is missing or is not a text field, the dialog still builds and only
        // a trace line is written.
        if(components != null && components instanceof CATTextField)
        {
        	((CATTextField) components).setEnable(false);
        }
        else
        {
        	trace.println("Can not find CATTextField object name 'Field0' in AttributesView");
        }
        trace.endMethod();
    }

    @Override
    public String getContextName() {
        return "NewVersion";
    }

    public ENOVIDataObject getContextObject()
    {
        return super.getCopyFromObject();
    }

    /*
     * Opens the copy selector from the source object to the new object.
     */
    protected void callOnOKDialog(ENOVIDataObject newObject)
    {
        // The parameter string has the form FROMOBJ=<uuid>;/TOOBJ=<uuid>. For example, this
        // controller's object "A1" and new object "B2" give "FROMOBJ=A1;/TOOBJ=B2".
        stack("chgCopySelector", "FROMOBJ="+getObjectUUID()+";/TOOBJ="+newObject.getObjectUUID());
    }

}
