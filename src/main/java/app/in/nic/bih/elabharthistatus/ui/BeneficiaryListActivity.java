/*
 * Shows beneficiaries fetched from a web service in one of two modes, chosen by the WHATTOSEARCH
 * intent extra. Mode "3" loads photo rows into adapter_bend and opens a photo-capture screen on
 * tap; other modes load detail rows and open an account-status screen. Background loads run in
 * AsyncTask subclasses whose onPostExecute swaps the result into the list fields that item clicks
 * index by position. In mode "3", locally stored pending photo rows are uploaded with one task per
 * row, and each success deletes its local row, refreshes the pending count and reloads the list. A
 * 40-second inactivity timer, restarted on resume and on each user interaction and cancelled in
 * onStop, asks the user to leave the screen.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.BenPayStatus;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryDetails;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryDetailsAdapter;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryListAdapter;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryPhoto;
import app.in.nic.bih.elabharthistatus.util.Utiilties;

import java.util.ArrayList;

public class BeneficiaryListActivity extends Activity {
    /**
     * Delay in milliseconds before the inactivity dialog appears; 40000 ms matches the 40 seconds
     * quoted in that dialog's text.
     */
    public static final long DISCONNECT_TIMEOUT = 40000;
    /**
     * Search parameters copied from the launching intent; which ones are filled depends on the
     * mode, and in mode "3" they are reread on each resume and after each successful upload.
     */
    String p_distid, p_blockid, p_panid, p_benname, p_benfname, p_benid,  p_searchby, A_acntnum, p_whattosearch, p_areatypeid, p_aadhaarnum, pfmsblock, _banname;
    /**
     * Detail rows for modes other than "3"; GetBeneficiaries replaces the whole reference on a
     * non-empty result, and item clicks read it by list position.
     */
    public ArrayList<BeneficiaryDetails> WorkList;
    public ArrayList<BenPayStatus> WorkListpay;
    /**
     * Photo rows for mode "3", replaced by GetBeneficiariesForPhoto; item clicks and the dialog's
     * detail button read it by position.
     */
    public ArrayList<BeneficiaryPhoto> WorkListPhoto;
    BeneficiaryListAdapter adapter;
    BeneficiaryDetailsAdapter adapter_bend;
    DataBaseHelper helper;
    Button  btnuploadpen;
    ListView lv;
    LinearLayout lnheader;
    /**
     * Number of local rows awaiting upload, as last read by getPendingRecordsCount; while it is
     * zero the upload handler only shows a toast.
     */
    long pendingRecCount=0;
    /**
     * Becomes true at the first onResume, so loads started later show the shorter data-loading
     * message instead of the list-loading one.
     */
    boolean isresumed=false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this precedes the
        // layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);
        helper = new DataBaseHelper(this);
        adapter = new BeneficiaryListAdapter(this);
        adapter_bend = new BeneficiaryDetailsAdapter(this);
        btnuploadpen = (Button) findViewById(R.id.btnUploadPendig);
        lnheader = (LinearLayout) findViewById(R.id.lnheader);
        WorkList = new ArrayList<>();
        WorkListPhoto = new ArrayList<>();
        WorkListpay = new ArrayList<>();
        // This extra is required: every later p_whattosearch.equals(...) call dereferences it, so
        // launching without WHATTOSEARCH throws.
        p_whattosearch = getIntent().getStringExtra("WHATTOSEARCH");
        lv = (ListView) findViewById(R.id.grid);
        lv.setEmptyView(findViewById(R.id.empty_list_view));
        btnuploadpen.setVisibility(View.GONE);
        TextView tv_dist= (TextView) findViewById(R.id.tvdist);
        tv_dist.setVisibility(View.GONE);

        // Mode "3" is the photo workflow: header hidden, location text and upload button shown,
        // photo list requested.
        if(p_whattosearch.equals("3"))
        {
            lnheader.setVisibility(View.GONE);
            String distname= PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("DISTNAME", "");
            String blkname= PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("BLOCKNAME", "");
            // District and block names come from default preferences; a missing key gives an empty
            // name, e.g. "You are in  block of  district".
            tv_dist.setText("You are in "+blkname.toUpperCase() +" block of "+distname.toUpperCase()+" district");
            btnuploadpen.setVisibility(View.VISIBLE);
            tv_dist.setVisibility(View.VISIBLE);
            // Fills the upload button label with the local pending count before the list loads.
            getPendingRecordsCount();
            lv.setAdapter(adapter_bend);
            p_distid = getIntent().getStringExtra("DISTRICTID");
            p_blockid = getIntent().getStringExtra("BLOCKID");
            p_areatypeid = getIntent().getStringExtra("AREATYPEID");
            p_panid = getIntent().getStringExtra("PANCHAYATID");
            p_benname = getIntent().getStringExtra("BENNAME");
            p_benid = getIntent().getStringExtra("BENID");
            A_acntnum = getIntent().getStringExtra("ACCOUNTNUM");
            p_aadhaarnum = getIntent().getStringExtra("AADHAARNUM");

            // The eight values go positionally to WebServiceHelper.loadBeneficiariesListPhoto in
            // this order: district, block, area type, panchayat, name, id, account, Aadhaar
            // number.
            final String[] param1 = {p_distid, p_blockid, p_areatypeid, p_panid, p_benname, p_benid, A_acntnum, p_aadhaarnum};
            new GetBeneficiariesForPhoto().execute(param1);

        }
        else
        {
            lnheader.setVisibility(View.VISIBLE);
            lv.setAdapter(adapter);
            p_searchby = getIntent().getStringExtra("SEARCHBY");
            p_benid = getIntent().getStringExtra("BENID");
            p_benname = getIntent().getStringExtra("BENNAME");
            p_benfname = getIntent().getStringExtra("BENFATNAME");
            p_distid = getIntent().getStringExtra("DISTRICTID");
            p_blockid = getIntent().getStringExtra("BLOCKID");
            p_panid = getIntent().getStringExtra("PANCHAYATID");
            A_acntnum = getIntent().getStringExtra("ACCOUNTNUM");
            pfmsblock = getIntent().getStringExtra("PFMSBLOCK");
            // This array has seven values in a different order: it has no area type but includes
            // the father's name, matching what GetBeneficiaries passes to loadBeneficiariesList.
            final String[] param1 = {p_distid, p_blockid, p_panid, p_benname, p_benfname, p_benid, A_acntnum};
            new GetBeneficiaries().execute(param1);
        }


        lv.setAdapter(adapter);
        // Builds the next screen's intent from the row at the clicked position, read from
        // whichever list the current mode's task last filled.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
               // Stays "na" outside mode "3"; in mode "3" it takes the row's photo value, which
               // decides below whether the capture screen opens directly.
               String img1="na";
                Intent iDetails = new Intent(BeneficiaryListActivity.this, BeneficiaryAccountStatus.class);
                iDetails.putExtra("WHATTOSEARCH", p_whattosearch);
                // Mode "1" passes the whole BeneficiaryDetails row as one extra, so the receiving
                // screen gets every field at once.
                if (p_whattosearch.equals("1")) {
                    BeneficiaryDetails _bdetails = WorkList.get(position);
                    iDetails = new Intent(BeneficiaryListActivity.this, BeneficiaryAccountStatus.class);
                    iDetails.putExtra("WHATTOSEARCH", p_whattosearch);
                    iDetails.putExtra("BENDETAILS", _bdetails);
                }
                else if ((p_whattosearch.equals("2"))) {
                    BeneficiaryDetails _bdetails = WorkList.get(position);
                    iDetails = new Intent(BeneficiaryListActivity.this, BeneficiaryAccountStatus.class);
                    iDetails.putExtra("DISTRICTID", p_distid);
                    iDetails.putExtra("BLOCKID", pfmsblock);
                    iDetails.putExtra("PANCHAYATID", p_panid);
                    iDetails.putExtra("BENID", _bdetails.get_benid());
                    iDetails.putExtra("ACCOUNTNUM", _bdetails.get_accountno());
                    iDetails.putExtra("PFMSBLOCK", pfmsblock);
                    iDetails.putExtra("BENFNAME", p_benfname);
                    iDetails.putExtra("WHATTOSEARCH", p_whattosearch);
                } else if (p_whattosearch.equals("3")) {
                    BeneficiaryPhoto _bdetails = WorkListPhoto.get(position);
                    iDetails = new Intent(BeneficiaryListActivity.this, TakeBenPhotoActivity.class);
                    iDetails.putExtra("DISTRICTID",p_distid);
                    iDetails.putExtra("BLOCKID",p_blockid);
                    iDetails.putExtra("AREATYPEID",p_areatypeid);
                    iDetails.putExtra("PANCHAYATID", p_panid);
                    iDetails.putExtra("BENID", _bdetails.get_benid());
                    _banname=_bdetails.get_benname().trim();
                    iDetails.putExtra("BENNAME", _bdetails.get_benname());
                    iDetails.putExtra("ACCOUNTNUM", _bdetails.get_accountno());
                    iDetails.putExtra("AADHAARNUM", _bdetails.get_uid());
                    iDetails.putExtra("BENFNAME", _bdetails.get_benFname());
                    img1=_bdetails.get_benphot().toString();
                    iDetails.putExtra("MoblePhotoPath", _bdetails.get_benphot());
                    iDetails.putExtra("IdPhotoPath", _bdetails.get_benidphoto());
                    iDetails.putExtra("IFSCCODE", _bdetails.get_ifsc());
                    iDetails.putExtra("WHATTOSEARCH", p_whattosearch);
                }

                // The check ignores case, so "n/a" also counts as no photo; any other value, such
                // as a stored path, leads to the already-uploaded toast and dialog.
                if (p_whattosearch.equals("3")) {
                    // Only beneficiaries without an uploaded photo open directly
                    if(img1.equalsIgnoreCase("N/A")) {
                        startActivity(iDetails);
                    }
                    else {
                        Toast.makeText(BeneficiaryListActivity.this, "फोटो पहले ही अपलोड हो चुका है",
                                Toast.LENGTH_SHORT).show();

                        AlertDialog.Builder ab = new AlertDialog.Builder(BeneficiaryListActivity.this);
                        ab.setTitle("फोटो ?");
                        ab.setMessage("लाभार्थी "+ _banname +" का फोटो पहले ही अपलोड हो चुका है");

                        // Set the positive button and create a listener
                        ab.setPositiveButton("[ठीक है]", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int whichButton) {
                                di.dismiss();
                            }
                        });
                        // The detail button still opens the capture screen with the same extras as
                        // a direct open, letting the user view an uploaded row.
                        ab.setNegativeButton("[विवरण देखें]", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int whichButton) {
                                // The row is read again when the button is pressed, so if a reload
                                // has replaced WorkListPhoto meanwhile, the position refers to the
                                // new list.
                                BeneficiaryPhoto _bdetails = WorkListPhoto.get(position);
                                Intent iDetails = new Intent(BeneficiaryListActivity.this, TakeBenPhotoActivity.class);
                                iDetails.putExtra("DISTRICTID", p_distid);
                                iDetails.putExtra("BLOCKID", p_blockid);
                                iDetails.putExtra("AREATYPEID", p_areatypeid);
                                iDetails.putExtra("PANCHAYATID", p_panid);
                                iDetails.putExtra("BENID", _bdetails.get_benid());
                                iDetails.putExtra("BENNAME", _bdetails.get_benname());
                                iDetails.putExtra("ACCOUNTNUM", _bdetails.get_accountno());
                                iDetails.putExtra("AADHAARNUM", _bdetails.get_uid());
                                iDetails.putExtra("BENFNAME", _bdetails.get_benFname());
                                iDetails.putExtra("MoblePhotoPath", _bdetails.get_benphot());
                                iDetails.putExtra("IdPhotoPath", _bdetails.get_benidphoto());
                                iDetails.putExtra("IFSCCODE", _bdetails.get_ifsc());
                                iDetails.putExtra("WHATTOSEARCH", p_whattosearch);
                                startActivity(iDetails);
                            }
                        });

                        AlertDialog ad = ab.create();
                        WindowManager.LayoutParams wmlp = ad.getWindow()
                                .getAttributes();
                        // The system dialog animation is set on the window attributes before show
                        // so it applies when the dialog appears.
                        wmlp.windowAnimations = android.R.style.Animation_Dialog;
                        ad.show();
                    }

                } else
                    {
                    // Every mode other than "3" starts its intent directly; a mode outside "1" to
                    // "3" reaches BeneficiaryAccountStatus with only WHATTOSEARCH set.
                    startActivity(iDetails);
                }
            }
        });
    }


    /**
     * Counts local pending rows for the USERID stored in preferences (empty if absent), and shows
     * the count in the button label, e.g. three rows give "(3)".
     */
    public void getPendingRecordsCount(){
        String USERID = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("USERID", "");
        pendingRecCount=helper.getPendingDataCount(USERID);
        btnuploadpen.setText("लंबित रिकॉर्ड्स अपलोड करें"+" ("+pendingRecCount+")");
    }

    /**
     * Requires a network connection and then checks the cached pendingRecCount, not a fresh
     * database count, before reading rows.
     */
    public void OnClick_UploadPendingRecords(View v){
        if (Utiilties.isOnline(this)) {
            if (pendingRecCount>0) {
                String USERID = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("USERID", "");
                // The cursor's rows are the local photo records for this user that
                // SaveDataToServer will send.
                Cursor cur = helper.getPendingDataForUploading(USERID);
                // Each row gets its own array and its own upload task.
                while (cur.moveToNext()) {
                    // The layout is fixed: param[0] is the local row ID that SaveDataToServer
                    // keeps for deletion on success, param[7] is the user ID, and the codes and
                    // photo values sit between them.
                    String[] param = new String[8];
                    param[0] = cur.getString(cur.getColumnIndex("ID"));
                    param[1] = cur.getString(cur.getColumnIndex("DistrictCode"));
                    param[2] = cur.getString(cur.getColumnIndex("BlockCode"));
                    param[3] = cur.getString(cur.getColumnIndex("PanchayatCode"));
                    param[4] = cur.getString(cur.getColumnIndex("BenID"));
                    param[5] = cur.getString(cur.getColumnIndex("BenPhoto"));
                    param[6] = cur.getString(cur.getColumnIndex("BenIdPhoto"));
                    param[7] = USERID;
                    // Since API 11, AsyncTask.execute queues tasks on a shared serial executor, so
                    // the rows upload one after another, each with its own progress dialog.
                    new SaveDataToServer().execute(param);
                }
                // The cursor can be closed once the loop ends because each task already holds its
                // own array of extracted strings.
                cur.close();
            }
            else
            {
                Toast.makeText(this, "कोई लंबित रिकॉर्ड्स नहीं", Toast.LENGTH_SHORT).show();

            }
        }
        else {
            Toast.makeText(this, "कृपया अपना इंटरनेट कनेक्शन चालू करेंं", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetDisconnectTimer();
        isresumed=true;
        // In mode "3" each resume reloads the photo list, so returning from the capture screen
        // shows the updated photo status of each row.
        if(p_whattosearch.equals("3")) {
            p_distid = getIntent().getStringExtra("DISTRICTID");
            p_blockid = getIntent().getStringExtra("BLOCKID");
            p_areatypeid = getIntent().getStringExtra("AREATYPEID");
            p_panid = getIntent().getStringExtra("PANCHAYATID");
            p_benname = getIntent().getStringExtra("BENNAME");
            p_benid = getIntent().getStringExtra("BENID");
            A_acntnum = getIntent().getStringExtra("ACCOUNTNUM");
            p_aadhaarnum = getIntent().getStringExtra("AADHAARNUM");
            final String[] param1 = {p_distid, p_blockid, p_areatypeid, p_panid, p_benname, p_benid, A_acntnum, p_aadhaarnum};
            new GetBeneficiariesForPhoto().execute(param1);
            // Until the reload finishes, the adapter shows the previous WorkListPhoto; the task
            // swaps in the fresh list when it arrives.
            lv.setAdapter(adapter_bend);
            adapter_bend.upDateEntries(WorkListPhoto);
        }
        // The pending count is reread on every resume in every mode, since the capture screen may
        // have stored new local rows.
        getPendingRecordsCount();
    }

    public void OnClick_GoBack(View v) {
        finish();
    }


    /**
     * Loads detail rows for modes other than "3" off the main thread; an AsyncTask instance runs
     * only once, so each load creates a new one.
     */
    public class GetBeneficiaries extends AsyncTask<String, Void, ArrayList<BeneficiaryDetails>> {


        /**
         * Each task owns its dialog, created with the activity as context when the task object is
         * built.
         */
        private final ProgressDialog dialog = new ProgressDialog(BeneficiaryListActivity.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(BeneficiaryListActivity.this).create();

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(" लाभार्थियों की सूची लोड हो रहा है " +
                    " \n कृपया प्रतीक्षा करें...");

            dialog.show();
        }

        @Override
        protected ArrayList<BeneficiaryDetails> doInBackground(String... params) {

            // The network call runs on the background thread; whatever it returns, including null,
            // is handed unchanged to onPostExecute.
            ArrayList<BeneficiaryDetails> res1 = WebServiceHelper.loadBeneficiariesList(params);
            return res1;

        }

        @Override
        protected void onPostExecute(final ArrayList<BeneficiaryDetails> result) {
            // The result is used only while the progress dialog is still up; if the user cancels
            // it with the back key first, the result is dropped.
            if (dialog.isShowing()) {
                dialog.dismiss();
                // A null result changes nothing and shows no message, leaving the previous list in
                // place.
                if (result != null) {
                    // An empty list shows a no-records dialog whose only button finishes the
                    // activity.
                    if (result.size() <= 0) {
                        AlertDialog.Builder ab = new AlertDialog.Builder(BeneficiaryListActivity.this);
                        ab.setTitle("कोई रिकॉर्ड नहीं मिला");
                        ab.setMessage("माफ़ कीजिये! कोई रिकॉर्ड नहीं मिला।");

                        // Set the positive button and create a listener
                        ab.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int whichButton) {
                                di.dismiss();
                                di.cancel();
                                finish();
                            }
                        });

                        AlertDialog ad = ab.create();
                        WindowManager.LayoutParams wmlp = ad.getWindow()
                                .getAttributes();
                        wmlp.windowAnimations = R.style.alert_animation;
                        ab.show();
                    } else {
                        // The list field is replaced before the adapter gets it, so click
                        // positions index the same rows the adapter shows.
                        WorkList = result;
                        lv.setAdapter(adapter);
                        adapter.upDateEntries(WorkList);
                    }
                }
            }
        }
    }

    /**
     * Photo-mode counterpart of GetBeneficiaries, started from onCreate, onResume and each
     * successful upload.
     */
    public class GetBeneficiariesForPhoto extends AsyncTask<String, Void, ArrayList<BeneficiaryPhoto>> {


        private final ProgressDialog dialog = new ProgressDialog(BeneficiaryListActivity.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(BeneficiaryListActivity.this).create();

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            // The first load, started from onCreate before onResume sets the flag, shows the
            // list-loading message; later reloads show the data-loading one.
            if(isresumed==true) {
                dialog.setMessage(" डेटा लोड किया जा रहा " +
                        " \n कृपया प्रतीक्षा करें...");
            }
            else
            {
                dialog.setMessage(" लाभार्थियों की सूची लोड हो रहा है " +
                        " \n कृपया प्रतीक्षा करें...");
            }

            dialog.show();
        }

        @Override
        protected ArrayList<BeneficiaryPhoto> doInBackground(String... params) {

            // The eight-value array is passed through unchanged to the web service helper.
            ArrayList<BeneficiaryPhoto> res1 = WebServiceHelper.loadBeneficiariesListPhoto(params);
            return res1;

        }

        @Override
        protected void onPostExecute(final ArrayList<BeneficiaryPhoto> result) {
            // As with detail rows, results arriving after the progress dialog was cancelled are
            // ignored.
            if (dialog.isShowing()) {
                dialog.dismiss();
                if (result != null) {
                    if (result.size() <= 0) {
                        AlertDialog.Builder ab = new AlertDialog.Builder(BeneficiaryListActivity.this);
                        ab.setTitle("कोई रिकॉर्ड नहीं मिला");
                        ab.setMessage("माफ़ कीजिये! कोई रिकॉर्ड नहीं मिला।");

                        // Set the positive button and create a listener
                        ab.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int whichButton) {
                                di.dismiss();
                                di.cancel();
                                finish();
                            }
                        });

                        AlertDialog ad = ab.create();
                        WindowManager.LayoutParams wmlp = ad.getWindow()
                                .getAttributes();
                        wmlp.windowAnimations = R.style.alert_animation;
                        ab.show();

                    } else {
                        // Replacing WorkListPhoto here keeps the click handler and the dialog's
                        // detail button aligned with the adapter's rows.
                        WorkListPhoto = result;
                        lv.setAdapter(adapter_bend);
                        adapter_bend.upDateEntries(WorkListPhoto);
                    }
                }
            }
        }
    }


    /* ********************************** START Lagout Coding ****************************************** */
    private Handler disconnectHandler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Runs once the 40 seconds pass with no interaction; the dialog cannot be dismissed without
     * its button, which finishes the activity.
     */
    private Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    BeneficiaryListActivity.this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Alert");
            // Setting Dialog Message
            alertDialog.setMessage("Session Timeout (40 Sec), Hit ok to go to previous screen.");
            // Setting Negative "OK" Button
            alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BeneficiaryListActivity.this.finish();
                            dialog.cancel();

                        }
                    });
            // Showing Alert Message
            alertDialog.show();
        }
    };

    /**
     * Removing first keeps at most one pending callback, so each call moves the deadline to 40
     * seconds from now.
     */
    public void resetDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onUserInteraction() {
        resetDisconnectTimer();
    }

    @Override
    public void onStop() {
        // Cancelling on stop keeps the timeout dialog from firing while the screen is hidden;
        // onResume starts a new countdown.
        super.onStop();
        stopDisconnectTimer();
    }
    /* ********************************** END Lagout Coding ****************************************** */


    private class SaveDataToServer extends AsyncTask<String, Void, String> {
        /**
         * Local row ID; it keeps "-1" until doInBackground copies param[0] into it.
         */
        String eid="-1";

        private final ProgressDialog dialog = new ProgressDialog(BeneficiaryListActivity.this);
        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(final String... param) {
            // The ID is captured here so onPostExecute can delete exactly the row this task sent.
            eid= param[0];
            String res = WebServiceHelper.UploadBenPhotosDetails(param);
            return res;
        }

        @Override
        protected void onPostExecute(final String result) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null) {
                try {
                    // The reply must parse as an integer above zero: "1" deletes the row, "0"
                    // shows the failure toast, and non-numeric text throws into the server-error
                    // toast.
                    if(Integer.parseInt(result)>0)
                    {
                        // A row that fails stays in the local table and is offered again on the
                        // next upload attempt.
                        helper.deleteThisRecord(eid);
                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();
                        // In photo mode, a success refreshes the count and reloads the list from
                        // the intent's parameters, so the uploaded row's new status appears.
                        if(p_whattosearch.equals("3")) {
                            btnuploadpen.setVisibility(View.VISIBLE);
                            getPendingRecordsCount();
                            lv.setAdapter(adapter_bend);
                            p_distid = getIntent().getStringExtra("DISTRICTID");
                            p_blockid = getIntent().getStringExtra("BLOCKID");
                            p_areatypeid = getIntent().getStringExtra("AREATYPEID");
                            p_panid = getIntent().getStringExtra("PANCHAYATID");
                            p_benname = getIntent().getStringExtra("BENNAME");
                            p_benid = getIntent().getStringExtra("BENID");
                            A_acntnum = getIntent().getStringExtra("ACCOUNTNUM");
                            p_aadhaarnum = getIntent().getStringExtra("AADHAARNUM");

                            final String[] param1 = {p_distid, p_blockid, p_areatypeid, p_panid, p_benname, p_benid, A_acntnum, p_aadhaarnum};
                            new GetBeneficiariesForPhoto().execute(param1);

                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "उप्लोअडिंग \u095eैल हो गया!", Toast.LENGTH_SHORT).show();
                    }
                } catch (final Exception e) {
                    Toast.makeText(getApplicationContext(), "सर्वर त्रुटि। बाद में कोशिश करें.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "सर्वर त्रुटि। बाद में कोशिश करें", Toast.LENGTH_SHORT).show();
            }
            // The count is reread after every task, whatever the outcome, so the button label
            // follows each deletion.
            getPendingRecordsCount();
        }
    }

}
