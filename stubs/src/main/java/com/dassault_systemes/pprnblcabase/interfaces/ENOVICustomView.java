// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.pprnblcabase.interfaces;

import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.pprnblcabase.view.AttributesView;

public interface ENOVICustomView
{
    void renderInFrame(CATFrame frame, AttributesView view);
}
