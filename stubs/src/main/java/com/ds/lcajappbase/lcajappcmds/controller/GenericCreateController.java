// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.ds.lcajappbase.lcajappcmds.controller;

import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.pprnblcabase.controller.LCAPortal;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.factory.ENOVCustomFactory;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomValidation;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.view.AttributesView;

/**
 * Creates an object of the type of the parameter Type from its entered attributes.
 */
public class GenericCreateController extends LCASingleObjectDialogController
{
    // host
    public CATFrame _frameAttributes;

    protected AttributesView _attrView;
    protected ENOVIType _type;

    public void onCreate(CATDialog caller, CATNotification evt, Object data)
    {
        _type = ENOVCustomFactory.getTypeDefinition((String) getParameter("Type"), _dataObj, null, _session);
        buildUI();
    }

    // the attribute widgets, filled from the context object
    protected void buildUI()
    {
        _attrView = new AttributesView(_type, getLogonToken());
        _attrView.renderInFrame(_frameAttributes);
        ENOVIDataObject context = getContextObject();
        ENOVIAttribute[] attributes = ((ENOVWebType) _type).getAttributes();
        for (int i = 0; context != null && i < attributes.length; i++)
        {
            String value = context.getAttrString(attributes[i].getName());
            CATDialog widget = _attrView.getValueWidget(attributes[i]);
            if (value != null && widget instanceof CATTextField)
                ((CATTextField) widget).setText(value);
            else if (value != null && widget instanceof CATDateEditor)
            {
                String[] date = value.split("-");
                ((CATDateEditor) widget).setDate(new CATDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])));
            }
        }
    }

    public String getContextName()
    {
        return "Create";
    }

    public ENOVIDataObject getContextObject()
    {
        return null;
    }

    public ENOVIDataObject getCopyFromObject()
    {
        return getDataObject((String) getParameter("CopyFrom"));
    }

    public String getObjectUUID()
    {
        return _document;
    }

    public void onOK(CATDialog caller, CATNotification evt, Object data)
    {
        String typeName = (String) getParameter("Type");
        ENOVIDataObject object = ENOVTypeFactory.getTypeEngine(getLogonToken()).createInstance(typeName);
        _attrView.updateDataObject(object, _type);
        ENOVICustomValidation validation = (ENOVICustomValidation) ENOVCustomFactory.getCustomValidationExit(typeName, object, getContextName(), _session);
        if (!_attrView.defaultDataEntryValidation() || (validation != null && !validation.validateDataEntry(_attrView)))
        {
            showStatusMessage(false);
            return;
        }
        ENOVIClientCommand command = ENOVCommandFactory.createClientCommand(ENOVWebType.getWebType(typeName).getCreateCommand(), getLogonToken());
        command.setParameter("object", object);
        boolean ok = command.execute();
        MessageStack.pushMessages(command, _session);
        showStatusMessage(ok);
        if (ok)
        {
            unstack();
            callOnOKDialog(command.getObjectResult("object"));
        }
    }

    protected void callOnOKDialog(ENOVIDataObject created)
    {
        LCAPortal.open(_session, "lcaIDCardOpen", created.getObjectUUID(), null);
    }
}
