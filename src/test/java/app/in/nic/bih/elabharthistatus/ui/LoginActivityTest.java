package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.in.nic.bih.elabharthistatus.AppTestSupport;
import app.in.nic.bih.elabharthistatus.R;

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
}
