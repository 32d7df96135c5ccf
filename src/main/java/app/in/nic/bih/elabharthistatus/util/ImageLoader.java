package app.in.nic.bih.elabharthistatus.util;

import android.content.Context;

/**
 * Image loader bound to the screen that shows the images.
 */
public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
