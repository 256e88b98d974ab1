package com.ds.lcajchgmgmt.lcajchgmgmtcmds.controller;

import com.ds.lcajappbase.lcajappcmds.controller.AttachController;

/**
 * An attach controller restricted to the relation and relation type
 * given as command parameters.
 */

public class ActionCancelController
    extends AttachController
{
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.ActionCancelController";


    /**
     * Each list holds exactly one entry, taken from the command parameter. If getParameter returns
     * null, the array holds a single null.
     */
    @Override
    protected String[] getRelationshipList()
    {
       return new String[] { (String) getParameter("Relation")};
    }


    @Override
    protected String[] getRelationshipTypeList()
    {
        return new String[] { (String) getParameter("RelationType")};
    }


    /**
     *  initialize the criteria and hide the unused widgets
     */

    protected void initCriteria()
    {
        // This must run first so the default criteria are set before they are hidden and
        // overridden below.
        super.initCriteria();

        // hide some possibilities

        _borderRelations.setVisibility(false);
        _comboRelations.setVisibility(false);
        _borderRelationTypes.setVisibility(false);
        _comboRelationTypes.setVisibility(false);
        _checkShowData.setVisibility(false);

        // always attach existing objects

        _tabPageAttach.setSelection("Existing");
        // The tab switch handler is called directly so the controller follows the forced Existing
        // tab. The tabs are then hidden so the user cannot switch back.
        doTabSelected("Existing");
        _tabPageAttach.setTabVisibility(false);

        _labelSelectedRelation.setVisibility(false);
        _labelSelectedRelationType.setVisibility(false);
        _valueSelectedRelation.setVisibility(false);
        _valueSelectedRelationType.setVisibility(false);
    }


}
