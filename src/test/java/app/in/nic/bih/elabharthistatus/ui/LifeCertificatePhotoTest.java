/*
 * Drives the life-certificate photo flow under Robolectric against the web service held in the
 * service field. The flow runs through sign-in from the home screen, a rural panchayat search, the
 * beneficiary list and the photo screen. The helpers chain these screens so each test starts from
 * the Gonpura list of two beneficiaries. The tests then check uploads made online and uploads made
 * through the offline pending store, which DataBaseHelper reads and the search, list and photo
 * screens each empty. online toggles the shadow connectivity state, so where it is called relative
 * to a save decides whether that save is sent or queued.
 */
package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;

public class LifeCertificatePhotoTest extends AppTestSupport {

    /**
     * The active network is either connected Wi-Fi or none at all. With null,
     * ConnectivityManager.getActiveNetworkInfo returns null, which is the state these tests treat
     * as offline. Tests that go offline call online(true) again before any step that needs the
     * service.
     */
    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Returns the login screen, not the screen it opens, so a caller can follow it to the next
     * screen or check that none was started.
     */
    private static Activity signInFromHome(String user, String password) {
        Activity home = open(HomeActivity.class, new Intent());
        click(home, R.id.btn_uploadPhoto);
        return signIn(follow(home, LoginActivity.class), user, password);
    }

    /** Signs in, chooses rural area and the panchayat Gonpura, and searches. */
    private static Activity gonpuraList() {
        Activity search = follow(signInFromHome("BLK2301", "phul@123"), SearchActivityUploadPh.class);
        choose(search, R.id.areaSpinner, 2);
        choose(search, R.id.panchayatSpinner, 1);
        click(search, R.id.btnStartSearch);
        return follow(search, BeneficiaryListActivity.class);
    }

    /**
     * populateItems makes the shadow ListView build its child views. getChildAt sees only built
     * children, so without it the row could be null.
     */
    private static View row(Activity list, int position) {
        ListView rows = list.findViewById(R.id.grid);
        shadowOf(rows).populateItems();
        return rows.getChildAt(position);
    }

