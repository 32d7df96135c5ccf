/*
 * Two static helpers: a check for a connected network, and a bitmap scaled to a fixed size.
 */
package app.in.nic.bih.elabharthistatus.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utiilties {

    /**
     * True while the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        return netInfo != null && netInfo.isConnected();
    }

    public static Bitmap GenerateThumbnail(Bitmap imageBitmap, int THUMBNAIL_HEIGHT, int THUMBNAIL_WIDTH) {
        // createScaledBitmap takes width before height, the reverse of this method's parameters.
        // The image is stretched to exactly that size without keeping its aspect ratio, and
        // filtering is off.
        return Bitmap.createScaledBitmap(imageBitmap, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT, false);
    }
}
