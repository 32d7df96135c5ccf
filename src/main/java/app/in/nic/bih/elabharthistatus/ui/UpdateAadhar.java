/*
 * Lets a user look up beneficiary records or start a complaint, depending on the "flagscreen"
 * extra read in onCreate. District, block, panchayat and bank spinners are filled from the local
 * database through DataBaseHelper. Each selection listener stores the chosen code in a str_ field
 * and reloads the spinners that depend on it. In query mode the search button checks the bank and
 * account inputs and runs showListAccount, which calls WebServiceHelper off the UI thread and
 * binds the returned rows to the list; tapping a row opens UpdatemobAadhar. In complaint mode the
 * button passes the selected codes and typed fields to ComplainActivity instead.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.db.WebServiceHelper;
import app.in.nic.bih.elabharthistatus.entity.Banknamedetail;
import app.in.nic.bih.elabharthistatus.entity.Block;
import app.in.nic.bih.elabharthistatus.entity.District;
import app.in.nic.bih.elabharthistatus.entity.ItemDetails;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.entity.UpdateAadharDetail;
import app.in.nic.bih.elabharthistatus.entity.UpdateAadharmob;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpdateAadhar extends AppCompatActivity {
    public ProgressDialog progressdialog;
    TextView headertxt;
    /**
     * Codes picked in the spinners. An empty string means nothing is chosen, and both button paths
     * test for that.
     */
    String str_distId = "", str_blockId = "", str_panId = "", str_bankId = "", str_screenflag = "";
    LinearLayout list_linear, lin_main, lin_search, linAccount, linbend, linbank;
    EditText edt_accountnum, edt_benId;
    UpdateAadharmob adapter;
    DataBaseHelper DBHelper;
    Button btn_search, back_btn;
    ItemDetails item_details;
    ArrayList<ItemDetails> results;
    Spinner Spn_dstrct, Spn_block, Spn_panchayat, Spn_bank;
    ArrayList<District> districtList;
    ArrayList<Block> blockList;
    ArrayList<Panchayat> panchayatList;
    ArrayList<Banknamedetail> bankList;
    ListView listbind;
    /**
     * Parallel lists filled row by row in showListAccount.onPostExecute, so index i in each list
     * belongs to the same record. The list click handler reads them by the clicked position.
     */
    private List<String> _villid = new ArrayList<String>();
    private List<String> _name = new ArrayList<String>();
    private List<String> _fathername = new ArrayList<String>();
    private List<String> _namehn = new ArrayList<String>();
    private List<String> _fnamehn = new ArrayList<String>();
    private List<String> _panhn = new ArrayList<String>();
    private List<String> _panchayat = new ArrayList<String>();
    private List<String> _reg = new ArrayList<String>();
    private List<String> _benfId = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_aadhar2);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        progressdialog = new ProgressDialog(this);
        progressdialog.setCanceledOnTouchOutside(false);
        progressdialog.setIndeterminateDrawable(getResources().getDrawable(
                R.drawable.my_progress_indeterminate));
        progressdialog.setMessage("डाउनलोडिंग डेटा..");
        // Read without a null check, so the starting Intent must carry extras. A value other than
        // the two tested below skips both branches, leaving the layout's own header and button
        // text.
        str_screenflag = getIntent().getExtras().getString("flagscreen");
        edt_accountnum = (EditText) findViewById(R.id.edt_accntsearch);
        headertxt = (TextView) findViewById(R.id.textt);
        linbend = (LinearLayout) findViewById(R.id.linbenId);
        linAccount = (LinearLayout) findViewById(R.id.linsearch);
        back_btn = (Button) findViewById(R.id.btn_back);
        edt_benId = (EditText) findViewById(R.id.edt_benId);
        Spn_dstrct = (Spinner) findViewById(R.id.spndist);
        Spn_block = (Spinner) findViewById(R.id.spnblock);
        list_linear = (LinearLayout) findViewById(R.id.lit_data);
        lin_main = (LinearLayout) findViewById(R.id.linmain);
        lin_search = (LinearLayout) findViewById(R.id.linsearch);
        linbank = (LinearLayout) findViewById(R.id.linbank);
        Spn_panchayat = (Spinner) findViewById(R.id.spnpanchayat);
        Spn_bank = (Spinner) findViewById(R.id.spnbank);
        btn_search = (Button) findViewById(R.id.btn_search);
        listbind = (ListView) findViewById(R.id.listdetail);
        // Complaint mode hides the beneficiary, account and bank inputs, so only district, block
        // and panchayat can be chosen on that screen.
        if (str_screenflag.equalsIgnoreCase("flagcomplain")) {
            headertxt.setText(" आपनी शिकायत दर्ज करें");
            btn_search.setText(" आपनी शिकायत दर्ज करें ");
            linbend.setVisibility(View.GONE);
            linAccount.setVisibility(View.GONE);
            linbank.setVisibility(View.GONE);
        } else if (str_screenflag.equalsIgnoreCase("flagquery")) {
            headertxt.setText("आधार और मोबाइल नंबर अपडेट करें ");
            btn_search.setText("खोजें");
        }

        DBHelper = new DataBaseHelper(this);
        // Database code
        try {
            // createDataBase must run before openDataBase. An IOException here is turned into an
            // Error, which stops the activity from starting.
            DBHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            DBHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // Districts and banks do not depend on any other choice, so they are loaded once here.
        districtList = DBHelper.getDistrict();
        loadDistrictSpinnerData(districtList);
        bankList = DBHelper.getBanklist();
        loadBankSpinnerData(bankList);
        // str_distId and str_blockId are still empty at this point, so these first block and
        // panchayat lists are whatever DataBaseHelper returns for an empty code.
        blockList = DBHelper.getBlock(str_distId);
        loadBlockSpinnerData(blockList);
        panchayatList = DBHelper.getPanchayats(str_blockId);
        loadPanchayatSpinnerData(panchayatList);
        Spn_dstrct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                District district = new District();
                // Position 0 is the placeholder that loadDistrictSpinnerData puts first, so real
                // rows are shifted by one: position 3 maps to districtList.get(2). Choosing the
                // placeholder keeps the previous district code.
                if (position != 0) {
                    district = districtList.get(position - 1);
                    str_distId = district.get_DistCode().trim();
                    blockList = DBHelper.getBlock(str_distId);
                    loadBlockSpinnerData(blockList);
                    // The new district's blocks come back unchosen, and so do its panchayats.
                    str_blockId = "";
                    str_panId = "";
                    // Reloading with the cleared block code replaces the panchayats left over from
                    // the previous block.
                    panchayatList = DBHelper.getPanchayats(str_blockId);
                    loadPanchayatSpinnerData(panchayatList);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                str_distId = "";
            }
        });

        Spn_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Block block = new Block();
                if (position != 0) {
                    // Same one-place shift as the district spinner, because loadBlockSpinnerData
                    // also puts a placeholder first.
                    block = blockList.get((position - 1));
                    str_blockId = block.getBlockCode().trim();
                    panchayatList = DBHelper.getPanchayats(str_blockId);
                    loadPanchayatSpinnerData(panchayatList);
                    // A new block invalidates any panchayat chosen under the old one.
                    str_panId = "";
                } else {
                    Spn_block.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                str_blockId = "";
            }
        });

        Spn_panchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Panchayat panchayat = new Panchayat();
                if (position != 0) {
                    // Choosing the placeholder at position 0 leaves str_panId as it was, which is
                    // empty after a district or block change.
                    panchayat = panchayatList.get(position - 1);
                    str_panId = panchayat.getPanchayatCode().trim();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                str_panId = "";
            }
        });

        Spn_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Banknamedetail bnkdetail = new Banknamedetail();
                // Unlike district, block and panchayat, choosing the bank placeholder clears the
                // stored code. The search checks then treat the bank as not chosen.
                if (position != 0) {
                    bnkdetail = bankList.get((position - 1));
                    str_bankId = bnkdetail.get_BankCode().trim();
                } else {
                    Spn_bank.setSelection(0);
                    str_bankId = "";
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                str_bankId = "";
                Spn_bank.setSelection(0);
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (str_screenflag.equalsIgnoreCase("flagquery")) {
                    if (str_screenflag.equalsIgnoreCase("flagquery")) {
                        // The checks run in order. Bank empty with account typed asks for a bank.
                        // Bank chosen with account empty asks for the account digits. All three
                        // empty asks for a beneficiary number or account digits. Anything else
                        // starts the search.
                        if (str_bankId.equalsIgnoreCase("") && !edt_accountnum.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "कृपया बैंक चुनें ", Toast.LENGTH_LONG).show();
                        } else if (!str_bankId.equalsIgnoreCase("") && edt_accountnum.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "कृपया खाता संख्या के अंतिम छह अंकें डालें ", Toast.LENGTH_LONG).show();
                        } else if (str_bankId.equalsIgnoreCase("") && !edt_accountnum.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "कृपया बैंक चुनें ", Toast.LENGTH_LONG).show();
                        } else if (!str_bankId.equalsIgnoreCase("") && edt_accountnum.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "कृपया खाता संख्या के अंतिम छह अंकें डालें ", Toast.LENGTH_LONG).show();
                        } else if (str_bankId.equalsIgnoreCase("") && edt_accountnum.getText().toString().equalsIgnoreCase("") && edt_benId.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "लाभार्थी संख्या या बैंक खाता नंबर का अंतिम \u091b\u0903 अंक डाले", Toast.LENGTH_LONG).show();
                        } else {
                            // Runs when bank and account are both given, or both empty with a
                            // beneficiary number typed. For example, a chosen bank with account
                            // "123456" and no beneficiary number goes straight to the search.
                            new showListAccount().execute();
                        }
                    }
                } else if (str_screenflag.equalsIgnoreCase("flagcomplain")) {
                    // Complaints need all three area codes. Bank, beneficiary number and account
                    // are passed as they stand, and they may be empty because their inputs are
                    // hidden in this mode.
                    if (!str_distId.equalsIgnoreCase("") && !str_blockId.equalsIgnoreCase("") && !str_panId.equalsIgnoreCase("")) {
                        lin_main.setVisibility(View.GONE);
                        Intent next = new Intent(UpdateAadhar.this, ComplainActivity.class);
                        next.putExtra("Distid", str_distId);
                        next.putExtra("blockId", str_blockId);
                        next.putExtra("panId", str_panId);
                        next.putExtra("bankcode", str_bankId);
                        next.putExtra("benId", edt_benId.getText().toString());
                        next.putExtra("accontnum", edt_accountnum.getText().toString());
                        // Finishing before startActivity removes this screen from the back stack,
                        // so pressing back in ComplainActivity does not return here.
                        finish();
                        startActivity(next);
                    } else {
                        Toast.makeText(getApplicationContext(), "कृपया आवश्यक \u092b\u093c\u0940\u0932\u094d\u0921 भरें", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        listbind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent i = new Intent(getApplicationContext(),
                        UpdatemobAadhar.class);
                // The clicked position indexes the parallel lists filled in onPostExecute, in the
                // same order as the adapter's rows.
                i.putExtra("BenId", _benfId.get(position));
                i.putExtra("Name", _name.get(position));
                i.putExtra("fathername", _fathername.get(position));
                i.putExtra("Regno", _reg.get(position));
                startActivity(i);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the activity goes away.
        DBHelper.close();
        super.onDestroy();
    }


    //District Spinner adapter
    private void loadDistrictSpinnerData(ArrayList<District> dList) {
        // The placeholder goes first, so district i in dList appears at spinner position i + 1.
        // The listeners rely on this shift.
        ArrayList<String> districtStringList = new ArrayList<String>();
        String str_defult = "- चुनें -";
        districtStringList.add(str_defult);
        int pos = 0;
        for (int i = 0; i < dList.size(); i++) {
            districtStringList.add(dList.get(i).get_Districthindi());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pinnerdesign, districtStringList);
        Spn_dstrct.setAdapter(adapter);
        // Resets to the placeholder, which the district listener ignores.
        Spn_dstrct.setSelection(pos);
    }

    //Panchayat Spinner adapter
    private void loadPanchayatSpinnerData(ArrayList<Panchayat> pList) {
        ArrayList<String> panchayatStringList = new ArrayList<String>();
        String str_defult = "";
        // The placeholder wording depends on the mode. In query mode, leaving it selected sends an
        // empty panchayat code to the web service.
        if (str_screenflag.equalsIgnoreCase("flagcomplain")) {
            str_defult = "- चुनें -";
        } else {
            str_defult = "- सभी -";
        }
        panchayatStringList.add(str_defult);
        int pos = 0;
        for (int i = 0; i < pList.size(); i++) {
            panchayatStringList.add(pList.get(i).getPanchayatNameHN());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pinnerdesign, panchayatStringList);
        // The adapter is only attached when the spinner view was found in the layout.
        if (Spn_panchayat != null) {
            Spn_panchayat.setAdapter(adapter);
            Spn_panchayat.setSelection(pos);
        }
    }

    //Bank Spinner adapter
    private void loadBankSpinnerData(ArrayList<Banknamedetail> bList) {
        // Same placeholder-first layout as the district list, which the bank listener's position -
        // 1 depends on.
        ArrayList<String> bankStringList = new ArrayList<String>();
        String str_defult = "- चुनें -";
        bankStringList.add(str_defult);
        int pos = 0;
        for (int i = 0; i < bList.size(); i++) {
            bankStringList.add(bList.get(i).get_Bankname());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pinnerdesign, bankStringList);
        Spn_bank.setAdapter(adapter);
        Spn_bank.setSelection(pos);
    }

    //Block Spinner adapter
    private void loadBlockSpinnerData(ArrayList<Block> bList) {
        // Same placeholder-first layout, so block listener positions map to blockList by
        // subtracting one.
        ArrayList<String> blockStringList = new ArrayList<String>();
        String str_defult = "- चुनें -";
        blockStringList.add(str_defult);
        int pos = 0;
        for (int i = 0; i < bList.size(); i++) {
            blockStringList.add(bList.get(i).getBlockNameHN());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pinnerdesign, blockStringList);
        if (Spn_block != null) {
            Spn_block.setAdapter(adapter);
            Spn_block.setSelection(pos);
        }
    }


    /**
     * Dynamically  List BindIng
     */
    public class showListAccount extends AsyncTask<Void, String, ArrayList<UpdateAadharDetail>> {
        /**
         * Field initializers run when the task is constructed on the UI thread, so the typed
         * account and beneficiary values are captured at click time. The spinner codes are read
         * from the activity fields later, inside doInBackground.
         */
        String accountnumber = edt_accountnum.getText().toString();
        String benID = edt_benId.getText().toString();

        @Override
        protected void onPreExecute() {

            // The dialog stays up until onPostExecute dismisses it, or until the user confirms the
            // server-error dialog.
            progressdialog.show();
        }

        @Override
        protected ArrayList<UpdateAadharDetail> doInBackground(Void... params) {
            ArrayList<UpdateAadharDetail> res1;
            // Runs off the UI thread. A null return is treated in onPostExecute as a server
            // failure, while an empty list means no matching record.
            res1 = WebServiceHelper.loadDetailList(str_distId, str_blockId, str_panId, accountnumber, str_bankId, benID);
            return res1;
        }

        @Override
        protected void onPostExecute(ArrayList<UpdateAadharDetail> result) {
            // Three outcomes: rows found, no rows, or a null result from the web service.
            if (result != null) {
                if (result.size() > 0) {
                    // Each record is copied once into an ItemDetails for the list adapter and once
                    // into each parallel list, in the same loop order.
                    results = new ArrayList<ItemDetails>();
                    for (UpdateAadharDetail aadhardetail : result) {
                        item_details = new ItemDetails();
                        item_details.set_name(aadhardetail.get_Name());
                        item_details.set_benificiaryId(aadhardetail.get_BenificiaryId());
                        item_details.set_VillId(aadhardetail.get_village());
                        item_details.set_fathername(aadhardetail.get_fathername());
                        item_details.set_namehn(aadhardetail.get_NameHn());
                        item_details.set_fnamehn(aadhardetail.get_fathernameHn());
                        item_details.set_pachayat(aadhardetail.get_panchayat());
                        item_details.set_panchayathn(aadhardetail.get_panchayatHn());
                        item_details.set_regno(aadhardetail.get_registerno());
                        _villid.add(aadhardetail.get_village());
                        _benfId.add(aadhardetail.get_BenificiaryId());
                        _name.add(aadhardetail.get_Name());
                        _fathername.add(aadhardetail.get_fathername());
                        _namehn.add(aadhardetail.get_NameHn());
                        _fnamehn.add(aadhardetail.get_fathernameHn());
                        _panchayat.add(aadhardetail.get_panchayat());
                        _panhn.add(aadhardetail.get_panchayatHn());
                        _reg.add(aadhardetail.get_registerno());
                        results.add(item_details);
                    }
                    // Hides the search form and shows the result list in its place.
                    lin_main.setVisibility(View.GONE);
                    list_linear.setVisibility(View.VISIBLE);
                    adapter = new UpdateAadharmob(UpdateAadhar.this, results);
                    listbind.setAdapter(adapter);
                    if (progressdialog.isShowing()) {
                        progressdialog.dismiss();
                    }
                } else {
                    // With no rows, the form stays visible so the user can change the inputs and
                    // search again.
                    progressdialog.dismiss();
                    list_linear.setVisibility(View.GONE);
                    lin_main.setVisibility(View.VISIBLE);
                    AlertDialog.Builder ab = new AlertDialog.Builder(UpdateAadhar.this);
                    ab.setTitle("कोई रिकॉर्ड नहीं मिला");
                    ab.setMessage("माफ़ कीजिये! उपयोगकर्ता द्वारा दर्ज डेटा से कोई रिकॉर्ड नहीं मिला");
                    ab.setPositiveButton("बंद करे", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    AlertDialog d = ab.create();
                    // The window exists once create() has run, so the animation style is set there
                    // before show().
                    d.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    d.show();
                }
            } else {
                // The progress dialog is not dismissed on this path until the user presses the
                // dialog's button.
                AlertDialog.Builder ab = new AlertDialog.Builder(UpdateAadhar.this);
                ab.setTitle("व्यस्त सर्वर");
                ab.setMessage("सर्वर व्यस्त है या बंद है। बाद में कोशिश करें।");
                ab.setPositiveButton("ठीक", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        progressdialog.dismiss();
                    }
                });
                ab.show();
            }
        }
    }
}
