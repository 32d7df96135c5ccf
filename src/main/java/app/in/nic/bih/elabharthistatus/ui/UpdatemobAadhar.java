/*
 * An Android screen that collects a beneficiary's mobile number, Aadhar number, name as in Aadhar,
 * birth year, sanction number and date, and an Aadhar photo, then uploads them and asks for a
 * one-time code. Typing a 12-character Aadhar number starts CheckAADHAR, which sets the shared
 * aadharCorrect flag that validation later requires. The submit button builds an
 * InsertAadhardetails with a locally generated four-digit code and runs FirstTimeRegistration. A
 * reply of "1" opens the code dialog, where a matching entry runs verifyotp, and a "1" reply from
 * that closes the activity.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.InsertAadhardetails;
import app.in.nic.bih.elabharthistatus.util.Utiilties;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class UpdatemobAadhar extends AppCompatActivity {

    EditText edt_name, edt_father_name, edt_mobile, edt_aadhar, edt_otp, edt_up_nameinaadhar, edt_up_sanctionnumber;
    TextView tv_sanctiondate;
    Spinner  sp_up_dob_year;
    Button btn_chkAADHAR, generate_otp;
    Dialog dialogshowdata;
    DatePickerDialog datedialog;

    static final int DATE_PICKER_ID = 1111;
    private int mYear;
    private int mMonth;
    private int mDay;
    InsertAadhardetails bind;
    /**
     * str_otp holds the code made at submit time and compared in the dialog. aadharCorrect stays
     * "N" until the server check answers "1". dobYear mirrors the spinner's current text.
     */
    String str_name = "", str_father_name = "", str_mobile = "", str_aadhar = ""
            ,str_reg = "", str_ben_Id="", str_otp = "",aadharCorrect = "N",dobYear = "";
    ImageView iv_up_aadharimage, iv_up_sanctiondate;
    private static final int CAMERA_PIC = 1;
    /**
     * AADHARImage holds the Base64 text of the latest captured photo and is null until a photo
     * arrives. str_imgaadhar becomes "Y" once a thumbnail is shown.
     */
    String AADHARImage, str_imgaadhar = "";
    ArrayList<Intent> imageData;
    /**
     * Set once in onCreate and used as both width and height of the photo thumbnail.
     */
    int ThumbnailSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatemob_aadhar);

        edt_name = (EditText) findViewById(R.id.edtname);
        edt_father_name = (EditText) findViewById(R.id.edtfather);
        edt_mobile = (EditText) findViewById(R.id.up_mobno);
        edt_aadhar = (EditText) findViewById(R.id.up_adhar);
        edt_up_nameinaadhar = (EditText) findViewById(R.id.up_nameinaadhar);
        edt_up_sanctionnumber = (EditText) findViewById(R.id.up_sanctionnumber);
        tv_sanctiondate = (TextView) findViewById(R.id.sanctiondate);
        sp_up_dob_year = (Spinner) findViewById(R.id.up_dob_year);

        generate_otp = (Button) findViewById(R.id.btn_upsubmit);
        iv_up_aadharimage = (ImageView) findViewById(R.id.up_aadharimage);
        iv_up_sanctiondate = (ImageView) findViewById(R.id.up_sanctiondate);
        btn_chkAADHAR = (Button) findViewById(R.id.chkAADHAR);


        // Beneficiary identity comes from the launching intent's extras under the keys Name,
        // fathername, Regno and BenId.
        str_name = getIntent().getExtras().getString("Name");
        str_father_name = getIntent().getExtras().getString("fathername");
        str_reg = getIntent().getExtras().getString("Regno");
        str_ben_Id = getIntent().getExtras().getString("BenId");

        // Prefills the read-only identity fields only when the passed values are non-empty.
        if(!str_name.equalsIgnoreCase("")){
            edt_name.setText(str_name);
        }
        if(!str_father_name.equalsIgnoreCase("")){
            edt_father_name.setText(str_father_name);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // In portrait the thumbnail is half the screen width, for example 1080 px gives 540, and
        // in landscape it is a quarter of the width.
        if (displaymetrics.widthPixels < displaymetrics.heightPixels) {
            ThumbnailSize = displaymetrics.widthPixels / 2;
            iv_up_aadharimage.getLayoutParams().height = ThumbnailSize;
        } else {
            ThumbnailSize = displaymetrics.widthPixels / 4;
            iv_up_aadharimage.getLayoutParams().height = ThumbnailSize;
        }

        imageData = new ArrayList<>();

        loadDobYearSpinnerData();

        generate_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation shows its own toast on failure, so nothing more happens here when it
                // returns "no".
                if (validateRecordBeforeSaving().equalsIgnoreCase("yes")){
                    Random r = new SecureRandom();
                    // nextInt(9000) yields 0 to 8999, so adding 1000 always gives a four-digit
                    // code from 1000 to 9999.
                    int otp = r.nextInt(9000)+1000;
                    str_otp = String.valueOf(otp);

                    // The name sent is the one passed in the intent, not the text field, and the
                    // image is whatever the last capture produced.
                    bind = new InsertAadhardetails();
                    bind.set_BenId(str_ben_Id);
                    bind.set_name(str_name);
                    bind.set_Regno(str_reg);
                    bind.set_mobile(edt_mobile.getText().toString().trim());
                    bind.setAadharno(edt_aadhar.getText().toString().trim());
                    bind.set_otp(str_otp);
                    bind.set_nameinaadhar(edt_up_nameinaadhar.getText().toString());
                    bind.set_sanctionnumber(edt_up_sanctionnumber.getText().toString());
                    bind.set_sanctiondate(tv_sanctiondate.getText().toString());
                    bind.set_dob_year(sp_up_dob_year.getSelectedItem().toString());
                    bind.set_aadharImage(AADHARImage);
                    new FirstTimeRegistration(bind).execute();
                }
            }
        });
        edt_aadhar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txtAADHAR = edt_aadhar.getText().toString().trim();
                // Any edit resets the flag, so a changed number must pass the server check again.
                // Only an exact 12-character trimmed value starts a check.
                aadharCorrect = "N";
                if (txtAADHAR.length() == 12) {
                    new CheckAADHAR().execute(txtAADHAR);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_up_sanctiondate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });
        iv_up_aadharimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is taken in CameraActivity1 and the result comes back through
                // onActivityResult with request code CAMERA_PIC.
                Intent iCamera = new Intent(getApplicationContext(), CameraActivity1.class);
                iCamera.putExtra("KEY_PIC", "1");
                startActivityForResult(iCamera, CAMERA_PIC);
            }
        });
        sp_up_dob_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps dobYear in step with the spinner so validation can reject the placeholder
                // entry.
                dobYear =sp_up_dob_year.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Receives the captured Aadhar image and shows it as a thumbnail
    @Override
    protected void onActivityResult(int req, int result, final Intent data) {
        switch (req) {
            case CAMERA_PIC:
                if (result == Activity.RESULT_OK) {
                    // The raw image bytes are encoded without line breaks, and each capture
                    // replaces the previous AADHARImage, while imageData keeps every returned
                    // intent.
                    byte[] imgData = data.getByteArrayExtra("CapturedImage");
                    imageData.add(data);
                    AADHARImage = Base64.encodeToString(imgData, Base64.NO_WRAP);

                    // The thumbnail is drawn only when the returned intent carries the integer
                    // KEY_PIC equal to 1.
                    switch (data.getIntExtra("KEY_PIC", 0)) {
                        case 1:
                            iv_up_aadharimage.setScaleType(ImageView.ScaleType.FIT_XY);
                            iv_up_aadharimage.setImageBitmap(Utiilties.GenerateThumbnail(
                                    BitmapFactory.decodeByteArray(imgData, 0, imgData.length), ThumbnailSize, ThumbnailSize));
                            str_imgaadhar = "Y";
                            break;
                    }
                }
                break;
        }
    }

    private void loadDobYearSpinnerData() {
         // Slot 0 is the placeholder prompt and slots 1 to 118 hold the years 1900 to 2017,
         // because j starts at 1900 and rises once per slot.
         String[] dobyears = new String[119];
        dobyears[0] = "-जन्म वर्ष चुनें-";
        int j =1900;
        for (int i = 1; i < dobyears.length; i++) {
            dobyears[i] = String.valueOf(j);
            j++;
        }

        //Creating an ArrayAdapter using StringArray and a default spinner layout
        ArrayAdapter<String> dobYearAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dobyears);
        // Rows in the list use the app's own layout, while the closed spinner uses the platform's
        // simple item layout.
        dobYearAdapter.setDropDownViewResource(R.layout.pinnerdesign);
        if (sp_up_dob_year != null) {
            //Setting the ArrayAdapter data on the Spinner
            sp_up_dob_year.setAdapter(dobYearAdapter);

        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. The mobile
     * number needs at least 10 characters and the Aadhar number at least 12. The name in Aadhar
     * must not be blank, a year other than the placeholder must be chosen, and the server must
     * have confirmed the Aadhar number.
     */
    private String validateRecordBeforeSaving() {
        String isvalid="yes";

         if (edt_mobile.getText().toString().trim().length() < 10) {
            Toast.makeText(this,
                    "मोबाइल नंबर अमान्य  हैं !", Toast.LENGTH_LONG).show();
             isvalid="no";
        }
        else if (edt_aadhar.getText().toString().trim().length() < 12) {
            Toast.makeText(this,
                    " कृपया सही आधार संख्या डालें  !", Toast.LENGTH_LONG).show();
             isvalid="no";
             }
        else if(edt_up_nameinaadhar.getText().toString().trim().length()<1){
             Toast.makeText(this,
                     "आधारकार्ड में नाम जरुरी हैं !", Toast.LENGTH_LONG).show();
             isvalid="no";
         }
         else if(dobYear.equalsIgnoreCase("-जन्म वर्ष चुनें-")){
             Toast.makeText(this,
                     "जन्म का वर्ष जरुरी हैं !", Toast.LENGTH_LONG).show();
             isvalid="no";
         }
         else if(!aadharCorrect.equals("Y")){
             Toast.makeText(this,
                     "आधार संख्या अमान्य  हैं !", Toast.LENGTH_LONG).show();
             isvalid = "no";
         }

        return isvalid;
     }
    /**
     * The picker opens on today's date, and mYear, mMonth and mDay are overwritten with it before
     * any choice is made.
     */
    public void ShowDialog(){
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        datedialog = new DatePickerDialog(this,mDateSetListener, mYear, mMonth, mDay);
        datedialog.show();
    }
    DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    // The picker's month is zero-based, so 1 is added. Day 5 with monthOfYear 2
                    // gives "5-3-" then the year and a trailing space, with no zero padding.
                    tv_sanctiondate.setText(new StringBuilder().append(mDay)
                            .append("-").append(mMonth + 1).append("-").append(mYear).append(" "));

                }
            };
    /**
     * A new dialog is built each time an upload succeeds, and edt_otp is re-bound to that dialog's
     * field.
     */
    public void showDataDialog() {
        dialogshowdata = new Dialog(this);
        dialogshowdata.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogshowdata.setContentView(R.layout.otp_dialog);
        edt_otp =(EditText) dialogshowdata.findViewById(R.id.text_otp);
        Button btn_otp =(Button) dialogshowdata.findViewById(R.id.btn_verify);

        btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Str_edtotp = edt_otp.getText().toString();
                // The typed code is compared with the locally generated str_otp. A mismatch does
                // nothing and the dialog stays open.
                if (str_otp.equalsIgnoreCase(Str_edtotp)){
                    new verifyotp().execute();
                }

            }
        });

        dialogshowdata.show();
    }
    private class CheckAADHAR extends AsyncTask<String, Void, String> {

        /**
         * Each task instance owns its own progress dialog, which is shown before the network call
         * and dismissed in onPostExecute.
         */
        private final ProgressDialog dialog = new ProgressDialog(UpdatemobAadhar.this);

        @Override
        protected void onPreExecute() {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("  आधार संख्या की पुष्टि कर रहा...");
            dialog.setIndeterminateDrawable(getResources()
                    .getDrawable(
                            R.drawable.my_progress_indeterminate));
            dialog.show();

        }

        @Override
        protected String doInBackground(String... param) {
            // The single parameter is the 12-character Aadhar text passed from the text watcher.
            String res = WebServiceHelper.checkAADHAR(param[0]);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {
            // Only the exact reply "1" marks the number valid. A null or any other reply leaves
            // the flag at "N" and shows a toast.
            if (result!=null && result.equals("1")) {
                aadharCorrect = "Y";
                dialog.dismiss();
            } else {
                dialog.dismiss();
                Toast.makeText(UpdatemobAadhar.this, "आधार संख्या अमान्य  हैं ! ",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class verifyotp extends AsyncTask<String, Void, String> {

        private final ProgressDialog dialog = new ProgressDialog(UpdatemobAadhar.this);

        @Override
        protected void onPreExecute() {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Uploading...");
            dialog.setIndeterminateDrawable(getResources()
                    .getDrawable(
                            R.drawable.my_progress_indeterminate));
            dialog.show();

        }

        @Override
        protected String doInBackground(String... param) {
            // Only the beneficiary id is sent. The code itself was already checked on the device.
            String res = WebServiceHelper.verifyotp(str_ben_Id);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {
            dialog.dismiss();
            // Only a "1" reply closes the code dialog and ends the activity. Otherwise the dialog
            // stays up for another try.
            if (result!=null && result.equals("1")) {
                dialog.dismiss();
                dialogshowdata.dismiss();
                UpdatemobAadhar.this.finish();
            }
        }
    }

    private class FirstTimeRegistration extends AsyncTask<String, Void, String> {

        private final ProgressDialog dialog = new ProgressDialog(UpdatemobAadhar.this);
        String pid ="-1";
        InsertAadhardetails data;
        /**
         * The record is fixed at construction, so edits made while the upload runs do not change
         * what is sent.
         */
        FirstTimeRegistration(InsertAadhardetails data){
            this.data=data;
        }
        @Override
        protected void onPreExecute() {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminateDrawable(getResources()
                    .getDrawable(
                            R.drawable.my_progress_indeterminate));
            dialog.setMessage("अपलोडिंग... ");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... param) {

            String res = WebServiceHelper.UploadAadhar(data);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Only a "1" reply opens the code dialog. Any other reply, including null, leaves the
            // form as it was with no message.
            if(result != null && result.equalsIgnoreCase("1")) {
                showDataDialog();
            }
        }
    }
}