    @Test
    public void signInSearchTakeBothPhotosAndSaveUploadsThem() throws Exception {
        Activity list = gonpuraList();
        // Sign-in stores the user id and the BLOCKIDPFMS value in the default preferences. The
        // empty default makes a missing key fail the comparison instead of giving null.
        assertEquals("BLK2301", PreferenceManager.getDefaultSharedPreferences(list).getString("USERID", ""));
        assertEquals("PT2301", PreferenceManager.getDefaultSharedPreferences(list).getString("BLOCKIDPFMS", ""));
        assertEquals(2, ((ListView) list.findViewById(R.id.grid)).getAdapter().getCount());
        ImageView tick = row(list, 0).findViewById(R.id.imgphotouploded);
        // getCreatedFromResId names the drawable resource the tick was built from: nouploaded
        // before any upload, yesuploaded once the list is reopened after the save.
        assertEquals(R.drawable.nouploaded, shadowOf(tick.getDrawable()).getCreatedFromResId());

        tapRow(list, R.id.grid, 0);
        Activity photo = follow(list, TakeBenPhotoActivity.class);
        assertEquals("10230101", text(photo, R.id.tvbenid));
        takePhoto(photo, photo.findViewById(R.id.imgbenphoto));
        takePhoto(photo, photo.findViewById(R.id.imgbenidphoto));
        click(photo, R.id.btn_save);
        assertEquals("सफलतापूर्वक अपलोड किया गया", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.isFinishing());

        String path = beneficiary("10230101").get("MoblePhotoPath");
        // Every '~' is removed from the stored path and the rest is appended to the photo host
        // base. read returns -1 only at the end of the stream, so a byte at 0 or above proves the
        // host serves a non-empty file.
        try (InputStream in = new URL(System.getProperty("elabharthi.photohost") + path.replace("~", "")).openStream()) {
            assertTrue(in.read() >= 0);
        }
        // Reopening with the same intent builds the rows again, so the tick now reflects the
        // upload.
        list = open(BeneficiaryListActivity.class, list.getIntent());
        tick = row(list, 0).findViewById(R.id.imgphotouploded);
        assertEquals(R.drawable.yesuploaded, shadowOf(tick.getDrawable()).getCreatedFromResId());

        // the beneficiary now has photos: the "already uploaded" dialog, then both photos from the host
        tapRow(list, R.id.grid, 0);
        // The negative button is the one that leads on to the photo screen for the already
        // uploaded beneficiary.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Activity shown = follow(list, TakeBenPhotoActivity.class);
        assertTrue(((ImageView) shown.findViewById(R.id.imgbenphoto)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) shown.findViewById(R.id.imgbenidphoto)).getDrawable() instanceof BitmapDrawable);
        // With photos already on the host, both images are BitmapDrawable instances, and the
        // hidden save button leaves the screen view-only.
        assertEquals(View.GONE, shown.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void offlineSaveKeepsOnePendingRecordSentOnceOnline() {
        Activity list = gonpuraList();
        tapRow(list, R.id.grid, 1);
        Activity photo = follow(list, TakeBenPhotoActivity.class);
        // Going offline after the photo screen opens but before the save makes the save itself the
        // offline one, without reopening the screen.
        online(false);
        takePhoto(photo, photo.findViewById(R.id.imgbenphoto));
        takePhoto(photo, photo.findViewById(R.id.imgbenidphoto));
        click(photo, R.id.btn_save);
        // The pending button label ends with the queued count in brackets, so (1) means one queued
        // record. The N/A path shows that nothing reached the service.
        assertTrue(text(photo, R.id.btnUploadPendig).endsWith("(1)"));
        assertEquals("N/A", beneficiary("10230102").get("MoblePhotoPath"));

        online(true);
        // Back online, the same button sends the queue: the count drops to (0) and the service now
        // holds an id photo path ending _id.jpg.
        click(photo, R.id.btnUploadPendig);
        assertTrue(text(photo, R.id.btnUploadPendig).endsWith("(0)"));
        assertTrue(beneficiary("10230102").get("IdPhotoPath").endsWith("_id.jpg"));
    }

    /** Keeps a beneficiary's photos as an offline save does, each photo the given size. */
    private static void keepPending(Activity screen, String benId, int photoSize) {
        // new char[n] holds n zero chars, and replacing them gives n copies of 'A'; for example,
        // 400 gives a 400-character string, stored as both photos of the record.
        String photo = new String(new char[photoSize]).replace('\0', 'A');
        // Only benId and the photo size change between calls. BLK2301 is the user the records are
        // kept for, the same id later passed to getPendingDataCount.
        new DataBaseHelper(screen).insertBenPhotos(new String[]{"0", "230", "2301", "230101", benId, photo, photo}, "BLK2301");
    }

    @Test
    public void everyPendingRecordIsSentFromEachScreen() {
        Activity list = gonpuraList();
        tapRow(list, R.id.grid, 0);
        // The intent started for row 0 is taken here so the photo screen can be reopened at the
        // end, after the list screen has been replaced.
        Intent toPhoto = shadowOf(list).getNextStartedActivity();
        // photos that fill more than one cursor window, from the search screen
        for (String benId : new String[]{"10230101", "10230102", "10230103"}) {
            // Three records, each with two 400000-character photos (2.4 million characters in
            // all), are sent by a single press.
            keepPending(list, benId, 400000);
        }
        Activity search = open(SearchActivityUploadPh.class, new Intent());
        click(search, R.id.btnUploadPendig);
        assertTrue(text(search, R.id.btnUploadPendig).endsWith("(0)"));

        // Each screen gets two fresh records of its own, so a (0) after each press proves that
        // screen's button sent them.
        keepPending(list, "10230101", 400);
        keepPending(list, "10230102", 400);
        list = open(BeneficiaryListActivity.class, list.getIntent());
        click(list, R.id.btnUploadPendig);
        assertTrue(text(list, R.id.btnUploadPendig).endsWith("(0)"));

        keepPending(list, "10230101", 400);
        keepPending(list, "10230102", 400);
        Activity photo = open(TakeBenPhotoActivity.class, toPhoto);
        click(photo, R.id.btnUploadPendig);
        assertTrue(text(photo, R.id.btnUploadPendig).endsWith("(0)"));
    }

    @Test
    public void photoRules() {
        Activity list = gonpuraList();
        tapRow(list, R.id.grid, 0);
        Activity photo = follow(list, TakeBenPhotoActivity.class);

        // save with a photo missing: the "photo required" alert
        takePhoto(photo, photo.findViewById(R.id.imgbenphoto));
        click(photo, R.id.btn_save);
        assertEquals("कृपया लाभार्थी का फोटो और आईडी सबूत का फोटो लें, यह अनिवार्य है", alertMessage());

        // an upload the service refuses: the record stays pending
        online(false);
        takePhoto(photo, photo.findViewById(R.id.imgbenidphoto));
        click(photo, R.id.btn_save);
        online(true);
        // Removing the beneficiary from the service's table makes the upload fail. The record then
        // survives in both the button label and getPendingDataCount for BLK2301.
        service.table("beneficiaries").remove(beneficiary("10230101"));
        click(photo, R.id.btnUploadPendig);
        assertEquals("उप्लोअडिंग \u095eैल हो गया!", ShadowToast.getTextOfLatestToast());
        assertTrue(text(photo, R.id.btnUploadPendig).endsWith("(1)"));
        assertEquals(1, new DataBaseHelper(photo).getPendingDataCount("BLK2301"));
    }

    @Test
    public void panchayatCacheAndOfflineSignIn() {
        Activity search = follow(signInFromHome("BLK2301", "phul@123"), SearchActivityUploadPh.class);
        // no area type chosen: refused, nothing opens
        click(search, R.id.btnStartSearch);
        assertEquals("Please select Member", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        choose(search, R.id.areaSpinner, 2);
        // Index 2 of the area spinner is the rural type, after which the panchayat spinner holds
        // three entries.
        assertEquals(3, ((Spinner) search.findViewById(R.id.panchayatSpinner)).getAdapter().getCount());

        // the second choice of the area type reads the cached list: no service needed
        service.stop();
        // A Spinner does not report reselecting the position it already holds, so index 0 is
        // chosen first to make the second choice of 2 fire again.
        choose(search, R.id.areaSpinner, 0);
        choose(search, R.id.areaSpinner, 2);
        assertEquals(3, ((Spinner) search.findViewById(R.id.panchayatSpinner)).getAdapter().getCount());

        // offline, the user stored by the sign-in enters; an unknown one does not
        online(false);
        Activity login = signInFromHome("BLK2301", "phul@123");
        assertNotNull(follow(login, SearchActivityUploadPh.class));
        login = signInFromHome("BLK9999", "phul@123");
        // BLK9999 was never signed in online, so offline it is refused with the invalid-user toast
        // and no screen is started.
        assertEquals("कृपया मान्य उपयोगकर्ता आईडी और पासवर्ड दर्ज करें", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
