/*
 * Looks up complaint status for a search type and value passed as intent extras, and shows it in
 * read-only text views. onCreate wires the back button and, when GlobalVariables.isOffline is
 * false, starts Complainstatus. That task fetches a list with WebServiceHelper.getComplainData on
 * a background thread, then fills the views in onPostExecute. If the list is empty, it shows an
 * alert whose only button closes the screen.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.ComplainStatusdetail;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;

import java.util.ArrayList;

public class ComplainStatus extends AppCompatActivity {
    TextView txtcompl;
    TextView textbenname;
    TextView textbdoansr;
    TextView txtbensanwer;
    TextView txtcomplaindate;
    ScrollView scrollviewmain;
    String selectedType = "";
    String Selectedvalue = "";
    /**
     * This field is static, so it is shared across instances of the activity. onCreate replaces it
     * on every creation, and the task shows and dismisses whichever dialog is current.
     */
    public static ProgressDialog progressdialog;
    Button back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_status);

        // Both extras are passed unchanged to getComplainData. getExtras() must return non-null.
        selectedType = getIntent().getExtras().getString("Type");
        Selectedvalue = getIntent().getExtras().getString("value");
        progressdialog = new ProgressDialog(ComplainStatus.this);
        progressdialog.setCanceledOnTouchOutside(false);
        progressdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));

        scrollviewmain = (ScrollView) findViewById(R.id.scroll1);
        textbenname = (TextView) findViewById(R.id.cmplnd_benname);
        txtcompl = (TextView) findViewById(R.id.benificiarycmplain);
        textbdoansr = (TextView) findViewById(R.id.bdo_cmpln_ans);
        txtbensanwer = (TextView) findViewById(R.id.elabh_ans);
        txtcomplaindate = (TextView) findViewById(R.id.cmpln_date);
        back_btn = (Button) findViewById(R.id.btn_back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs before HomeActivity starts, so this screen leaves the back stack.
                Intent backintent = new Intent(ComplainStatus.this, HomeActivity.class);
                finish();
                startActivity(backintent);
            }
        });
        // When offline, only a toast is shown and the views keep their layout text.
        if (!GlobalVariables.isOffline) {
            new Complainstatus().execute();
        } else {
            Toast.makeText(getApplicationContext(), "कृपया अपने इंटरनेट कनेक्शन को चालू करें", Toast.LENGTH_SHORT).show();
        }
    }

    private class Complainstatus extends AsyncTask<String, Void, ArrayList<ComplainStatusdetail>> {

        @Override
        protected void onPreExecute() {
            progressdialog.setMessage("डाउनलोडिंग .....");
            progressdialog.show();
        }

        @Override
        protected ArrayList<ComplainStatusdetail> doInBackground(String... arg) {
            ArrayList<ComplainStatusdetail> statusList = WebServiceHelper.getComplainData(selectedType, Selectedvalue);
            return statusList;

        }

        @Override
        protected void onPostExecute(final ArrayList<ComplainStatusdetail> result) {
            // result.size() is called directly, so getComplainData must return a non-null list.
            progressdialog.dismiss();
            if (result.size() > 0) {
                progressdialog.dismiss();
                // Every record writes to the same five views, so after the loop they show the last
                // record in the list.
                for (int i = 0; i < result.size(); i++) {
                    textbenname.setText(result.get(i).get_benname());
                    txtcompl.setText(result.get(i).get_Complain());
                        // A value equal to "anyType{}", ignoring case, is shown as blank. Each
                        // getter used here must return non-null.
                        textbdoansr.setText((! result.get(i).get_updatebyBDO().equalsIgnoreCase("anyType{}")) ?  result.get(i).get_updatebyBDO() : "");
                    // An empty reply and an "anyType{}" reply both leave this view blank.
                    if (result.get(i).get_ReplybyNic().equalsIgnoreCase(""))
                        txtbensanwer.setText("");
                    else
                        txtbensanwer.setText((!result.get(i).get_ReplybyNic().equalsIgnoreCase("anyType{}")) ? result.get(i).get_ReplybyNic() : "");
                    txtcomplaindate.setText((! result.get(i).get_updatedate().equalsIgnoreCase("anyType{}")) ?  result.get(i).get_updatedate() : "");

                }


            } else {
                AlertDialog.Builder ab = new AlertDialog.Builder(ComplainStatus.this);
                ab.setTitle("कोई रिकॉर्ड नहीं मिला");
                ab.setMessage("माफ़ कीजिये! लाभार्थी का जानकारी उपलब्ध नहीं है।!!!!!");
                // Closing the alert also finishes the activity, so no empty status screen stays
                // behind.
                ab.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        dialog.dismiss();
                        dialog.cancel();
                        finish();
                    }

                });
                AlertDialog d = ab.create();
                // The animation style is set before show, so it applies when the alert appears.
                d.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                d.show();
            }


        }
    }
}
