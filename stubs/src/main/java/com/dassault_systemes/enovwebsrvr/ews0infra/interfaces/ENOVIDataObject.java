// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;

public interface ENOVIDataObject
{
    String getObjectUUID();

    String getObjectName();

    String getObjectType();

    ENOVWebType getWebType();

    ENOVIDataObject[] getRelatedObjects(String rel);

    String getAttrString(String name);

    String getRelationshipWebType(String rel);
}
