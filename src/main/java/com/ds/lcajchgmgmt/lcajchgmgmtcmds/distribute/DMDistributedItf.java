package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * All three implementations shown use the object name as the key.
 */
public interface DMDistributedItf
{
// return unique ID
	String getKey();

// Return object name (for display)
	String getName();

// return object
	ENOVIDataObject getRealObject();
}
