// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

import java.lang.reflect.Field;
import java.util.Vector;

/**
 * host: the portal's dialog stack (session property LCA.DialogStack).
 */
public class LCAPortal
{
    public static LCABaseController top(CATSession session)
    {
        Vector stack = (Vector) session.getProperty("LCA.DialogStack");
        return stack.isEmpty() ? null : (LCABaseController) stack.lastElement();
    }

    // opens a dialog on an object with its controller of dialogs.properties
    public static LCABaseController open(CATSession session, String dialog, String uuid, String input)
    {
        try
        {
            String className = PropertyManager.getStringValue("dialogs", dialog);
            Class type = className == null ? LCABaseController.class : Class.forName(className);
            LCABaseController controller = (LCABaseController) type.getConstructor().newInstance();
            CATDialogBox root = new CATDialogBox(session, dialog);
            Field[] fields = type.getFields();
            for (int i = 0; i < fields.length; i++)
            {
                // a dialog box field is the dialog's own box, any other widget field a new child
                if (fields[i].getType() == CATDialogBox.class)
                    fields[i].set(controller, root);
                else if (CATDialog.class.isAssignableFrom(fields[i].getType()))
                    fields[i].set(controller, fields[i].getType().getConstructor(CATDialog.class, String.class)
                        .newInstance(root, fields[i].getName()));
            }
            controller._session = session;
            controller._document = uuid;
            controller._dialogName = dialog;
            controller._input = input;
            if (controller instanceof LCASingleObjectDialogController)
                ((LCASingleObjectDialogController) controller)._dataObj = LCAJDialogUtils.getDataObject(session, uuid);
            ((Vector) session.getProperty("LCA.DialogStack")).add(controller);
            controller.onCreate(root, null, null);
            controller.onDocumentChanged(root, null, null);
            return controller;
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
