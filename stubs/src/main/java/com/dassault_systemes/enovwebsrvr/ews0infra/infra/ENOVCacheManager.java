// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

/**
 * The stand-in keeps no client cache: every read goes to the store.
 */
public class ENOVCacheManager
{
    public void clear()
    {
    }

    public void clearRelatedObjects(String uuid)
    {
    }
}
