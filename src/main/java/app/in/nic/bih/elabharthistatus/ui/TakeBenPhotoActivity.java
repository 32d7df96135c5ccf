/*
 * Lets a field user attach two photos to one beneficiary: a photo of the beneficiary and a photo
 * of an ID proof. It also shows that beneficiary's details, with the bank account and Aadhaar
 * numbers masked. Photos already on the server are downloaded and shown; otherwise tapping either
 * image opens CameraActivity1, and onActivityResult stores the returned JPEG bytes. Save builds an
 * eight-element parameter array. When online it sends the array through SaveDataToServer; when
 * offline it inserts the array into the local database. Later, the pending-upload button replays
 * every stored row through the same task, which deletes each row once the server accepts it.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.util.ImageLoader;
import app.in.nic.bih.elabharthistatus.util.Utiilties;

import java.io.InputStream;
import java.net.URL;

/**
 * Implements View.OnClickListener only for the two image views; the save button has its own
 * anonymous listener and the upload and back buttons use layout-declared onClick methods.
 */
public class TakeBenPhotoActivity extends AppCompatActivity implements
		View.OnClickListener {
	TextView lblbenname, lblbenfname;
	TextView lblbenid, lblaadhaarnum;
	TextView lblifsccode, lblbankac;
	private ImageView ib;
	ImageView img1, img2;
	Button btnSave,btnuploadpen;
	/**
	 * Request code shared by both camera launches; the KEY_PIC extra in the result tells the two
	 * photos apart.
	 */
	private static final int CAMERA_PIC = 99;
	/**
	 * Static and shared by both DownloadImageTask instances, which each show it and dismiss it
	 * when their download ends.
	 */
	public static ProgressDialog progressdialog;
	DataBaseHelper helper;
	/**
	 * Cached by getPendingRecordsCount so the upload handler can skip the database when nothing is
	 * pending.
	 */
	long pendingRecCount =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_ben_photo);
		initcontrolls();
		helper=new DataBaseHelper(this);

		// Created before setDataToTextView because setImages shows this dialog while server photos
		// download.
		progressdialog = new ProgressDialog(this);
		progressdialog.setCanceledOnTouchOutside(false);
		progressdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));

		setDataToTextView();
		String distname=PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString("DISTNAME", "");
		String blkname=PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString("BLOCKNAME", "");
		TextView tv_dist=(TextView) findViewById(R.id.tvdist);
		tv_dist.setText("You are in " + blkname.toUpperCase() + " block of "+ distname.toUpperCase() + " district");

		// Saving requires both captured photos; the flags are set only in onActivityResult, so
		// server-loaded images alone never enable saving.
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				//ensure ben photo and ben id proof photo are taken
				if(isBenIDPhotoTaken&isBenPhotoTaken){

					String USERID = PreferenceManager.getDefaultSharedPreferences(
							getApplicationContext()).getString("USERID", "");
					// Layout shared with local rows: the local ID (here "0" for a fresh capture),
					// then district, block, panchayat and beneficiary codes, then both photos as
					// unwrapped Base64 and the user ID.
					String[] param={
							"0",
							getIntent().getStringExtra("DISTRICTID").toString(),
							getIntent().getStringExtra("BLOCKID").toString(),
							getIntent().getStringExtra("PANCHAYATID").toString(),
							getIntent().getStringExtra("BENID").toString(),
							Base64.encodeToString(imgData1, Base64.NO_WRAP),
							Base64.encodeToString(imgData2, Base64.NO_WRAP),USERID
					};

					// Picks the path at save time, so an offline save lands in SQLite and raises
					// the pending count instead of failing.
					if(Utiilties.isOnline(TakeBenPhotoActivity.this))
					{
						//Call webmethod to save data to server
						new SaveDataToServer().execute(param);
					}else
					{
						//Call function to save data using sqlitedb
						saveDataToLocalDB(param,USERID);
					}
					
				}else{
					AlertDialog.Builder ab= new AlertDialog.Builder(TakeBenPhotoActivity.this);
					ab.setTitle("फोटो आवश्यक है");

					ab.setMessage("कृपया लाभार्थी का फोटो और आईडी सबूत का फोटो लें, यह अनिवार्य है");
					ab.setPositiveButton("ठीक है",new DialogInterface.OnClickListener(){
					
						public void onClick(DialogInterface dialog,
											int whichButton) {
							dialog.dismiss();
							
						}});
					ab.create().getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
					ab.show();	
				}

			}
		});
		// Sets the upload button label from the database on start; the label is refreshed again
		// after every local insert and every upload attempt.
		getPendingRecordsCount();
	}

	public void OnClick_GoBack(View v)
	{
		finish();
	}
	/**
	 * Reads the count for the current USERID only, so each user sees just their own backlog; a
	 * count of 3 labels the button with "(3)".
	 */
	public void getPendingRecordsCount(){
		String USERID = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString("USERID", "");
		pendingRecCount =helper.getPendingDataCount(USERID);
		btnuploadpen.setText("लंबित रिकॉर्ड्स अपलोड करें ("+pendingRecCount+")");
	}
	/**
	 * Needs a connection and a non-zero cached count before it reads any rows.
	 */
	public void OnClick_UploadPendingRecords(View v){
		if(Utiilties.isOnline(TakeBenPhotoActivity.this))
		{
			if(pendingRecCount>0) {
				String USERID = PreferenceManager.getDefaultSharedPreferences(
						getApplicationContext()).getString("USERID", "");
				Cursor cur = helper.getPendingDataForUploading(USERID);
				// Each cursor row gets its own array and its own upload task.
				while (cur.moveToNext()) {
					// Copies each stored column into the same positions the save button uses, so
					// the server call sees one format for both paths.
					String[] param = new String[8];
					param[0] = cur.getString(cur.getColumnIndex("ID"));
					param[1] = cur.getString(cur.getColumnIndex("DistrictCode"));
					param[2] = cur.getString(cur.getColumnIndex("BlockCode"));
					param[3] = cur.getString(cur.getColumnIndex("PanchayatCode"));
					param[4] = cur.getString(cur.getColumnIndex("BenID"));
					param[5] = cur.getString(cur.getColumnIndex("BenPhoto"));
					param[6] = cur.getString(cur.getColumnIndex("BenIdPhoto"));
					param[7] = USERID;
					// One AsyncTask per row, so several uploads and progress dialogs may be in
					// flight at once.
					new SaveDataToServer().execute(param);
				}
				// Closed after the loop; the tasks already hold their own copies of the row
				// values.
				cur.close();
			}else{
				Toast.makeText(this, "कोई लंबित रिकॉर्ड्स नहीं", Toast.LENGTH_SHORT).show();
			}
		}else
		{
			Toast.makeText(this, "कृपया अपना इंटरनेट कनेक्शन चालू करेंं", Toast.LENGTH_SHORT).show();
		}
	}
    /**
     * Persists the array for later upload; the success dialog appears only when the insert returns
     * a positive row id.
     */
    public void saveDataToLocalDB(String[] param,String userid){

		if(helper.insertBenPhotos(param,userid)>0){
			Toast.makeText(TakeBenPhotoActivity.this, "डेटा स्थानीय रूप से सहेजा गया", Toast.LENGTH_SHORT).show();
			AlertDialog.Builder ab= new AlertDialog.Builder(TakeBenPhotoActivity.this);
			ab.setTitle("डेटा सहेजा गया");

			ab.setMessage("Records saved locally.\nडेटा स्थानीय रूप से सहेजा गया");
			ab.setPositiveButton("ठीक है",new DialogInterface.OnClickListener(){

				public void onClick(DialogInterface dialog,
									int whichButton) {
					dialog.dismiss();

				}});
			ab.create().getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
			ab.show();

		}
		// Runs even when the insert fails, so the button label always mirrors the database.
		getPendingRecordsCount();
	}
	/**
	 * Must run before any other setup method, since the rest of the activity dereferences these
	 * view fields.
	 */
	public void initcontrolls() {

		lblbenname = (TextView) findViewById(R.id.tvbenname);
		lblbenfname = (TextView) findViewById(R.id.tvfathername);
		lblbenid = (TextView) findViewById(R.id.tvbenid);
		lblifsccode = (TextView) findViewById(R.id.tvifsccode);
		lblbankac = (TextView) findViewById(R.id.tvbankcode);
		lblaadhaarnum = (TextView) findViewById(R.id.tvaadharnum);
		img1 = (ImageView) findViewById(R.id.imgbenphoto);
		img2 = (ImageView) findViewById(R.id.imgbenidphoto);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		btnSave = (Button) findViewById(R.id.btn_save);
		btnuploadpen=(Button)findViewById(R.id.btnUploadPendig);
	}

	/**
	 * Fills the labels from the launching intent; BENNAME and BENFNAME fall back to "NA", while
	 * the other extras are read without a null check.
	 */
	public void setDataToTextView() {
		String benname=getIntent().getStringExtra("BENNAME");
		
		lblbenname.setText(benname != null?benname.toUpperCase():"NA");
		lblbenfname.setText(getIntent().getStringExtra("BENFNAME") != null ? getIntent()
				.getStringExtra("BENFNAME").toString().toUpperCase() : "NA");
		lblbenid.setText(getIntent().getStringExtra("BENID").toString());
		lblifsccode.setText(getIntent().getStringExtra("IFSCCODE").toString());

		// The literal anyType{} is treated as "no value" and shown as NA.
		String ac_num = getIntent().getStringExtra("ACCOUNTNUM").toString();
		if (!ac_num.equalsIgnoreCase("anyType{}")) {
			String s;
			// Masks all but the last four characters: "1234567890" gives substring(6,10) = "7890",
			// shown as "XXXXXX7890"; a three-character value "123" is shown whole as "XXXXXX123".
			if (ac_num.length() > 3) {
				s = ac_num.substring(ac_num.length() - 4, ac_num.length());
			} else {
				s = ac_num;
			}
			lblbankac.setText("XXXXXX" + s);

		} else {
			lblbankac.setText("NA");
		}

		String aad_num = getIntent().getStringExtra("AADHAARNUM").toString();
		if (!aad_num.equalsIgnoreCase("anyType{}")) {
			String s;
			if (aad_num.length() > 3) {
				s = aad_num.substring(aad_num.length() - 4, aad_num.length());
			} else {
				s = aad_num;
			}
			lblaadhaarnum.setText("XXXXXX" + s);

		} else {
			lblaadhaarnum.setText("NA");
		}
		// Passes the stored server photo paths on; a null or "N/A" path leaves that image tappable
		// for capture.
		setImages(getIntent().getStringExtra("MoblePhotoPath"), getIntent()
				.getStringExtra("IdPhotoPath"));
	}

	/**
	 * Each present path disables its image view so the camera cannot replace a photo that is
	 * already on the server.
	 */
	public void setImages(String benPhotoURL, String benIDProofPhotoURL) {
		ImageLoader imageLoader = new ImageLoader(TakeBenPhotoActivity.this);
		// The photo host comes from a system property, with a fixed fallback when it is unset.
		String photoHost = System.getProperty("elabharthi.photohost", "http://photos.example");
		if (benPhotoURL != null && !benPhotoURL.equalsIgnoreCase("N/A")) {
			// Removes every "~", so a path "~/Photos/a.jpg" becomes host + "/Photos/a.jpg".
			benPhotoURL = photoHost
					+ benPhotoURL.replace("~", "");

			img1.setEnabled(false);
			progressdialog.setMessage("सर्वर से फोटो लोड हो रहा है");
			progressdialog.show();
			new DownloadImageTask((ImageView) findViewById(R.id.imgbenphoto))
					.execute(benPhotoURL);
		}
		if (benIDProofPhotoURL != null&& !benIDProofPhotoURL.equalsIgnoreCase("N/A")) {
			benIDProofPhotoURL = photoHost
					+ benIDProofPhotoURL.replace("~", "");

			img2.setEnabled(false);
			// With an ID proof photo already on the server, the save button is hidden and this
			// record cannot be re-saved here.
			btnSave.setVisibility(View.GONE);
			progressdialog.setMessage("सर्वर से फोटो लोड हो रहा है");
			progressdialog.show();

			new DownloadImageTask((ImageView) findViewById(R.id.imgbenidphoto))
					.execute(benIDProofPhotoURL);
		}
	}

	/**
	 * Both images launch the same camera activity with the same request code; only the KEY_PIC
	 * extra differs.
	 */
	@Override
	public void onClick(View view) {
		Intent iCamera = new Intent(getApplicationContext(),
				CameraActivity1.class);
		if (view.equals(img1)) {
			iCamera.putExtra("KEY_PIC", "1");
			startActivityForResult(iCamera, CAMERA_PIC);
		}
		if (view.equals(img2)) {
			iCamera.putExtra("KEY_PIC", "2");
			startActivityForResult(iCamera, CAMERA_PIC);
		}
	}

	/**
	 * Raw JPEG bytes from the camera, kept until Save Base64-encodes them.
	 */
	byte[] imgData1;
	byte[] imgData2;
	boolean isBenPhotoTaken=false;
	boolean isBenIDPhotoTaken=false;
	/**
	 * Overwritten with 510 before its only use in onActivityResult, so thumbnails are 510 by 510.
	 */
	int ThumbnailSize=350;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ThumbnailSize=510;
		switch (requestCode) {
		case CAMERA_PIC:
			if (resultCode == RESULT_OK) {
				// Only the intent extra carries the image, so a cancelled capture (non-OK result)
				// changes nothing.
				byte[] imgData = data.getByteArrayExtra("CapturedImage");
				int keyPic = data.getIntExtra("KEY_PIC", 0);
				switch (keyPic) {
				case 1:
					isBenPhotoTaken=true;
					imgData1 = imgData;
					Bitmap bmp = BitmapFactory.decodeByteArray(imgData, 0,imgData.length);
					img1.setScaleType(ImageView.ScaleType.FIT_XY);
					img1.setImageBitmap(Utiilties.GenerateThumbnail(bmp,ThumbnailSize,ThumbnailSize));
					// Removing the listener locks the photo in; retaking it requires reopening the
					// screen.
					img1.setOnClickListener(null);
					break;
				case 2:
					isBenIDPhotoTaken=true;
					imgData2 = imgData;
					Bitmap bmp2 = BitmapFactory.decodeByteArray(imgData, 0,imgData.length);
					img2.setScaleType(ImageView.ScaleType.FIT_XY);
					img2.setImageBitmap(Utiilties.GenerateThumbnail(bmp2, ThumbnailSize, ThumbnailSize));
					img2.setOnClickListener(null);
					break;

				default:
					break;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * On back, the intent's search context is copied into default shared preferences, one commit
	 * per key, before the default back handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("AREATYPEID",
							getIntent().getStringExtra("AREATYPEID")
									.toString()).commit();
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("PANCHAYATID",
							getIntent().getStringExtra("PANCHAYATID")
									.toString()).commit();
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("BENID",
							getIntent().getStringExtra("BENID").toString())
					.commit();
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("BENNAME",
							getIntent().getStringExtra("BENNAME").toString())
					.commit();
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("ACCOUNTNUM",
							getIntent().getStringExtra("ACCOUNTNUM")
									.toString()).commit();
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("WHATTOSEARCH",
							getIntent().getStringExtra("WHATTOSEARCH")
									.toString()).commit();
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit()
					.putString("AADHAARNUM",
							getIntent().getStringExtra("AADHAARNUM")
									.toString()).commit();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fetches one bitmap off the main thread and puts it into the given view when the fetch ends.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;

		public DownloadImageTask(ImageView bmImage) {
			this.bmImage = bmImage;
		}

		@Override
		protected void onPreExecute() {
		}

		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap photo = null;
			// Any network or decode exception is logged and yields null, which onPostExecute then
			// sets as an empty image.
			try (InputStream in = new URL(urldisplay).openStream()) {
				photo = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return photo;
		}

		protected void onPostExecute(Bitmap result) {
			bmImage.setImageBitmap(result);
			bmImage.setScaleType(ImageView.ScaleType.FIT_XY);
			progressdialog.dismiss();
		}
	}

	 /**
	  * Sends one parameter array to the server; the result decides whether the matching local row
	  * is deleted.
	  */
	 private class SaveDataToServer
	   extends AsyncTask<String,Void,String> {
		 /**
		  * Holds param[0], the local row ID, so onPostExecute can delete the uploaded row; for a
		  * fresh capture it is "0".
		  */
		 String eid="-1";
	  private final ProgressDialog dialog = new ProgressDialog(TakeBenPhotoActivity.this);        
	  protected void onPreExecute() {
	    dialog.setCanceledOnTouchOutside(false);
	    dialog.setMessage("अपलोड हो रहा है! कृपया प्रतीक्षा करें ...");
	    dialog.show();
	  }
	  @Override
	  protected String doInBackground(String... param) {
		  eid=param[0]; 
		  return WebServiceHelper.UploadBenPhotosDetails(param);
	  }
	  @Override
	   protected void onPostExecute(String result){
	    if(dialog.isShowing()){
	      dialog.dismiss();
	    }
	    // A null result means the web call gave no answer; nothing is deleted, so a stored row
	    // stays pending.
	    if (result == null) {
			Toast.makeText(getApplicationContext(), "सर्वर त्रुटि। बाद में कोशिश करें",
						Toast.LENGTH_SHORT).show();
	    }else{
	    	
			try {
				// The response must parse as an integer; a positive value counts as success, while
				// zero, negatives or non-numeric text keep the row.
				if (Integer.parseInt(result) > 0) {
					//delete this record
					helper.deleteThisRecord(eid);
					Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया",
							Toast.LENGTH_SHORT).show();
					finish();
				}else{
					Toast.makeText(getApplicationContext(), "उप्लोअडिंग \u095eैल हो गया!", Toast.LENGTH_SHORT).show();
				}

			}catch (Exception e)
			{
				Toast.makeText(getApplicationContext(), "सर्वर त्रुटि। बाद में कोशिश करें.",
						Toast.LENGTH_SHORT).show();
			}

			
	    }
		  // Refreshes the button count after every outcome, including errors.
		  getPendingRecordsCount();
	  }
	 }
	
}
