/*
 * Shows the user's stored district and block, lets them choose an area type and a panchayat, and
 * opens BeneficiaryListActivity with these and the typed search fields; it also uploads locally
 * pending photo records. onCreate opens the database, fills the district and block spinners, then
 * locks both to the IDs saved in preferences. Choosing an area type loads panchayats from the
 * local table, or downloads and caches them through PanchayatListRecord when none are stored. The
 * pending count is read on create, on resume and after each upload. The upload button starts one
 * SaveDataToServer per pending row, and each task deletes its row when the server reports success.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Beneficiary;
import app.in.nic.bih.elabharthistatus.entity.Block;
import app.in.nic.bih.elabharthistatus.entity.District;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;
import app.in.nic.bih.elabharthistatus.util.Utiilties;

import java.io.IOException;
import java.util.ArrayList;

public class SearchActivityUploadPh extends Activity  
{
	/**
	 * Opened in onCreate and closed in onDestroy; it supplies the district and block lists.
	 */
	DataBaseHelper DBHelper;
	
	
	TextView hadertextone;
	
	TextView TV_benid;
	TextView TV_benname;
	TextView TV_aadhaarnum;
	TextView TV_accntnum;
	
	Spinner districtSpinner;
	Spinner blockSpinner;
	Spinner panchayatSpinner;
	Spinner areatypeSpinner;
	
	Button btnsearch;
	Button btnuploadpen;
	
	String districtId = "";
	String blockId = "";
	/**
	 * The block code matched against getBlockCode_PFMS and sent to panchayat lookups, while
	 * blockId is what the search intent carries.
	 */
	String blockId_pfms = "" ;
	String panId = "";
	
	ArrayList<District> districtList;
	ArrayList<Block> blockList;
	
	ArrayList<Panchayat> panchayatList;
	  ArrayAdapter<String> adapter;
	/**
	 * beneficiaryList and searchby are read only by loadBeneficiaryAdapter.
	 */
	ArrayList<Beneficiary> beneficiaryList=new ArrayList<Beneficiary>();
	ArrayList<Beneficiary> beneficiaryDetailsList = new ArrayList<Beneficiary>();
	
	Beneficiary BenToEdit = new Beneficiary();
	String searchby = "1";
	
	String str_UserId = "";
	String BlockCode = "";
	/**
	 * Shared by the area type listener and PanchayatListRecord, which both set its message and
	 * show it.
	 */
	public static ProgressDialog progressdialog;
	
	/**
	 * Positions here equal areatypeSpinner positions because loadAreaType builds the adapter from
	 * this array; index 0 is the placeholder.
	 */
	String[] AreaType={"-चुने-","शहरी","ग्रामीण"};
	 /**
	  * Stays "0" until an area type is chosen, then holds "U" or "R".
	  */
	 String areatypeid = "0";
	 /**
	  * A second helper, used for panchayat caching, pending counts and deleting uploaded rows.
	  */
	 DataBaseHelper helper;
	
	 RadioGroup radioGroup1;
	
	 /**
	  * Refreshed by getPendingRecordsCount and checked before any upload starts.
	  */
	 long pendingRecCount = 0;
	 
	@Override
	 protected void onCreate(Bundle savedInstanceState) 
	 {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_searchuploadph);

	helper = new DataBaseHelper(getApplicationContext());
	
	districtSpinner 		=  (Spinner)findViewById(R.id.districtSpinner);
	blockSpinner 					= (Spinner)findViewById(R.id.blockSpinner);
	areatypeSpinner = (Spinner)findViewById(R.id.areaSpinner);
	panchayatSpinner 		= (Spinner)findViewById(R.id.panchayatSpinner);
	
	btnsearch = (Button)findViewById(R.id.btnStartSearch);
	btnuploadpen = (Button)findViewById(R.id.btnUploadPendig);
	

	TV_benid = (TextView)findViewById(R.id.et_BenId);
	TV_benname = (TextView)findViewById(R.id.et_BenName);
	TV_aadhaarnum = (TextView)findViewById(R.id.et_AadhaarNo);
	TV_accntnum = (TextView)findViewById(R.id.et_AccountNo);
	
	hadertextone = (TextView) findViewById(R.id.headtextchange);

	
		DBHelper = new DataBaseHelper(this);

		// A failed copy throws an Error, so the activity cannot start without its database.
		try {
			DBHelper.createDataBase();
		} catch (IOException e) {

			throw new Error("Unable to create database");

		}

		try {
			DBHelper.openDataBase();
		} catch (SQLException sqle) {

			throw sqle;

		}
		// districtList must be filled before getIndexPositionOfThisDistrict, which iterates it.
		districtList = DBHelper.getDistrict();
		loadDistrictSpinnerData(districtList);
		
		
		loadAreaType();
		
		progressdialog = new ProgressDialog(this);
		progressdialog.setCanceledOnTouchOutside(false);
		progressdialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.my_progress_indeterminate));
		
		// Missing keys give empty strings, so the spinners fall back to the position the index
		// helpers return for no match.
		districtId = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("DISTID", "");
		blockId = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("BLOCKID", "");
		blockId_pfms = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("BLOCKIDPFMS", "");
		String distname = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("DISTNAME", "");
		String blkname = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("BLOCKNAME", "");
		TextView tv_dist = (TextView)findViewById(R.id.tvdist);
		tv_dist.setText("You are in "+blkname.toUpperCase()+" block of "+distname.toUpperCase()+" district");
		
	// The helper adds one for the placeholder row; a district at list index 4 lands on spinner
	// position 5.
	int x = getIndexPositionOfThisDistrict(districtId);
	districtSpinner.setSelection(x);
	districtSpinner.setEnabled(false);
	
	        
	// Blocks are fetched for the stored district before the PFMS block code is looked up among
	// them.
	blockList = DBHelper.getBlock(districtId);
	loadBlockSpinnerData(blockList);
