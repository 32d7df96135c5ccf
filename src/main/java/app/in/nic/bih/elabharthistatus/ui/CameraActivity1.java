/*
 * Launches the system camera as soon as the activity is created. When a photo comes back, it
 * compresses the Bitmap from the "data" extra to JPEG at quality 90 and returns those bytes
 * together with the caller's KEY_PIC number.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Takes one picture with the device's camera app. The caller passes KEY_PIC as "1" or "2" and
 * gets back CapturedImage (JPEG bytes) with KEY_PIC as an int.
 */
public class CameraActivity1 extends Activity {

    private static final int CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture intent sets no output location, so the camera app returns only a small
        // Bitmap in the result's "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome falls to RESULT_CANCELED. That covers a cancel, a result with no
        // extras, or a "data" extra that is not a Bitmap.
        if (requestCode == CAPTURE && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Intent result = new Intent();
            result.putExtra("CapturedImage", jpeg.toByteArray());
            // parseInt throws if the caller passed no KEY_PIC or a non-number, so the extra must
            // be a decimal string such as "1".
            result.putExtra("KEY_PIC", Integer.parseInt(getIntent().getStringExtra("KEY_PIC")));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        // finish runs in both branches, so this screen closes after every camera result.
        finish();
    }
}
