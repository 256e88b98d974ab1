// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIClientCommand
{
    void setParameter(String name, Object value);

    void setParameter(String name, Object value, boolean flag);

    void setUUIDParameter(String name, String[] uuids);

    boolean execute();

    ENOVIDataObject getObjectResult(String name);

    String getStringResult(String name);
}
