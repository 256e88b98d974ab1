// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace
{
    private String _prefix;

    WSTrace(String trace, String method)
    {
        _prefix = trace + " " + method + ": ";
    }

    // printed only with -Dwstrace
    public void println(String text)
    {
        if (System.getProperty("wstrace") != null)
            System.out.println(_prefix + text);
    }

    public void printError(String text)
    {
        System.err.println(_prefix + text);
    }

    public void printError(Throwable error)
    {
        System.err.println(_prefix + error);
    }

    public void endMethod()
    {
    }
}
