/*
 * Collects a new beneficiary's details from a form and uploads them to the web service. Tapping
 * submit first runs validateEntriesBeforeSaving. Only when every check passes are the trimmed
 * field values copied into a NewLabharthiDetails, which UploadNewLabharthiDetails sends through
 * WebServiceHelper on a worker thread. The sanction date is never typed in: the calendar icon
 * opens a date picker, and mDateSetListener writes the chosen day into tv_sanctiondate.
 * insertEntity is a separate path that stores the same fields in the local NewLabharthiDetails
 * table and then closes the screen.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.SQLiteHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Beneficiary;
import app.in.nic.bih.elabharthistatus.entity.NewLabharthiDetails;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LabharthiDetailsEntry extends AppCompatActivity {

    Button btnsubmit;
    EditText et_benName,et_fhname,et_ifsc,et_bankacno,et_sanctionno;
    TextView tv_sanctiondate;
    EditText et_uid,et_mobileno,et_nameinaadhar,et_problem;
    ImageView iv_sanctiondate;
    /**
     * Reset to true at the start of each validation, then cleared by any failing check.
     */
    Boolean correctdata = true;
    Beneficiary benToEdit;
    /**
     * Row id returned by db.insert in insertEntity, which SQLite sets to -1 when the insert fails.
     */
    public long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labharthi_details_entry);

        btnsubmit = (Button)findViewById(R.id.btnsubmit);
        et_benName = (EditText)findViewById(R.id.et_name);
        et_fhname = (EditText)findViewById(R.id.et_fatHusbName);
        et_ifsc = (EditText)findViewById(R.id.et_new_IfscNo);
        et_bankacno = (EditText)findViewById(R.id.et_new_BankAcNo);
        et_sanctionno = (EditText)findViewById(R.id.et_new_sanctionno);
        tv_sanctiondate = (TextView)findViewById(R.id.tv_sanctiondate);
        et_uid = (EditText)findViewById(R.id.et_new_Uidno);
        et_mobileno = (EditText)findViewById(R.id.et_new_mobileno);
        et_nameinaadhar = (EditText)findViewById(R.id.et_nameinaadhar);
        et_problem = (EditText)findViewById(R.id.et_problem);
        iv_sanctiondate = (ImageView)findViewById(R.id.iv_new_sanctiondate);

        iv_sanctiondate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or sent unless every field passes, so a failed check leaves the
                // form as it is, with its error marks showing.
                if (validateEntriesBeforeSaving()) {
                    NewLabharthiDetails BenDetail = new NewLabharthiDetails();
                    BenDetail.set_benname(et_benName.getText().toString().trim());
                    BenDetail.set_benFname(et_fhname.getText().toString().trim());
                    BenDetail.set_ifsc(et_ifsc.getText().toString().trim());
                    BenDetail.set_accountno(et_bankacno.getText().toString().trim());
                    BenDetail.set_sanctionno(et_sanctionno.getText().toString().trim());
                    // Trimming drops the trailing space the date listener appends. The text is
                    // empty if no date was picked, and no check rejects that.
                    BenDetail.set_sanctiondate(tv_sanctiondate.getText().toString().trim());
                    BenDetail.set_mobile(et_mobileno.getText().toString().trim());
                    BenDetail.set_uid(et_uid.getText().toString().trim());
                    BenDetail.set_nameinaadhar(et_nameinaadhar.getText().toString().trim());
                    BenDetail.set_problem(et_problem.getText().toString().trim());
                    // A fresh task is created on each tap because an AsyncTask instance can be
                    // executed only once.
                    new UploadNewLabharthiDetails(BenDetail).execute();
                }
            }
        });
    }

    /**
     * Shared between ShowDialog, which seeds them with today, and mDateSetListener, which
     * overwrites them with the picked date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Opens a picker preset to the current day; the choice comes back through mDateSetListener.
     */
    public void ShowDialog()
    {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog datedialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

        datedialog.show();

    }

    DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,int selectedDay) {
            mYear = selectedYear;
            mMonth = selectedMonth;
            mDay = selectedDay;

            // The picker's month is zero-based, hence the +1. For example, day 7 with month index
            // 11 is shown as "7-12-" followed by the year and a trailing space.
            tv_sanctiondate.setText(new StringBuilder().append(mDay).append("-").append(mMonth+1).append("-").append(mYear).append(" "));

        }
    };

    /**
     * Every check runs, without stopping at the first failure, so all bad fields get their error
     * marks in one pass.
     */
    private Boolean validateEntriesBeforeSaving() {

        correctdata = true;

        if (et_benName.getText().toString().trim().equals("")) {
            et_benName.setError("Name should not be blank !");
            correctdata = false;
        }

        if (et_fhname.getText().toString().trim().equals("")) {
            et_fhname.setError("Father/Husband Name should not be blank !");
            correctdata = false;
        }


        // Only values shorter than 10 characters after trimming are rejected here.
        if (et_bankacno.getText().toString().trim().length() < 10) {
            et_bankacno.setError("Bank Account no. must be bet. 10-20 characters !");
            correctdata = false;
        }

        if (et_ifsc.getText().toString().trim().length() < 11) {
            et_ifsc.setError("IFSC must be of 11 characters !");
            correctdata = false;
        }

        // An empty UID is reported as invalid, while a non-empty one shorter than 12 characters
        // gets the length message instead.
        if(!et_uid.getText().toString().trim().equals("")) {

            if (et_uid.getText().toString().trim().length() < 12) {
                et_uid.setError("UID must be of 12 characters !");
                correctdata = false;
            }
        }
        else
        {
            et_uid.setError("UID is invalid !");
            correctdata = false;
        }


        // Same two-way rule as the UID: empty gives the invalid message, fewer than 10 characters
        // gives the length message.
        if (!et_mobileno.getText().toString().trim().equals("")) {

            if (et_mobileno.getText().toString().trim().length() < 10) {
                et_mobileno.setError("Mobile no. must be of 10 characters !");
                correctdata = false;
            }
        }
         else
            {
                et_mobileno.setError("Mobile no is invalid !");
                correctdata = false;
            }


        if (et_nameinaadhar.getText().toString().trim().equals("")) {
            et_nameinaadhar.setError("Name in AADHAR Card is a must !");
            correctdata = false;
        }

        return correctdata;
    }


    /**
     * Maps each field of editedDetails to a column of the same meaning in the NewLabharthiDetails
     * table.
     */
    public void insertEntity(NewLabharthiDetails editedDetails) {
        // c stays -1, so the condition below is always true and a new row is always inserted.
        long c = -1;

        try {
            ContentValues values = new ContentValues();
            values.put("BENNAME", editedDetails.get_benname());
            values.put("BENFNAME", editedDetails.get_benFname());
            values.put("ACCOUNTNO", editedDetails.get_accountno());
            values.put("IFSC", editedDetails.get_ifsc());
            values.put("UID", editedDetails.get_uid());
            values.put("MOBILE", editedDetails.get_mobile());
            values.put("SANCTIONNO", editedDetails.get_sanctionno());
            values.put("SANCTIONDATE", editedDetails.get_sanctiondate());
            values.put("NAMEINAADHAR", editedDetails.get_nameinaadhar());
            values.put("PROBLEM", editedDetails.get_problem());

            SQLiteHelper helper = new SQLiteHelper(LabharthiDetailsEntry.this);
            SQLiteDatabase db = helper.getWritableDatabase();
            if(c <= 0)
            {
                id = db.insert("NewLabharthiDetails", null, values);
                // The success toast is shown whatever insert returned, including -1.
                Toast.makeText(this, "Record submitted successfully!!",
                        Toast.LENGTH_SHORT).show();

            }
            db.close();
            // Closing the screen comes after db.close. Any exception skips both and is only
            // printed, so the screen stays open.
            this.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats the current moment with the given SimpleDateFormat pattern in the default locale. A
     * malformed pattern throws IllegalArgumentException.
     */
    public String getToDayDate(String format){
        Date date = new Date();
        return  new SimpleDateFormat(format).format(date);
    }

    /**
     * Shows a blocking progress dialog, uploads data off the UI thread, then reports the result on
     * the UI thread.
     */
    private class UploadNewLabharthiDetails extends AsyncTask<Void, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(LabharthiDetailsEntry.this);
        String pid = "-1";
        NewLabharthiDetails data;
        UploadNewLabharthiDetails(NewLabharthiDetails data)
        {
            this.data = data;
        }

        // can use UI thread here
        protected void onPreExecute() {
            // Touches outside the dialog do not dismiss it, so the form stays covered until the
            // upload returns.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminateDrawable(getResources().getDrawable(
                    R.drawable.my_progress_indeterminate));
            dialog.setMessage("अपलोडिंग... ");
            dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final Void... args) {
            // Network work must stay here, off the UI thread. The returned string decides the
            // outcome in onPostExecute.
            String res = WebServiceHelper.UploadNewLabharthiDetails(data);
            return res;
        }

        protected void onPostExecute(final String result) {

            if (dialog.isShowing())
            {
                dialog.dismiss();
            }

            // Only a result equal to "1", ignoring case, counts as success. Any other value closes
            // the dialog with no message and leaves the form filled in.
            if (result.equalsIgnoreCase("1"))
            {
                Toast.makeText(LabharthiDetailsEntry.this, "Record Uploaded Succesfully !!", Toast.LENGTH_SHORT).show();

                if (dialog.isShowing()){
                    dialog.dismiss();
                }

            }

        }
    }

}
