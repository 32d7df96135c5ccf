package app.in.nic.bih.elabharthistatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.in.nic.bih.elabharthistatus.ui.CameraActivity1;
import app.in.nic.bih.elabharthistatus.ui.LoginActivity;
import servicestub.WebService;

/**
 * Runs each test against a fresh web-service replacement on this machine, with the app pointed at
 * it, and AsyncTasks run as they are started (their results land when the main looper idles).
 * Robolectric, the host, reports spinner selections as a device does (only when they change).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected WebService service;

    @Before
    public void startService() throws IOException {
        if (System.getProperty("elabharthi.serviceurl") == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("elabharthi.serviceurl", "http://127.0.0.1:" + port + "/elabhwebservice.asmx");
            System.setProperty("elabharthi.photohost", "http://127.0.0.1:" + port);
        }
        String url = System.getProperty("elabharthi.serviceurl");
        int port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.indexOf('/', url.lastIndexOf(':'))));
        service = new WebService(port, "stubs/service/seed.txt");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // spinners tell their listener of a changed selection only, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs what is due on the main looper, layout passes included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller.get();
    }

    /** Opens the screen the given one started last, with the intent it put. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static void choose(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setSelection(position);
        idle();
    }

    protected static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        shadowOf(list).populateItems();
        AdapterView.OnItemClickListener listener = list.getOnItemClickListener();
        listener.onItemClick(list, list.getChildAt(position), position, position);
        idle();
    }

    /** Types the user and password into the sign-in screen and signs in. */
    protected static Activity signIn(Activity login, String user, String password) {
        type(login, R.id.username, user);
        type(login, R.id.pswrd, password);
        click(login, R.id.btn_login);
        return login;
    }

    protected static Activity signIn(String user, String password) {
        return signIn(open(LoginActivity.class, new Intent()), user, password);
    }

    /** The service's record of a beneficiary. */
    protected Map<String, String> beneficiary(String benId) {
        for (Map<String, String> ben : service.table("beneficiaries")) {
            if (ben.get("BenId").equals(benId)) return ben;
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last shown alert that is still up, progress dialogs left out. */
    protected static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    protected static String alertMessage() {
        AlertDialog dialog = alert();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Takes a picture: the screen's tap opens CameraActivity1, the device's camera answers. */
    protected static void takePhoto(Activity screen, View image) {
        image.performClick();
        Intent toCamera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity camera = open(CameraActivity1.class, toCamera);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
    }
}
