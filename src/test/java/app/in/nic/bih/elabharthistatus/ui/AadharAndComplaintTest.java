/*
 * Drives three flows end to end through the UI against the test web service: the Aadhar and mobile
 * update, complaint registration, and complaint status lookup. Each test checks the toasts and
 * alerts on screen and the rows the service stores. Private helpers build each path from the home
 * screen. updateAadharScreen and updateScreenOfRamPravesh reach the update form, complaintArea and
 * complaintForm reach the complaint form, and statusDialog fills the status dialog. The tests rely
 * on the service's seed data, such as beneficiaries 10230101 and 10230103 and the order of the
 * bank, district, block and panchayat lists.
 */
package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Complaindata;

public class AadharAndComplaintTest extends AppTestSupport {

    /** Home, "update Aadhar": the bank list is downloaded on first use. */
    private static Activity updateAadharScreen() {
        Activity home = open(HomeActivity.class, new Intent());
        click(home, R.id.btn_updateaadhar);
        return follow(home, UpdateAadhar.class);
    }

    /** The beneficiary's row found by State Bank of India and the last six account digits. */
    private static Activity updateScreenOfRamPravesh() {
        Activity search = updateAadharScreen();
        // Position 3 must be State Bank of India in the seeded bank list, so reordering that list
        // breaks this path.
        choose(search, R.id.spnbank, 3);
        type(search, R.id.edt_accntsearch, "208761");
        click(search, R.id.btn_search);
        // Exactly one match is required before row 0 is tapped, so the bank and the six digits
        // must narrow the search to this beneficiary alone.
        assertEquals(1, ((ListView) search.findViewById(R.id.listdetail)).getAdapter().getCount());
        tapRow(search, R.id.listdetail, 0);
        return follow(search, UpdatemobAadhar.class);
    }

    private static void fillUpdate(Activity update, String aadhar) {
        type(update, R.id.up_mobno, "9431999999");
        type(update, R.id.up_adhar, aadhar);
        type(update, R.id.up_nameinaadhar, "Ram Pravesh Yadav");
        // Any year will do here: the chosen year is never asserted, only that a year is selected.
        choose(update, R.id.up_dob_year, 50);
    }

    private static void enterOtp(String otp) {
        // The most recently shown dialog must be the OTP dialog that submit opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_otp)).setText(otp);
        dialog.findViewById(R.id.btn_verify).performClick();
        idle();
    }

    @Test
    public void aadharAndMobileUpdateWithOtp() {
        // Standard output is captured because the service replacement reports the OTP SMS there.
        // The finally block restores it even if a step fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Activity update;
        try {
            System.setOut(new PrintStream(printed, true));
            update = updateScreenOfRamPravesh();
            assertEquals(3, new DataBaseHelper(update).getBankCount());
            fillUpdate(update, "789012345674");
            takePhoto(update, update.findViewById(R.id.up_aadharimage));
            click(update, R.id.btn_upsubmit);
        } finally {
            System.setOut(out);
        }
        // Pulls the four-digit OTP out of the printed text. For example, "SMS to 9431999999: OTP
        // 4821" gives 4821.
        Matcher sms = Pattern.compile("SMS to 9431999999: OTP (\\d{4})").matcher(printed.toString());
        assertTrue(sms.find());
        enterOtp(sms.group(1));
        // The screen finishing and the service's record changing, taken together, show that the
        // OTP was accepted and the update applied.
        assertTrue(update.isFinishing());
        assertEquals("9431999999", beneficiary("10230101").get("Mobile"));
        assertEquals("789012345674", beneficiary("10230101").get("Aadhar"));
    }

