/*
 * Shows one beneficiary's status screen in one of two modes, chosen by the "WHATTOSEARCH" intent
 * extra. In mode "1" it fills a details panel from a serialized BeneficiaryDetails passed in the
 * intent. In mode "2" it hides that panel and runs GetBeneficiaryPayStatus, which fetches payment
 * records through WebServiceHelper using location, beneficiary and account extras. onPostExecute
 * stores the list in the shared BeneficiaryPayStatus field, and only then calls addData, which
 * appends one table row per record. Throughout, a value equal to "anyType{}" counts as absent and
 * is shown blank or as "Done".
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.BenPayStatus;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryDetails;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryPayStatusAdapter;

import java.util.ArrayList;

public class BeneficiaryAccountStatus extends Activity {
	/**
	 * Assigned only in mode "1", before showbeneficiaryaccoutstatus reads it; in mode "2" it stays
	 * null.
	 */
	public BeneficiaryDetails BeneficiaryDetailsClass;
	/**
	 * Stays null until onPostExecute assigns the task result; addData iterates it, so it must be
	 * set before addData runs.
	 */
	public ArrayList<BenPayStatus> BeneficiaryPayStatus;
	BeneficiaryPayStatusAdapter adapter1;
	ListView listview_paystatus;
	LinearLayout benstatLL;
	HorizontalScrollView benpaystatLL;
	/**
	 * p_benname and p_benfname are never assigned in this class, so the last two entries of the
	 * request array are null.
	 */
	String p_distid, p_blockid, p_panid, p_benid, acnt_num, p_benname, p_benfname, p_whattosearch,p_searchby;
	/**
	 * addData reassigns the cell fields for every record, so after a load each one holds only the
	 * last cell of the last row.
	 */
	TextView benId, benname, benfname, age, gender, from, to,amount, billdate,scheme,status,utrno, paymentstatusinfo;
	TableLayout table;
	/**
	 * Header row whose children's measured widths size each data cell, so it needs at least 12
	 * children (indexes 0 to 11) for addData to work.
	 */
	TableRow rowHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beneficiary_status);
		benstatLL = (LinearLayout) findViewById(R.id.linearLayoutBenStatus);
		benpaystatLL = (HorizontalScrollView) findViewById(R.id.linearLayoutBenPaymentStatus);
		listview_paystatus = (ListView) findViewById(R.id.listview_paystatus);
		table = (TableLayout) findViewById(R.id.paystatusdetailsTableLL);
		rowHeader = (TableRow) findViewById(R.id.tbleRow2);
		// Calling equals on a missing extra (null) throws NullPointerException, so callers must
		// always supply WHATTOSEARCH.
		p_whattosearch = getIntent().getStringExtra("WHATTOSEARCH");
		p_searchby = getIntent().getStringExtra("SEARCHBY");
		// Any value other than "1" or "2" leaves both panels at their layout visibility and loads
		// nothing.
		if (p_whattosearch.equals("1")) {
			BeneficiaryDetailsClass = (BeneficiaryDetails) getIntent().getSerializableExtra("BENDETAILS");
			benstatLL.setVisibility(View.VISIBLE);
			benpaystatLL.setVisibility(View.GONE);
			showbeneficiaryaccoutstatus();
		} else if (p_whattosearch.equals("2")) {
			benstatLL.setVisibility(View.GONE);
			benpaystatLL.setVisibility(View.VISIBLE);
			p_benid = getIntent().getStringExtra("BENID");
			p_distid = getIntent().getStringExtra("DISTRICTID");
			p_blockid = getIntent().getStringExtra("BLOCKID");
			p_panid = getIntent().getStringExtra("PANCHAYATID");
			acnt_num = getIntent().getStringExtra("ACCOUNTNUM");
			// Positional array handed to WebServiceHelper.loadBeneficiaryPayStatusList: district,
			// block, panchayat, beneficiary id, account number, name, father's name; the order
			// must match what that helper reads.
			String param1[] = { p_distid, p_blockid, p_panid, p_benid,
					acnt_num, p_benname, p_benfname};
			// The fetch runs off the UI thread; the table is filled later, in onPostExecute.
			new GetBeneficiaryPayStatus().execute(param1);
		}

	}

	public void showbeneficiaryaccoutstatus() {

		TextView tv_benid = (TextView) findViewById(R.id.tv_Benid);
		TextView tv_benname = (TextView) findViewById(R.id.tv_BenName);
		TextView tv_benname_pfms = (TextView) findViewById(R.id.tv_BenName_PFMS);
		TextView tv_fathusbname = (TextView) findViewById(R.id.tv_FatHusbName);
		TextView tv_bankacno = (TextView) findViewById(R.id.tv_BankAcNo);
		TextView tv_bankacno_pfms = (TextView) findViewById(R.id.tv_BankAcNo_PFMS);
		TextView tv_epic_no = (TextView) findViewById(R.id.tv_Epic_No);
		TextView tv_rationcard = (TextView) findViewById(R.id.tv_RationCard);
		TextView tv_uidno = (TextView) findViewById(R.id.tv_Uidno);
		TextView tv_age = (TextView) findViewById(R.id.tv_Age);
		TextView tv_mobileno = (TextView) findViewById(R.id.tv_MobileNo);
		TextView tv_gender = (TextView) findViewById(R.id.tv_Gender);
		TextView tv_status = (TextView) findViewById(R.id.tv_BenStatus);
		tv_benid.setText(BeneficiaryDetailsClass.get_benid());
		tv_benname.setText(BeneficiaryDetailsClass.get_benname());
		tv_benname_pfms.setText(BeneficiaryDetailsClass.get_benname_pfms());
		tv_fathusbname.setText(BeneficiaryDetailsClass.get_benFname());
		// The placeholder check runs before the blank check, so a missing value and a
		// whitespace-only value both give an empty field.
		if (!BeneficiaryDetailsClass.get_accountno().equals("anyType{}")) {
			if (BeneficiaryDetailsClass.get_accountno().trim().length() > 0) {
				String text = BeneficiaryDetailsClass.get_accountno();
				// Masking keeps only the last four characters, e.g. "123456789" becomes "6789" and
				// is shown as "XXXXXXXX6789"; the length guard keeps substring from going
				// negative, so "123" is shown as "XXXXXXXX123".
				if (text.length() > 3) {
					text = text.substring(text.length() - 4, text.length());
				}
				tv_bankacno.setText("XXXXXXXX" + text);
			} else {
				tv_bankacno.setText("");
			}
		} else {
			tv_bankacno.setText("");
		}
		// The PFMS account number gets the same placeholder, blank and last-four masking as the
		// account number above.
		if (!BeneficiaryDetailsClass.get_accountno_pfms().equals("anyType{}")) {
			if (BeneficiaryDetailsClass.get_accountno_pfms().trim().length() > 0) {
				String text = BeneficiaryDetailsClass.get_accountno_pfms();
				if (text.length() > 3) {
					text = text.substring(text.length() - 4, text.length());
				}
				tv_bankacno_pfms.setText("XXXXXXXX" + text);
			} else {
				tv_bankacno_pfms.setText("");
			}
		} else {
			tv_bankacno_pfms.setText("");
		}
		// EPIC, ration card, age, mobile, gender and status are shown unmasked; only the
		// placeholder is replaced by an empty string.
		if (!BeneficiaryDetailsClass.get_epic().equals("anyType{}")) {
			tv_epic_no.setText(BeneficiaryDetailsClass.get_epic());
		} else {
			tv_epic_no.setText("");
		}
		if (!BeneficiaryDetailsClass.get_rationcardno()
				.equals("anyType{}")) {
			tv_rationcard.setText(BeneficiaryDetailsClass.get_rationcardno());
		} else {
			tv_rationcard.setText("");
		}
		// The UID uses the same last-four masking, e.g. a 12-character value shows "XXXXXXXX" plus
		// its last four characters.
		if (!BeneficiaryDetailsClass.get_uid().equals("anyType{}")) {
			if (BeneficiaryDetailsClass.get_uid().trim().length() > 0) {
				String text = BeneficiaryDetailsClass.get_uid();
				if (text.length() > 3) {
					text = text.substring(text.length() - 4, text.length());
				}
				tv_uidno.setText("XXXXXXXX" + text);
			} else {
				tv_uidno.setText("");
			}
		} else {
			tv_uidno.setText("");
		}
		if (!BeneficiaryDetailsClass.get_age().equals("anyType{}")) {
			tv_age.setText(BeneficiaryDetailsClass.get_age());
		} else {
			tv_age.setText("");
		}
		if (!BeneficiaryDetailsClass.get_mobile().equals("anyType{}")) {
			tv_mobileno.setText(BeneficiaryDetailsClass.get_mobile());
		} else {
			tv_mobileno.setText("");
		}
		if (!BeneficiaryDetailsClass.get_gender().equals("anyType{}")) {
			tv_gender.setText(BeneficiaryDetailsClass.get_gender());
		} else {
			tv_gender.setText("");
		}
		if (!BeneficiaryDetailsClass.get_status().equals("anyType{}")) {
			tv_status.setText(BeneficiaryDetailsClass.get_status());
		} else {
			tv_status.setText("");
		}

	}

	/**
	 * Background task that turns the request array into a list of BenPayStatus. A progress dialog
	 * covers the wait, and the result is routed to a no-records alert, the table, or an error
	 * toast.
	 */
	public class GetBeneficiaryPayStatus extends
			AsyncTask<String, Void, ArrayList<BenPayStatus>> {
		/**
		 * The dialog is built from the activity context when the task is constructed, so the task
		 * must be created while the activity is alive.
		 */
		private final ProgressDialog dialog = new ProgressDialog(
				BeneficiaryAccountStatus.this);

		@Override
		protected void onPreExecute() {
			// Only touches outside the dialog are blocked; the dialog's cancel behaviour otherwise
			// stays at its default.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setMessage("भुगतान की स्थिति की जांच हो रही है \n कृपया प्रतीक्षा करें...");
			dialog.show();

		}

		@Override
		protected ArrayList<BenPayStatus> doInBackground(
				final String... params) {
			// Runs on the worker thread and must not touch views; a null return is treated in
			// onPostExecute as a connection or server failure.
			ArrayList<BenPayStatus> res1 = WebServiceHelper
					.loadBeneficiaryPayStatusList(params);
			return res1;
		}

		@Override
		protected void onPostExecute(final ArrayList<BenPayStatus> result) {
			// If the dialog is no longer showing when the task finishes, the whole result is
			// dropped, including the assignment to BeneficiaryPayStatus.
			if (dialog.isShowing()) {
				dialog.dismiss();
				BeneficiaryPayStatus = result;
				if (result != null) {
					// An empty list opens an alert whose only button closes this activity; the
					// empty list still reaches addData, which then loops zero times.
					if (result.size() <= 0) {
						AlertDialog.Builder ab = new AlertDialog.Builder(
								BeneficiaryAccountStatus.this);
						ab.setTitle("कोई रिकॉर्ड नहीं मिला");
						ab.setMessage("माफ\u093c कीजिये! कोई रिकॉर्ड नहीं मिला।");
						ab.setPositiveButton("बंद करे",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {

										// Finishing the activity after closing the alert returns
										// the user to the previous screen.
										dialog.dismiss();
										dialog.cancel();
										BeneficiaryAccountStatus.this.finish();

									}
								});
						AlertDialog a = ab.create();
						// The window animation is set on the dialog's window attributes before
						// show, so it applies to this alert's appearance.
						WindowManager.LayoutParams wmlp = a.getWindow()
								.getAttributes();
						wmlp.windowAnimations = R.style.alert_animation;
						a.show();
					}
					// Runs for both empty and non-empty lists; it is safe here only because result
					// was assigned to BeneficiaryPayStatus just above.
					addData();
				} else {
					// Reached when the worker returned null; the activity stays open with an empty
					// table.
					Toast.makeText(
							getApplicationContext(),
							"त्रुटि !!\n\u00a0 या तो आपका कनेक्शन धीमा है या सर्वर व्यस्त है",
							Toast.LENGTH_LONG).show();
				}

			}

		}
	}

	/**
	 * Appends one 12-cell row per record to the table. Each cell's width is copied from the header
	 * cell at the same index, which keeps the columns aligned inside the horizontal scroll view.
	 * Existing rows are not cleared, so calling it twice duplicates every row.
	 */
	public void addData() {
			for (BenPayStatus benPayStatus : BeneficiaryPayStatus)

			{
				TableRow row = new TableRow(getApplicationContext());
				row.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				
				benname = new TextView(getApplicationContext());
				benname.setTextColor(Color.BLACK);
				benname.setText(benPayStatus.get_benname());
				benname.setBackgroundResource(R.drawable.cell_shape2);
				benname.setGravity(Gravity.CENTER);
				benname.setTextSize(10);
				benname.setTypeface(Typeface.SERIF, Typeface.BOLD);
				// getMeasuredWidth returns the header cell's width from its last measure pass; the
				// data cell takes that width and fills the row's height.
				benname.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(0).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				benname.setPadding(10, 5, 5, 5);
				row.addView(benname);
					
				benfname = new TextView(getApplicationContext());
				benfname.setTextColor(Color.BLACK);
				benfname.setText(benPayStatus.get_benFname());
				benfname.setBackgroundResource(R.drawable.cell_shape2);
				benfname.setGravity(Gravity.CENTER);
				benfname.setTextSize(10);
				benfname.setTypeface(Typeface.SERIF, Typeface.BOLD);
				benfname.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(1).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				benfname.setPadding(10, 5, 5, 5);
				row.addView(benfname);

				age = new TextView(getApplicationContext());
				age.setTextColor(Color.BLACK);
				age.setText(benPayStatus.get_age());
				age.setBackgroundResource(R.drawable.cell_shape2);
				age.setGravity(Gravity.CENTER);
				age.setTextSize(10);
				age.setTypeface(Typeface.SERIF, Typeface.BOLD);
				age.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(2).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				age.setPadding(10, 5, 5, 5);
				row.addView(age);

				gender = new TextView(getApplicationContext());
				gender.setTextColor(Color.BLACK);
				gender.setText(benPayStatus.get_gender());
				gender.setBackgroundResource(R.drawable.cell_shape2);
				gender.setGravity(Gravity.CENTER);
				gender.setTextSize(10);
				gender.setTypeface(Typeface.SERIF, Typeface.BOLD);
				gender.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(3).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				gender.setPadding(10, 5, 5, 5);
				row.addView(gender);

				from = new TextView(getApplicationContext());
				// For the from and to months, a placeholder value is shown as "Done" instead of
				// being left blank.
				if (benPayStatus.get_fromMonth().equalsIgnoreCase("anyType{}")) {
					from.setText("Done");
				} else {
					from.setText(benPayStatus.get_fromMonth());
				}
				from.setTextColor(Color.BLACK);
				from.setBackgroundResource(R.drawable.cell_shape2);
				from.setGravity(Gravity.CENTER);
				from.setTextSize(10);
				from.setTypeface(Typeface.SERIF, Typeface.BOLD);
				from.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(4).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				from.setPadding(10, 5, 5, 5);
				row.addView(from);

				to = new TextView(getApplicationContext());
				if (benPayStatus.get_toMonth().equalsIgnoreCase("anyType{}")) {
					to.setText("Done");
				} else {
					to.setText(benPayStatus.get_toMonth());
				}
				to.setTextColor(Color.BLACK);
				to.setBackgroundResource(R.drawable.cell_shape2);
				to.setGravity(Gravity.CENTER);
				to.setTextSize(10);
				to.setTypeface(Typeface.SERIF, Typeface.BOLD);
				to.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(5).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				to.setPadding(10, 5, 5, 5);
				row.addView(to);

				billdate = new TextView(getApplicationContext());
				billdate.setText(benPayStatus.get_billdate());
				billdate.setTextColor(Color.BLACK);
				billdate.setBackgroundResource(R.drawable.cell_shape2);
				// The bill date and amount columns are right-aligned and use the default typeface,
				// unlike the centred serif columns.
				billdate.setGravity(Gravity.RIGHT);
				billdate.setTextSize(10);
				billdate.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				billdate.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(6).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				billdate.setPadding(10, 5, 5, 5);
				row.addView(billdate);

				amount = new TextView(getApplicationContext());
				amount.setText(benPayStatus.get_amount());
				amount.setTextColor(Color.BLACK);
				amount.setBackgroundResource(R.drawable.cell_shape2);
				amount.setGravity(Gravity.RIGHT);
				amount.setTextSize(10);
				amount.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				amount.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(7).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				amount.setPadding(10, 5, 5, 5);
				row.addView(amount);

				scheme = new TextView(getApplicationContext());
				scheme.setText(benPayStatus.get_scheme());
				scheme.setTextColor(Color.BLACK);
				scheme.setBackgroundResource(R.drawable.cell_shape2);
				scheme.setGravity(Gravity.CENTER);
				scheme.setTextSize(10);
				scheme.setTypeface(Typeface.SERIF, Typeface.BOLD);
				scheme.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(8).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				scheme.setPadding(10, 5, 5, 5);
				row.addView(scheme);

				status = new TextView(getApplicationContext());
				// Unlike the month columns, status is also checked for null, so a missing status
				// shows "Done" instead of throwing.
				if (benPayStatus.get_status() == null || benPayStatus.get_status().equals("anyType{}")) {
					status.setText("Done");
				} else {
					status.setText(benPayStatus.get_status());
				}
				status.setTextColor(Color.BLACK);
				status.setBackgroundResource(R.drawable.cell_shape2);
				status.setGravity(Gravity.CENTER);
				status.setTextSize(10);
				status.setTypeface(Typeface.SERIF, Typeface.BOLD);
				status.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(9).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				status.setPadding(10, 5, 5, 5);
				row.addView(status);

				utrno = new TextView(getApplicationContext());
				// The UTR number and payment info columns are shown as returned, with no
				// placeholder substitution, so "anyType{}" would appear literally.
				utrno.setText(benPayStatus.get_utrnno());
				utrno.setTextColor(Color.BLACK);
				utrno.setBackgroundResource(R.drawable.cell_shape2);
				utrno.setGravity(Gravity.CENTER);
				utrno.setTextSize(10);
				utrno.setTypeface(Typeface.SERIF, Typeface.BOLD);
				utrno.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(10).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				utrno.setPadding(10, 5, 5, 5);
				row.addView(utrno);

				paymentstatusinfo = new TextView(getApplicationContext());
				paymentstatusinfo.setText(benPayStatus.get_paymntinfo());
				paymentstatusinfo.setTextColor(Color.BLACK);
				paymentstatusinfo.setBackgroundResource(R.drawable.cell_shape2);
				paymentstatusinfo.setGravity(Gravity.CENTER);
				paymentstatusinfo.setTextSize(10);
				paymentstatusinfo.setTypeface(Typeface.SERIF, Typeface.BOLD);
				paymentstatusinfo.setLayoutParams(new TableRow.LayoutParams(
						rowHeader.getChildAt(11).getMeasuredWidth(), LayoutParams.MATCH_PARENT));
				paymentstatusinfo.setPadding(10, 5, 5, 5);
				row.addView(paymentstatusinfo);

				// Each finished row goes below the rows already in the table, after the XML header
				// row.
				table.addView(row, new TableLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}
			

	}

}
