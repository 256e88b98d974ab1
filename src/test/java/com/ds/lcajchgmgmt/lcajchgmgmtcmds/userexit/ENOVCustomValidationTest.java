/*
 * Checks the ECO create validation exit against start and end dates entered in the attributes
 * view. Each case builds a fresh view, sets both date editors, gets the exit from the custom
 * factory and asserts its verdict.
 */
package com.ds.lcajchgmgmt.lcajchgmgmtcmds.userexit;

import com.dassault_systemes.catjdialog.CATDateEditor;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjsystem.CATDate;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.pprnblcabase.factory.ENOVCustomFactory;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomValidation;
import com.dassault_systemes.pprnblcabase.view.AttributesView;
import com.ds.lcajchgmgmt.lcajchgmgmtcmds.PortalTestCase;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ENOVCustomValidationTest extends PortalTestCase
{
    // the ECO's create validation, as the portal finds it, on entered dates
    private boolean validate(CATDate start, CATDate end)
    {
        ENOVWebType eco = ENOVWebType.getWebType("ECO");
        AttributesView view = new AttributesView(eco, token);
        view.renderInFrame(new CATFrame(null, "attributes"));
        ((CATDateEditor) view.getValueWidget(eco.getAttribute("V_start_date"))).setDate(start);
        ((CATDateEditor) view.getValueWidget(eco.getAttribute("V_end_date"))).setDate(end);
        ENOVICustomValidation validation = (ENOVICustomValidation) ENOVCustomFactory.getCustomValidationExit("ECO", null, "Create", session);
        return validation.validateDataEntry(view);
    }

    @Test
    public void anEndBeforeTheStartIsRefused()
    {
        // The end's month and day (12, 31) exceed the start's (1, 1), so only a comparison that
        // puts the year first refuses this one.
        assertFalse(validate(new CATDate(2026, 1, 1), new CATDate(2025, 12, 31)));
        assertFalse(validate(new CATDate(2026, 5, 10), new CATDate(2026, 4, 20)));
        // One day short of the start is the closest case that must fail.
        assertFalse(validate(new CATDate(2026, 5, 10), new CATDate(2026, 5, 9)));
    }

    @Test
    public void anEndOnOrAfterTheStartIsAccepted()
    {
        // An equal end passes, so the rule is end on or after start, not strictly after.
        assertTrue(validate(new CATDate(2026, 5, 10), new CATDate(2026, 5, 10)));
        assertTrue(validate(new CATDate(2025, 12, 31), new CATDate(2026, 1, 1)));
        // A day of 1 against 30 passes only because the month is compared before the day.
        assertTrue(validate(new CATDate(2026, 4, 30), new CATDate(2026, 5, 1)));
        // An empty end date is accepted, not refused.
        assertTrue(validate(new CATDate(2026, 5, 10), null));
    }
}