    @Test
    public void updateRules() {
        Activity search = updateAadharScreen();
        // the search's bank and account rules
        choose(search, R.id.spnbank, 3);
        // A bank is chosen but no account digits are typed, which yields the message asking for
        // the last six digits.
        click(search, R.id.btn_search);
        assertEquals("कृपया खाता संख्या के अंतिम छह अंकें डालें ", ShadowToast.getTextOfLatestToast());
        // Position 0 acts as "no bank", so digits without a bank yield the choose-a-bank message.
        choose(search, R.id.spnbank, 0);
        type(search, R.id.edt_accntsearch, "208761");
        click(search, R.id.btn_search);
        assertEquals("कृपया बैंक चुनें ", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edt_accntsearch, "");
        // With neither bank, digits nor id, a third message appears. No search ever ran, so the
        // list still has no adapter.
        click(search, R.id.btn_search);
        assertEquals("लाभार्थी संख्या या बैंक खाता नंबर का अंतिम \u091b\u0903 अंक डाले", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) search.findViewById(R.id.listdetail)).getAdapter());
        // by beneficiary id
        type(search, R.id.edt_benId, "10230103");
        // A search by beneficiary id alone needs no bank.
        click(search, R.id.btn_search);
        tapRow(search, R.id.listdetail, 0);
        Activity update = follow(search, UpdatemobAadhar.class);
        assertEquals("Md Islam Ansari", text(update, R.id.edtname));

        // an invalid Aadhar number blocks submit with its toast
        fillUpdate(update, "123456789012");
        click(update, R.id.btn_upsubmit);
        assertEquals("आधार संख्या अमान्य  हैं !", ShadowToast.getTextOfLatestToast());

        // a verified number changed to an invalid one is refused too, and nothing is sent
        type(update, R.id.up_adhar, "890123456784");
        // The first number passes and the second differs only in its last digit. The second must
        // still be refused, so an earlier pass must not carry over.
        type(update, R.id.up_adhar, "890123456785");
        click(update, R.id.btn_upsubmit);
        assertEquals("आधार संख्या अमान्य  हैं !", ShadowToast.getTextOfLatestToast());
        // No OTP dialog is showing, so nothing was sent to the service.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a wrong OTP keeps the dialog open
        type(update, R.id.up_adhar, "890123456784");
        click(update, R.id.btn_upsubmit);
        // 99999 has five digits, so it can never match a four-digit OTP.
        enterOtp("99999");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(update.isFinishing());
        // The service still holds the old mobile number, so nothing was applied.
        assertEquals("9431000033", beneficiary("10230103").get("Mobile"));
    }

    /** Home, "complaint": district Patna, block Phulwari and panchayat Gonpura chosen. */
    private static Activity complaintArea() {
        Activity home = open(HomeActivity.class, new Intent());
        click(home, R.id.btn_forcomplain);
        Activity area = follow(home, UpdateAadhar.class);
        // District is chosen before block, and block before panchayat, since the later spinners
        // depend on the earlier choices.
        choose(area, R.id.spndist, 3);
        choose(area, R.id.spnblock, 2);
        choose(area, R.id.spnpanchayat, 1);
        return area;
    }

    private static Activity complaintForm() {
        Activity area = complaintArea();
        click(area, R.id.btn_search);
        return follow(area, ComplainActivity.class);
    }

    @Test
    public void complaintIsRegisteredAndLeadsHome() {
        Activity form = complaintForm();
        type(form, R.id.edtbenname, "Ram Pravesh Yadav");
        type(form, R.id.edtfathername, "Sukhdev Yadav");
        type(form, R.id.edtswikriticode, "SW/2301/88");
        type(form, R.id.edtifsccode, "SBIN0003108");
        type(form, R.id.edtbankcode, "30451208761");
        type(form, R.id.edtmobilenum, "9431000011");
        type(form, R.id.edtaadharnum, "234567890124");
        type(form, R.id.edtaadharname, "Ram Pravesh Yadav");
        type(form, R.id.edtcomplain, "Pension not received since July");
        click(form, R.id.btn_save);
        // Dismisses the alert shown after saving with its negative button. The form must then
        // start HomeActivity.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        follow(form, HomeActivity.class);
        // The service is fresh for each test, so this saved complaint is the only row.
        Map<String, String> complaint = service.table("complaints").get(0);
        assertEquals("30451208761", complaint.get("_accontno"));
        // 230101 must be the panchayat code of the area chosen in complaintArea.
        assertEquals("230101", complaint.get("_panchayatcode"));
        assertEquals("Pension not received since July", complaint.get("_remarks"));
    }

    @Test
    public void complaintTakesTheAreaChosenLast() {
        Activity area = complaintArea();
        String required = "कृपया आवश्यक \u092b\u093c\u0940\u0932\u094d\u0921 भरें";
        // another block: its panchayat is still to be chosen
        choose(area, R.id.spnblock, 1);
        click(area, R.id.btn_search);
        assertEquals(required, ShadowToast.getTextOfLatestToast());
        // another district: block and panchayat are still to be chosen
        choose(area, R.id.spnblock, 2);
        choose(area, R.id.spnpanchayat, 1);
        // Choosing another district leaves the panchayat spinner with one entry only, and the
        // search is refused again.
        choose(area, R.id.spndist, 1);
        assertEquals(1, ((Spinner) area.findViewById(R.id.spnpanchayat)).getAdapter().getCount());
        click(area, R.id.btn_search);
        assertEquals(required, ShadowToast.getTextOfLatestToast());
        // Neither refused search started a screen.
        assertNull(shadowOf(area).getNextStartedActivity());
    }

    @Test
    public void unknownIfscBlocksTheComplaint() {
        Activity form = complaintForm();
        type(form, R.id.edtbenname, "Ram Pravesh Yadav");
        type(form, R.id.edtfathername, "Sukhdev Yadav");
        // The IFSC is checked as soon as it is typed, with one toast text, and checked again on
        // save with another.
        type(form, R.id.edtifsccode, "ABCD0123456");
        assertEquals("  IFSC कोड  अमान्य  हैं ! ", ShadowToast.getTextOfLatestToast());
        click(form, R.id.btn_save);
        assertEquals("IFSC कोड अमान्य  हैं !", ShadowToast.getTextOfLatestToast());
        // The refused save sent nothing to the service.
        assertTrue(service.table("complaints").isEmpty());
    }

    private static Activity statusDialog(int type, String value) {
        Activity home = open(HomeActivity.class, new Intent());
        click(home, R.id.btn_forcomplainstatus);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spn_selectvalue)).setSelection(type);
        idle();
        ((EditText) dialog.findViewById(R.id.edt_value)).setText(value);
        dialog.findViewById(R.id.btn_searchvalue).performClick();
        idle();
        return home;
    }

    @Test
    public void complaintStatusShowsTheComplaintRepliesBlank() {
        // The complaint is registered straight through WebServiceHelper.Upload, bypassing the
        // form. The test requires "1" back before looking it up.
        Complaindata complaint = new Complaindata();
        complaint.set_benName("Sita Devi");
        complaint.set_benFname("Late Ramesh Paswan");
        complaint.set_ifscnum("PUNB0112600");
        complaint.set_accountnum("1126000100054321");
        complaint.set_sanctionnum("SW/2301/12");
        complaint.set_sanctiondate("1-4-2019 ");
        complaint.set_mobilenum("9431000022");
        complaint.set_Aadharnum("345678901238");
        complaint.set_AdharardName("Sita Devi");
        complaint.set_complain("Name misspelt at the bank");
        complaint.set_Distid("230");
        complaint.set_BlockId("2301");
        complaint.set_PanchayatId("230101");
        assertEquals("1", WebServiceHelper.Upload(complaint));

        // Type position 2 is used with the mobile number given at upload.
        Activity status = follow(statusDialog(2, "9431000022"), ComplainStatus.class);
        assertEquals("Sita Devi", text(status, R.id.cmplnd_benname));
        assertEquals("Name misspelt at the bank", text(status, R.id.benificiarycmplain));
        // No reply exists yet, so both answer fields stay empty.
        assertEquals("", text(status, R.id.bdo_cmpln_ans));
        assertEquals("", text(status, R.id.elabh_ans));
    }

    @Test
    public void complaintStatusRules() {
        // no type chosen, then an empty value: refused in the dialog
        Activity home = statusDialog(0, "9431000022");
        assertEquals("कृपया आवश्यक  फील्ड चुने !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home = statusDialog(1, "");
        assertEquals("कृपया आवश्यक  फील्ड भरे  !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // a value with no complaint: the "no record" alert
        follow(statusDialog(3, "567890123458"), ComplainStatus.class);
        assertEquals("माफ़ कीजिये! लाभार्थी का जानकारी उपलब्ध नहीं है।!!!!!", alertMessage());
    }
}
