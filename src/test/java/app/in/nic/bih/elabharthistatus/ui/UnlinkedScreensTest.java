/*
 * Exercises screens opened straight from an intent rather than through the home screen: creating a
 * user, entering a new beneficiary, and the rejected-account flow that works on the local asset
 * database. The new-user and new-beneficiary tests read the service's tables to see what was sent.
 * The account tests seed AccountDataList and the IFSC codes through DataBaseHelper in accountData.
 * They then go from ShowPanchayatData or ACcountListActivity to Accountdetailsearch and read the
 * table back with raw queries. Each rules test walks the checks in the order the screen applies
 * them, fixing one field to reach the next.
 */
package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.entity.AccountRelatedDetail;
import app.in.nic.bih.elabharthistatus.entity.GetIfsccode;

public class UnlinkedScreensTest extends AppTestSupport {

    private static Activity newUserScreen(String creator) {
        // The permission and a fixed device id are set on the shadows before the screen opens, so
        // the screen can read a device id. The Userid extra is the creating user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        return open(NewUserActivity.class, new Intent().putExtra("Userid", creator));
    }

    private static void fillNewUser(Activity screen, String name, String mobile, String password, int role) {
        type(screen, R.id.edtname, name);
        type(screen, R.id.edtmobno, mobile);
        type(screen, R.id.edtpass, password);
        // Role index 0 counts as no role, as newUserRules shows; index 1 is a real role.
        choose(screen, R.id.spnrole, role);
        click(screen, R.id.btn_submit);
    }

    @Test
    public void newUserIsCreatedAndCanSignIn() {
        signIn("BLK2301", "phul@123");
        Activity screen = newUserScreen("BLK2301");
        fillNewUser(screen, "Data Entry Operator", "9431012345", "deo@2301", 1);
        // The negative button of the confirm alert is the one that sends the request, as the next
        // alert, carrying the new id, shows.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        String message = alertMessage();
        assertTrue(message, message.startsWith("UserID is: U2301"));
        // The text after "UserID is: " is the new id, beginning U2301, and it then signs in with
        // the password just chosen.
        String userId = message.substring("UserID is: ".length());

        Activity login = signIn(userId, "deo@2301");
        assertNotNull(follow(login, SearchActivityUploadPh.class));
    }

    @Test
    public void newUserRules() {
        // name, password, 10-digit mobile and role are checked before anything is sent
        Activity screen = newUserScreen("NOBODY");
        // The name and password are empty, the mobile has five digits and the role is index 0, so
        // each check fails. No confirm alert appears, so nothing is sent.
        fillNewUser(screen, "", "94310", "", 0);
        assertNotNull(((EditText) screen.findViewById(R.id.edtname)).getError());
        assertNotNull(((EditText) screen.findViewById(R.id.edtpass)).getError());
        assertNotNull(((EditText) screen.findViewById(R.id.edtmobno)).getError());
        assertEquals("Userrole is Required", ShadowToast.getTextOfLatestToast());
        assertNull(alert());

        // a creator the service does not know: refused, with its error
        fillNewUser(screen, "Data Entry Operator", "9431012345", "deo@2301", 1);
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Creating user is not known", ShadowToast.getTextOfLatestToast());
        assertEquals(2, service.table("users").size());
    }

    private static void fillLabharthi(Activity screen, String name, String account, String ifsc, String uid) {
        type(screen, R.id.et_name, name);
        type(screen, R.id.et_fatHusbName, "Ramdeo Mahto");
        type(screen, R.id.et_new_IfscNo, ifsc);
        type(screen, R.id.et_new_BankAcNo, account);
        type(screen, R.id.et_new_sanctionno, "SW/2301/301");
        type(screen, R.id.et_new_Uidno, uid);
        type(screen, R.id.et_new_mobileno, "9431077777");
        type(screen, R.id.et_nameinaadhar, name);
        type(screen, R.id.et_problem, "New pension application");
        click(screen, R.id.btnsubmit);
    }

