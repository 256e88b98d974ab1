/*
 * Validates edited attributes by checking that an end date does not fall before a start date. It
 * looks up the start and end date attributes on the edited type, reads each date from its editor
 * widget, and compares year, then month, then day. Missing attributes, widgets or dates all pass,
 * while a failure reading the widgets pushes an error and fails.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.userexit;

import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVIAttributesView;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomValidation;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class ENOVCustomValidation implements ENOVICustomValidation
{
	/**
	 * The given validation is neither stored nor called here.
	 */
	public void chainValidations(ENOVICustomValidation nextValidation) 
	{
		// nothing to do here ....
	}

	public boolean validateDataEntry(ENOVIAttributesView lcaEditAttributes) 
	{		
		CATDate startDate = null;
		CATDate endDate = null;
		CATDateEditor startDatePanel =null;
		CATDateEditor endDatePanel =null;
	
		String sMsg = "lcaEditAttributes";		
		boolean successOrFailure = true;

		ENOVIAttribute startAttribute = lcaEditAttributes.getType().getAttribute("V_start_date");
		ENOVIAttribute endAttribute = lcaEditAttributes.getType().getAttribute("V_end_date");
		
		if (null != startAttribute && null != endAttribute )
		{
						
			try
			{
				// The casts assume both value widgets are date editors; a failed cast or any other
				// throwable lands in the catch below.
				startDatePanel = (CATDateEditor) lcaEditAttributes.getValueWidget(startAttribute);
				if (null != startDatePanel)
				{
					startDate = startDatePanel.getDate();
				}
				endDatePanel = (CATDateEditor) lcaEditAttributes.getValueWidget(endAttribute);
				if (null != endDatePanel)
				{
					endDate = endDatePanel.getDate();
				}								
			}
			catch (Throwable e)
			{
				e.printStackTrace();
				MessageStack.pushErrorMessage(sMsg,e.getMessage(),lcaEditAttributes.getValueWidget(startAttribute).getSession());
				return false;
			}
			
		
			// Check that both dates are not null.
			if (null != endDate && null != startDate )
			{
				// Check that the end date is not before the start date
				if(endDate.getYear() < startDate.getYear())
				{
					successOrFailure = false;
				}
				else
				{
					// Same year: compare the months
					if(endDate.getYear() == startDate.getYear())
					{
						if(endDate.getMonth() < startDate.getMonth())
						{
							successOrFailure = false;
						}
						else
						{
							// Same month: compare the days
							if(endDate.getMonth() == startDate.getMonth())
							{
								// Only a strictly earlier day fails, so equal dates pass; for
								// example, start day 10 and end day 9 in the same year and month
								// fail here.
								if(endDate.getDate() < startDate.getDate())
								{
									successOrFailure = false;
								}
							}	
						}
					}
				}	
			}
				
			
		}

		// Stays true when either date is missing, so an incomplete pair is accepted.
		return successOrFailure;
	}
	

}
