/*
 * Builds a cascading district, block and panchayat picker from the local database, plus a radio
 * group that picks the search mode, then starts BeneficiaryListActivity with the chosen codes and
 * the entered text. onCreate reads the "flagscreen" extra to decide which of two search buttons is
 * visible. The spinner listeners share their choices through the fields districtId, blockId,
 * blockId_pfms and panId. Position 0 of every spinner is a placeholder, so a spinner position p
 * maps to list index p-1. The two buttons send the same extras except WHATTOSEARCH, which is "1"
 * or "2".
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.entity.Beneficiary;
import app.in.nic.bih.elabharthistatus.entity.Block;
import app.in.nic.bih.elabharthistatus.entity.District;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;

import java.io.IOException;
import java.util.ArrayList;

public class SearchActivity extends Activity {

	Spinner districtSpinner, blockSpinner, panchayatSpinner;
	LinearLayout lin_bybename, lin_benId, ln_acnum,searchl1;
	Button btnsearch, btnsearchbyId;
	RadioGroup radioGroup1;
	TextView TV_benid, TV_benname, TV_benfathusbname, TV_accntnum;
	TextView hadertextone;

	DataBaseHelper DBHelper;
	ArrayList<District> districtList;
	ArrayList<Block> blockList;
	ArrayList<Panchayat> panchayatList;

	ArrayAdapter<String> adapter;

	/**
	 * Selection codes, where an empty string means nothing chosen; both search buttons refuse to
	 * proceed while districtId or blockId is empty.
	 */
	String districtId = "";
	String blockId = "";
	/**
	 * The block's PFMS code. Both buttons send it under BLOCKID and PFMSBLOCK, while blockId is
	 * used only to look up panchayats.
	 */
	String blockId_pfms = "";
	String panId = "";
	ArrayList<Beneficiary> beneficiaryList = new ArrayList<Beneficiary>();
	ArrayList<Beneficiary> beneficiaryDetailsList = new ArrayList<Beneficiary>();

	Beneficiary BenToEdit = new Beneficiary();

	/**
	 * Search mode "1", "2" or "3", set by the radio group; it stays "1" until the group reports a
	 * change.
	 */
	String searchby = "1";

	String screenflag = "";
	String str_UserId = "";

	String BlockCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		// The "flagscreen" value is compared case-insensitively below; any other value leaves the
		// header text and both buttons' visibility as the layout defines them.
		Bundle b = this.getIntent().getExtras();
		screenflag = b.getString("flagscreen");

		lin_bybename = (LinearLayout) findViewById(R.id.linmain1);
		districtSpinner = (Spinner) findViewById(R.id.districtSpinner);

		blockSpinner = (Spinner) findViewById(R.id.blockSpinner);
		
		lin_benId = (LinearLayout) findViewById(R.id.benidLayout);
		panchayatSpinner = (Spinner) findViewById(R.id.panchayatSpinner);
		ln_acnum = (LinearLayout) findViewById(R.id.benAccountLayout);
		btnsearch = (Button) findViewById(R.id.btnSearch);
		btnsearchbyId = (Button) findViewById(R.id.btnSearch1);
		searchl1= (LinearLayout) findViewById(R.id.searchl1);
		
		TV_benid = (TextView) findViewById(R.id.et_BenId);
		TV_benname = (TextView) findViewById(R.id.et_BenName);
		TV_benfathusbname = (TextView) findViewById(R.id.et_FatHusbName);
		TV_accntnum = (TextView) findViewById(R.id.et_AccountNo);
		hadertextone=(TextView)findViewById(R.id.headtextchange); 
		
		if(screenflag.equalsIgnoreCase("benificiary")){
			hadertextone.setText("लभार्थी आपना पेंशन की स्थिति देखें  ");
			searchl1.setVisibility(View.VISIBLE);
			btnsearch.setVisibility(View.VISIBLE);
			btnsearchbyId.setVisibility(View.GONE);
			
		}else if(screenflag.equalsIgnoreCase("paymentstatus")){
			
			searchl1.setVisibility(View.VISIBLE);
			btnsearch.setVisibility(View.GONE);
			btnsearchbyId.setVisibility(View.VISIBLE);
			hadertextone.setText("लाभार्थी अपना भुगतान की स्थिति देखे  ");
			
		}

		// createDataBase must run before openDataBase; an IOException from it becomes an Error, so
		// onCreate never reaches the spinners.
		DBHelper = new DataBaseHelper(SearchActivity.this);

		try {
			DBHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			DBHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		// The order of districtList must match the spinner rows, offset by one for the placeholder
		// that loadDistrictSpinnerData inserts.
		districtList = DBHelper.getDistrict();
		loadDistrictSpinnerData(districtList);

		radioGroup1 = (RadioGroup) findViewById(R.id.rg_search);

		radioGroup1
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each case sets searchby and only toggles which input groups are visible.
						// Text typed into a hidden field is kept, and the button handlers still
						// read the name fields in mode "2".
						switch (checkedId) {
						case R.id.rb_byname:
							searchby = "1";
							lin_bybename.setVisibility(View.VISIBLE);
							TV_benname.setVisibility(View.VISIBLE);
							TV_benfathusbname.setVisibility(View.VISIBLE);
							lin_benId.setVisibility(View.GONE);
							TV_accntnum.setVisibility(View.GONE);
							ln_acnum.setVisibility(View.GONE);

							break;
						case R.id.rb_byfather:
							searchby = "2";
							TV_benname.setVisibility(View.GONE);
							TV_benfathusbname.setVisibility(View.GONE);
							lin_benId.setVisibility(View.VISIBLE);
							TV_accntnum.setVisibility(View.GONE);
							ln_acnum.setVisibility(View.GONE);
							lin_bybename.setVisibility(View.GONE);

							break;
						case R.id.rb_byAccount:
							searchby = "3";
							TV_benname.setVisibility(View.GONE);
							TV_benfathusbname.setVisibility(View.GONE);
							lin_benId.setVisibility(View.GONE);
							ln_acnum.setVisibility(View.VISIBLE);
							lin_bybename.setVisibility(View.GONE);
							TV_accntnum.setVisibility(View.VISIBLE);
							break;
						default:
							break;
						}
					}
				});

		districtSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						District district = new District();
						// Position 0 is the placeholder, so choosing it leaves districtId at its
						// previous value. For example, position 3 maps to districtList index 2.
						if (position != 0) {
							((TextView) parent.getChildAt(0))
									.setTextColor(Color.BLACK);
							district = districtList.get(position - 1);
							districtId = district.get_DistCode().trim();

							// Choosing a district rebuilds the block spinner, which comes back
							// with its placeholder selected, so no block is chosen.
							blockList = DBHelper.getBlock(districtId);
							loadBlockSpinnerData(blockList);
							blockId = "";
							blockId_pfms = "";

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						districtId = "";
					}
				});

		blockSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Block block = new Block();
						if (position != 0) {
							((TextView) parent.getChildAt(0))
									.setTextColor(Color.BLACK);
							// The local block code drives the panchayat query, and the PFMS code
							// goes into the search extras.
							block = blockList.get(position - 1);
							blockId = block.getBlockCode().trim();
							blockId_pfms=block.getBlockCode_PFMS().trim();
							
							
							panchayatList = DBHelper.getPanchayats(blockId);
							loadPanchayatSpinnerData(panchayatList);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						// Clearing the block reloads the panchayat spinner with an empty code,
						// leaving blockId empty so the search buttons reject the form.
						blockId = "";
						panchayatList = DBHelper.getPanchayats(blockId);
						loadPanchayatSpinnerData(panchayatList);
					}
				});

		panchayatSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Panchayat panchayat = new Panchayat();
						// Position 0 here is the all-panchayats entry: it clears panId and the
						// shared GlobalVariables.SelectedPanchayat, so the search runs without a
						// panchayat filter.
						if (position != 0) {
							((TextView) parent.getChildAt(0))
									.setTextColor(Color.BLACK);
							panchayat = panchayatList.get(position - 1);
							panId = panchayat.getPanchayatCode().trim();
						}else{
							panId = "";
							GlobalVariables.SelectedPanchayat = "";
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		btnsearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// District and block are required, but the panchayat is optional and may be sent
				// as an empty panId.
				if (!districtId.equalsIgnoreCase("")
						&& !blockId.equalsIgnoreCase("")) {

					String benname = "";
					String benfathusbname = "";
					String benid = "";
					String accntnum = "";

					// Mode "1" sends the name and father or husband name, mode "2" adds the
					// beneficiary id, and mode "3" sends only the account number, leaving the
					// other values empty.
					if (searchby.equals("1")) {
						benname = TV_benname.getText().toString();
						benfathusbname = TV_benfathusbname.getText().toString();
						benid = "";
					} else if (searchby.equals("2")) {
						benname = TV_benname.getText().toString();
						benfathusbname = TV_benfathusbname.getText().toString();
						benid = TV_benid.getText().toString();
					} else if (searchby.equals("3")) {
						benname = "";
						benfathusbname = "";
						benid = "";
						accntnum = TV_accntnum.getText().toString();
					}

					Intent intSearch = new Intent(SearchActivity.this,
							BeneficiaryListActivity.class);
					intSearch.putExtra("SEARCHBY", searchby);
					// "1" marks a search from this button; the other button sends "2" with
					// otherwise identical extras.
					intSearch.putExtra("WHATTOSEARCH", "1");
				
					intSearch.putExtra("BENNAME", benname);
					intSearch.putExtra("BENFATNAME",
							benfathusbname);
					intSearch.putExtra("BENID", benid);
					intSearch.putExtra("DISTRICTID", districtId);
					intSearch.putExtra("BLOCKID", blockId_pfms);
					intSearch.putExtra("PANCHAYATID", panId);
					intSearch.putExtra("ACCOUNTNUM", accntnum);
					intSearch.putExtra("PFMSBLOCK", blockId_pfms);
					
					startActivity(intSearch);

				} else { // district or block not selected
					Toast.makeText(getApplicationContext(),
							"कृप्या आवश्यक फील्ड भरें ", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		btnsearchbyId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same validation and extras as the first button, differing only in the
				// WHATTOSEARCH value.
				if (!districtId.equalsIgnoreCase("")
						&& !blockId.equalsIgnoreCase("")) {

					String benname = "";
					String benfathusbname = "";
					String benid = "";
					String accntnum = "";

					if (searchby.equals("1")) {
						benname = TV_benname.getText().toString();
						benfathusbname = TV_benfathusbname.getText().toString();
						benid = "";
					} else if (searchby.equals("2")) {
						benname = TV_benname.getText().toString();
						benfathusbname = TV_benfathusbname.getText().toString();
						benid = TV_benid.getText().toString();
					} else if (searchby.equals("3")) {
						benname = "";
						benfathusbname = "";
						benid = "";
						accntnum = TV_accntnum.getText().toString();
					}

					Intent intSearch = new Intent(SearchActivity.this,
							BeneficiaryListActivity.class);
					intSearch.putExtra("SEARCHBY", searchby);
					intSearch.putExtra("WHATTOSEARCH", "2");
					intSearch.putExtra("BENNAME", benname);
					intSearch.putExtra("BENFATNAME",
							benfathusbname);
					intSearch.putExtra("BENID", benid);
					intSearch.putExtra("DISTRICTID", districtId);
					intSearch.putExtra("BLOCKID", blockId_pfms);
					intSearch.putExtra("PANCHAYATID", panId);
					intSearch.putExtra("ACCOUNTNUM", accntnum);
					intSearch.putExtra("PFMSBLOCK", blockId_pfms);
					
					startActivity(intSearch);

				} else { // district or block not selected
					Toast.makeText(getApplicationContext(),
							"कृप्या आवश्यक फील्ड भरें ", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

	}

	/**
	 * Builds one string per beneficiary, picking the field by searchby: "1" name, "2" father name,
	 * "3" mobile, "4" id. For any other mode the array is left full of nulls, and its length
	 * always equals beneficiaryList.size().
	 */
	private void loadBeneficiaryAdapter() {
		String[] beneficiaryNameArray = new String[beneficiaryList.size()];
		int i = 0;
		if (searchby.equals("1")) {
			for (Beneficiary beneficiary : beneficiaryList) {
				beneficiaryNameArray[i] = beneficiary.get_benname();
				i++;
			}
		} else if (searchby.equals("2")) {
			for (Beneficiary beneficiary : beneficiaryList) {
				beneficiaryNameArray[i] = beneficiary.get_benFname();
				i++;
			}
		} else if (searchby.equals("3")) {
			for (Beneficiary beneficiary : beneficiaryList) {
				beneficiaryNameArray[i] = beneficiary.get_mobile();
				i++;
			}
		} else if (searchby.equals("4")) {
			for (Beneficiary beneficiary : beneficiaryList) {
				beneficiaryNameArray[i] = beneficiary.get_benid();
				i++;
			}
		}

	}


	/**
	 * The placeholder goes in first so that spinner position p lines up with dList index p-1,
	 * which the district listener relies on.
	 */
	private void loadDistrictSpinnerData(ArrayList<District> dList) {
		ArrayList<String> districtStringList = new ArrayList<String>();
		districtStringList.add("- चुनें -");
		for (int i = 0; i < dList.size(); i++) {
			districtStringList.add(dList.get(i).get_Districthindi());
		}

		// Creating adapter for spinner
		ArrayAdapter adapter = new ArrayAdapter(SearchActivity.this,
				R.layout.pinnerdesign, districtStringList);

		districtSpinner.setAdapter(adapter);

	}

	/**
	 * The placeholder is prepended for the same position-minus-one mapping. pos stays 0, so every
	 * rebuild reselects the placeholder.
	 */
	private void loadBlockSpinnerData(ArrayList<Block> bList) {
		ArrayList<String> blockStringList = new ArrayList<String>();
		int pos=0;
		blockStringList.add("- चुनें -");
		
		for (int i = 0; i < bList.size(); i++) {
			blockStringList.add(bList.get(i).getBlockNameHN());
		}

		ArrayAdapter adapter = new ArrayAdapter(SearchActivity.this,
				R.layout.pinnerdesign, blockStringList);
		if (blockSpinner != null) {
			blockSpinner.setAdapter(adapter);
			blockSpinner.setSelection(pos);			
		}

	}

	/**
	 * A null pList still yields a spinner holding only the all-panchayats entry, as happens when
	 * the block is cleared.
	 */
	private void loadPanchayatSpinnerData(ArrayList<Panchayat> pList) {
		ArrayList<String> panchayatStringList = new ArrayList<String>();
		int pos=0;
		panchayatStringList.add("- सभी -");

		if (pList!= null){
			for (int i = 0; i < pList.size(); i++) {
				panchayatStringList.add(pList.get(i).getPanchayatNameHN());
			}
		}

		ArrayAdapter adapter = new ArrayAdapter(SearchActivity.this,
				R.layout.pinnerdesign, panchayatStringList);
		if (panchayatSpinner != null) {
			panchayatSpinner.setAdapter(adapter);
			panchayatSpinner.setSelection(pos);
		}

	}

}
