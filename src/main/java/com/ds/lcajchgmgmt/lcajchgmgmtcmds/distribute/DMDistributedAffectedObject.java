/*
 * Wraps one affected-object data object and exposes its name as both display name and key. Both
 * values are fixed at construction from the object passed in.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class DMDistributedAffectedObject implements DMDistributedItf
{
  private static final  String    TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
  private final  String    PROPS_FILE = "ENOVWebObjectAFLAffectedObject";
  private final  String    AFFECTEDOBJECTS = "AffectedObjects";


  private ENOVIDataObject   _eoAffObj = null;
  private String            _sAffName = "";
  private String            _sAffKey  = "";


  public DMDistributedAffectedObject( ENOVIDataObject eoAffObj )
  {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMDistributedAffectedObject::DMDistributedAffectedObject");
    try
    {
      // Store the base objects
      _eoAffObj = eoAffObj;

      _sAffName = _eoAffObj.getObjectName();
      // The key is the object name, not a UUID, so two affected objects with the same name share a
      // key, and DMCollectorAction.remove matches by this key.
      _sAffKey  = _sAffName;
    }
    finally
    {
      trace.endMethod();
    }
  }


  public String getKey()
  {
    return _sAffKey;
  }

  public String getName()
  {
    return _sAffName;
  }

  public ENOVIDataObject getRealObject()
  {
    return _eoAffObj;
  }

}
