/*
 * Binds a list of AccountRelatedDetail records to list rows, each showing beneficiary number,
 * name, father's name and village. getView inflates the row layout only when no recycled view is
 * offered. It caches the four TextViews in an ImageHolder stored as the row's tag, so reused rows
 * skip the view lookups. The context must be an Activity, because the inflater is obtained by
 * casting it.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.entity.AccountRelatedDetail;

import java.util.ArrayList;

public class ListDataADapter extends ArrayAdapter<AccountRelatedDetail> {

    Context context;
    int layoutResourceId;
    ArrayList<AccountRelatedDetail> data = new ArrayList<AccountRelatedDetail>();

    public ListDataADapter(Context context, int layoutResourceId,
                           ArrayList<AccountRelatedDetail> data) {
        // The same list reference is given to ArrayAdapter and kept in data, so getView reads the
        // list the adapter counts.
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ImageHolder holder = null;

        // A null convertView means no row can be reused, so a new one is inflated and its views
        // looked up once.
        if (row == null) {

            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageHolder();
            holder.Code = (TextView) row.findViewById(R.id.bencode);
            holder.benname = (TextView) row.findViewById(R.id.ben_Name);
            holder.benfathername = (TextView) row.findViewById(R.id.Benfathname);
            holder.villname = (TextView) row.findViewById(R.id.vill_Name);

            row.setTag(holder);

        } else {
            // A recycled row already carries its holder from when it was inflated, so only the
            // texts below need updating.
            holder = (ImageHolder) row.getTag();
        }

        AccountRelatedDetail dataprogress = data.get(position);

        holder.Code.setText(dataprogress.get_BenNumber());
        holder.benname.setText(dataprogress.get_Benificiaryname());
        holder.benfathername.setText(dataprogress.get_FatherBenificiaryname());
        holder.villname.setText(dataprogress.get_Villname());


        return row;

    }

    /**
     * Holds one row's four TextViews so they are found once per inflated row rather than on every
     * bind.
     */
    static class ImageHolder {

        TextView Code;
        TextView benname;
        TextView benfathername;
        TextView villname;
    }
}
