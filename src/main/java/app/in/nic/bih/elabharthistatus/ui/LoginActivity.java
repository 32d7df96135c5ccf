/*
 * Signs a user in either against the remote web service or, when the device is offline, against
 * user rows in the local SQLite database. onCreate opens that database, wires the password
 * visibility toggle and the login button, and prefills the user ID. The button handler requires
 * non-empty fields and then either runs LoginTask or does a direct local lookup. LoginTask shows
 * the shared progress dialog and authenticates in the background. On success while online, it
 * caches the user locally and in default preferences before opening SearchActivityUploadPh.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.GetIfsccode;
import app.in.nic.bih.elabharthistatus.entity.UserInfo;
import app.in.nic.bih.elabharthistatus.util.CommonPref;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;
import app.in.nic.bih.elabharthistatus.util.Utiilties;

import java.io.IOException;
import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity {
	/**
	 * One progress dialog is built in onCreate and then shown and dismissed by the background
	 * tasks, so it must exist before any task runs.
	 */
	public ProgressDialog progressdialog;
	public Context context;
	EditText edt_username, edt_pasword;
	Button login;
	String str_username = "";
	String str_password = "";
	String str_role = "";
	String version = "";
	TelephonyManager tm;
    private CheckBox show_hide_password;
	/**
	 * Opened in onCreate and replaced by a fresh helper after a successful online login, so later
	 * local checks in this activity use the new instance.
	 */
	DataBaseHelper localDBHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		localDBHelper = new DataBaseHelper(LoginActivity.this);
		// createDataBase has to run before openDataBase. An IOException here is turned into an
		// Error, so startup stops instead of continuing without a local store.
		try {
			localDBHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			localDBHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		edt_username = (EditText) findViewById(R.id.username);
		edt_pasword = (EditText) findViewById(R.id.pswrd);
		login = (Button) findViewById(R.id.btn_login);

		progressdialog = new ProgressDialog(LoginActivity.this);
		progressdialog.setCanceledOnTouchOutside(false);
		progressdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
		progressdialog.setMessage("प्रमाणित कर रहा है...");

        show_hide_password=(CheckBox)findViewById(R.id.show_hide_password);

        show_hide_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and relabels the box. Unchecked
                // restores the password input variation and the masking transformation.
                if(isChecked)
                {
                    show_hide_password.setText(R.string.hide_pwd);
                    edt_pasword.setInputType(InputType.TYPE_CLASS_TEXT);
                    edt_pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                else
                {
                    show_hide_password.setText(R.string.show_pwd);
                    edt_pasword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edt_pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }

            }
        });

		// Prefills the user ID saved by CommonPref when it is non-blank. SetUserID at the end of
		// onCreate then overwrites the field with the USERID preference, which is empty if none
		// was stored.
		if(!CommonPref.getUserDetails(getApplicationContext()).get_UserID().trim().equals(""))
		 {
            edt_username.setText(CommonPref.getUserDetails(getApplicationContext()).get_UserID());
         }

		// A missing package name leaves version empty and the version label unchanged.
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView tv = (TextView) findViewById(R.id.txtVersion);
			tv.setText("ऐप भर्सन : " + version);
		} catch (PackageManager.NameNotFoundException e) {
		}
        login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				str_username = edt_username.getText().toString();
				str_password = edt_pasword.getText().toString();
				String[] param = {edt_username.getText().toString(), edt_pasword.getText().toString()};

				// Both fields must contain non-whitespace text, but the untrimmed values are what
				// get sent; for example " ab " passes and is submitted with its spaces.
				if (str_username.trim().length() > 0) {
					if (str_password.trim().length() > 0) {
						// Online, authentication runs in LoginTask. Offline, a matching username
						// and password row in the local database opens SearchActivityUploadPh
						// directly, with no progress dialog.
						if (Utiilties.isOnline(LoginActivity.this)) {
							new LoginTask().execute(param);
						} else if (!Utiilties.isOnline(LoginActivity.this)) {
							long count = localDBHelper.getUserCount(str_username,str_password);
							if (count > 0) {
								Intent userlogin = new Intent(getApplicationContext(), SearchActivityUploadPh.class);
								userlogin.putExtra("userid", edt_username.getText().toString());
								startActivity(userlogin);
							} else {
								Toast.makeText(getApplicationContext(), "कृपया मान्य उपयोगकर्ता आईडी और पासवर्ड" +
										" दर्ज करें", Toast.LENGTH_SHORT).show();
							}
						}
						else {
							Toast.makeText(getApplicationContext(), "कृपया अपना इंटरनेट कनेक्शन चालू करें!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "कृपया उपयोगकर्ता पास्वर्ड दर्ज करें", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "कृपया उपयोगकर्ता आईडी दर्ज करें", Toast.LENGTH_SHORT).show();
				}

			}
		});
		SetUserID();
	}

	/**
	 * Reads the USERID preference that LoginTask writes after a successful online login. The empty
	 * default clears the field on a first run.
	 */
	public void SetUserID() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String USERID = settings.getString("USERID", "");
		edt_username.setText("" + USERID);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this activity, and the event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs authentication off the UI thread. onPostExecute then picks one of four outcomes:
	 * rejected credentials, no response, online success or offline success.
	 */
	private class LoginTask extends AsyncTask<String, Void, UserInfo> {
		private final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();

		protected void onPreExecute() {
			progressdialog.show();
		}

		@Override
		protected UserInfo doInBackground(String... param) {
			UserInfo lst;
			// With the global offline flag set, the local user count stands in for the web service
			// and yields a UserInfo with only the authenticated flag filled in.
			if (GlobalVariables.isOffline) {
				lst = new UserInfo();
				lst.set_isAuthenticated(localDBHelper.getUserCount(param[0], param[1]) > 0);
			}

			else {
				lst = WebServiceHelper.Login(param[0], param[1]);
			}
			return lst;
		}

		@Override
		protected void onPostExecute(UserInfo result) {
			// A non-null result with the flag false means the credentials were rejected; the
			// prebuilt alert reports it and the user stays on this screen.
			if (result != null && !result._isAuthenticated) {
				if (progressdialog.isShowing()) {
					progressdialog.dismiss();
				}
				alertDialog.setMessage("प्रमाणीकरण विफल हुआ !");
				alertDialog.show();
			} else if (result == null) {

				// A null result is treated as the server being unreachable, and the dialog only
				// offers dismissal.
				AlertDialog.Builder ab = new AlertDialog.Builder(LoginActivity.this);
				ab.setTitle(getString(R.string.server_down_title));
				ab.setMessage(getString(R.string.server_down_text));
				ab.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();
					}
				});
				AlertDialog d = ab.create();
				d.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
				d.show();
				progressdialog.dismiss();
				return;
			} else if (!GlobalVariables.isOffline) {
				// On online success, the returned UserInfo becomes the global logged-in user with
				// the typed credentials attached. It is written to a reopened local database for
				// later offline logins, and its user, district and block fields go to default
				// preferences before SearchActivityUploadPh opens with the district and block
				// codes.
				try {
					GlobalVariables.LoggedUser = result;
					GlobalVariables.LoggedUser.set_UserID(edt_username.getText().toString());
					GlobalVariables.LoggedUser.set_Password(edt_pasword.getText().toString());
					localDBHelper.close();
					localDBHelper = new DataBaseHelper(LoginActivity.this);
					localDBHelper.insertUserDetails(GlobalVariables.LoggedUser);
					SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					// Each trim throws if its getter returned null. The catch below then dismisses
					// the dialog and shows a failure toast, after the user row has already been
					// inserted.
					settings.edit().putString("USERID", result.get_UserID().trim()).commit();
					settings.edit().putString("DISTNAME", result.get_DistName().trim()).commit();
					settings.edit().putString("DISTID", result.get_DistCode().trim()).commit();
					settings.edit().putString("BLOCKNAME", result.get_BlockName().trim()).commit();
					settings.edit().putString("BLOCKID", result.get_BlockCode().trim()).commit();
					settings.edit().putString("BLOCKIDPFMS", result.get_BlockCodePFMS().trim()).commit();

					Intent home = new Intent(LoginActivity.this, SearchActivityUploadPh.class);
					home.putExtra("_DistID",result.get_DistCode());
					home.putExtra("_BlockID",result.get_BlockCode());
					startActivity(home);
					// finish removes this login screen, so Back from the next screen does not
					// return here.
					finish();
					progressdialog.dismiss();
				} catch (Exception e) {
					if (progressdialog.isShowing()) {
						progressdialog.dismiss();
					}
					Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Offline, the user stored by an earlier sign-in enters.
				progressdialog.dismiss();
				// Unlike the online path, this activity is not finished and no preferences are
				// written.
				Intent userlogin = new Intent(getApplicationContext(), SearchActivityUploadPh.class);
				userlogin.putExtra("userid", edt_username.getText().toString());
				startActivity(userlogin);
			}
		}
	}

	private class Ifscdwnld extends AsyncTask<String, Void, ArrayList<GetIfsccode>> {

		protected void onPreExecute() {
			progressdialog.show();
		}

		@Override
		protected ArrayList<GetIfsccode> doInBackground(String... s) {
			ArrayList<GetIfsccode> lst = WebServiceHelper.getIfscData();
			return lst;
		}

		@Override
		protected void onPostExecute(ArrayList<GetIfsccode> result) {
			if (result.size() > 0) {

				GlobalVariables.LoggedUser=localDBHelper.getUserDetails(edt_username.getText().toString().trim(),
						edt_username.getText().toString());
				if(GlobalVariables.LoggedUser!=null)
					CommonPref.setUserDetails(getApplicationContext(), GlobalVariables.LoggedUser);
				DataBaseHelper helper = new DataBaseHelper(getApplicationContext());
				helper.setifscCode(result);
				Intent home = new Intent(LoginActivity.this, HomeActivity.class);
				home.putExtra("userid", edt_username.getText().toString());
				startActivity(home);
				progressdialog.dismiss();
			} else {
				Toast.makeText(getApplicationContext(), "Downloading Ifsccode data failed", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
