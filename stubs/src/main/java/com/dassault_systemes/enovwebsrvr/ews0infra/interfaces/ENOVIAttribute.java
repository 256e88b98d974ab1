// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIAttribute
{
    // host
    String getName();

    // "String" or "Date": the widget AttributesView renders for it
    String getType();
}
