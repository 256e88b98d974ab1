package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.catjdialog.CATButton;
import com.dassault_systemes.catjdialog.CATCellActionNotification;
import com.dassault_systemes.catjdialog.CATCellSelection;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

import java.util.Vector;

/**
 * The Distribute Matrix view class
 * displays the relation
 * between collectors and distributed objects
 */
public class DistributeMatrixView
{
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
    private static final String MSG_NAME = "chgDistributeSubObjects";
    private int _index;
    private CATFrame _dlgFrame;
    private DistributeMatrixModel _viewModel;
    private CATTable _table;
    private String _relName;
    private CATButton _btnReset;

   /**
    * DistributeMatrixView constructor
    * @param String relationship
    */
    public DistributeMatrixView( String relName )
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixView::DistributeMatrixView");
        _relName = relName;
        trace.endMethod();
    }

   /**
    * Sets index.
    * @param index
    */
    protected void setIndex( int index )
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixView::setIndex");
        _index = index;
        trace.endMethod();
    }

   /**
    * Sets viewer dialog.
    * @param dlgFrame
    */
    protected void setDialog( CATFrame dlgFrame )
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixView::setDialog");
        _dlgFrame = dlgFrame;
        trace.endMethod();
    }

   /**
    * Sets viewer model.
    * @param viewModel
    */
    protected void setViewModel(DistributeMatrixModel viewModel)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixView::setViewModel");
        _viewModel = viewModel;
        trace.endMethod();
    }

   /**
    * Sets model view.
    */
    protected void setView()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixView::setView");

        // The table is built only once. Later calls keep the first column and row vectors, which
        // are the model's own instances.
        if (_table==null)
        {
            trace.println("Setup view first time");
            _table = new CATTable(_dlgFrame,_relName);
            _table.setSelectionMode(0);
            _table.addCallback(_table.getCellActionNotification(),this,"onCellSelected",_table);
            _dlgFrame.setConstraints(_table,new GC(0,0,1,1,4,3));
            Vector cols = _viewModel.getColNames();
            Vector rows = _viewModel.getRowNames();
            // The model passes its own name vectors, so this table model reads the same lists the
            // matrix was built from.
            CATKeyTableModel model = new DMViewTableModel(this,rows,cols);
            _table.setKeyModel(model);
        }
        trace.endMethod();
    }

   /**
    * Cell select callback event.
    */
    public void onCellSelected( CATDialog dialog, CATNotification notification, Object data )
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DistributeMatrixView::onCellSelected");
        DMViewTableModel model = (DMViewTableModel)_table.getKeyModel();
        CATCellSelection sel = ((CATCellActionNotification)notification).getSelection();
        if ( sel == null )
        {
            trace.endMethod();
            return;
        }
        // The row is identified by its key, which is the row name, or "row0" for the header row. A
        // row whose name is "row0" would be handled as the header.
        String row = sel._key;
        int col = sel._column;
        trace.println("Selected row: " + row + "and column" + col);

      //top left cell in table was selected...ALL selection
        if ( col == 0 && row.equals("row0") )
        {
            if ( model.getAllSelection() )
            {
                model.setAllSelection( false );
                // The view flags and the model cells are changed together. The flags record only
                // the last bulk click and are not recomputed from the cells.
                _viewModel.resetAllSelection();
            }
            else
            {
                model.setAllSelection( true );
                _viewModel.setAllSelection();
            }
            trace.endMethod();
            return;
        }
      //column wide selection...column is enabled other than left column
        else if ( row.equals("row0") )
        {
            // getColSelection and setColSelection take the table column and subtract one
            // themselves. The model calls take the model column, so they receive col-1.
            if ( model.getColSelection(col) )
            {
                model.setColSelection(col, false);
                _viewModel.resetColSelection(col-1);
            }
            else
            {
                model.setColSelection(col, true);
                _viewModel.setColSelection(col-1);
            }
            trace.endMethod();
            return;
        }
      //row wide selection...row is selected through column0
        int gridRow = _viewModel.getRowNames().indexOf(row);
        if ( col == 0 )
        {
            if ( model.getRowSelection(gridRow) )
            {
                model.setRowSelection(gridRow, false);
                _viewModel.resetRowSelection(gridRow);
            }
            else
            {
                model.setRowSelection(gridRow, true);
                _viewModel.setRowSelection(gridRow);
            }
            trace.endMethod();
            return;
        }
      //cell selection...cell is enabled except on top row
        _viewModel.updateState( gridRow, col-1 );

        trace.endMethod();
    }

    /**
     * CATKeyTableModel
     * Inner helper class for the key match matrix tables
    */
    private static class DMViewTableModel extends CATKeyTableModel
    {
        private Vector _cols;                    // Vector of columns
        private Vector _rows;                    // Vector of rows
        private boolean _rowSelection[];       // Row states
        private boolean _colSelection[];       // Column states
        private boolean _allSelection;         // state of the whole matrix
        private final DistributeMatrixView _view;

       /**
        * DMViewTableModel
        * Constructor
        * @param DistributeMatrixView
        * @param Vector of rows
        * @param Vector of columns
        */
        public DMViewTableModel(DistributeMatrixView view, Vector rows, Vector cols )
        {
            _view = view;

          //initialize all selections states to be unselected
            _allSelection = false;

          //initialize row state array
            _rows = rows;
            _rowSelection = new boolean[_rows.size()];
            for ( int i=0 ; i<_rows.size() ; i++ )
            {
                _rowSelection[i] = false;
            }

          //initialize column state array
            _cols = cols;
            _colSelection = new boolean[_cols.size()];
            for (int i=0 ; i<_cols.size() ; i++ )
            {
                _colSelection[i] = false;
            }
        }

       /**
        * Returns the keys of the rows shown in the table starting at some position
        * Overrides CATTableModel.getKeys mthod
        */
        public void getKeys(int start, String keys[])
        {
            // the first row is 'All' row
            keys[0] = "row0";
            // keys[0] is always the header row. The remaining slots are filled from _rows starting
            // at start. For example, start 0 with a 4-slot array gives "row0" followed by rows 0,
            // 1 and 2.
            int n = keys.length -1;
            for (int i=0 ; i < n ; i++ )
            {
                keys[i+1] = _rows.elementAt(i+start).toString();
            }
        }

       /**
        * Returns the number of cols in the DMViewTableModel
        * Overrides CATTableModel.getColumnCount method
        */
        public int getColumnCount()
        {
            // the first column is the 'All' column
            return( _cols.size() + 1 );
        }

       /**
        * Returns the number of rows in the DMViewTableModel
        * Overrides CATKeyTableModel.getKeyCount method
        */
        public int getKeyCount()
        {
            // the first row is the 'All' row
            return( _rows.size() + 1 );
        }

       /**
        * Sets content type to be Option so CATCellCheckBoxRenderer will be used
        * Overides CATTableModel.getType method
       */
        public int getType( String quantifier, int column )
        {
            return( 2 );
        }

       /**
        * Called to display the state for a cell
        * Look up in the internal state matrix
        * Overrides CATTableModel.getState method
        */
        public boolean getState( String quantifier, int column )
        {
            boolean state = false;

            if ( quantifier.equals("row0") )
            {
                if ( column == 0 )
                {
                    return ( _allSelection );
                }
                // Header cells show the bulk-selection flags, not the cell contents.
                return ( _colSelection[column - 1] );
            }
            int row = _rows.indexOf(quantifier);
            
            if ( column == 0 )
            {
                return ( _rowSelection[row] );
            }
            
            int stateCol = column-1;
            // ADD and EXIST are both shown checked, so the checkbox shows what will be linked
            // after a commit. REMOVE and INIT both show unchecked.
            switch (_view._viewModel.getState(row,stateCol))
            {
                case DistributeMatrixModel.EXIST:
                case DistributeMatrixModel.ADD:
                    state = true;
                    break;
                default:
                    break;
            }
            return(state);
        }

       /**
        * returns "" for the top left cell
        * returns the name of the column for other cells of the top row
        * returns the name of the row for 0'th column cells
        * returns "" for all other cells
        * Overrides CATTableModel.getCell method
        */
        public String getCell(String quantifier, int column)
        {
            if ( quantifier.equals("row0") )
            {
                //first column headers are ""
                if ( column == 0 )
                    { return ""; }
                //column headers are column names from array list
                return ((String)_cols.elementAt(column - 1) );
            }
            
            //for the col0, return the row name
            if (column == 0) { return (quantifier); }
            //for all rest of cols, return ""
            return "";
        }

       /**
        * Returns the matrix title for the 0'th column title cell
        * returns "" for the other column title cells
        * Overrides CATTableModel.getColumn Title method
        */
        public String getColumnTitle(int column)
        {
            if ( column == 0 )
            {
                // The title comes from the resource file, with "Distribute Matrix" as the default
                // text.
                return ( JdgResourceManager.getStringValue(_view._dlgFrame,MSG_NAME,"DistributeSubObj.DistributeRel.Matrix.Title","Distribute Matrix") );
            }
            //for other col headers, return ""
            return "";
        }

       /**
        * Sets specific column in model state for a column
        */
        public void setColSelection(int col, boolean yesNo)
        {
            // col is a table column, so column 1 maps to flag 0.
            _colSelection[col-1] = yesNo;
        }

       /**
        * Returns column selection state for a column
        */
        public boolean getColSelection(int col)
        {
           return( _colSelection[col-1] );
        }

       /**
        * Sets specific row selection in model state for a row
        */
        public void setRowSelection(int row, boolean yesNo)
        {
            _rowSelection[row] = yesNo;
        }

       /**
        * Returns row selection state for a row
        */
        public boolean getRowSelection(int row)
        {
           return( _rowSelection[row] );
        }

       /**
        * Sets all columns and rows selectable/not selectable
        */
        public void setAllSelection( boolean selectable )
        {
            // Row and column flags follow the all flag. The next row or column click therefore
            // takes the opposite branch.
            _allSelection = selectable;

            for (int i=0 ; i<_rowSelection.length ; i++ )
            {
                _rowSelection[i] = selectable;
            }
            for (int i=0 ; i<_colSelection.length ; i++ )
            {
                _colSelection[i] = selectable;
            }
        }

       /**
        * Returns 'All' row/col selection state
        */
        public boolean getAllSelection()
        {
            return( _allSelection );
        }
    }

}
