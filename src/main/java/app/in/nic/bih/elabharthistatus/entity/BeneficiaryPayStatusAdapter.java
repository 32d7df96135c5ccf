/*
 * Lists BenPayStatus records, one row each, inflating paymentstatus_list_item and showing only the
 * from and to month. The list is passed once to the constructor and kept by reference. With no
 * update method, new data means a new adapter, or changes to that same list followed by
 * notifyDataSetChanged.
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

public class BeneficiaryPayStatusAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<BenPayStatus> mEntries;

    private LayoutInflater mLayoutInflater;

    /**
     * entries must not be null, because getCount calls size on it as soon as the adapter is
     * attached.
     */
    public BeneficiaryPayStatusAdapter(Context context, ArrayList<BenPayStatus> entries) {
        this.mContext = context;
        this.mEntries = entries;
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
        // Reuses the recycled row when given, and inflates a new one only when convertView is
        // null.
        View vi = convertView;
        if (convertView == null)
            vi = mLayoutInflater.inflate(R.layout.paymentstatus_list_item, null);

        final TextView from_month = (TextView) vi.findViewById(R.id.tv_FromMonth);
        final TextView to_month = (TextView) vi.findViewById(R.id.tv_ToMonth);

        // The month values are shown exactly as the response gave them, with no formatting.
        from_month.setText(mEntries.get(position).get_fromMonth());
        to_month.setText(mEntries.get(position).get_toMonth());

        return vi;
    }
}
