/*
 * Covers the two searches reached from the home screen without signing in: pension status and
 * payment status. searchScreen opens SearchActivity from the given home button and picks a
 * district and block. A name or id search then opens BeneficiaryListActivity, and a tapped row
 * opens BeneficiaryAccountStatus. The last test checks the refusals: a missing district or block,
 * a block cleared by a new district, an empty result and a stopped service.
 */
package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;

public class PensionAndPaymentStatusTest extends AppTestSupport {

    /** Home, then the given button, then district Patna and block Phulwari. */
    private Activity searchScreen(int homeButton) {
        Activity home = open(HomeActivity.class, new Intent());
        click(home, homeButton);
        Activity search = follow(home, SearchActivity.class);
        choose(search, R.id.districtSpinner, 3);
        choose(search, R.id.blockSpinner, 2);
        return search;
    }

    @Test
    public void pensionStatusByNameListsMatchesAndShowsDetails() {
        Activity search = searchScreen(R.id.btn_searchbenificiary);
        type(search, R.id.et_BenName, "devi");
        click(search, R.id.btnSearch);
        Activity list = follow(search, BeneficiaryListActivity.class);
        ListView rows = list.findViewById(R.id.grid);
        // The name search for "devi" returns exactly one row, the beneficiary whose details are
        // checked next.
        assertEquals(1, rows.getAdapter().getCount());

        tapRow(list, R.id.grid, 0);
        Activity status = follow(list, BeneficiaryAccountStatus.class);
        assertEquals("10230102", text(status, R.id.tv_Benid));
        assertEquals("Sita Devi", text(status, R.id.tv_BenName));
        // Account and UID numbers are shown masked, with X in every place but the last four.
        assertEquals("XXXXXXXX4321", text(status, R.id.tv_BankAcNo));
        assertEquals("XXXXXXXX1238", text(status, R.id.tv_Uidno));
        assertEquals("72", text(status, R.id.tv_Age));
    }

    @Test
    public void paymentStatusByIdTabulatesThePayments() {
        Activity search = searchScreen(R.id.btn_paymentstatus);
        ((android.widget.RadioButton) search.findViewById(R.id.rb_byfather)).setChecked(true);
        type(search, R.id.et_BenId, "10230101");
        click(search, R.id.btnSearch1);
        Activity list = follow(search, BeneficiaryListActivity.class);
        tapRow(list, R.id.grid, 0);
        Activity payments = follow(list, BeneficiaryAccountStatus.class);

        TableLayout table = payments.findViewById(R.id.paystatusdetailsTableLL);
        // Child 0 is the header row, so the three children are the header and two payment rows.
        // The first payment row has twelve cells, of which cells 0, 4 and 10 are checked.
        assertEquals(3, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(1);
        assertEquals(12, first.getChildCount());
        assertEquals("Ram Pravesh Yadav", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("04/2026", ((TextView) first.getChildAt(4)).getText().toString());
        assertEquals("SBIN326196000101", ((TextView) first.getChildAt(10)).getText().toString());
    }

    @Test
    public void searchRules() {
        // district or block not chosen: the toast, nothing opens
        Activity home = open(HomeActivity.class, new Intent());
        click(home, R.id.btn_searchbenificiary);
        Activity search = follow(home, SearchActivity.class);
        click(search, R.id.btnSearch);
        assertEquals("कृप्या आवश्यक फील्ड भरें ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        // a block chosen in another district is no longer chosen
        search = searchScreen(R.id.btn_searchbenificiary);
        // Choosing district 1 after a block was picked in district 3 clears the block, so the same
        // toast comes back and nothing is started.
        choose(search, R.id.districtSpinner, 1);
        click(search, R.id.btnSearch);
        assertEquals("कृप्या आवश्यक फील्ड भरें ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // a search that finds nobody: the "no record" alert, whose button closes the list
        search = searchScreen(R.id.btn_searchbenificiary);
        type(search, R.id.et_BenName, "nobody");
        click(search, R.id.btnSearch);
        // The empty result still opens the list screen. The alert is shown there, and its positive
        // button finishes that screen.
        Activity list = follow(search, BeneficiaryListActivity.class);
        assertEquals("माफ़ कीजिये! कोई रिकॉर्ड नहीं मिला।", alertMessage());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(list.isFinishing());

        // the service down: a null result, no crash, an empty list
        service.stop();
        // The search screen still holds "nobody". With the service stopped, the list opens empty
        // and stays open, unlike the no-record case, where the alert's button closes it.
        click(search, R.id.btnSearch);
        list = follow(search, BeneficiaryListActivity.class);
        assertEquals(0, ((ListView) list.findViewById(R.id.grid)).getAdapter().getCount());
        assertTrue(!list.isFinishing());
    }
}
