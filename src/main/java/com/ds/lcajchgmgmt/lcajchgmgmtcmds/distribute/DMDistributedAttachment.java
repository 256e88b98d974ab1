/*
 * Wraps one attachment data object and exposes its name as both display name and key. Both values
 * are read once in the constructor.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class DMDistributedAttachment implements DMDistributedItf
{
  private static final  String    TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DMDistributedAttachment";
  private final  String    PROPS_FILE = "ENOVWebObjectAFLAttachment";
  private final  String    ATTACHMENTS = "Attachments";


  private ENOVIDataObject   _eoAttObj = null;
  private String            _sAttName = "";
  private String            _sAttKey  = "";


  public DMDistributedAttachment( ENOVIDataObject eoAttObj )
  {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DMDistributedAttachment::DMDistributedAttachment");
    try
    {
      // Store the base objects
      _eoAttObj = eoAttObj;

      _sAttName = _eoAttObj.getObjectName();
      // Keying by name means attachments with the same name cannot be told apart when
      // DMCollectorAction.remove looks them up by key.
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
