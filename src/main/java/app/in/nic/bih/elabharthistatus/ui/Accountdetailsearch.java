/*
 * Edits one beneficiary's bank and Aadhaar details in the local AccountDataList table. onCreate
 * loads the row whose Bennumber equals the "BenId" extra into the form and builds a birth-year
 * spinner that fills in the age. It also lets the two image views launch CameraActivity1 for an
 * Aadhaar or passbook photo. Each returned photo Intent is kept in imageData. Pressing update runs
 * setvalue, the IFSC check and validateData, then writes the fields and photo bytes back to the
 * same row marked "U" and returns to ACcountListActivity with the original "AcountType" and
 * "pancode" extras.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.entity.GetIfsccode;
import app.in.nic.bih.elabharthistatus.util.Utiilties;

import java.util.ArrayList;
import java.util.Calendar;

public class Accountdetailsearch extends Activity {
	EditText edt_bennam, edt_Accountnumber, edt_Aadharnum,
			edt_nameperpassbuk, edt_fathername, edtifsc, edt_Benid,edt_mobile;
	TextView edt_Age;
	Spinner spn_yearofbirth, Spn_spnifsc;
	DataBaseHelper localDBHelper;
	Button btn_update;
     SQLiteDatabase db;
	private static final int CAMERA_PIC = 1;
	/**
	 * strifsccode starts as the row's stored IFSC and is replaced by the typed code only when
	 * setvalue finds that code in Ifscdata.
	 */
	String str_imgaadhar, strifsccode = "", BenificiaryId = "",
			string_yeardate = "";
	String str_Name = "", str_fname = "", str_aadharnum = "",
			str_ifscCode = "", str_passbuk = "", str_mobnum = "",
			str_adhrimg = "", str_BenificiaryId = "", str_imgpasssbuk = "",
			Str_acnttype = "", str_pancode = "";
	ArrayList<GetIfsccode> ifsclist = new ArrayList<GetIfsccode>();
	Integer agevalue = 0;
	ArrayList<Integer> yeardate = new ArrayList<Integer>();
	Integer currentyear;
	String str_age,str_accountnum;
	ImageView imgPassbook, imgAadhar;
	/**
	 * Every successful camera result Intent, in arrival order; insertdata later reads the bytes
	 * and KEY_PIC from each one.
	 */
	ArrayList<Intent> imageData;
	/**
	 * Side length in pixels of both photo previews; it is set in onCreate and passed to the
	 * thumbnail generator.
	 */
	int ThumbnailSize = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_accountdetailsearch);
		BenificiaryId = getIntent().getExtras().getString("BenId");
		Str_acnttype = getIntent().getExtras().getString("AcountType");
		str_pancode = getIntent().getExtras().getString("pancode");
		// The spinner offers 1900 through 2017, which is 118 entries, with 1900 at position 0.
		for (int i = 1900; i <= 2017; i++) {
			yeardate.add(i);
		}
		btn_update = (Button) findViewById(R.id.btn_updatedetail);
		edt_Benid = (EditText) findViewById(R.id.edtben_Id);
		edt_bennam = (EditText) findViewById(R.id.edtben_name);
		edt_fathername = (EditText) findViewById(R.id.edtfathername);
		edt_mobile = (EditText) findViewById(R.id.edt_mobnum);
		edt_Accountnumber = (EditText) findViewById(R.id.edtacntnum);
		edt_nameperpassbuk = (EditText) findViewById(R.id.edt_psbook_name);
		edt_Aadharnum = (EditText) findViewById(R.id.edt_Uid_number);
		edt_Age = (TextView) findViewById(R.id.edt_age);
		spn_yearofbirth = (Spinner) findViewById(R.id.spn_birth_year);
		imgPassbook = (ImageView) findViewById(R.id.imagepasbuk);
		imgAadhar = (ImageView) findViewById(R.id.imgaddhar);
		edtifsc = (EditText) findViewById(R.id.edtifsc);
		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_spinner_item, yeardate);
		spn_yearofbirth.setAdapter(adapter);
		Calendar cal = Calendar.getInstance();
		currentyear = cal.get(Calendar.YEAR);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// A portrait screen gives each preview half the screen width and a landscape screen a
		// quarter; for example, a 1080-pixel-wide portrait screen gives 540-pixel previews.
		if (displaymetrics.widthPixels < displaymetrics.heightPixels) {
			ThumbnailSize = displaymetrics.widthPixels / 2;
			imgPassbook.getLayoutParams().height = ThumbnailSize;
			imgAadhar.getLayoutParams().height = ThumbnailSize;
		} else {
			ThumbnailSize = displaymetrics.widthPixels / 4;
			imgPassbook.getLayoutParams().height = ThumbnailSize;
			imgAadhar.getLayoutParams().height = ThumbnailSize;
		}
		imageData = new ArrayList<Intent>();
		// Must run after every findViewById above, because it writes the stored row straight into
		// those views.
		GetEditableData();

		spn_yearofbirth
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						// Skipping position 0 also ignores the callback the spinner fires for its
						// initial item, so 1900 can never set an age. The age is currentyear minus
						// the chosen year; a year 35 below currentyear gives 35.
						if (position != 0) {
							string_yeardate = spn_yearofbirth.getSelectedItem()
									.toString();
							if (!string_yeardate.equalsIgnoreCase("")) {

								int yearage = Integer
										.parseInt(string_yeardate);
								agevalue = currentyear - yearage;
								str_age = String.valueOf(agevalue);
								// A negative age can occur only when the device year is earlier
								// than the chosen year; it is kept in str_age but not shown.
								if (agevalue >= 0) {
									edt_Age.setText(str_age);
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"Select Date of year!", Toast.LENGTH_SHORT).show();
							}

						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		imgPassbook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iCamera = new Intent(getApplicationContext(),
						CameraActivity1.class);
				// The passbook launch sends KEY_PIC "2". The result handling below switches on an
				// int KEY_PIC of 2 for the passbook, which the camera activity's result Intent has
				// to carry.
				iCamera.putExtra("KEY_PIC", "2");
				startActivityForResult(iCamera, CAMERA_PIC);
			}
		});
		imgAadhar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent iCamera = new Intent(getApplicationContext(),
						CameraActivity1.class);
				iCamera.putExtra("KEY_PIC", "1");
				startActivityForResult(iCamera, CAMERA_PIC);
			}
		});

		btn_update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				insertdata(imageData);
			}
		});
	}

	/**
	 * Reads the first row matching BenificiaryId and copies its non-empty columns into the string
	 * fields and views. If no row matches, the cursor is past the end and the first getString
	 * throws. The exception is only printed, so the form stays blank.
	 */
	public void GetEditableData() {

		DataBaseHelper localDBHelper = new DataBaseHelper(
				getApplicationContext());
		try {
			db = localDBHelper.getReadableDatabase();
			String selectQuery = "Select * from AccountDataList where Bennumber=?";
			Cursor cur = db.rawQuery(selectQuery, new String[] { BenificiaryId });
			cur.moveToNext();

			// Only Ifsc_cd and passbukname are checked for null. A null in any other column throws at
			// equalsIgnoreCase, and the fields after it are left unfilled.
			str_BenificiaryId = cur.getString(cur.getColumnIndex("Bennumber"));
			if (!str_BenificiaryId.equalsIgnoreCase("")) {
				edt_Benid.setText(str_BenificiaryId);
			}
			str_Name = cur.getString(cur.getColumnIndex("FirstName"));
			if (!str_Name.equalsIgnoreCase("")) {
				edt_bennam.setText(str_Name);
			}
			str_fname = cur.getString(cur.getColumnIndex("FatherName"));
			if (!str_fname.equalsIgnoreCase("")) {
				edt_fathername.setText(str_fname);
			}
			str_aadharnum = cur.getString(cur.getColumnIndex("AadharNumber"));
			if (!str_aadharnum.equalsIgnoreCase("")) {
				edt_Aadharnum.setText(str_aadharnum);
			}
			str_accountnum = cur.getString(cur.getColumnIndex("AccontNumber"));
			if (!str_accountnum.equalsIgnoreCase("")) {
				edt_Accountnumber.setText(str_accountnum);
			}
			strifsccode = cur.getString(cur.getColumnIndex("Ifsc_cd"));
			if (strifsccode != null && !strifsccode.equalsIgnoreCase("")) {
				edtifsc.setText(strifsccode);
			}
			str_mobnum = cur.getString(cur.getColumnIndex("Mobilenumber"));
			if (!str_mobnum.equalsIgnoreCase("")) {
				edt_mobile.setText(str_mobnum);
			}
			str_passbuk = cur.getString(cur.getColumnIndex("passbukname"));
			if (str_passbuk != null) {
				edt_nameperpassbuk.setText(str_passbuk);
			}
			cur.close();
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case CAMERA_PIC:
				if (resultCode == RESULT_OK) {
					// The result Intent itself is stored, so its image bytes stay in memory until
					// the update writes them.
					byte[] imgData = data.getByteArrayExtra("CapturedImage");
					// Every capture is appended, so retaking a photo adds another entry instead of
					// replacing the first; insertdata then lets the later bytes win.
					imageData.add(data);
					switch (data.getIntExtra("KEY_PIC", 0)) {
						case 1:
							Bitmap bmp = BitmapFactory.decodeByteArray(imgData,
									0, imgData.length);
							imgAadhar.setScaleType(ImageView.ScaleType.FIT_XY);
							imgAadhar
									.setImageBitmap(Utiilties.GenerateThumbnail(bmp,
											ThumbnailSize, ThumbnailSize));
							// These "Y" markers record that a photo was taken; validateData checks
							// only the passbook marker.
							str_imgaadhar = "Y";
							break;
						case 2:
							imgPassbook.setScaleType(ImageView.ScaleType.FIT_XY);
							imgPassbook
									.setImageBitmap(Utiilties.GenerateThumbnail(BitmapFactory.decodeByteArray(
											imgData, 0, imgData.length),
											ThumbnailSize, ThumbnailSize));
							str_imgpasssbuk = "Y";
							break;

					}
				}
				break;
		}
	}

	/**
	 * Returns the 1-based position of the first entry whose trimmed code equals id, or 0 when
	 * nothing matches; a match at list index 2 returns 3.
	 */
	private int getIfscIndex(String id) {
		int i = 0;
		for (; i < ifsclist.size(); i++) {
			if (ifsclist.get(i).get_Ifsccode().trim().equals(id))
				break;
		}
		if (i < ifsclist.size())
			return i + 1;
		else
			return 0;
	}

	/**
	 * The update goes ahead only when the typed IFSC equals strifsccode ignoring case. That holds
	 * either when setvalue found the typed code in Ifscdata or when it matches the code already
	 * stored on the row. If the stored IFSC is null and the typed code is not in the table, the
	 * check fails and "Invalid ifsc code" is shown.
	 */
	public void insertdata(ArrayList<Intent> data) {
		setvalue();
		if(str_ifscCode.equalsIgnoreCase(strifsccode)) {
if(validateData()) {
	DataBaseHelper helper = new DataBaseHelper(this);
	SQLiteDatabase db = helper.getWritableDatabase();
	ContentValues values = new ContentValues();
	// ContentValues keeps one value per key, so when imageData holds two captures with the same
	// KEY_PIC the later one is stored. Entries with any other KEY_PIC add nothing.
	for (int i = 0; i < data.size(); i++) {
		byte[] imgData = data.get(i).getByteArrayExtra("CapturedImage");
		int key = data.get(i).getIntExtra("KEY_PIC", 0);
		switch (key) {
			case 1:
				values.put("AadharImg", imgData);
				break;
			case 2:
				values.put("PasbukImg", imgData);
				break;
		}
	}
	values.put("AadharNumber", str_aadharnum);
	values.put("AccontNumber",str_accountnum);
	values.put("passbukname", str_passbuk);
	values.put("Ifsc_cd", strifsccode);
	// string_yeardate stays empty and str_age stays null until a year past the first entry is
	// picked, so a save without that choice writes an empty year and a NULL age.
	values.put("Yeardate", string_yeardate);
	values.put("Mobilenumber", str_mobnum);
	values.put("Age", str_age);
	values.put("Entrydate", getCurrentDate());
	values.put("DwnldedData", "U");
	String[] whereArgs = { BenificiaryId };
	long rowAffected = db.update("AccountDataList", values,
			"Bennumber=?", whereArgs);
	db.close();
	// Zero affected rows, as when no row has this Bennumber, gives no message and leaves this
	// screen open.
	if (rowAffected > 0) {
		Toast.makeText(getApplicationContext(),
				"Record Updated Successfully.", Toast.LENGTH_SHORT)
				.show();
		Intent next = new Intent(Accountdetailsearch.this,ACcountListActivity.class);
		next.putExtra("AcountType",Str_acnttype);
		next.putExtra("pancode",str_pancode);
		// With the default launch mode, CLEAR_TOP finishes the existing list and this screen and
		// starts a fresh list, which reloads from the database using the same two extras.
		next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(next);
	}
}
		}else{
			Toast.makeText(getApplicationContext(),"Invalid ifsc code",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies only the columns insertdata writes from the form; name, father name and beneficiary
	 * id are not read back.
	 */
	public void setvalue() {

		str_passbuk = edt_nameperpassbuk.getText().toString();
		str_aadharnum = edt_Aadharnum.getText().toString();
		str_accountnum=edt_Accountnumber.getText().toString();
		str_mobnum = edt_mobile.getText().toString();
		str_ifscCode = edtifsc.getText().toString();
		// The lookup is an exact SQL equality, so the typed code has to match Ifscdata's stored
		// text, letter case included under SQLite's default comparison, before strifsccode
		// changes.
		if (getIfsccodeCount(str_ifscCode) > 0) {
			strifsccode = str_ifscCode;
		}

	}

	/**
	 * Counts the Ifscdata rows whose Ifsccode equals ifsc. Any exception yields 0, which setvalue
	 * treats the same as an unknown code.
	 */
	public long getIfsccodeCount(String ifsc) {
		long x = 0;
		SQLiteDatabase db;
		try {
			DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
			db = dataBaseHelper.getReadableDatabase();
			String selectQuery = "Select Ifsccode from Ifscdata where Ifsccode=?";
			Cursor cur = db.rawQuery(selectQuery, new String[] { ifsc });
			x = cur.getCount();
			cur.close();
			db.close();
		} catch (Exception ignored) {

		}

		return x;
	}

	/**
	 * Every check runs even after one fails, so all missing fields are flagged together; an
	 * Aadhaar photo is not required.
	 */
	private boolean validateData() {
		boolean flag = true;

		if(str_imgpasssbuk.equals("")) {
			Toast.makeText(getApplicationContext(),
					"Take passbook Image ।", Toast.LENGTH_LONG)
					.show();
			flag = false;
		}

		if (str_mobnum.equals("")) {
			edt_mobile.setError("MobileNo. is Required");
			flag = false;

		}
		if (str_aadharnum.equalsIgnoreCase("")) {
			edt_Aadharnum.setError("AadharNo. is Required");
			flag = false;


		}
		if (str_accountnum.equalsIgnoreCase("")) {
			edt_Accountnumber.setError("AccountNo. is Required");
			flag = false;

		}


		return flag;
	}


	/**
	 * Builds a dd/MM/yyyy string with zero-padded day and month; the +1 is there because
	 * Calendar.MONTH is zero-based. Day 5 with MONTH 2 gives "05/03/" followed by the year. The
	 * returned string holds no time of day.
	 */
	public String getCurrentDate() {

		Calendar currentDate = Calendar.getInstance();
		int day = currentDate.get(Calendar.DATE);
		int month = currentDate.get(Calendar.MONTH) + 1;
		int year = currentDate.get(Calendar.YEAR);
		String date = "";

		if (day < 10)
			date = "0" + day;
		else
			date = "" + day;

		if (month < 10)
			date += "/0" + month;
		else
			date += "/" + month;
		if (year >= 10)
			date += "/" + year;

		int h = currentDate.get(Calendar.HOUR);
		int m = currentDate.get(Calendar.MINUTE);
		int s = currentDate.get(Calendar.SECOND);
		String hour = "";
		String min = "";
		String sec = "";
		if (h < 10)
			hour = "0" + h;
		else
			hour = "" + h;

		if (m < 10)
			min = "0" + m;
		else
			min = "" + m;

		if (s < 10)
			sec = "0" + s;
		else
			sec = "" + s;


		return date;
	}
}
