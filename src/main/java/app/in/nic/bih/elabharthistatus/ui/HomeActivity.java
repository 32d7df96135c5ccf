/*
 * Home screen of the app, which opens the bundled local database and offers one button per
 * service. onCreate prepares the database, reads a Hindi spoken prompt aloud when online, builds
 * the shared progress dialog and wires six button listeners. The Aadhaar-update and complaint
 * buttons check the locally cached bank list: if it is empty and the device is online, Bankdetails
 * downloads and stores it and then opens UpdateAadhar, otherwise UpdateAadhar opens at once. The
 * complaint-status button collects a search type and value in a dialog and hands them to
 * ComplainStatus. The back key asks for confirmation before finishing, and the database opened in
 * onCreate is closed in onDestroy.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Banknamedetail;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;

import java.io.IOException;
import java.util.ArrayList;

public class HomeActivity extends Activity {
	LinearLayout lin_update,btn_upload;
	TextView txt_username,txt_userrole,txtupdate;
	EditText edt_value;
	String UserId = "", str_username = "",str_blockcode = "",str_panchayatcode = "";
	TextView txtpendingcount, txtappversion;
    Button Btn_upadteaadhar, Btn_complain,Btn_CmplnStatus;
	Button btnbensearch,btn_viewreport,btn_newuser,btn_accntdetail,btn_payment;
	Button btnuploadPhoto, btn_synchronization, Btn_verify;
	/**
	 * Opened in onCreate, queried by the click listeners through getBankCount, and closed in
	 * onDestroy, so it is only usable between those two callbacks.
	 */
	DataBaseHelper localDBHelper;

	String flagdialogue="";
	ArrayAdapter<String> panchayatadapter;
	ArrayList<Panchayat> panList = new ArrayList<Panchayat>();
	Spinner spn_selectvalue;
	Dialog dialogselectdata;
	Button btn_selectvalue,dialogpanchayatdata;
	/**
	 * Filled by the complaint-status dialog; being fields, a type picked in one dialog stays in
	 * effect the next time the dialog is opened.
	 */
	String str_edtvalue="",str_selectedtype="";
	String  textvoice = "";

	String str_userrole;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		//Database StatingPoint
		localDBHelper = new DataBaseHelper(this);
		try {
			// createDataBase must run before openDataBase; an IOException is turned into an Error,
			// which stops the activity from starting.
			localDBHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			// A failed open is rethrown unchanged, so the screen never runs without a usable
			// database.
			localDBHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		txtappversion = (TextView) findViewById(R.id.txtappversion);

        textvoice = "जीवन प्रमाण दर्ज करने के लिए पहला  बटन दबाए कृप्या आधार और मोबाइल नंबर अपडेट करने के लिए दूसरा  बटन दबाए  लभार्थी अपना  शिकायत दर्ज करने क लिए दिसरा बटन दबाए  अपनी दर्ज    किये गए शिकायत  की स्तिथि जानने के लिए" +
                " चौथा बटन दबाये  \n" +
                "लभार्थी अपना पेंशन की स्तिथि जानने के लिए पांचवा बटन दबाए और लभार्थी अपना भुगदान की स्तिथि जानने  के लिए छठा बटन दबाए  ";
		// Speech is started only when not offline.
		if(!GlobalVariables.isOffline) {
			MySpeak speak = new MySpeak(this);
			speak.StartSpeak(textvoice);
		}
		// Built before any listener is attached, since Bankdetails shows and dismisses this
		// dialog.
		progressdialog = new ProgressDialog(HomeActivity.this);
		progressdialog.setCanceledOnTouchOutside(false);
		progressdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
		progressdialog.setMessage("Downloading data...");

		Btn_upadteaadhar = (Button) findViewById(R.id.btn_updateaadhar);
		btnuploadPhoto = (Button) findViewById(R.id.btn_uploadPhoto);
		btnbensearch = (Button) findViewById(R.id.btn_searchbenificiary);
		btn_payment= (Button) findViewById(R.id.btn_paymentstatus);
		Btn_complain= (Button) findViewById(R.id.btn_forcomplain);
        Btn_CmplnStatus= (Button) findViewById(R.id.btn_forcomplainstatus);


		btnuploadPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                // The photo-upload button goes through LoginActivity instead of a photo screen.
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));

			}
		});
		Btn_upadteaadhar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Three cases: online with no cached banks downloads first; online with cached
				// banks opens UpdateAadhar directly; offline always shows the internet toast, even
				// when banks are cached (for example a bank count of 5 while offline still gives
				// the toast).
				if (!GlobalVariables.isOffline && localDBHelper.getBankCount() == 0) {

					// The string passed here becomes the flagscreen extra that Bankdetails puts on
					// the UpdateAadhar intent.
					new Bankdetails().execute("flagquery");

				}else if(localDBHelper.getBankCount() > 0 && !GlobalVariables.isOffline){
					Intent upadhar = new Intent(HomeActivity.this, UpdateAadhar.class);
					upadhar.putExtra("flagscreen", "flagquery");
					startActivity(upadhar);

				} else{
					Toast.makeText(getApplicationContext(), "कृपया अपने इंटरनेट कनेक्शन को चालू करें", Toast.LENGTH_SHORT).show();
				}
			}
		});

		Btn_CmplnStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The search dialog is offered only when online, because the status lookup happens
				// on the next screen.
				if(!GlobalVariables.isOffline){
					showDataDialog();
				}else{
					Toast.makeText(getApplicationContext(), "कृपया अपने इंटरनेट कनेक्शन को चालू करें", Toast.LENGTH_SHORT).show();
				}
            }
        });

		btnbensearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Beneficiary search and payment status share SearchActivity and differ only in
				// the flagscreen extra; neither checks connectivity here.
				Intent i = new Intent(getBaseContext(), SearchActivity.class);
				i.putExtra("flagscreen", "benificiary");
				startActivity(i);
			}
		});

		Btn_complain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same decision as the Aadhaar button, but with the "flagcomplain" mode.
				if(!GlobalVariables.isOffline && localDBHelper.getBankCount() == 0){
					new Bankdetails().execute("flagcomplain");
				}else if(localDBHelper.getBankCount() > 0 && !GlobalVariables.isOffline){
					Intent i = new Intent(getBaseContext(), UpdateAadhar.class);
					i.putExtra("flagscreen", "flagcomplain");
					startActivity(i);
				}
				else{
					Toast.makeText(getApplicationContext(),"कृपया अपने इंटरनेट कनेक्शन को चालू करें",Toast.LENGTH_SHORT).show();
				}
			}
		});

		btn_payment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(), SearchActivity.class);
				i.putExtra("flagscreen", "paymentstatus");
				startActivity(i);
			}
		});

		setAppVersion();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean consumed = false;
		// Only the back key is intercepted; other keys fall through to the default handling.
		switch (keyCode){

			case KeyEvent.KEYCODE_BACK:
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("EXIT !");
				alert.setMessage("Are you sure?");

				// The positive slot is labelled "No" and does nothing, so the dialog closes and
				// the activity stays; the "Yes" button in the negative slot finishes it.
				alert.setPositiveButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {


					}
				});

				alert.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						finish();


					}
				});


				AlertDialog exitDialog = alert.create();
				// The window animation style must be set before show to take effect on the entry
				// animation.
				exitDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;

				exitDialog.show();

				// the exit dialog decides whether to leave, so back must not finish the activity on its own
				consumed = true;
				break;
		}



		if (consumed) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void setAppVersion() {
		try {
			// Reads this app's own versionName; if the lookup fails the exception is ignored and
			// the version text stays as laid out.
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String versionName = pinfo.versionName;
			txtappversion.setText("App Version-" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}


	/**
	 * A new dialog with fresh views is built on every call, so the spinner and edit text start
	 * empty each time.
	 */
	public void showDataDialog() {
		dialogselectdata = new Dialog(HomeActivity.this);
		dialogselectdata.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogselectdata.setContentView(R.layout.selectvaluedialog);
		spn_selectvalue = (Spinner) dialogselectdata.findViewById(R.id.spn_selectvalue);
		edt_value = (EditText) dialogselectdata.findViewById(R.id.edt_value);
		btn_selectvalue=(Button) dialogselectdata.findViewById(R.id.btn_searchvalue);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.isvalueselected, R.layout.dropdownlist);

		adapter.setDropDownViewResource(R.layout.dropdownlist);
		spn_selectvalue.setAdapter(adapter);
		// Spinner positions 1, 2 and 3 map to "Account", "Mobile" and "UID"; position 0 leaves
		// str_selectedtype as it was.
		spn_selectvalue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// position 0 is the prompt entry and selects nothing
				if(position == 0){

				}else if(position == 1){

					str_selectedtype = "Account";
				}else if(position == 2){

					str_selectedtype = "Mobile";
				}else if(position == 3){

					str_selectedtype = "UID";
				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


		btn_selectvalue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				str_edtvalue = edt_value.getText().toString();

				// The type is checked before the value, so with no type chosen the first toast
				// appears even if a value was typed.
				if(str_selectedtype.equalsIgnoreCase("")){
					Toast.makeText(getApplicationContext(),"कृपया आवश्यक  फील्ड चुने !!!",
							Toast.LENGTH_SHORT).show();
				}else if(str_edtvalue.equalsIgnoreCase("")){
					Toast.makeText(getApplicationContext(),"कृपया आवश्यक  फील्ड भरे  !!!",
							Toast.LENGTH_SHORT).show();
				}else{
					dialogselectdata.dismiss();
					dialogselectdata.cancel();


					// ComplainStatus receives the chosen type under "Type" and the typed text
					// under "value".
					Intent upadhar = new Intent(HomeActivity.this, ComplainStatus.class);
					upadhar.putExtra("Type", str_selectedtype);
					upadhar.putExtra("value", str_edtvalue);
					startActivity(upadhar);

				}
			}
		});

		if (dialogselectdata.isShowing()) {
			dialogselectdata.dismiss();
		}
		dialogselectdata.show();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any prompt still being spoken when the screen is no longer visible.
		MySpeak.myTTS.stop();
	}

	/**
	 * Downloads the bank name list and stores it locally, then opens UpdateAadhar in the mode
	 * ("flagquery" or "flagcomplain") of the button that started it.
	 */
	private class Bankdetails extends AsyncTask<String, Void, ArrayList<Banknamedetail>> {
		/**
		 * Set in doInBackground from the first execute argument and read in onPostExecute on the
		 * UI thread.
		 */
		String flagscreen;

		@Override
		protected void onPreExecute() {
			progressdialog.setMessage("डाउनलोडिंग डेटा..");
			progressdialog.show();
		}

		@Override
		protected ArrayList<Banknamedetail> doInBackground(String... params) {
			flagscreen = params[0];
			// Runs off the UI thread; the progress dialog shown in onPreExecute stays up until
			// onPostExecute.
			return WebServiceHelper.getBankDetails();
		}

		@Override
		protected void onPostExecute(ArrayList<Banknamedetail> result) {
			// A non-empty list is saved through a new DataBaseHelper before UpdateAadhar opens, so
			// later clicks see a positive bank count; an empty list only shows a failure toast,
			// and the dialog is dismissed in both branches.
			if (result.size() > 0) {

				DataBaseHelper helper = new DataBaseHelper(getApplicationContext());
				helper.setBankName(result);

				Intent upadhar = new Intent(HomeActivity.this, UpdateAadhar.class);
				upadhar.putExtra("flagscreen", flagscreen);
				startActivity(upadhar);
				progressdialog.dismiss();
			}else{
				Toast.makeText(getApplicationContext(), "डाउनलोडिंग डेटा फेल ", Toast.LENGTH_SHORT).show();
				progressdialog.dismiss();
			}
		}

	}
	/**
	 * This is created in onCreate. Bankdetails shows and dismisses it, so it must exist
	 * before any button can start that task.
	 */
	public ProgressDialog progressdialog ;

	@Override
	protected void onDestroy() {
		// The database is closed before the superclass teardown.
		localDBHelper.close();
		super.onDestroy();
	}
}