int y = 	getIndexPositionOfThisBlock(blockId_pfms);
blockSpinner.setSelection(y);
blockSpinner.setEnabled(false);


areatypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 

{

@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {

	// Position 0 is the placeholder, so nothing is fetched and the panchayat spinner is set back
	// to its first row.
	if(position != 0)
	{
		// The third AreaType label becomes "R" and the second becomes "U"; e.g. position 2 sends
		// "R" to the lookups.
		areatypeid = AreaType[position];
		String[] para = new String[3];
		if(areatypeid.equalsIgnoreCase("ग्रामीण"))
		{
			areatypeid = "R";
			
		}
		else
			if(areatypeid.equalsIgnoreCase("शहरी"))
			{
				areatypeid = "U";
			}
		Toast.makeText(SearchActivityUploadPh.this, "Area Type " + areatypeid, Toast.LENGTH_SHORT).show();
		para[0] = districtId;
		para[1] = blockId_pfms;
		para[2] = areatypeid;
		// Cached panchayats for this district, block and area type are used first, so the network
		// is needed only once per combination.
		int x = helper.getPanchayatsCount(districtId, blockId_pfms, areatypeid);
		
		//if its is load from local db
		if(x >0)
		{
			ArrayList<Panchayat> storedPanchayats = helper.getPanchayatsForDBA(districtId, blockId_pfms, areatypeid);
			loadPanchayatSpinnerData(storedPanchayats);
		}
		else if(Utiilties.isOnline(SearchActivityUploadPh.this))
		{
			
		
			progressdialog.setMessage("कृपया प्रतीक्षा करें...");
			progressdialog.show();
			
			// Argument order is districtId, blockId_pfms, areatypeid, as read by
			// getPanchayatListRecords.
			PanchayatListRecord pr  = new PanchayatListRecord();
			pr.execute(para);
		}
		else
		{
			
			
			// Passing null leaves only the placeholder row and sets panchayatList to null.
			loadPanchayatSpinnerData(null);
			
			AlertDialog.Builder ab = new AlertDialog.Builder(SearchActivityUploadPh.this);
			ab.setTitle("पंचायत सूची नहीं मिला");
			ab.setMessage("माफ़ कीजिये! कोई रिकॉर्ड नहीं मिला।\nपहली बार पंचायत सूची डाउनलोड करने के लिए आपने इंटरनेट कनेक्शन चालू करें");
			ab.setPositiveButton("बंद करे", new  DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					dialog.dismiss();
					dialog.cancel();
				}
			});
			AlertDialog alertDialog = ab.create();
			alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			
			alertDialog.show();
			Toast.makeText(SearchActivityUploadPh.this, "पहली बार पंचायत सूची डाउनलोड करने के लिए आपने इंटरनेट कनेक्शन चालू करें", Toast.LENGTH_SHORT).show();
		}
	}
	else
	{
		panchayatSpinner.setSelection(0);
		
	}
	
	
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
	
}	

});


panchayatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
{
public void onItemSelected(
		AdapterView<?> parent, View view,
		int position, long id) 
{
	Panchayat pan = new Panchayat();
	if(position != 0)
	{
	 // Spinner rows are shifted by the placeholder, so position 3 maps to panchayatList index 2.
	 pan = panchayatList.get(position-1);
	 panId = pan.getPanchayatCode().trim();
	}
	
	else
	{
		// Choosing the placeholder clears both the local code and the global selection.
		panId = "";
		GlobalVariables.SelectedPanchayat = "";
	}
}

public void onNothingSelected(
		AdapterView<?> parent) {

}
});

btnsearch.setOnClickListener(new View.OnClickListener() 
{
@Override
public void onClick(View v) 
{
			
   // Checks run in order, and the first spinner still on its placeholder gets a toast and focus;
   // the search starts only when none match and the device is online.
   if(districtSpinner != null && districtSpinner.getSelectedItem()!=null
		   && (String)districtSpinner.getSelectedItem() == "-Please Select-")
	{
		Toast.makeText(SearchActivityUploadPh.this, "Please select village", 
				Toast.LENGTH_SHORT).show();
		districtSpinner.requestFocus();
		
	}
	else if(blockSpinner != null && blockSpinner.getSelectedItem()!=null
			&& (String)blockSpinner.getSelectedItem() == "-- चुनें --")
		{
			Toast.makeText(SearchActivityUploadPh.this, "Please select SHG", 
					Toast.LENGTH_SHORT).show();
			blockSpinner.requestFocus();
			
		}
	else if(areatypeSpinner != null && areatypeSpinner.getSelectedItem()!=null
			&& AreaType[0].equals(areatypeSpinner.getSelectedItem()))
	{
			Toast.makeText(SearchActivityUploadPh.this, "Please select Member", 
					Toast.LENGTH_SHORT).show();
			areatypeSpinner.requestFocus();
			
		}
	else if(panchayatSpinner != null && panchayatSpinner.getSelectedItem()!=null
			&& (String)panchayatSpinner.getSelectedItem() == "- चुनें -")
		{
				Toast.makeText(SearchActivityUploadPh.this, "Please select Member", 
						Toast.LENGTH_SHORT).show();
				panchayatSpinner.requestFocus();
				
			}
	else if(Utiilties.isOnline(SearchActivityUploadPh.this))
			{
				
			
			// The intent sends blockId, not the PFMS code, together with the trimmed text of the
			// four search fields.
			Intent intSearch = new Intent(SearchActivityUploadPh.this, BeneficiaryListActivity.class);
			intSearch.putExtra("WHATTOSEARCH", "3");
			intSearch.putExtra("DISTRICTID", districtId);
			intSearch.putExtra("BLOCKID", blockId);
			intSearch.putExtra("AREATYPEID", areatypeid);
			intSearch.putExtra("PANCHAYATID", panId);
			
			intSearch.putExtra("BENNAME", TV_benname.getText().toString().trim());
			intSearch.putExtra("BENID", TV_benid.getText().toString().trim());
			intSearch.putExtra("ACCOUNTNUM", TV_accntnum.getText().toString().trim());
			intSearch.putExtra("AADHAARNUM", TV_aadhaarnum.getText().toString().trim());
			
			
			SearchActivityUploadPh.this.startActivity(intSearch);
			}
	else
			{
				Toast.makeText(SearchActivityUploadPh.this, "कृपया इंटरनेट कनेक्शन चालू करें", Toast.LENGTH_SHORT).show();
			}
		
		
		
}
});
// Sets the upload button label before the user can tap it.
getPendingRecordsCount();
	
}

