/*
 * Speaks a given text aloud in Hindi through Android TextToSpeech, preferring the Google engine
 * and otherwise offering to install voice data or fall back to Pico. StartSpeak replaces any
 * existing engine, and the speech itself happens in the engine's asynchronous init callback.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class MySpeak {
    /**
     * Static, so every MySpeak instance shares one engine. A new StartSpeak call shuts down the
     * previous engine, cutting off whatever it was saying.
     */
    public static TextToSpeech myTTS;
    int result = 0;
    Activity activity;
    String googleTtsPackage = "com.google.android.tts";
    String picoPackage = "com.svox.pico";

    public MySpeak(Activity activity) {
        this.activity = activity;
    }

    public void StartSpeak(final String data) {

        if (myTTS != null) {
            myTTS.shutdown();
        }
        myTTS = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int initStatus) {
                // Nothing is spoken if initialisation fails.
                if (initStatus == TextToSpeech.SUCCESS) {

                    try {


                        // The confirm dialog does not block, so setLanguage and speakWords run at
                        // once with the current engine, whatever the user later picks.
                        if (isPackageInstalled(activity.getPackageManager(), googleTtsPackage)) {
                            // then change the Google TTS Engine
                            myTTS.setEngineByPackageName(googleTtsPackage);
                        } else {
                            confirmDialog();
                        }

                        // The locale is built from language, country and variant strings.
                        // setLanguage returns a status code, which is kept in result.
                        result = myTTS.setLanguage(new Locale("hin", "IN", "variant"));
                        speakWords(data);
                    } catch (Exception ex) {
                        if (ex.getMessage().contains(" Invalid int: \"ar\" ")) {
                            Toast.makeText(activity, "Sorry! your device not supporting TextToSpeech features.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Sorry! your device not supporting TextToSpeech features.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    private void confirmDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(activity);
        d.setTitle("Install recommeded speech engine?");
        d.setMessage("Your device isn't using the recommended speech engine. Do you wish to install it?");
        d.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent installVoice = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                activity.startActivity(installVoice);

            }
        });
        d.setNegativeButton("No, later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Declining switches to Pico only if that package is installed; otherwise the
                // current engine stays.
                if (isPackageInstalled(activity.getPackageManager(), picoPackage)) {
                    myTTS.setEngineByPackageName(picoPackage);
                }
            }
        });

        d.show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception is
     * mapped to false.
     */
    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void speakWords(String speech) {
        myTTS.setPitch(0.6f);
        // QUEUE_FLUSH drops any queued utterances so only the latest text plays. The pitch of 0.6
        // is below the normal 1.0.
        myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
    }


    public void isTTSSpeaking() {
        final Handler h = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!myTTS.isSpeaking()) {

                }
                h.postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 2500);
            }
        };
        h.postDelayed(r, 2500);
    }


}
