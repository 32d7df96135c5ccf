// Host stand-in: Robolectric is the Android device here. Starts the web-service replacement,
// points the app at it and opens the launcher activity, printing what the home screen shows.
package apphost;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servicestub.WebService;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Argument: the service port (default: any free port). */
    public static void main(String[] args) throws Exception {
        WebService service = new WebService(args.length > 0 ? Integer.parseInt(args[0]) : 0, "stubs/service/seed.txt");
        System.setProperty("elabharthi.serviceurl", "http://127.0.0.1:" + service.port() + "/elabhwebservice.asmx");
        System.setProperty("elabharthi.photohost", "http://127.0.0.1:" + service.port());
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        service.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showHomeScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> home = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, main).setup().get();
        System.out.println("Service: " + System.getProperty("elabharthi.serviceurl"));
        System.out.println("Screen: " + activity.getTitle() + " (" + home.getSimpleName() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println((view instanceof Button ? "  [" : "  ") + ((TextView) view).getText() + (view instanceof Button ? "]" : ""));
        }
    }
}
