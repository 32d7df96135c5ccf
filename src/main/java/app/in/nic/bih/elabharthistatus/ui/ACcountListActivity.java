/*
 * Lists the locally stored account records for one account type and panchayat, both taken from the
 * launching Intent's "AcountType" and "pancode" extras. BindListData loads the records from
 * DataBaseHelper.getProgressList into dataList and binds them with a ListDataADapter. Tapping a
 * row opens Accountdetailsearch with that row's beneficiary number and the same two extras.
 * Accountdetailsearch hands those extras back when it returns here after a save.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.entity.AccountRelatedDetail;

import java.util.ArrayList;
import java.util.List;

public class ACcountListActivity extends Activity {
	ListView AccountdataList;
	String str_acntType = "";
	String panchayatCode = "";
	ListDataADapter adapter;
	ArrayList<AccountRelatedDetail> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_account_list);
		// getExtras() is dereferenced directly, so this activity has to be started with an extras
		// bundle.
		str_acntType = getIntent().getExtras().getString("AcountType");
		panchayatCode = getIntent().getExtras().getString("pancode");
		AccountdataList = (ListView) findViewById(R.id.listdetail);
		BindListData();
		AccountdataList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent i = new Intent(getApplicationContext(),
								Accountdetailsearch.class);
						// The click position indexes dataList directly; this holds because the
						// adapter was built over this same list object.
						i.putExtra("BenId", dataList.get(position)
								.get_BenNumber());
						i.putExtra("AcountType", str_acntType);
						i.putExtra("pancode", panchayatCode);
						startActivity(i);

					}

				});
	}

	private void BindListData() {

		DataBaseHelper localDBHelper = new DataBaseHelper(
				getApplicationContext());
		try {
			dataList = new ArrayList<AccountRelatedDetail>();
			List<AccountRelatedDetail> data = localDBHelper.getProgressList(
					str_acntType, panchayatCode);
			for (AccountRelatedDetail an : data) {
				dataList.add(an);
			}
			// An empty result leaves the ListView without an adapter, so there are no rows to tap
			// and only the toast appears.
			if (dataList.size() > 0) {
				adapter = new ListDataADapter(ACcountListActivity.this,
						R.layout.list_row, dataList);
				AccountdataList.setAdapter(adapter);
			} else {
				Toast.makeText(ACcountListActivity.this, "No Data Found!",
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e){
			Toast.makeText(ACcountListActivity.this, "Loading Failed", Toast.LENGTH_SHORT).show();
		}

	}
}
