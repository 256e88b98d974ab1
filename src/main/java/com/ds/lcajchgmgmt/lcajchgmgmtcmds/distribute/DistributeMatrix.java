package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.util.Vector;

/**
 * Tabbed editor with one model and one view per handler relation. Only the first model loads in
 * start; each other model loads the first time its tab is shown.
 */
public class DistributeMatrix {
   
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
    private DistributeMatrixModel[] _models;
    private DistributeMatrixView[] _views;
    private String[] _relations;
    private String[] _relDisplayNames;
    private DMHandlerItf _handler;
    private int _numRelations;
    private CATTabPage _viewPanel ;
    private Vector _vTabs;
    private int _currTabIdx;
    
    /**
     * Constructor
     */
    public DistributeMatrix(){
    
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::DistributeMatrix");
        
        _models = null;
        _views = null;
        _relations = null;
        _relDisplayNames = null;
        _handler = null;
        _vTabs = new Vector();
        _viewPanel = null;
        _numRelations = 0;
        
        trace.endMethod();
    }
    
    /**
     * sets the handler that supplies the relations and their objects
     * 
     * @param h reference to the DMHandlerItf.
     */
    public void setHandler(DMHandlerItf h){
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::setHandler");
        if (h == null){
            trace.println("Handler is null, setting to null");
        }
        _handler = h;
        trace.endMethod();
    }      
    
    /**
     * Must run before start, which adds its tabs to this panel. Tab activation is routed to
     * onTabSelected by method name, so renaming that method silently breaks the callback.
     */
    public void setViewDialog(CATTabPage viewPanel)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::setViewDialog");
        _viewPanel = viewPanel;
        _viewPanel.addCallback(_viewPanel.getTabActivatedNotification(), this, "onTabSelected", viewPanel);
        trace.endMethod();
    }
    /**
     * starts the logic. creates one MatrixModel for each relationship, and one MatrixView
     * for each created MatrixModel. Then forces the initModel of the first created one (cardinality 1), 
     * and calls the setView related with the first created one (cardinality 1).
     * 
     */
    public void start()
    {
        // Requires setHandler and setViewDialog first, and at least one relation, because model 0
        // is initialized unconditionally.
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::start");

        //get all the relations that the handler want in this matrix
        _relations = _handler.getRelations();
        _relDisplayNames = _handler.getRelDisplayNames();
        _numRelations = _relations.length;
        
        _models = new DistributeMatrixModel[_numRelations];
        _views = new DistributeMatrixView[_numRelations];
        
        //instantiate as many models and views as number of relationships,
        //and asign the handler to each model. Set the index that refers
        //to the position of the model into the array of models.
        //Set the dialog related to each view
        //Associate the model to the view
        for (int i=0 ; i < _numRelations ; i++)
        {
            _models[i] = new DistributeMatrixModel(_relations[i]);
            _models[i].setHandler(_handler);
            _models[i].setIndex(i);
            
            CATFrame tabFrame = new CATFrame(_viewPanel,_relations[i]);
            // Tabs are keyed by the internal relation name and titled with the display name.
            // _vTabs keeps the same names in index order so onTabSelected can map a selection back
            // to its model and view.
            _viewPanel.addTabAt(_relations[i] , i);
            _viewPanel.setTabTitle(_relations[i], _relDisplayNames[i]);
            _vTabs.add(i,_relations[i]);
            
            _views[i] = new DistributeMatrixView(_relations[i]);
            _views[i].setDialog(tabFrame);
            _views[i].setIndex(i);
                        
            _views[i].setViewModel(_models[i]);             
        }
        
        //force the init model of the first view.
        _models[0].initModel();
        //if model state is ok...
        if (_models[0].getModState() == DistributeMatrixModel.MODREADY)
        {
            _views[0].setView();
            _currTabIdx = 0;
            trace.endMethod();
        }
        else{
            trace.println("problem with init model[0]..exiting");
        }
        
    }
   
    public boolean saveAll()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::saveAll");
        boolean bSuccess = true;
        int iSize = _models.length;
        for (int i = 0; i < iSize; i++)
        {
            // Only dirty models are committed. The commit sits left of && so a failure does not
            // skip later models.
            if (_models[i].isDirty())
                bSuccess = _models[i].commit() && bSuccess;
        }
        trace.endMethod();
        return bSuccess;
    }
    
    public boolean saveCurrent()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::saveCurrent");
        boolean bSuccess = true;
        // Commits only the visible tab's model; dirty models on other tabs are left for saveAll.
        if (_models[_currTabIdx].isDirty())
        {
            bSuccess = _models[_currTabIdx].commit();
        }
        trace.endMethod();
        return bSuccess;
    }
    
    public void onTabSelected(CATDialog oDialog, 
                               CATNotification oNotification, 
                               Object oClientData)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrix::onTabSelected");
        
        String sTabName = _viewPanel.getSelection();
        trace.println("selected tab= " + sTabName);
        // Indices follow the order in which start added the tabs, matching _models and _views.
        _currTabIdx = _vTabs.indexOf(sTabName);
        trace.println("selected tab index= " + _currTabIdx);
        //if model state is UNSET...
        if (DistributeMatrixModel.MODINIT == _models[_currTabIdx].getModState())
        {
            // Loads a model once; later visits to the tab reuse it.
            _models[_currTabIdx].initModel();
        }
        
        _views[_currTabIdx].setView();
        
        trace.endMethod();
    }
}
