package app.in.nic.bih.elabharthistatus.ui;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.in.nic.bih.elabharthistatus.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void opensWithVersion() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("App Version-1.0", ((TextView) home.findViewById(R.id.txtappversion)).getText().toString());
    }
}