@Override
protected void onResume()
{
	super.onResume();
	// Runs on every return to the screen, so the label matches the table after work done
	// elsewhere.
	getPendingRecordsCount();
}
	public void OnClick_logout(View v)
{
	// Ends only this activity.
	finish();
}

	@Override
	protected void onDestroy()
	{
		DBHelper.close();
		super.onDestroy();
	}

	
	/**
	 * Counts pending rows for the stored USERID; with 3 rows the button reads its label followed
	 * by "(3)".
	 */
	public void getPendingRecordsCount()
	{
	
		 String  USERID = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("USERID", "");
		   pendingRecCount = helper.getPendingDataCount(USERID);
		  
		   btnuploadpen.setText("लंबित रिकॉर्ड्स अपलोड करें ("+pendingRecCount+")");
				   
	}
	/**
	 * Three outcomes: offline gives a toast, a zero count gives a toast, and otherwise every
	 * pending row is sent.
	 */
	public void OnClick_UploadPendingRecords(View v) 
	{
		if(Utiilties.isOnline(this))
		{
			if(pendingRecCount > 0) 
			{
		String  USERID = PreferenceManager.getDefaultSharedPreferences( getApplicationContext()).getString("USERID", "");
					Cursor cur = helper.getPendingDataForUploading(USERID);
					// Each pass fills its own eight slots and starts one task with them. Slot order
					// is the argument order for UploadBenPhotosDetails, and slot 0 is the local row
					// ID that is later deleted.
					while (cur.moveToNext()) 
					{
						String[] param = new String[8];
						param[0] = cur.getString(cur.getColumnIndex("ID"));
						param[1] = cur.getString(cur.getColumnIndex("DistrictCode"));
						param[2] = cur.getString(cur.getColumnIndex("BlockCode"));
						
						param[3] = cur.getString(cur.getColumnIndex("PanchayatCode"));						
						param[4] = cur.getString(cur.getColumnIndex("BenID"));
						param[5] = cur.getString(cur.getColumnIndex("BenPhoto"));
						param[6] = cur.getString(cur.getColumnIndex("BenIdPhoto"));
						param[7] = USERID;
						SaveDataToServer s = new SaveDataToServer();
						s.execute(param);
					}
					// The tasks already hold their own string arrays, so closing the cursor here
					// does not affect them.
					cur.close();
				
				
			}
			else 
				Toast.makeText(this, "कोई लंबित रिकॉर्ड्स नहीं", Toast.LENGTH_SHORT).show();
		}
		else Toast.makeText(this, "कृपया अपना इंटरनेट कनेक्शन चालू करेंं", Toast.LENGTH_SHORT).show();
		
	}
	
	
	
	/**
	 * One task per pending row. Each shows its own progress dialog and remembers its row ID in
	 * aid.
	 */
	private class SaveDataToServer extends AsyncTask<String, Void, String> 
	{
		
		String aid = "-1";
		private final ProgressDialog dialog = new ProgressDialog(SearchActivityUploadPh.this);

		@Override
		 protected void onPreExecute() 
		{
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.setMessage("Please wait...");
			this.dialog.show();
			}
			
protected String doInBackground(String... param) 
		{
			// Kept so onPostExecute can delete the same local row once the server accepts it.
			aid = param[0];
			String res = WebServiceHelper.UploadBenPhotosDetails(param);
			return res;

}

/**
 * The reply is parsed as an integer: "1" deletes the row, "0" or a negative value shows the
 * failure toast, and a non-numeric or null reply shows the server error toast while the row stays
 * pending.
 */
protected void onPostExecute(String result) 
{
if (dialog.isShowing()) {
dialog.dismiss();
}

int i =0;
if(result !=null)
{
	try
	{
			i = Integer.parseInt(result);
		
		if(i > 0)
		{
			helper.deleteThisRecord(aid);
			Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
		}
		else Toast.makeText(getApplicationContext(), "उप्लोअडिंग फ़ैल हो गया!", Toast.LENGTH_SHORT).show();
		
	}
	catch (Exception e) 
	{
		Toast.makeText(getApplicationContext(), "सर्वर त्रुटि। बाद में कोशिश करें.", Toast.LENGTH_SHORT).show();
	}
}
else Toast.makeText(getApplicationContext(), "सर्वर त्रुटि। बाद में कोशिश करें", Toast.LENGTH_SHORT).show();
// Called after every outcome, so with several tasks the label counts down as each finishes.
getPendingRecordsCount();
			}
	
}
	
	/**
	 * Fills one label per beneficiary by searchby: "1" name, "2" get_benFname, "3" mobile, "4"
	 * benid; any other value leaves every entry null.
	 */
	private void loadBeneficiaryAdapter()
	{
	String[] beneficiaryNameArray =new String[beneficiaryList.size()];
	int i = 0;

	if(searchby.equals("1")){
		for(Beneficiary beneficiary : beneficiaryList)
		{				
			beneficiaryNameArray[i] = beneficiary.get_benname();
			i++;
		}
	}else if(searchby.equals("2")){

		for(Beneficiary beneficiary : beneficiaryList)
		{				
			beneficiaryNameArray[i] = beneficiary.get_benFname();
			i++;
		}
	}else if(searchby.equals("3")){

		for(Beneficiary beneficiary : beneficiaryList)
		{				
			beneficiaryNameArray[i] = beneficiary.get_mobile();
			i++;
		}
	}else if(searchby.equals("4")){

		for(Beneficiary beneficiary : beneficiaryList)
		{				
			beneficiaryNameArray[i] = beneficiary.get_benid();
			i++;
		}
	}

	
	
	}
	
	/**
	 * The adapter takes AreaType directly, which keeps spinner positions and array indexes equal.
	 */
	public void loadAreaType()
    {
		 ArrayAdapter adapter = new ArrayAdapter(this, R.layout.pinnerdesign, AreaType);
		            
				areatypeSpinner.setAdapter(adapter);
    }
	
	/**
	 * The placeholder goes first, so spinner position equals list index plus one.
	 */
	private void loadDistrictSpinnerData(ArrayList<District> dList) {

		ArrayList<String> districtStringList = new ArrayList<String>();
		districtStringList.add("- चुनें -");
		for (int i = 0; i < dList.size(); i++) 
		{
			districtStringList.add(dList.get(i).get_Districthindi());

		}
		ArrayAdapter adapter = new ArrayAdapter(this,
				R.layout.pinnerdesign, districtStringList);
		districtSpinner.setAdapter(adapter);
	}
	
	private void loadBlockSpinnerData(ArrayList<Block> bList) 
	{

		ArrayList<String> blockStringList = new ArrayList<String>();
		blockStringList.add("- चुनें -");
		// pos stays 0, so each reload selects the placeholder.
		int pos = 0;
		
		for (int i = 0; i < bList.size(); i++) 
		{
			blockStringList.add(bList.get(i).getBlockNameHN() );
			
		}
		ArrayAdapter adapter = new ArrayAdapter(this, R.layout.pinnerdesign, blockStringList);
		if(blockSpinner != null)
		{
			blockSpinner.setAdapter(adapter);	
			blockSpinner.setSelection(pos);
		}
	}
	
	private void loadPanchayatSpinnerData(ArrayList<Panchayat> pList) 
	{
		// Kept in the field because the panchayat listener indexes into it by spinner position;
		// null is accepted and yields only the placeholder.
		panchayatList = pList;
		ArrayList<String> panchayatStringList = new ArrayList<String>();
		int pos = 0;
		panchayatStringList.add("- चुनें -");
		if(pList!=null)
		{
			for (int i = 0; i < pList.size(); i++) 
			{
				panchayatStringList.add(pList.get(i).getPanchayatNameHN());
			}
		}
		ArrayAdapter adapter = new ArrayAdapter(SearchActivityUploadPh.this, R.layout.pinnerdesign, panchayatStringList);
		if(panchayatSpinner != null)
		{
		panchayatSpinner.setAdapter(adapter);	
		panchayatSpinner.setSelection(pos);
		}
	}

	public int getIndexPositionOfThisDistrict(String distid) 
	{
		// The loop does not break, so the last case-insensitive match wins; with no match ind
		// stays 0 and the method returns 1.
		int ind = 0;
		for (int x = 0; x < districtList.size(); x++) 
		{
			if (districtList.get(x).get_DistCode().equalsIgnoreCase(distid)) 
			{
				ind = x;
			}
		}
		return ind+1;
	}
	
	
	public int getIndexPositionOfThisBlock(String blkid) 
	{
		int ind = 0;
		for (int x = 0; x < blockList.size(); x++) 
		{
			// Matches on the PFMS block code, which is why blockId_pfms is passed in rather than
			// blockId.
			if (blockList.get(x).getBlockCode_PFMS().equalsIgnoreCase(blkid)) 
			{
					ind = x;
			}
		}
		return ind+1;
	}
	
 /**
  * Downloads panchayats for the given district, block and area type, stores them locally and then
  * fills the spinner.
  */
 private class PanchayatListRecord extends AsyncTask<String, Void, ArrayList<Panchayat>>
	{

		@Override
		protected void onPreExecute()
		{
			// Overwrites the message the caller set just before execute.
			progressdialog.setMessage("डाउनलोडिंग पंचायत रिकॉर्ड ...");
			progressdialog.show();
			
			
		}
		@Override
		protected ArrayList<Panchayat> doInBackground(String... arg) 
		{

			ArrayList<Panchayat> list = WebServiceHelper.getPanchayatListRecords(arg);

			return list;

		}

		@Override
		protected void onPostExecute(ArrayList<Panchayat> result) 
		{
			if(result!= null)
			{
				if (result.size() > 0)
				{
					// The list is shown only when setPanchayatRecord stores at least one row;
					// areatypeid is read here at completion, so a change made during the download
					// is the one saved.
					if(helper.setPanchayatRecord(result, areatypeid) > 0)
						loadPanchayatSpinnerData(result);
					else Toast.makeText(SearchActivityUploadPh.this, "डाउनलोडिंग पंचायत रिकॉर्ड फेल", Toast.LENGTH_SHORT).show();
					// Every branch dismisses the shared dialog, so it never stays open after a
					// download ends.
					if(progressdialog.isShowing())  progressdialog.dismiss();

				}
				else
				{
					Toast.makeText(getApplicationContext(), "डाउनलोडिंग पंचायत रिकॉर्ड फेल ", Toast.LENGTH_SHORT).show();
					if(progressdialog.isShowing())  progressdialog.dismiss();
					
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "डाउनलोडिंग पंचायत रिकॉर्ड फेल ", Toast.LENGTH_SHORT).show();
				
				if(progressdialog.isShowing())  progressdialog.dismiss();
			}
		}

	}
	

	
}
