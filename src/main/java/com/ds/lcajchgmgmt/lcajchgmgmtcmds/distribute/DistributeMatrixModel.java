package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.util.Hashtable;
import java.util.Vector;

/**
 * DistributeMatrixModel (Model class.)
 */
public class DistributeMatrixModel
{
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
    private String _relationship;
    private int _index;
    private boolean _flagDirty;
    private DMDistributedItf[] _distributedObjs;
    private DMCollectorItf[] _collectorObjs;
    private DMHandlerItf _dmHandler;
    private Hashtable _distributedRowIdx;
    private Hashtable _collectorColIdx;
    private Vector _colNames;
    private Vector _rowNames;
    private int[][] _dmTable;
    private int _numRows;
    private int _numCols;

  //define array state
    protected static final int INIT = 0;       // prior modification
    protected static final int ADD = 1;        // prepared for adding
    protected static final int REMOVE = 2;     // prepared for removing
    protected static final int EXIST = 3;      // already existing
    private int _modelState;

  //define model status
    protected static final int MODINIT = 0;
    protected static final int MODREADY = 1;

    /**
     * Constructor.
     * @param String rel relationship
     */
    public DistributeMatrixModel( String rel)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixModel::DistributeMatrixModel");
        _relationship = rel;
        _dmTable = null;
        _distributedRowIdx = new Hashtable();
        _collectorColIdx = new Hashtable();
        _colNames = new Vector();
        _rowNames = new Vector();
        _distributedObjs = null;
        _collectorObjs = null;
        _modelState = MODINIT;
        trace.endMethod();
    }

   /**
    * Sets handler.
    * @param DMHandlerItf
    */
    protected void setHandler(DMHandlerItf dm)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixModel::setHandler");
        _dmHandler = dm;
        trace.endMethod();
    }

   /**
    * Sets index.
    * @param int i index
    */
    protected void setIndex( int i )
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixModel::setIndex");
        _index = i;
        trace.endMethod();
    }

   /**
    * Initialize model.
    */
    protected void initModel()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixModel::initModel");
        // Only the "ProductViewHier" relationship reads collectors from "RelatedCOChildHierachy";
        // every other relationship reads them from "Deliverables".
        if (_relationship.equals("ProductViewHier")) {
            _collectorObjs = _dmHandler.getCollectorChildren("RelatedCOChildHierachy");
        }
        else {
            _collectorObjs = _dmHandler.getCollectorChildren("Deliverables");
        }

        //create the collector column
        _numCols = _collectorObjs.length;

        for ( int i=0 ; i<_numCols ; i++ )
        {
            // Keys map to column positions. If two collectors share a key, the later index
            // overwrites the earlier one in the map, but both columns stay in the table.
            _collectorColIdx.put(_collectorObjs[i].getKey(),new Integer(i));
            _colNames.add( i, _collectorObjs[i].getName());
        }

        //create distributed row
        _distributedObjs = _dmHandler.getRelationObjects(_relationship);
        _numRows = _distributedObjs.length;

        for ( int i=0 ; i<_numRows ; i++ )
        {
            // Row lookup by key lets refreshModel place each collector's linked objects in the
            // matching row. Objects whose key is not here are ignored there.
            _distributedRowIdx.put( _distributedObjs[i].getKey(),new Integer(i));
            _rowNames.add( i, _distributedObjs[i].getName() );
        }

        // Array sizes are fixed here. If the handler later returns more objects, the model will
        // not see them until initModel rebuilds the table.
        _dmTable = new int[_numRows][_numCols];
        initTable();
        refreshModel();
        trace.endMethod();
    }

   /**
    * Refresh model.
    */
    protected void refreshModel()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixModel::refreshModel");
        // Every cell is reset first, so pending ADD or REMOVE marks are discarded. After
        // refreshing, the table reflects only what the collectors currently hold.
        initTable();
        DMDistributedItf distributedObjs[] = null;

        for (int col=0 ; col<_numCols ; col++ )
        {
            DMCollectorItf collectorItf = _collectorObjs[col];
            //find the real object in collector
            distributedObjs = collectorItf.getRelationObjects( _relationship );
            // A null result means this collector has no links yet, so its column stays all INIT.
            if ( distributedObjs == null )
            {
              //no records in this collector
              continue;
            }
            int distributedNum = distributedObjs.length;

            for ( int row=0 ; row<distributedNum ; row++ )
            {
                if ( _distributedRowIdx.containsKey( distributedObjs[row].getKey() ) )
                {
                    int i = ((Integer)_distributedRowIdx.get( distributedObjs[row].getKey() )).intValue();
                    _dmTable[i][col] = EXIST;
                }
            }
        }
        // MODREADY is set even when there are no collectors or rows.
        _modelState = MODREADY;
        trace.endMethod();
    }

   /**
    * Retrieve collector object name.
    * @return Vector of names
    */
    protected Vector getColNames()
    {
        return ( _colNames );
    }

   /**
    * Retrieve distributed object name.
    * @return Vector of names
    */
    protected Vector getRowNames()
    {
       return ( _rowNames );
    }

   /**
    * Retrieve cell content, given row and column values.
    * @param  int row
    * @param  int col
    * @return int previous/future state
    */
    protected int getState( int row, int col )
    {
       return ( _dmTable[row][col] );
    }

   /**
    * Sets cell content.
    * @param int row
    * @param int col
    * @param int state
    */
    protected void setState( int row, int col, int state )
    {
       _dmTable[row][col] = state;
    }

   /**
    * Updates cell content,
    * given row and column values.
    * @param int row
    * @param int col
    */
    protected void updateState( int row, int col )
    {
        setState( row, col, getValidState(getState(row,col)) );
    }

   /**
    * Gets valid state given previous state.
    * @param  int fromState
    * @return int state
    */
    private int getValidState( int fromState )
    {
        // Toggles a single cell. INIT and ADD flip between each other, and EXIST and REMOVE flip
        // between each other. Any other value is returned unchanged.
        int toState = fromState;
        switch (fromState)
        {
            case INIT: toState = ADD;
              break;
            case ADD: toState = INIT;
              break;
            case REMOVE: toState = EXIST;
              break;
            case EXIST: toState = REMOVE;
              break;
            default:
              break;
        }
        return( toState );
    }

   /**
    * Gets current model state.
    * @return int model state
    */
    protected int getModState( )
    {
       return ( _modelState );
    }

   /**
    * Sets all cells state except the exist ones.
    */
    protected void setAllSelection()
    {
        // Only EXIST is skipped, so a cell already toggled to REMOVE becomes ADD here. The same
        // applies to the row and column variants below.
        for (int row=0 ; row<_numRows ; row++)
        {
            for (int col=0 ; col<_numCols ; col++)
            {
                if (_dmTable[row][col]!= EXIST)
                {
                    _dmTable[row][col] = ADD;
                }
            }
        }
    }

   /**
    * Resets all cells state except the exist ones.
    */
    protected void resetAllSelection()
    {
        // Only EXIST is skipped, so a cell toggled to REMOVE is set back to INIT here.
        for (int row=0 ; row<_numRows ; row++)
        {
            for (int col=0 ; col<_numCols ; col++)
            {
                if (_dmTable[row][col]!= EXIST)
                {
                    _dmTable[row][col] = INIT;
                }
            }
        }
    }

   /**
    * Sets cell state over a row except the exist ones.
    * @param int row
    */
    protected void setRowSelection( int row )
    {
        for (int col=0 ; col<_numCols ; col++)
        {
            if (_dmTable[row][col]!= EXIST)
               { _dmTable[row][col] = ADD; }
        }
    }

   /**
    * Resets cell state over a row except the exist ones.
    * @param int row
    */
    protected void resetRowSelection( int row )
    {
        for ( int col=0 ; col<_numCols ; col++)
        {
            if (_dmTable[row][col]!= EXIST)
               { _dmTable[row][col] = INIT; }
        }
    }

   /**
    * Sets cell state over a column except the exist ones.
    * @param int col
    */
    protected void setColSelection( int col )
    {
        for ( int row=0 ; row<_numRows ; row++)
        {
            if (_dmTable[row][col]!= EXIST)
               { _dmTable[row][col] = ADD; }
        }
    }

   /**
    * Resets cell state over a column except the exist ones.
    * @param int col
    */
    protected void resetColSelection( int col )
    {
        for (int row=0 ; row<_numRows ; row++)
        {
            if (_dmTable[row][col]!= EXIST)
               { _dmTable[row][col] = INIT; }
        }
    }

   /**
    * Commits associated changes made to model.
    * @return Indicates true or false upon relationship addition/deletion
    */
    protected boolean commit()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixModel::commit");
        boolean done=true;
        int addedNum = 0;
        int removedNum = 0;
        boolean gotChanged = false;
        Vector addedVec = new Vector();
        Vector removedVec = new Vector();
        DMCollectorItf collectorObj = null;
        DMDistributedItf distributedObjs[] = null;

        //valid the status in settings
        for (int col=0 ; col<_numCols ; col++ )
        {
            // Counters and vectors are reused across columns, so they must be cleared here.
            // Otherwise one collector's changes would be sent to the next.
            addedNum = 0;
            removedNum = 0;
            addedVec.removeAllElements();
            removedVec.removeAllElements();
            collectorObj = null;
            distributedObjs = null;

            for (int row=0 ; row<_numRows ; row++ )
            {
                //Distribute
                switch (_dmTable[row][col])
                {
                    case ADD:
                        addedVec.add( _distributedObjs[row] );
                        break;
                    case REMOVE:
                        removedVec.add( _distributedObjs[row] );
                        break;
                }
            }
          //if got anything in added vector
            if ( addedVec.size()>0 )
            {
                addedNum = 1;
                // The array is sized exactly, so toArray fills and returns it. Each collector gets
                // one batched add call for the whole column.
                distributedObjs = new DMDistributedItf[addedVec.size()];
                collectorObj    = _collectorObjs[col];
                collectorObj.add( _relationship, (DMDistributedItf[]) addedVec.toArray(distributedObjs) );
            }
          //if got anything in removed vector
            if ( removedVec.size()>0 )
            {
                removedNum = 1;
                distributedObjs = new DMDistributedItf[removedVec.size()];
                collectorObj    = _collectorObjs[col];
                // Removals go out as one batch per collector, after that collector's additions.
                collectorObj.remove( _relationship, (DMDistributedItf[]) removedVec.toArray(distributedObjs) );
            }
          //for the last commit
            if ( addedNum!=0 || removedNum!=0 )
            {
                gotChanged = true;
            }
        }  // end of added/removed process

          //for updating the model
        if ( gotChanged )
        {
            // The handler commit runs only once, after all collectors are updated, and only if
            // something changed. Otherwise done stays true.
            done = _dmHandler.commit( _relationship );
            // Re-reading from the collectors turns committed ADD cells into EXIST and clears
            // REMOVE cells.
            refreshModel();
        }
        trace.endMethod();
        return( done );
    }

   /**
    * Checks for any outstanding changes in model.
    * @return Indicates true or false at the time prior to commit
    */
    protected boolean isDirty()
    {
        _flagDirty = false;
        // The outer condition stops the scan once the inner loop has found a change. Only ADD or
        // REMOVE (any value other than INIT or EXIST) counts as pending.
        for (int row=0 ; row<_numRows && !_flagDirty ; row++)
        {
            for (int col=0 ; col<_numCols ; col++)
            {
                if (_dmTable[row][col]!=INIT && _dmTable[row][col]!=EXIST)
                {
                    _flagDirty = true;
                    break;
                }
            }
        }
        return( _flagDirty );
    }

   /**
    * Initializes data store.
    */
    private void initTable()
    {
        // initModel calls this before the table exists only when refreshModel is used first. In
        // that case there is nothing to reset.
        if (_dmTable==null) { return; }

        for (int row=0 ; row<_numRows ; row++ )
        {
            for (int col=0 ; col<_numCols ; col++)
            {
                _dmTable[row][col] = INIT;
            }
        }
    }
}
