/*
 * Supplies list rows, one for each BeneficiaryPhoto entry. Each row shows the names in upper case,
 * the uid and account number reduced to their last four characters behind a fixed mask, the IFSC,
 * and an icon for whether a photo is present. The list starts empty. It is replaced wholesale
 * through upDateEntries, which also tells the attached view to redraw.
 */
package app.in.nic.bih.elabharthistatus.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.in.nic.bih.elabharthistatus.R;

import java.util.ArrayList;

public class BeneficiaryDetailsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts as an empty list, so getCount returns 0 before upDateEntries is first called.
     */
    private ArrayList<BeneficiaryPhoto> mEntries = new ArrayList<BeneficiaryPhoto>();
    private LayoutInflater mLayoutInflater;

    public BeneficiaryDetailsAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is passed in, and inflates list_row_bendetails only
        // when convertView is null.
        View vi = convertView;
        if (convertView == null)
            vi = mLayoutInflater.inflate(R.layout.list_row_bendetails, null);

        final TextView benname = (TextView) vi.findViewById(R.id.ben_Name);
        final TextView benfathusname = (TextView) vi.findViewById(R.id.Benfathname);
        final TextView ben_Id = (TextView) vi.findViewById(R.id.bencode);
        final TextView aadhaar =(TextView) vi.findViewById(R.id.aadhaarnum);
        final TextView ifsc = (TextView) vi.findViewById(R.id.ifscode);
        final TextView bankac = (TextView) vi.findViewById(R.id.bankac);
        final ImageView imgtick = (ImageView) vi.findViewById(R.id.imgphotouploded);

        // A null name or father or husband name shows "NA". Any other value is upper-cased with
        // the default locale.
        benname.setText(mEntries.get(position).get_benname()!=null ?mEntries.get(position).get_benname().toUpperCase() : "NA");
        benfathusname.setText(mEntries.get(position).get_benFname()!=null ?mEntries.get(position).get_benFname().toUpperCase() : "NA");
        ben_Id.setText(mEntries.get(position).get_benid());

        // "anyType{}" is the text ksoap2 yields for an element that arrived empty, so it is
        // treated as no value and shown as "NA". Otherwise the last four characters follow
        // "XXXXXX": "123456789012" shows as "XXXXXX9012". A value of three characters or fewer,
        // such as "12", is shown whole as "XXXXXX12".
        final String aad_num = mEntries.get(position).get_uid();
        if (!aad_num.equalsIgnoreCase("anyType{}")) {
            aadhaar.setText("XXXXXX" + (aad_num.length() > 3 ? aad_num.substring(aad_num.length() - 4, aad_num.length()) : aad_num));
        } else
            aadhaar.setText("NA");

        String ac_num = mEntries.get(position).get_accountno();

        // Applies the same mask to the account number: "0012345678" shows as "XXXXXX5678", and
        // "anyType{}" shows as "NA".
        if(!ac_num.equalsIgnoreCase("anyType{}"))
            bankac.setText("XXXXXX" + (ac_num.length() > 3 ? ac_num.substring(ac_num.length() -4,ac_num.length()) : ac_num));
            else
            bankac.setText("NA");

        ifsc.setText(mEntries.get(position).get_ifsc());

        // A photo value of "N/A", matched ignoring case, selects the not-uploaded icon. Any other
        // value, including an empty string, selects the uploaded icon.
        if(!mEntries.get(position).get_benphot().equalsIgnoreCase("N/A"))
            imgtick.setImageResource(R.drawable.yesuploaded);
        else
            imgtick.setImageResource(R.drawable.nouploaded);

        return vi;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Later changes to that list appear only
     * after another notifyDataSetChanged.
     */
    public void upDateEntries(ArrayList<BeneficiaryPhoto> entries){
        mEntries = entries;
        this.notifyDataSetChanged();
    }
}
