/*
 * Registers a new user account through the web service on behalf of an already signed-in user
 * whose ID arrives in the launching intent. onCreate reads that ID, looks up its district and
 * block codes in the local UserLogin table, reads the device ID, and wires the role spinner and
 * submit button. Submitting copies the form into fields, validates them and asks for confirmation.
 * It then sends a NewuserCreation record in FirstTimeRegistration, whose result is shown as a
 * dialog or toast.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Getuserresult;
import app.in.nic.bih.elabharthistatus.entity.NewuserCreation;

public class NewUserActivity extends Activity {
    EditText name, mobilenum, passswrd, cnfrmpswrd;
    Spinner role;
    Button submit;
    /**
     * Form and lookup values start empty, so validation and the request see empty strings rather
     * than null when a step does not set them.
     */
    String str_role = "", imei = "",str_userid="",str_blockcode="",str_distcode="",str_name="",str_mobilenum="",
            str_paswrd="";
    TelephonyManager tm;
    NewuserCreation bind;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with a Userid key; if getExtras returns null, this line
        // throws.
        str_userid = extras.getString("Userid");
        name = (EditText) findViewById(R.id.edtname);
        mobilenum = (EditText) findViewById(R.id.edtmobno);
        passswrd = (EditText) findViewById(R.id.edtpass);
        role = (Spinner) findViewById(R.id.spnrole);

        submit = (Button) findViewById(R.id.btn_submit);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.isrole, R.layout.dropdownlist);
        adapter.setDropDownViewResource(R.layout.dropdownlist);
        role.setAdapter(adapter);

        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        imei = tm.getDeviceId();

        getUserDetail();

        role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                // Only the second spinner entry maps to a role code. Every other position clears
                // the role, which validateData then rejects.
                if (pos == 1) {
                    str_role = "DPTOPT";
                }
                else
                    str_role="";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserRegistration();
            }
        });


    }

    public void getUserDetail() {
        try
        {

            DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
            SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

            // Reads the creator's district and block from the local copy stored at login. With no
            // matching row, getString throws, the exception is printed, and both codes stay empty.
            Cursor cur = db.rawQuery("Select Blockcode,Distcode from UserLogin where UserId=?", new String[]{str_userid});

            cur.moveToNext();
            str_blockcode = cur.getString(0);
            str_distcode = cur.getString(1);
            cur.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the current field text into the string fields that validateData and the confirmation
     * handler read, so it must run before both.
     */
    public void setvalue() {
        str_name = name.getText().toString();
        str_mobilenum = mobilenum.getText().toString();
        str_paswrd = passswrd.getText().toString();
    }

    public void UserRegistration() {
        setvalue();
       // Registration proceeds only after validation. The button labelled No is the positive
       // button and only dismisses; the negative button, labelled Yes, builds and submits the
       // request.
       if (validateData()) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Register !");
            ab.setMessage("Do you want to Register?");
            ab.setPositiveButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();
                }
            });
            ab.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    dialog.dismiss();

                    // The record combines the typed values with the role code, the device ID, the
                    // creating user's ID, and the district and block codes looked up earlier.
                    bind = new NewuserCreation();
                    bind.set_name(str_name);
                    bind.set_mobilenum(str_mobilenum);
                    bind.set_imeinum(imei);
                    bind.set_userId(str_userid);
                    bind.set_userrole(str_role);
                    bind.set_distcode(str_distcode);
                    bind.set_blockcode(str_blockcode);
                    bind.set_password(str_paswrd);
                    new FirstTimeRegistration(bind).execute();
                }
            });

            AlertDialog d = ab.create();
            d.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            d.show();
        }
    }
    /**
     * Every check runs even after one fails, so all field errors appear together. The mobile check
     * looks only at length: for example, 9 characters fail and any 10 characters pass.
     */
    private boolean validateData()
    {
        boolean validate = true;
        if (str_name.equals("")) {
            name.setError("Name is Required");
            validate = false;
        }
        if (str_paswrd.equals("")) {
            passswrd.setError("Pasword is Required");
            validate = false;
        }
        if (str_mobilenum.length()!=10) {
            mobilenum.setError("Mobile number is invalid");
            validate = false;
        }

        if (str_role.equals("")) {

            validate = false;
            Toast.makeText(getApplicationContext(), "Userrole is Required", Toast.LENGTH_LONG)
                    .show();
        }
        return validate;
    }
    /**
     * The payload comes through the constructor, so execute takes no arguments. The progress
     * dialog belongs to this task.
     */
    private class FirstTimeRegistration extends AsyncTask<String, Void, Getuserresult> {
        private final ProgressDialog dialog = new ProgressDialog(NewUserActivity.this);
        NewuserCreation data;
        String pid = "-1";

        FirstTimeRegistration(NewuserCreation data)
        {
            this.data = data;
        }
        @Override
        protected void onPreExecute() {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
            dialog.setMessage("Registering...");

            dialog.show();


        }
        @Override
        protected Getuserresult doInBackground(String... arg) {
            Getuserresult result = WebServiceHelper.CreateUser(data);
            return result;
        }

        @Override
        protected void onPostExecute(Getuserresult result) {
            // The dialog is dismissed before any result is shown, including a null result.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null) {
                // A result code of "1", compared case-insensitively, means success, and the new
                // user ID is displayed. Any other code shows the service's error text.
                if (result.getResultdata().equalsIgnoreCase("1")) {
                    AlertDialog.Builder abuser = new AlertDialog.Builder(NewUserActivity.this);
                    abuser.setTitle("User Created Successfully");
                    abuser.setMessage( "UserID is: "+result.getUSerid().toString());
                    abuser.create().getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                    abuser.show();
                } else {
                    Toast.makeText(
                            getApplicationContext(),result.getError().toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                // A null result is reported as a connection or server problem.
                Toast.makeText(
                        getApplicationContext(), "Internet/Server problem", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
