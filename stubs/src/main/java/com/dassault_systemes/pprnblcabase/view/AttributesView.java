// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.view;

import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVBaseDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVIAttributesView;

import java.util.HashMap;

/**
 * The entry widgets of a type's attributes.
 */
public class AttributesView implements ENOVIAttributesView
{
    private ENOVIType _type;
    private HashMap _widgets = new HashMap();

    public AttributesView(ENOVIType type, ENOVILogonToken token)
    {
        _type = type;
    }

    public ENOVIType getType()
    {
        return _type;
    }

    public CATDialog getValueWidget(ENOVIAttribute attribute)
    {
        return (CATDialog) _widgets.get(attribute.getName());
    }

    // one widget an attribute, named after it
    public void renderInFrame(CATFrame frame)
    {
        ENOVIAttribute[] attributes = ((ENOVWebType) _type).getAttributes();
        for (int i = 0; i < attributes.length; i++)
        {
            String name = attributes[i].getName();
            _widgets.put(name, "Date".equals(attributes[i].getType()) ? (CATDialog) new CATDateEditor(frame, name) : new CATTextField(frame, name));
        }
    }

    // the entered values into the object, dates as yyyy-mm-dd
    public void updateDataObject(ENOVIDataObject object, ENOVIType type)
    {
        ENOVIAttribute[] attributes = ((ENOVWebType) type).getAttributes();
        for (int i = 0; i < attributes.length; i++)
        {
            CATDialog widget = getValueWidget(attributes[i]);
            String value = null;
            if (widget instanceof CATTextField)
                value = ((CATTextField) widget).getText();
            else if (widget instanceof CATDateEditor && ((CATDateEditor) widget).getDate() != null)
            {
                CATDate date = ((CATDateEditor) widget).getDate();
                value = String.format("%04d-%02d-%02d", date.getYear(), date.getMonth(), date.getDate());
            }
            if (value != null && value.length() > 0)
                ((ENOVBaseDataObject) object).setAttr(attributes[i].getName(), value);
        }
    }

    // the stand-in's types have no mandatory attribute
    public boolean defaultDataEntryValidation()
    {
        return true;
    }
}
