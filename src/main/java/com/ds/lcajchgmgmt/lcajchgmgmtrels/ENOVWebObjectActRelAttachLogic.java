/*
 * Looks up which action types an object may link to through a given link type. The list comes from
 * the property file named after the object's type. The value is split at ';' into an array, and
 * the trace is started before the lookup and ended on every exit.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtrels;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.PropertyManager;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.util.StringTokenizer;

/**
 * The action types an object may link to through a link type (AFLCancelLink, AFLSupersedeLink).
 */
public class ENOVWebObjectActRelAttachLogic
{
    private static final String TRACE_NAME = "LCAJChgMgmt.LCAJChgMgmtRels.ENOVWebObjectActRelAttachLogic";

    /**
     * Reads LinkedActionTypes.<linkType> of the object's type file, ';' delimited.
     * Returns null when the file names none.
     */
    public static String[] getLinkedActionTypes(ENOVIDataObject object, String linkType)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "ENOVWebObjectActRelAttachLogic::getLinkedActionTypes");
        try
        {
            // For type "ECO" and link type "AFLCancelLink", this reads key
            // "LinkedActionTypes.AFLCancelLink" from "ENOVWebObjectECO".
            String types = PropertyManager.getStringValue("ENOVWebObject" + object.getObjectType(),
                                                          "LinkedActionTypes." + linkType);
            trace.println("linked action types = " + types);
            if (types == null)
                return null;

            // StringTokenizer skips empty tokens, so "A;;B;" yields {"A","B"}. A value made only
            // of ';' yields an empty array, not null.
            StringTokenizer st = new StringTokenizer(types, ";");
            String[] linkedTypes = new String[st.countTokens()];
            for (int i = 0; i < linkedTypes.length; i++)
                linkedTypes[i] = st.nextToken();
            return linkedTypes;
        }
        finally
        {
            // This runs in finally, so the trace ends on the null return, the normal return and a
            // thrown lookup alike.
            trace.endMethod();
        }
    }
}
