// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.ds.lcajappbase.lcajappcmds.controller;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.controller.SearchWizardController;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Attaches existing objects to the dialog's object through a relation of its type.
 */
public class AttachController extends SearchWizardController
{
    public CATWebPartFrame _borderRelations;
    public CATWebPartFrame _borderRelationTypes;
    public CATComboBox _comboRelations;
    public CATComboBox _comboRelationTypes;
    public CATCheckBox _checkShowData;
    public CATTabPage _tabPageAttach;
    public CATLabel _labelSelectedRelation;
    public CATLabel _labelSelectedRelationType;
    public CATLabel _valueSelectedRelation;
    public CATLabel _valueSelectedRelationType;

    protected String _selectedRelation;
    protected String _selectedRelationType;

    public void onCreate(CATDialog caller, CATNotification evt, Object data)
    {
        init(caller, evt, data);
        CATFrame existing = new CATFrame(_tabPageAttach, "Existing");
        existing.setConstraints(new CATFrame(existing, "QueryCriteria"), new GC(0, 0, 1, 1, 1, 1));
        new CATFrame(_tabPageAttach, "New");
        _tabPageAttach.addTabAt("Existing", 0);
        _tabPageAttach.addTabAt("New", 1);

        String[] relations = getRelationshipList();
        String[] relationTypes = getRelationshipTypeList();
        _comboRelations.setItems(relations);
        _comboRelationTypes.setItems(relationTypes);
        _selectedRelation = (String) getParameter("Relation");
        if (_selectedRelation == null && relations.length > 0)
            _selectedRelation = relations[0];
        _comboRelations.setSelection(_selectedRelation);
        _selectedRelationType = relationTypes.length > 0 ? relationTypes[0] : null;

        initCriteria();
        doTabSelected("Existing");
        doTypeSelected(_dataObj.getRelationshipWebType(_selectedRelation));
    }

    protected String[] getRelationshipList()
    {
        return _dataObj.getWebType().getRels().getNames();
    }

    protected String[] getRelationshipTypeList()
    {
        return new String[0];
    }

    protected void doTabSelected(String tab)
    {
        _tabPageAttach.setSelection(tab);
    }

    public void onRelationSelected(CATDialog caller, CATNotification evt, Object data)
    {
        _selectedRelation = _comboRelations.getSelection();
        doTypeSelected(_dataObj.getRelationshipWebType(_selectedRelation));
    }

    protected void runCommand(ENOVIDataObject[] objects)
    {
        ENOVIClientCommand command = ENOVCommandFactory.createClientCommand(
            _dataObj.getWebType().getRels().getAttachServerCommand(_selectedRelation), getLogonToken());
        command.setParameter("object", _dataObj);
        command.setParameter("AttachList", objects);
        if (_selectedRelationType != null)
            command.setParameter("relObject", ENOVTypeFactory.getTypeEngine(getLogonToken()).createInstance(_selectedRelationType), false);
        boolean ok = command.execute();
        MessageStack.pushMessages(command, _session);
        showStatusMessage(ok);
        if (ok)
        {
            raiseObjectUpdatedNotification(_dataObj);
            unstack();
        }
    }
}
