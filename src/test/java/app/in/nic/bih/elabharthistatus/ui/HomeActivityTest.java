/*
 * Checks the launcher entry point end to end. HomeActivity must be the first activity answering
 * the launcher intent, all six job buttons must have labels, and the version line must read as
 * expected. Text-to-speech must speak a Hindi prompt once its engine reports ready. Pressing Back
 * must raise an exit dialog whose negative button finishes the screen.
 */
package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;

public class HomeActivityTest extends AppTestSupport {

    @Test
    public void launcherShowsSixJobsVersionSpeaksAndExitsOnYes() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Querying with the app's own package limits the result to this app's launcher activities.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);
        Activity home = open(HomeActivity.class, main);

        for (int id : new int[]{R.id.btn_uploadPhoto, R.id.btn_updateaadhar, R.id.btn_forcomplain,
                R.id.btn_forcomplainstatus, R.id.btn_searchbenificiary, R.id.btn_paymentstatus}) {
            assertTrue(((Button) home.findViewById(id)).getText().length() > 0);
        }
        assertEquals("App Version-1.0", text(home, R.id.txtappversion));

        // The engine's init callback is fired by hand with SUCCESS, and only then is the spoken
        // text checked.
        shadowOf(MySpeak.myTTS).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(MySpeak.myTTS).getLastSpokenText().startsWith("जीवन प्रमाण दर्ज करने के लिए"));

        // onKeyDown is called directly with a Back key-down event, as a Back press would deliver
        // it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = alert();
        assertEquals("EXIT !", shadowOf(exit).getTitle().toString());
        // On this dialog the negative button is the one that leaves the app.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
