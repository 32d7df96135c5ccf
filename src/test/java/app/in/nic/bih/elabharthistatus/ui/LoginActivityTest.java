/*
 * Checks the sign-in screen's three outcomes: a wrong password gives the authentication-failed
 * alert, and a stopped service gives the server_down_text string. With GlobalVariables.isOffline
 * set, the user stored by an earlier online sign-in gets in with the right password only.
 */
package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;

public class LoginActivityTest extends AppTestSupport {

    @Test
    public void wrongPasswordShowsTheFailureAlert() {
        signIn("BLK2301", "wrong");
        assertEquals("प्रमाणीकरण विफल हुआ !", alertMessage());
    }

    @Test
    public void serverDownShowsTheServerDownDialog() {
        service.stop();
        signIn("BLK2301", "phul@123");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_down_text), alertMessage());
    }

    @Test
    public void offlineFlagLetsTheStoredUserInAlone() {
        follow(signIn("BLK2301", "phul@123"), SearchActivityUploadPh.class);
        // isOffline is static and outlives the test, so the finally block clears it even when an
        // assertion fails; later tests would otherwise run offline.
        GlobalVariables.isOffline = true;
        try {
            Activity login = signIn("BLK2301", "wrong");
            assertEquals("प्रमाणीकरण विफल हुआ !", alertMessage());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertNotNull(follow(signIn("BLK2301", "phul@123"), SearchActivityUploadPh.class));
        } finally {
            GlobalVariables.isOffline = false;
        }
    }
}
