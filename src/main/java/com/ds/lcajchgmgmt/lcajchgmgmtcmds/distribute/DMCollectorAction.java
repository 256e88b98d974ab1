/*
 * Wraps one action data object and caches, per relation name, its related objects as
 * DMDistributedItf wrappers, plus pending add and remove lists for that relation. All three kinds
 * of entry live in one HashMap: the relation name maps to the fetched array, and the name plus
 * "ADD" or "REM" maps to the lists that add and remove store. getRelationObjects fetches a
 * relation the first time it is asked for, and refreshRelation drops the cached entries and
 * fetches again. The constructor also reads a relation count and relation names from the
 * ENOVWebObjectAction properties.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.util.HashMap;

/**
 * This class represents an Action and caches its related objects per relation
*/
public class DMCollectorAction implements DMCollectorItf
{
  private static final  String    TRACE_NAME     = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
  private static  final  String    PROPS_FILE     = "ENOVWebObjectAction";
  private static  final  String    ATTACHMENTS    = "Attachments";
  private static  final  String    AFFECTEDOBJECTS= "AffectedObjects";
  private static  final  String    EFFECTIVITY= "ProductView";

	//Action data
	private ENOVIDataObject	 _eoTarAct   = null;
  private String          _sActionName = "";
  private String          _sActionType = "";
  private String          _sActionKey  = "";

	//Relation data
  private int         _iNumActRels;
  private String[]    _saActRels;
  private String[]    _saActRelsDispName;
  private boolean[]   _baActGetRelObjs;
  /**
   * Example keys for the relation Attachments: "Attachments" holds the fetched wrappers,
   * "AttachmentsADD" the add list, "AttachmentsREM" the remove list.
   */
  private HashMap     _vActRels;

	////////////////////////////////////////////////////////////////////////
	//
	////////////////////////////////////////////////////////////////////////
	public DMCollectorAction( ENOVIDataObject eoTarObj )
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMCollectorAction::DMCollectorAction");
		try {

			// Store the base objects
      _eoTarAct = eoTarObj;

			_sActionName = _eoTarAct.getObjectName();
			_sActionKey  = _eoTarAct.getObjectUUID();

			// Number of Distribute.N.Rel entries to read; the passed default of 0 gives empty
			// arrays and skips the loop.
			_iNumActRels  =   PropertyManager.getIntegerValue(PROPS_FILE, "Distribute.NumEntries", 0);
      _saActRels    =   new String[_iNumActRels];
      _saActRelsDispName = new String[_iNumActRels];

      _vActRels =   new HashMap();

      for ( int i=0; i<_iNumActRels; ++i )
      {
        String sActRel  =  PropertyManager.getStringValue(PROPS_FILE, "Distribute."+i+".Rel" );
        if ( sActRel != null )
        {
          _saActRels[i] = sActRel;
        }
        else
        {
          trace.println( "Couldnot retrieve relation " + i );
          // Reading stops at the first missing index, so every later slot of _saActRels stays null
          // even if a higher index is defined.
          break;
        }
      }
		} finally  {
			trace.endMethod();
		}
	}


	public String getKey() {
	  return _sActionKey;
	}

	public String getName() {
	  return _sActionName;
	}

	public String getType() {
	  // Always the empty string, since nothing in this class assigns it after declaration.
	  return _sActionType;
	}

	////////////////////////////////////////////////////////////////////////
	// get the interface info objects for a certain relation
	////////////////////////////////////////////////////////////////////////
	public DMDistributedItf[] getRelationObjects( String sRelName )
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMCollectorAction::getRelationObjects");
		try {

      // check if we already have the objects
      if ( _vActRels.containsKey( sRelName) == false )
      {
        // obtain the objects for this relation
        retrieveRelObjects( sRelName );
      }

      // return the cached objects
      return (DMDistributedItf[]) _vActRels.get( sRelName );
		} finally {
			trace.endMethod();
		}
	}



  public void refreshRelation( String sRelName )
  {
  	WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMCollectorAction::refreshRelation");

    // The ADD and REM lists are dropped only when the relation itself was cached; otherwise they
    // survive the refresh.
    if ( _vActRels.containsKey( sRelName) == true )
    {
      _vActRels.remove( sRelName );
      _vActRels.remove( sRelName + "ADD" );
      _vActRels.remove( sRelName + "REM" );
    }

    retrieveRelObjects( sRelName );
    trace.endMethod();
  }






  private void retrieveRelObjects( String sRelName )
  {
    ENOVIDataObject[]   eoRelObjs = _eoTarAct.getRelatedObjects( sRelName );

    int   iNumObjects = eoRelObjs.length;


    if(sRelName.equals(ATTACHMENTS))
    {
      DMDistributedAttachment[]  daArray = new DMDistributedAttachment[iNumObjects];
      for ( int i=0; i<daArray.length; ++i )
      {
        daArray[i] = new DMDistributedAttachment( eoRelObjs[i] );
      }
      _vActRels.put( ATTACHMENTS, daArray );
    }

    if(sRelName.equals(AFFECTEDOBJECTS))
    {
      DMDistributedAffectedObject[]  daArray = new DMDistributedAffectedObject[iNumObjects];
      for ( int i=0; i<daArray.length; ++i )
      {
        daArray[i] = new DMDistributedAffectedObject( eoRelObjs[i] );
      }
      _vActRels.put( AFFECTEDOBJECTS, daArray );
    }

    if(sRelName.equals(EFFECTIVITY))
    {
      DMDistributedEffectivity[]  daArray = new DMDistributedEffectivity[iNumObjects];
      for ( int i=0; i<daArray.length; ++i )
      {
        daArray[i] = new DMDistributedEffectivity( eoRelObjs[i] );
      }
      _vActRels.put( EFFECTIVITY, daArray );
    }

  }



	public ENOVIDataObject getRealObject()
	{
		return _eoTarAct;
	}


	public void add(String objType, DMDistributedItf[] objList)
  {
	  // Replaces any earlier add list for this relation; the array reference is stored as passed.
	  if(_vActRels.containsKey( objType + "ADD") == true)
    {
	    _vActRels.remove(objType + "ADD");
    }
	  _vActRels.put(objType + "ADD", objList);
  }


	public void remove(String objType, DMDistributedItf[] objList)
  {
	  // Indexes the relation's current wrappers by key, fetching them first if needed; wrappers
	  // with the same key overwrite each other, so the last one wins.
	  HashMap localCol = new HashMap();
	  DMDistributedItf[] daArray = getRelationObjects(objType);
	  
	  for(int i=0; i<daArray.length; i++)
	  {
	  	localCol.put(daArray[i].getKey(), daArray[i]);
	  }
	  
	  DMDistributedItf[]   daArrayNew = new DMDistributedItf[objList.length];
	  
	  
      for ( int i=0; i<daArrayNew.length; ++i )
      {
        // Each requested key is mapped back to the relation's own cached wrapper; a key not found
        // there leaves a null slot in the REM list.
        daArrayNew[i] = (DMDistributedItf)localCol.get(objList[i].getKey());
      }
	  
    if(_vActRels.containsKey(objType+"REM") == true)
    {
      _vActRels.remove(objType+"REM");
    }
    _vActRels.put(objType+"REM", daArrayNew);
  }
  

  public DMDistributedItf[] getAddList(String objType)
  {
    // Null until add has been called for this relation name.
    return (DMDistributedItf[]) _vActRels.get(objType+"ADD") ;
  }

  public DMDistributedItf[] getRemoveList(String objType)
  {
    
    return (DMDistributedItf[]) _vActRels.get(objType+"REM") ;
  }


}
