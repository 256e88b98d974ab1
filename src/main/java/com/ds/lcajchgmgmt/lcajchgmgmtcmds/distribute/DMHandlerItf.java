/*
 * Contract for a handler that exposes named relations and their display names, the distributed
 * objects and collector children of each relation, and a per-relation commit.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

public interface DMHandlerItf
{
    public String[] getRelations();
    public String[] getRelDisplayNames();
    public int getRelationsCount(); 

    public DMDistributedItf[] getRelationObjects(String relName);
    public DMCollectorItf[] getCollectorChildren();
    public DMCollectorItf[] getCollectorChildren(String relName);
    public boolean commit(String relName); 
	   	 	
}