    @Test
    public void newBeneficiaryDetailsAreUploaded() {
        Activity screen = open(LabharthiDetailsEntry.class, new Intent());
        fillLabharthi(screen, "Sunita Devi", "30451200777", "SBIN0003108", "456789012341");
        assertEquals("Record Uploaded Succesfully !!", ShadowToast.getTextOfLatestToast());
        // get(0) is the first record in the newBeneficiaries table; only this submission adds one
        // in this test.
        Map<String, String> kept = service.table("newBeneficiaries").get(0);
        assertEquals("Sunita Devi", kept.get("_BenName"));
        assertEquals("30451200777", kept.get("_AccountNo"));
        assertEquals("456789012341", kept.get("_Aadhar_No"));
        assertEquals("New pension application", kept.get("_Problem"));
    }

    @Test
    public void newBeneficiaryFieldChecks() {
        Activity screen = open(LabharthiDetailsEntry.class, new Intent());
        // The name is empty and the account, IFSC and UID are a five-digit, six-character and
        // four-digit value, so each fails its check. The father's name is filled, so its field has
        // no error.
        fillLabharthi(screen, "", "12345", "SBIN01", "4567");
        for (int id : new int[]{R.id.et_name, R.id.et_new_BankAcNo, R.id.et_new_IfscNo, R.id.et_new_Uidno}) {
            assertNotNull(((EditText) screen.findViewById(id)).getError());
        }
        assertNull(((EditText) screen.findViewById(R.id.et_fatHusbName)).getError());
        // Nothing reaches the service when any field check fails.
        assertTrue(service.table("newBeneficiaries").isEmpty());
    }

    private static AccountRelatedDetail account(String benId, String name, String cpsms) {
        AccountRelatedDetail row = new AccountRelatedDetail();
        row.set_BenNumber(benId);
        row.set_Benificiaryname(name);
        row.set_FatherBenificiaryname("Ramdeo Mahto");
        row.set_Villname("Gonpura");
        // For "NA" the account number is empty. Otherwise it is 3045120 followed by the id from
        // its fifth character: 10230201 gives 30451200201.
        row.setAccountNumber("NA".equals(cpsms) ? "" : "3045120" + benId.substring(4));
        // For "RJCT" the IFSC code is null.
        row.set_IFSCCode("RJCT".equals(cpsms) ? null : "SBIN0003108");
        row.set_MobileNumber("9431066666");
        row.set_AadharNumber("567890123458");
        row.set_cpsmstest(cpsms);
        row.set_panchayatCode("230101");
        return row;
    }

    /** The asset database, as the app's first screen makes it, with account rows and IFSC codes. */
    private static DataBaseHelper accountData() throws IOException {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        ArrayList<AccountRelatedDetail> rows = new ArrayList<>();
        rows.add(account("10230201", "Mahesh Mahto", "RJCT"));
        rows.add(account("10230202", "Girija Devi", "NA"));
        // 10230201 and 10230202 are stored with D and 10230203 with U, all under BLK2301 and
        // panchayat 230101. The one IFSC code stored is the one the edit tests type.
        helper.setRejectedLocalData(rows, "D", "BLK2301");
        rows.clear();
        rows.add(account("10230203", "Lalan Ram", "RJCT"));
        helper.setRejectedLocalData(rows, "U", "BLK2301");
        GetIfsccode ifsc = new GetIfsccode();
        ifsc.set_DistCode("230");
        ifsc.set_Ifsccode("PUNB0112600");
        ifsc.set_BranchCode("1126");
        ArrayList<GetIfsccode> codes = new ArrayList<>();
        codes.add(ifsc);
        helper.setifscCode(codes);
        return helper;
    }

