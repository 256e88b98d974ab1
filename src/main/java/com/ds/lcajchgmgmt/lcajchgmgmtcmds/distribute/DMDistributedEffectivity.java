package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class DMDistributedEffectivity  implements DMDistributedItf
{
  private static final  String    TRACE_NAME      = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
  private final  String    PROPS_FILE      = "ENOVWebObjectAFLProductView";
  private final  String    EFFECTIVITY     = "ProductView";


  private ENOVIDataObject   _eoAttObj = null;
  private String            _sAttName = "";
  private String            _sAttKey  = "";


  public DMDistributedEffectivity( ENOVIDataObject eoAttObj )
  {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMDistributedEffectivity::DMDistributedEffectivity");
    try
    {
      // Store the base objects
      _eoAttObj = eoAttObj;

      _sAttName = _eoAttObj.getObjectName();
      _sAttKey  = _sAttName;
    }
    finally
    {
      trace.endMethod();
    }
  }


  public String getKey()
  {
    return _sAttKey;
  }

  public String getName()
  {
    return _sAttName;
  }

  public ENOVIDataObject getRealObject()
  {
    return _eoAttObj;
  }

}
