/*
 * Wraps one data object reached through the ProductView relation and exposes its name as both
 * display name and key. Both values are captured at construction.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class DMDistributedEffectivity  implements DMDistributedItf
{
  private static final  String    TRACE_NAME      = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
  private final  String    PROPS_FILE      = "ENOVWebObjectAFLProductView";
  private final  String    EFFECTIVITY     = "ProductView";


  private ENOVIDataObject   _eoEffObj = null;
  private String            _sEffName = "";
  private String            _sEffKey  = "";


  public DMDistributedEffectivity( ENOVIDataObject eoEffObj )
  {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMDistributedEffectivity::DMDistributedEffectivity");
    try
    {
      // Store the base objects
      _eoEffObj = eoEffObj;

      _sEffName = _eoEffObj.getObjectName();
      // The name doubles as the key, so two product views with the same name share a key when
      // DMCollectorAction.remove matches by key.
      _sEffKey  = _sEffName;
    }
    finally
    {
      trace.endMethod();
    }
  }


  public String getKey()
  {
    return _sEffKey;
  }

  public String getName()
  {
    return _sEffName;
  }

  public ENOVIDataObject getRealObject()
  {
    return _eoEffObj;
  }

}
