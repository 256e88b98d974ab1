// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.interfaces;

public interface ENOVICustomValidation
{
    void chainValidations(ENOVICustomValidation nextValidation);

    boolean validateDataEntry(ENOVIAttributesView view);
}