    @Test
    public void panchayatTableCountsTheAccountRows() throws IOException {
        // a row after another, with no panchayat code, is counted under no panchayat name
        ArrayList<AccountRelatedDetail> rows = new ArrayList<>();
        rows.add(account("10230203", "Lalan Ram", "RJCT"));
        rows.add(account("10230204", "Munni Devi", "NA"));
        rows.get(1).set_panchayatCode("");
        // 10230203 was already stored by accountData. The expected Gonpura count of 3 (10230201,
        // 10230202 and 10230203 under 230101) means the repeated number is counted once.
        accountData().setRejectedLocalData(rows, "U", "BLK2301");
        Activity screen = open(ShowPanchayatData.class, new Intent());
        TableLayout table = screen.findViewById(R.id.paystatusdetailsTableLL1);
        // The three children are the header row, the row with no name, then Gonpura; the five
        // expected cells are read in column order.
        assertEquals(3, table.getChildCount());
        assertEquals("", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText().toString());
        TableRow row = (TableRow) table.getChildAt(2);
        String[] expected = {"Gonpura", "3", "1", "2", "1"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) row.getChildAt(i)).getText().toString());
        }
    }

    private static Activity rejectedAccountDetails() throws IOException {
        accountData();
        // 10230203 is RJCT in 230101 too but stored with U, so the single listed row is 10230201.
        Activity list = open(ACcountListActivity.class, new Intent().putExtra("AcountType", "RJCT").putExtra("pancode", "230101"));
        assertEquals(1, ((ListView) list.findViewById(R.id.listdetail)).getAdapter().getCount());
        tapRow(list, R.id.listdetail, 0);
        return follow(list, Accountdetailsearch.class);
    }

    @Test
    public void rejectedAccountIsEditedAndMarkedUpdated() throws IOException {
        Activity edit = rejectedAccountDetails();
        assertEquals("Mahesh Mahto", text(edit, R.id.edtben_name));
        // The IFSC typed is the one accountData stored, so it passes the check that refuses an
        // unknown code in accountRules. A passbook photo is also taken, as the update requires
        // one.
        type(edit, R.id.edtacntnum, "1126000100099999");
        type(edit, R.id.edtifsc, "PUNB0112600");
        type(edit, R.id.edt_psbook_name, "MAHESH MAHTO");
        takePhoto(edit, edit.findViewById(R.id.imagepasbuk));
        click(edit, R.id.btn_updatedetail);
        assertEquals("Record Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertNotNull(follow(edit, ACcountListActivity.class));

        // The saved row is marked U in DwnldedData, holds the new number and IFSC, and has a
        // passbook image, which the non-null PasbukImg column shows.
        Cursor row = new DataBaseHelper(edit).getReadableDatabase().rawQuery(
                "select DwnldedData, AccontNumber, Ifsc_cd, PasbukImg from AccountDataList where Bennumber=?", new String[]{"10230201"});
        assertTrue(row.moveToNext());
        assertEquals("U", row.getString(0));
        assertEquals("1126000100099999", row.getString(1));
        assertEquals("PUNB0112600", row.getString(2));
        assertFalse(row.isNull(3));
        row.close();
    }

    @Test
    public void accountRules() throws IOException {
        // The checks come in the order IFSC, passbook photo, then Aadhar number; each step fixes
        // the field the last one refused.
        Activity edit = rejectedAccountDetails();
        // an IFSC that Ifscdata does not hold, none stored
        type(edit, R.id.edtifsc, "XXXX0000000");
        click(edit, R.id.btn_updatedetail);
        assertEquals("Invalid ifsc code", ShadowToast.getTextOfLatestToast());
        // no passbook photo
        type(edit, R.id.edtifsc, "PUNB0112600");
        click(edit, R.id.btn_updatedetail);
        assertEquals("Take passbook Image ।", ShadowToast.getTextOfLatestToast());
        // A refused update starts nothing, so there is no return to the list.
        assertNull(shadowOf(edit).getNextStartedActivity());
        // no Aadhar number: the row stays as it was
        takePhoto(edit, edit.findViewById(R.id.imagepasbuk));
        type(edit, R.id.edt_Uid_number, "");
        click(edit, R.id.btn_updatedetail);
        assertEquals("AadharNo. is Required", ((EditText) edit.findViewById(R.id.edt_Uid_number)).getError().toString());
        // stringForQuery reads the first column of the first row. D shows that the refused update
        // left the row unmarked.
        assertEquals("D", DatabaseUtils.stringForQuery(new DataBaseHelper(edit).getReadableDatabase(),
                "select DwnldedData from AccountDataList where Bennumber=?", new String[]{"10230201"}));

        // no rows of that type and panchayat
        open(ACcountListActivity.class, new Intent().putExtra("AcountType", "RJCT").putExtra("pancode", "219101"));
        assertEquals("No Data Found!", ShadowToast.getTextOfLatestToast());
    }
}
