/*
 * Collects a complaint about a beneficiary, checks the Aadhaar number and IFSC code with web
 * services as they are typed, and uploads the complaint. onCreate reads district, block, panchayat
 * and other ids from the launching intent, then binds the form. Text watchers start CheckAADHAR
 * and ChechIfScCode, whose replies set the aadharCorrect and IfscCorrect flags. On submit,
 * getvalue copies the fields into strings, and validateRecordBeforeSaving reads those strings and
 * both flags. After the user confirms, a Complaindata is filled and sent by FirstComplain, and a
 * successful upload replaces the form with HomeActivity.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Complaindata;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;

import java.util.Calendar;

public class ComplainActivity extends AppCompatActivity {

    /**
     * Trimmed Aadhaar text as of the last edit. The upload sends this value, not a fresh read of
     * the field.
     */
    String txtAADHAR = "";
    /**
     * Trimmed IFSC text as of the last edit. Like txtAADHAR, it is sent as is and is not copied by
     * getvalue.
     */
    String str_ifsc = "";
    /**
     * Verification flags hold "Y" only after the matching web check returned "1". Any edit sets
     * them back to "N", and validation refuses to submit while either flag is not "Y".
     */
    String aadharCorrect = "N", IfscCorrect = "N";
    /**
     * Snapshots of the form fields, filled by getvalue just before validation. They keep older
     * text until submit is pressed again.
     */
    String str_ed_name = "", str_fname = "", str_edt_sancationcode = "", str_edt_accountnumber = "", str_edt_adharname = "", str_edt_complain = "", str_edt_mobilenum = "";
    /**
     * Ids taken from the launching intent. District, block and panchayat are copied into the
     * complaint.
     */
    String str_distId = "", str_blockId = "", str_panId = "", str_bankId = "", str_benId = "",str_accountnum="";
    Complaindata bind;
    EditText edt_name, edt_fname, edt_sancationcode, edt_accountnumber;
    EditText edt_ifsccode, edt_mobnum, edt_aadhar, edt_adharname, edt_complain;
    ImageView imgsanctndate;
    DatePickerDialog datedialog;
    TextView text_santndate;
    Button submitdata;
    /**
     * Date picker state. ShowDialog seeds it with today's date, and the listener overwrites it
     * with the chosen date.
     */
    private int mYear, mMonth, mDay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_complain);

        // getExtras() must return non-null here, so the activity has to be started with extras. A
        // missing key gives null for that id.
        str_distId = getIntent().getExtras().getString("Distid");
        str_blockId = getIntent().getExtras().getString("blockId");
        str_panId = getIntent().getExtras().getString("panId");
        str_bankId = getIntent().getExtras().getString("bankcode");
        str_accountnum = getIntent().getExtras().getString("accontnum");
        str_benId = getIntent().getExtras().getString("benId");


        edt_name = (EditText) findViewById(R.id.edtbenname);
        edt_fname = (EditText) findViewById(R.id.edtfathername);
        edt_sancationcode = (EditText) findViewById(R.id.edtswikriticode);
        edt_ifsccode = (EditText) findViewById(R.id.edtifsccode);
        edt_mobnum = (EditText) findViewById(R.id.edtmobilenum);
        edt_accountnumber = (EditText) findViewById(R.id.edtbankcode);
        edt_aadhar = (EditText) findViewById(R.id.edtaadharnum);
        edt_adharname = (EditText) findViewById(R.id.edtaadharname);
        edt_complain = (EditText) findViewById(R.id.edtcomplain);
        text_santndate = (TextView) findViewById(R.id.txt_swikrtidate);
        imgsanctndate = (ImageView) findViewById(R.id.img_sanctiondate);
        submitdata = (Button) findViewById(R.id.btn_save);

        edt_aadhar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtAADHAR = edt_aadhar.getText().toString().trim();
                // a changed number has to be verified again
                aadharCorrect = "N";
                // A lookup starts only when the trimmed length is exactly 12. Typing the twelfth
                // digit starts one request, and each later edit that leaves 12 characters starts
                // another. With 11 or 13 characters the flag stays "N".
                if (txtAADHAR.length() == 12)
                    new CheckAADHAR().execute(txtAADHAR);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_ifsccode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_ifsc = edt_ifsccode.getText().toString().trim();
                // a changed code has to be verified again
                IfscCorrect = "N";
                // IFSC codes are checked only at exactly 11 trimmed characters, once for each edit
                // that leaves that length.
                if (str_ifsc.length() == 11) {
                    new ChechIfScCode().execute(str_ifsc);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imgsanctndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });
        submitdata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getvalue has to run first, because validation reads str_edt_adharname from the
                // snapshot rather than from the field.
                getvalue();
                if (validateRecordBeforeSaving().equalsIgnoreCase("yes")) {
                    // Connectivity is judged only by the shared GlobalVariables flag. The lookups
                    // started while typing do not consult it.
                    if (!GlobalVariables.isOffline) {
                    final AlertDialog.Builder ab = new AlertDialog.Builder(ComplainActivity.this);
                    ab.setTitle("शिकायत दर्ज करे  !");
                    ab.setMessage("क्या आप शिकायत दर्ज  करना चाहते हैं?");

                    // This positive button only closes the dialog. The submit path is wired to the
                    // negative button below.
                    ab.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,
                                int whichButton) {

                            dialog.dismiss();
                        }

                    });

                    ab.setNegativeButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,
                                int whichButton) {
                            dialog.dismiss();
                            // A new Complaindata is built on each confirmation from the snapshot
                            // strings. Edits made after submit was pressed are not included.
                            bind = new Complaindata();
                            bind.set_benName(str_ed_name);
                            bind.set_benFname(str_fname);
                            bind.set_mobilenum(str_edt_mobilenum);
                            bind.set_Aadharnum(txtAADHAR);
                            // The account number sent is the one typed in the form, checked above.
                            bind.set_accountnum(str_edt_accountnumber);
                            bind.set_AdharardName(str_edt_adharname);
                            bind.set_BlockId(str_blockId);
                            bind.set_Distid(str_distId);
                            bind.set_PanchayatId(str_panId);
                            bind.set_ifscnum(str_ifsc);
                            // The date is copied from the label exactly as shown, including the
                            // trailing space the listener adds. If no date was picked, the label's
                            // layout text is sent.
                            bind.set_sanctiondate(text_santndate.getText().toString());
                            bind.set_sanctionnum(str_edt_sancationcode);
                            bind.set_complain(str_edt_complain);

                            new FirstComplain(bind).execute();
                        }

                    });
                    AlertDialog d = ab.create();
                    // The animation style is set on the window attributes before show, so it
                    // applies when the dialog appears.
                    d.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                    d.show();
                }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"इंटरनेट कनेक्शन उपलब्ध नहीं है",Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
    }


    /**
     * Opens a date picker preset to the current day. The chosen date arrives later, in
     * mDateSetListener.
     */
    public void ShowDialog() {

        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        datedialog = new DatePickerDialog(ComplainActivity.this, mDateSetListener, mYear, mMonth, mDay);
        datedialog.show();

    }

    DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            // The picker's month is zero-based, so 1 is added for display. Day 7 with month index
            // 2 becomes "7-3-<year> ", ending in a space.
            text_santndate.setText((mDay) + "-" + (mMonth + 1) + "-" + (mYear) + " ");
        }
    };

    /**
     * Copies the untrimmed text of seven form fields into the str_ fields. Aadhaar and IFSC are
     * left out here because the text watchers already keep them.
     */
    public void getvalue() {
        str_ed_name = edt_name.getText().toString();
        str_fname = edt_fname.getText().toString();
        str_edt_sancationcode = edt_sancationcode.getText().toString();
        str_edt_accountnumber = edt_accountnumber.getText().toString();
        str_edt_adharname = edt_adharname.getText().toString();
        str_edt_mobilenum = edt_mobnum.getText().toString();
        str_edt_complain = edt_complain.getText().toString();

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which shows one toast and
     * returns "no". The result is "yes" only when every check passes, so the user sees at most one
     * message per submit.
     */
    private String validateRecordBeforeSaving() {
        String isvalid = "yes";
        if (edt_name.getText().toString().trim().length() < 1) {
            Toast.makeText(ComplainActivity.this, "लाभार्थी का नाम प्रबिस्ट करे", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (edt_fname.getText().toString().trim().length() < 1) {
            Toast.makeText(ComplainActivity.this, "पिता या पति का नाम प्रबिस्ट करे", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (!IfscCorrect.equals("Y")) {
            Toast.makeText(ComplainActivity.this, "IFSC कोड अमान्य  हैं !", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (edt_sancationcode.getText().toString().trim().length() < 1) {
            Toast.makeText(ComplainActivity.this, "स्वीकृति संख्या उपलब्ध नहीं है", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (edt_accountnumber.getText().toString().trim().length() < 1) {
            Toast.makeText(ComplainActivity.this, "बैंक खाता संख्या उपलब्ध नहीं है", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (str_edt_adharname.equalsIgnoreCase("")) {
            Toast.makeText(ComplainActivity.this, " आधार कार्ड में नाम उपलब्ध नहीं है", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (!aadharCorrect.equals("Y")) {
            Toast.makeText(ComplainActivity.this, "आधार संख्या अमान्य  हैं !", Toast.LENGTH_LONG).show();
            isvalid = "no";
        } else if (edt_mobnum.getText().toString().trim().length() < 10) {
            Toast.makeText(ComplainActivity.this, "मोबाइल नंबर अमान्य  हैं !", Toast.LENGTH_LONG).show();
            isvalid = "no";
        }else if(edt_accountnumber.getText().toString().trim().length() < 7){
            Toast.makeText(ComplainActivity.this, "खाता संख्या अमान्य  हैं !", Toast.LENGTH_LONG).show();
            isvalid = "no";
        }
        else
            return isvalid;
        return isvalid;
    }

    /**
     * Runs the Aadhaar lookup off the UI thread behind a progress dialog that a touch outside does
     * not close. Only a reply of exactly "1" marks the number as verified.
     */
    private class CheckAADHAR extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(ComplainActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("  आधार संख्या की पुष्टि कर रहा...");
            dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
            dialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            String res = WebServiceHelper.checkAADHAR(param[0]);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {
            // A null reply is treated like any other reply that is not "1": the flag stays "N" and
            // a toast is shown.
            if (result != null && result.equals("1")) {
                aadharCorrect = "Y";
                dialog.dismiss();
            } else {
                dialog.dismiss();
                Toast.makeText(ComplainActivity.this, "आधार संख्या अमान्य  हैं ! ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same pattern as CheckAADHAR for the IFSC code, setting IfscCorrect to "Y" only
     * on a reply of "1".
     */
    private class ChechIfScCode extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(ComplainActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("  IFSC कोड की पुष्टि कर रहा...");
            dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
            dialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            String res = WebServiceHelper.checkIFSC(param[0]);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {
            if (result != null && result.equals("1")) {
                IfscCorrect = "Y";
                dialog.dismiss();
            } else {
                dialog.dismiss();
                Toast.makeText(ComplainActivity.this, "  IFSC कोड  अमान्य  हैं ! ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads the one Complaindata given to the constructor. The AsyncTask parameters are not
     * used.
     */
    private class FirstComplain extends AsyncTask<String, Void, String> {
        Complaindata data;

        FirstComplain(Complaindata data) {
            this.data = data;
        }

        String pid = "-1";
        private final ProgressDialog dialog = new ProgressDialog(ComplainActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
            dialog.setMessage("अपलोडिंग.....");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            // The upload runs on the background thread, and its string reply decides the outcome
            // in onPostExecute.
            String res = WebServiceHelper.Upload(data);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {
            // The dialog is closed before either outcome, so it does not cover the toast or the
            // next screen.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null && result.equals("1")) {
                Toast.makeText(getApplicationContext(), "आपका शिकायत सफलतापुर्वक दर्ज  हो गया है ", Toast.LENGTH_SHORT).show();
                // On success the form is finished before HomeActivity starts, so Back does not
                // return to the submitted form. On failure the form stays filled so the user can
                // try again.
                Intent ihome = new Intent(ComplainActivity.this, HomeActivity.class);
                finish();
                startActivity(ihome);
            } else {
                Toast.makeText(getApplicationContext(), "अपलोडिंग फेल  हो गया !", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
