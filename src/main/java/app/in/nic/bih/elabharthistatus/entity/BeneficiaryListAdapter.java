/*
 * Shows each BeneficiaryDetails entry as a row of id, name and father or husband name, using the
 * beneficiary_list_item layout. The backing list starts empty. upDateEntries swaps it for the
 * caller's list and triggers a redraw.
 */
package app.in.nic.bih.elabharthistatus.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.in.nic.bih.elabharthistatus.R;

import java.util.ArrayList;

public class BeneficiaryListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so the list shows no rows before the first update.
     */
    private ArrayList<BeneficiaryDetails> mEntries = new ArrayList<BeneficiaryDetails>();

    private LayoutInflater mLayoutInflater;

    public BeneficiaryListAdapter(Context context) {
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
        View vi = convertView;
        // Inflates a new row only when no recycled view is passed in. Otherwise the recycled row's
        // text views are overwritten.
        if (convertView == null)
            vi = mLayoutInflater.inflate(R.layout.beneficiary_list_item, null);

        final TextView ben_Id = (TextView) vi.findViewById(R.id.tvBenid);
        final TextView benname = (TextView) vi.findViewById(R.id.tvBenName);
        final TextView benfathusname = (TextView) vi.findViewById(R.id.tvBenFName);

        // Values are shown as stored, with no masking or upper-casing. A null value displays as
        // empty text in a TextView.
        ben_Id.setText(mEntries.get(position).get_benid());
        benname.setText(mEntries.get(position).get_benname());
        benfathusname.setText(mEntries.get(position).get_benFname());

        return vi;
    }

    /**
     * Replaces the reference rather than copying the list. notifyDataSetChanged makes the view
     * call getCount and getView again.
     */
    public void upDateEntries(ArrayList<BeneficiaryDetails> entries){
        mEntries = entries;
        this.notifyDataSetChanged();
    }
}
