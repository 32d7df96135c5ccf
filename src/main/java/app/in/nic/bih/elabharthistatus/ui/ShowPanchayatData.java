/*
 * Counts accounts per panchayat from the local AccountDataList table and shows one table row per
 * panchayat beneath a header row defined in the layout. For each PanchayatCode and PanchayatName
 * group, the query counts the rows marked updated ('U' in DwnldedData), rejected ('RJCT' in Cpsms)
 * and without account ('NA' in Cpsms). A total equal to rejected plus without-account is derived
 * in Java. The cells run in the order name, total, updated, rejected, without-account. Each cell
 * takes its width from the header child at the same index, so the columns line up with the header.
 */
package app.in.nic.bih.elabharthistatus.ui;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.in.nic.bih.elabharthistatus.R;
import app.in.nic.bih.elabharthistatus.db.DataBaseHelper;
import app.in.nic.bih.elabharthistatus.entity.PanchayatRelatedView;

import java.util.ArrayList;

public class ShowPanchayatData extends Activity {
	
/**
 * These views are recreated for every result row; after the loop they refer only to the last row's
 * cells.
 */
TextView txtname,txtupdated,totalvalue;
TextView txtrejected,txtwithout;
	LinearLayout.LayoutParams layoutParams;
	TableLayout table;
	TableRow rowHeader;
	String panchayatcode="",Panchayatname="",rejectedvalue="",withoutac="",strtotvalue=";";
	ArrayList<PanchayatRelatedView> plist;
	ListView panchayatlist;
	ArrayList<String> pandataList;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panchayatlist1);
		
		
		 table = (TableLayout) findViewById(R.id.paystatusdetailsTableLL1);
			rowHeader = (TableRow) findViewById(R.id.tbleRow21);
			
		showdataList();
	
	}
	
	public void  showdataList(){
		
		
		Integer totvaluerej=0;
		
		pandataList =new ArrayList<String>();
		
		DataBaseHelper helper =new DataBaseHelper(getApplicationContext());
        // The cursor and the database are both closed at the end of showdataList.
        SQLiteDatabase db =helper.getWritableDatabase();
        
        // Each SUM(CASE ...) counts the matching rows per group. For example, a panchayat with 5
        // rows, of which 2 have DwnldedData 'U', 1 has Cpsms 'RJCT' and 1 has Cpsms 'NA', gives
        // update1=2, rejected=1, withoutac=1.
        String query="select  PanchayatCode,PanchayatName,sum((case when DwnldedData='U' then 1 else 0 end)) as update1 ,"
			+"\n"+"sum((case when Cpsms='RJCT' then 1 else 0 end)) as rejected ,"
			+"\n"+"sum((case when Cpsms='NA' then 1 else 0 end)) as withoutac"+"\n\n"+
		" from AccountDataList group by PanchayatCode,PanchayatName";
        
        Cursor cur =db.rawQuery(query,null);
		// With no groups the table keeps only its header row.
		if (cur.getCount() > 0) 
		{  
			while(cur.moveToNext())
            {
				   Panchayatname = cur.getString(cur.getColumnIndex("PanchayatName"));
				  String  number = cur.getString(cur.getColumnIndex("update1"));
				 rejectedvalue = cur.getString(cur.getColumnIndex("rejected"));
				 totvaluerej=Integer.parseInt(rejectedvalue);
				 
				
				 withoutac= cur.getString(cur.getColumnIndex("withoutac"));
				 
				 // Total column value: with rejected=1 and withoutac=1 the cell shows "2".
				 // Integer.parseInt throws if either column comes back null or non-numeric.
				 strtotvalue=String.valueOf(totvaluerej+Integer.parseInt(withoutac));
				 
				
				
				TableRow row = new TableRow(getApplicationContext());
				row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
				
				txtname = new TextView(getApplicationContext());
				txtname.setTextColor(Color.BLACK);
				txtname.setBackgroundResource(R.drawable.cell_shape2);
				txtname.setGravity(Gravity.CENTER);
				txtname.setTextSize(10);
				txtname.setTypeface(Typeface.SERIF, Typeface.BOLD);
				// Header child 0 sets this column's width; the next cells use children 1 to 4, so
				// the header must have at least five children.
				txtname.setLayoutParams(new TableRow.LayoutParams(rowHeader.getChildAt(0).getMeasuredWidth(),	ViewGroup.LayoutParams.MATCH_PARENT));
				txtname.setPadding(10, 5, 5, 5);
				txtname.setText(Panchayatname);
				row.addView(txtname);
				
				totalvalue = new TextView(getApplicationContext());
				totalvalue.setTextColor(Color.BLACK);
				totalvalue.setBackgroundResource(R.drawable.cell_shape2);
				totalvalue.setGravity(Gravity.CENTER);
				totalvalue.setTextSize(10);
				totalvalue.setTypeface(Typeface.SERIF, Typeface.BOLD);
				totalvalue.setLayoutParams(new TableRow.LayoutParams(rowHeader.getChildAt(1).getMeasuredWidth(),ViewGroup.LayoutParams.MATCH_PARENT));
				totalvalue.setPadding(10, 5, 5, 5);
				
				totalvalue.setText(strtotvalue);
				row.addView(totalvalue);

				
				
				txtupdated = new TextView(getApplicationContext());
				txtupdated.setTextColor(Color.BLACK);
				txtupdated.setBackgroundResource(R.drawable.cell_shape2);
				txtupdated.setGravity(Gravity.CENTER);
				txtupdated.setTextSize(10);
				txtupdated.setTypeface(Typeface.SERIF, Typeface.BOLD);
				txtupdated.setLayoutParams(new TableRow.LayoutParams(rowHeader.getChildAt(2).getMeasuredWidth(),ViewGroup.LayoutParams.MATCH_PARENT));
				txtupdated.setPadding(10, 5, 5, 5);
				txtupdated.setText(number);
				row.addView(txtupdated);
				// The row is attached before its last two cells are added. They still appear,
				// because the same row object is the one being filled.
				table.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				
			
				txtrejected = new TextView(getApplicationContext());
				txtrejected.setTextColor(Color.BLACK);
				txtrejected.setBackgroundResource(R.drawable.cell_shape2);
				txtrejected.setGravity(Gravity.CENTER);
				txtrejected.setTextSize(10);
				txtrejected.setTypeface(Typeface.SERIF, Typeface.BOLD);
				txtrejected.setLayoutParams(new TableRow.LayoutParams(rowHeader.getChildAt(3).getMeasuredWidth(),ViewGroup.LayoutParams.MATCH_PARENT));
				txtrejected.setPadding(10, 5, 5, 5);
				txtrejected.setText(rejectedvalue);
				row.addView(txtrejected);
				
				txtwithout  = new TextView(getApplicationContext());
				txtwithout.setTextColor(Color.BLACK);
				txtwithout.setBackgroundResource(R.drawable.cell_shape2);
				txtwithout.setGravity(Gravity.CENTER);
				txtwithout.setTextSize(10);
				txtwithout.setTypeface(Typeface.SERIF, Typeface.BOLD);
				txtwithout.setLayoutParams(new TableRow.LayoutParams(rowHeader.getChildAt(4).getMeasuredWidth(),ViewGroup.LayoutParams.MATCH_PARENT));
				txtwithout.setPadding(10, 5, 5, 5);
				txtwithout.setText(withoutac);
				row.addView(txtwithout);
				
				
			}//while closed
      
		}//if closed
		cur.close();
		db.close();
		
		
	}

}
