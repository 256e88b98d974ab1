// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVLogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRCommandIF;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

import java.util.Vector;

/**
 * A dialog that searches the stored objects of a type and runs a command on those the user selects.
 */
public class SearchWizardController extends LCASingleObjectDialogController
{
    public CATDialogBox _dialogBox;
    public CATFrame _mainFrame;
    // host: the candidates, keyed by UUID
    public CATTable _tableResults;

    protected PPRCommandIF _lcaCmdObject;
    protected CATDialog _ui;
    protected int _currFrame;

    protected void init(CATDialog caller, CATNotification evt, Object data)
    {
        _currFrame = 0;
    }

    protected void showFrame(int frame)
    {
        _currFrame = frame;
    }

    protected void updateTitle()
    {
        _dialogBox.setTitle(getStringValue("Title", getSearchWizardDialog()));
    }

    protected void initObjectContext()
    {
    }

    protected void doTypeSelected(String type)
    {
        ENOVIDataObject[] stored = ((ENOVLogonToken) getLogonToken()).getObjects();
        Vector candidates = new Vector();
        for (int i = 0; i < stored.length; i++)
            if (type != null && stored[i].getWebType().isA(type))
                candidates.add(stored[i]);
        _tableResults.setKeyModel(new ENOVDataPPRTableModel(_tableResults, type,
            (ENOVIDataObject[]) candidates.toArray(new ENOVIDataObject[candidates.size()]), getLogonToken()));
        _tableResults.setSelectedKeys(null);
        _tableResults.setMultipleSelection(canMultiSelectResults());
    }

    protected void initCriteria()
    {
    }

    protected void internalSetDialogBoxButtons(int frame)
    {
        _dialogBox.setOKTitle(getStringValue("OKButton.Title", "OK"));
    }

    protected boolean canMultiSelectResults()
    {
        return true;
    }

    // runs the command on the selected candidates
    protected boolean processFrame()
    {
        String[] keys = _tableResults.getSelectedKeys();
        if (keys == null || keys.length == 0)
        {
            showNoSelectionMessage(false);
            return false;
        }
        ENOVIDataObject[] objects = new ENOVIDataObject[keys.length];
        for (int i = 0; i < keys.length; i++)
            objects[i] = getDataObject(keys[i]);
        runCommand(objects);
        return true;
    }

    protected void runCommand(ENOVIDataObject[] objects)
    {
    }

    public void onOK(CATDialog caller, CATNotification evt, Object data)
    {
        processFrame();
    }

    public String getSearchWizardDialog()
    {
        return getDialogName();
    }

    public String getStringValue(String key, String dflt)
    {
        return JdgResourceManager.getStringValue(_session, getSearchWizardDialog(), key, dflt);
    }
}
