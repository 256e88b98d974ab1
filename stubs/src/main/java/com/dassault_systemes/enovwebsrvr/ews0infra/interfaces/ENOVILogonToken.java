// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVCacheManager;

public interface ENOVILogonToken
{
    ENOVCacheManager getCacheManager();
}
