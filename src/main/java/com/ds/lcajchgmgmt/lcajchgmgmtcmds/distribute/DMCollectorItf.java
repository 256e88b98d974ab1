/*
 * Contract for a collected object: identity accessors, the wrapped data object, related objects
 * cached per relation with a refresh, and add and remove lists that are stored and read back under
 * the same relation name.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public interface DMCollectorItf
{
// return type attributes
	String getKey();
	String getName();
	String getType();

  ENOVIDataObject getRealObject();

  DMDistributedItf[] getRelationObjects(String sRelName);
  void               refreshRelation(String sRelName);

  void add(String objType, DMDistributedItf[] objList);
  void remove(String objType, DMDistributedItf[] objList);

  DMDistributedItf[] getRemoveList(String objType);
  DMDistributedItf[] getAddList(String objType);


}
