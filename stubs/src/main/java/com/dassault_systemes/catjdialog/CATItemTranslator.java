// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

public interface CATItemTranslator
{
    String translate(String item);
}
