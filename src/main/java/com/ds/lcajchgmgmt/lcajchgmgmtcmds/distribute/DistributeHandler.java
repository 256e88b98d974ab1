/*
 * Supplies the relations of an ECO or ECR change object for distribution. The constructor reads
 * the relation list from the property file that matches the parent's type and resolves a display
 * name for each relation. Collector children and distributed objects for a relation are fetched
 * from the parent once and cached by relation name in one shared map. commit then walks the cached
 * Deliverables collectors, or the RelatedCOChildHierachy collectors for ProductViewHier. For each
 * collector it runs one attach and one detach server command built from that collector's pending
 * add and remove lists. Because commit reads only the cache, the matching collector list must
 * first be loaded through getCollectorChildren.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.distribute;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class DistributeHandler implements DMHandlerItf
{
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAChgMgmtCmds.DistributeMatrix";
    private static final String ECO = "ECO";
    private static final String ECR = "ECR";
    private static final String XMLDLGNAME = "chgDistributeSubObjects";
    private static final String PROPFILE_ECO = "ENOVWebObjectECO";
    private static final String PROPFILE_ECR = "ENOVWebObjectECR";
    /**
     * These relation names serve as keys in the property files, in getRelatedObjects calls and in
     * the _vParentRels cache.
     */
    private static final String ATTACHMENTS = "Attachments";
    private static final String DELIVERABLES = "Deliverables";
    private static final String RELATEDECOS = "RelatedCOChildHierachy";
    private static final String AFFECTEDOBJECTS = "AffectedObjects";
    private static final String EFFECTIVITY = "ProductView";
    private static final String COMMONMOD = "ProductViewHier";
    
    private ENOVIDataObject _eoParent;
    private String _sParentName = "";
    private String _sParentType = "";
    /**
     * Starts as the Distribute.NumEntries count and is replaced by the number of relations kept
     * after filtering.
     */
    private int _iNumRels;
    private String[] _saRelNames ;
    private String[] _saRelDispNames;
    private boolean _baActGetRelObjs[];
    /**
     * Cache from relation name to the array built for it: a DMCollectorAction[] from
     * getCollectorChildren, or a DMDistributed* array from getRelationObjects.
     */
    private Map _vParentRels ;
    /**
     * ENOVWebObjectECO or ENOVWebObjectECR, or null when the parent type is neither.
     */
    private String _propFileName;
    private ENOVILogonToken _logonTkn;
    private CATSession _session;
	public boolean bCommonModEnabled = false;
    
    public DistributeHandler(ENOVIDataObject eoParent, 
                             ENOVILogonToken logonTkn,
                             CATSession aSesn)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                                    "DistributeHandler::DistributeHandler");
        try
        {
            _eoParent = eoParent;
            _logonTkn = logonTkn;
            _session = aSesn;
            _sParentName = eoParent.getObjectName();
            _sParentType = eoParent.getObjectType();
            // Must follow the _eoParent assignment, since getPropertyFile reads the parent's type.
            _propFileName = getPropertyFile();
            // A missing count gives 0, so no entries are read and both relation arrays end up
            // empty.
            _iNumRels = PropertyManager.getIntegerValue(_propFileName, 
                                    "Distribute.NumEntries", 0);
			
			// ProductViewHier is offered only when this environment value is not exactly FALSE;
			// when the value is unset it defaults to FALSE, which hides that relation.
			String commonMod = _session.getEnv().getValue("R17_COMMON_MOD", "FALSE");
            
            _vParentRels = new HashMap();
            Vector vRelNames = new Vector();
            Vector vRelDispNames = new Vector();
            for (int index = 0; index < _iNumRels; index++)
            {
                String sRel = PropertyManager.getStringValue(
                                    _propFileName,
                                    "Distribute." + index + ".Rel");
                // A missing entry ends construction here, before the relation arrays are built, so
                // they stay unassigned and _iNumRels keeps the configured count.
                if (sRel == null)                            
                {
                    trace.println("Couldnot retrieve relation " + index);
                    return;
                }
				
				// Example: with R17_COMMON_MOD unset, commonMod is FALSE, so an entry named
				// ProductViewHier is skipped and every other entry is kept.
				if ( !commonMod.equals("FALSE") || (!sRel.equals(COMMONMOD)) )
				{
					vRelNames.add(sRel);
					vRelDispNames.add(JdgResourceManager.getStringValue(
											_session,
											XMLDLGNAME, 
											sRel,
											sRel));
				}
            }
            
            // Example: with four configured entries where ProductViewHier is filtered out, the
            // count becomes 3 and both arrays get length 3, in configuration order.
            _iNumRels =  vRelNames.size(); 
            _saRelNames = new String[_iNumRels];
            _saRelDispNames = new String[_iNumRels];
            vRelNames.toArray(_saRelNames);
            vRelDispNames.toArray(_saRelDispNames);                            
        }
        finally
        {
            trace.endMethod();
        }        
    }
    
    public String getName()
    {
        return _sParentName;
    }
    
    public String[] getRelDisplayNames()
    {
        return _saRelDispNames;
    }
    
    public String getType()
    {
        return _sParentType;
    }
    
    /**
     * Returns the internal array itself, index-aligned with getRelDisplayNames.
     */
    public String[] getRelations()
    {
        return _saRelNames;
    }
    
    public int getRelationsCount()
    {
        return _iNumRels;
    }
    
    /**
     * Deliverables is also the collector list that commit uses for every relation except
     * ProductViewHier.
     */
    public DMCollectorItf[] getCollectorChildren()
    {
        //return children under Deliverables by default
        return getCollectorChildren(DELIVERABLES);
    }
            
    /**
     * Wraps each object related through rel in a DMCollectorAction. Later calls for the same rel
     * return the cached array, so commit later reads these same collector instances, with any add
     * or remove lists recorded on them.
     */
    public DMCollectorItf[] getCollectorChildren(String rel)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                   "DistributeHandler::getCollectorChildren");
        ENOVIDataObject[] eChildObjs = null; 
        try            
        {
            DMCollectorAction[] dca = null;
            if (!(_vParentRels.containsKey(rel)))
            {
                eChildObjs = _eoParent.getRelatedObjects(rel);
                int length = eChildObjs.length;
                dca = new DMCollectorAction[length];
                for (int index = 0; index < length; index++)
                {
                   dca[index] = new DMCollectorAction(eChildObjs[index]);
                }
                _vParentRels.put(rel , dca); 
            }
            // This cast holds only when the entry for rel was stored by this method; an entry
            // stored by getRelationObjects under the same name has a different array type.
            return (DMCollectorItf[])_vParentRels.get(rel);
        }
        finally 
        {
            trace.endMethod();
        }                        
    }
    
    /**
     * Builds the distributed-object wrappers for rel once and caches them in the shared map; the
     * wrapper class depends on the relation name.
     */
    public DMDistributedItf[] getRelationObjects(String rel)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                                    "DistributeHandler::getRelationObjects");
        ENOVIDataObject[] eChildObjs = null; 
        try
        {
            DMDistributedAttachment[] da = null;
            DMDistributedAffectedObject[] dao = null;
            DMDistributedEffectivity[] dev = null;
            
            // Only the four known relation names store an entry. For any other name nothing is
            // cached, null is returned, and the parent is queried again on every call.
            if (!(_vParentRels.containsKey(rel)))
            {
                eChildObjs = _eoParent.getRelatedObjects(rel);
                int length = eChildObjs.length;

                if (rel.equals(ATTACHMENTS))
                {
                    da = new DMDistributedAttachment[length];
                    for (int index = 0; index < length; index++)
                    {
                        da[index] = new DMDistributedAttachment(eChildObjs[index]);
                    }
                    _vParentRels.put(ATTACHMENTS, da); 
                }
                if (rel.equals(AFFECTEDOBJECTS))
                {
                    dao = new DMDistributedAffectedObject[length];
                    for (int index = 0; index < length; index++)
                    {
                        dao[index] = new DMDistributedAffectedObject(eChildObjs[index]);
                    }
                    _vParentRels.put(AFFECTEDOBJECTS, dao); 
                }
                
                // ProductView and ProductViewHier both use DMDistributedEffectivity wrappers, each
                // stored under its own key.
                if (rel.equals(EFFECTIVITY))
                {
                    dev = new DMDistributedEffectivity[length];
                    for (int index = 0; index < length; index++)
                    {
                        dev[index] = new DMDistributedEffectivity(eChildObjs[index]);
                    }
                    _vParentRels.put(EFFECTIVITY, dev); 
                }
                if (rel.equals(COMMONMOD))
                {
                    dev = new DMDistributedEffectivity[length];
                    for (int index = 0; index < length; index++)
                    {
                        dev[index] = new DMDistributedEffectivity(eChildObjs[index]);
                    }
                    _vParentRels.put(COMMONMOD, dev); 
                }                
            }
            return (DMDistributedItf[])_vParentRels.get(rel);
        }
        finally
        {
            trace.endMethod();
        }                        
    }
    
    
    /**
     * Applies the pending changes for rel and returns true only if every attach and detach command
     * that ran succeeded; when no collector has pending changes it returns true.
     */
    public boolean commit(String rel)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                                        "DistributeHandler::commit");
        DMCollectorItf[] collectChildList = null;                                        
        ENOVIDataObject realRelObject = null;
        boolean bActResult = true;

        // ProductViewHier changes are recorded on the RelatedCOChildHierachy collectors and all
        // other relations on the Deliverables collectors. The chosen list must already be cached
        // by getCollectorChildren, or collectChildList is null here.
        if(rel.equals(COMMONMOD))
        {
            collectChildList = (DMCollectorItf[])_vParentRels.get(RELATEDECOS);
        }
        else
        {
            collectChildList = (DMCollectorItf[])_vParentRels.get(DELIVERABLES);
        }
        int parentCollCount = collectChildList.length;
        for(int parentCount = 0; parentCount < parentCollCount; parentCount++)
        {
			boolean bAttachSuccess = false;
			boolean bDetachSuccess = false;
			// The collector's underlying object is the parent that both commands act on.
			realRelObject = collectChildList[parentCount].getRealObject();
			DMDistributedItf[] attachList = 
			collectChildList[parentCount].getAddList(rel);
			if(attachList != null && attachList.length>0 )
			{
				bAttachSuccess = true;
				ENOVIDataObject[] attachObjects = 
				  new ENOVIDataObject[attachList.length];
				for(int attachCount = 0;attachCount<attachList.length;attachCount++)
				{
					attachObjects[attachCount] = attachList[attachCount].getRealObject();

				}
				// The command call comes before &&, so it runs even after an earlier failure and
				// only the result accumulates. Example: attach true and then detach false leaves
				// bActResult false.
				bActResult = runAttachCommand(realRelObject, attachObjects, rel) && bActResult;
			}
			DMDistributedItf[] detachList = 
			collectChildList[parentCount].getRemoveList(rel);
			  
			if(detachList != null && detachList.length>0 )
			{
				bDetachSuccess = true;
				ENOVIDataObject[] detachObjects = 
				  new ENOVIDataObject[detachList.length];
				for(int detachCount = 0;detachCount<detachList.length;detachCount++)
				{
					detachObjects[detachCount] = detachList[detachCount].getRealObject();
				}
				bActResult = runDetachCommand(realRelObject, detachObjects, rel) && bActResult;
			}
		   //following condition is to suppress refresh if no command was run
			if(bAttachSuccess || bDetachSuccess)
			{
				// A collector is refreshed only if at least one command ran for it, whether or not
				// that command succeeded.
				collectChildList[parentCount].refreshRelation(rel);
			}
		}
        trace.endMethod();
        
        return bActResult;                
    }
    

    
    /**
     * Resolves the attach server command for the relation and executes it with the parent and the
     * objects to attach. It then pushes the command's messages to the session and returns the
     * command's success flag.
     */
    private boolean runAttachCommand(ENOVIDataObject parent, 
                           ENOVIDataObject[] attachList, 
                           String relationObjectName)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                                "DistributeHandler::runAttachCommand");
        ENOVIClientCommand cmd;
        boolean bCmdSuccess = false;        
        String attachServerCommand = null;
        
        String sAttachListName = "AttachList" ;
        
        try 
        {
            trace.println("AttachList.length = " + 
                                        attachList.length);
			// For ProductViewHier, the attach command comes from the ECO property file instead of
			// from the parent's web type.
			if (relationObjectName.equals(COMMONMOD))
			{
				String propFileStr = PROPFILE_ECO;
				int relNum = PropertyManager.getIntegerValue(propFileStr, "Rel.numRels", 0);
				int relCount = 0;
				String strPropRel = "";
				// Scans Rel.N.Name upward from 0 for ProductViewHier and stops at the match.
				// Example: with numRels 5 and a match at index 2, Rel.2.SIDLCommand is read; with
				// no match, relCount ends at 5 and Rel.5.SIDLCommand is read.
				for (; relCount < relNum; relCount++)
				{
					strPropRel = PropertyManager.getStringValue(propFileStr, "Rel." + relCount + ".Name");
					//check the relation name against the property file entry
					if(strPropRel.equals(COMMONMOD))
					{
						break;
					}
				}
				attachServerCommand = PropertyManager.getStringValue(propFileStr, "Rel." + relCount + ".SIDLCommand");
			}
			else			
			{
				// For every other relation, the attach command name comes from the relation
				// definitions of the parent's web type.
				attachServerCommand = (relationObjectName == null) ? 
					null :
				  parent.getWebType().getRels().getAttachServerCommand(relationObjectName); 
			}
            
            cmd = ENOVCommandFactory.createClientCommand(
                                            attachServerCommand,
                                             _logonTkn);            
            cmd.setParameter("object", parent);
            cmd.setParameter(sAttachListName, attachList);
			// Only ProductViewHier attaches set X_IncludeActions to FALSE.
			if(relationObjectName.equals(COMMONMOD))
			{
				cmd.setParameter("X_IncludeActions", "FALSE");
			}                  
            bCmdSuccess = cmd.execute();  
            // Messages are pushed whether or not execute succeeded.
            MessageStack.pushMessages(cmd, _session);
            trace.println("command ok = " + bCmdSuccess);
            
            return bCmdSuccess;
        }
        finally
        {
            trace.endMethod();
        }        
    }
    
    /**
     * Follows the same flow as runAttachCommand without the ProductViewHier branch: the detach
     * command comes from the parent's web type, and the objects go in the DetachList parameter.
     */
    private boolean runDetachCommand(ENOVIDataObject parent, 
                           ENOVIDataObject[] detachList, 
                           String relationObjectName)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                                "DistributeHandler::runDetachCommand");
        ENOVIClientCommand cmd;
        boolean bCmdSuccess = false;        
        
        
        try 
        {
            trace.println("DetachList.length = " + 
                                        detachList.length);
            cmd = ENOVCommandFactory.createClientCommand(
                                            (relationObjectName == null) ? 
                                                null :
                                                parent.getWebType().
                                                    getRels().
                                                    getDetachServerCommand(
                                          relationObjectName), 
                                             _logonTkn);            
            cmd.setParameter("object", parent);
            cmd.setParameter("DetachList", detachList);
            bCmdSuccess = cmd.execute();  
            MessageStack.pushMessages(cmd, _session);
            trace.println("command ok = " + bCmdSuccess);
            
            return bCmdSuccess;
            
        }
        finally
        {
            trace.endMethod();
        }        
    }
    
    /**
     * Maps parent type ECO to ENOVWebObjectECO and ECR to ENOVWebObjectECR; any other type yields
     * null, which the constructor then uses as the file name for its property lookups.
     */
    private String getPropertyFile()
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, 
                                    "DistributeHandler::getMatrixHandler");
        String sReturn = null;
        String sParentObjType = _eoParent.getObjectType();
        trace.println("Parent Obj type= " + sParentObjType);
        if(sParentObjType.equals(ECO))
        {
        	sReturn =  PROPFILE_ECO;
        }
        else if (sParentObjType.equals(ECR))
        {
        	sReturn =  PROPFILE_ECR;
        }
        
        trace.println("Property file =" + sReturn);
        trace.endMethod();
        
        return sReturn;
    }    
}
