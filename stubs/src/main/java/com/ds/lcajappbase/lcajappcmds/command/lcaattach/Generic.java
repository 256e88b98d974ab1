// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.ds.lcajappbase.lcajappcmds.command.lcaattach;

import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public abstract class Generic extends LCABaseCommand
{
}
