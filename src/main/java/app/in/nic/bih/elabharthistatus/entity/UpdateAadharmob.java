/*
 * Feeds a list of ItemDetails to a ListView, one row per entry, using the platform's two-line list
 * item layout. The adapter keeps the list it was given by reference, so changes to that list
 * appear after the adapter is notified of them.
 */
package app.in.nic.bih.elabharthistatus.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter for UpdateAadhar's search result: each row shows the beneficiary's name and id,
 * then the father's or husband's name and the panchayat.
 */
public class UpdateAadharmob extends BaseAdapter {

    private ArrayList<ItemDetails> mEntries;
    private LayoutInflater mLayoutInflater;

    public UpdateAadharmob(Context context, ArrayList<ItemDetails> entries) {
        this.mEntries = entries;
        this.mLayoutInflater = LayoutInflater.from(context);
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
        // The row id is just the position, so a row's id changes when entries are added or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // convertView is a recycled row from the ListView. Reusing it saves inflating a new view,
        // and this works because every row uses the same layout.
        if (vi == null)
            vi = mLayoutInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ItemDetails item = mEntries.get(position);
        ((TextView) vi.findViewById(android.R.id.text1)).setText(item.get_namehn() + " (" + item.get_benificiaryId() + ")");
        ((TextView) vi.findViewById(android.R.id.text2)).setText(item.get_fnamehn() + ", " + item.get_panchayathn());
        return vi;
    }
}
