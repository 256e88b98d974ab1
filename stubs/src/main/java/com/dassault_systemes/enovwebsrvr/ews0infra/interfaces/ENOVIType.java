// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIType
{
    ENOVIAttribute getAttribute(String name);

    String getAlias();
}
