/*
 * Keeps the app's local SQLite store, which comes as a prebuilt database file in the assets and is
 * copied into the app's databases directory on first use. That copy must exist before any query
 * runs, because onCreate and onUpgrade build no tables and the schema comes only from the copied
 * file. Once copied, the store serves lookup lists (banks, districts, blocks, panchayats, IFSC
 * codes) and holds working tables. AccountDataList rows carry a DwnldedData flag: 'D' rows feed
 * getProgressList, and 'U' rows feed getAllDataList and getNumberOfPendingData. Photo rows in
 * UploadBenPhotos are queued by insertBenPhotos, read back through getPendingDataForUploading and
 * removed one by one with deleteThisRecord.
 */
package app.in.nic.bih.elabharthistatus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Base64;

import app.in.nic.bih.elabharthistatus.entity.AccountRelatedDetail;
import app.in.nic.bih.elabharthistatus.entity.Banknamedetail;
import app.in.nic.bih.elabharthistatus.entity.Block;
import app.in.nic.bih.elabharthistatus.entity.District;
import app.in.nic.bih.elabharthistatus.entity.GetIfsccode;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.entity.UPloadUpdateData;
import app.in.nic.bih.elabharthistatus.entity.UserInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper{

	//The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/app.in.nic.bih.elabharthistatus/databases/";
 
    /**
     * Used three ways: as the helper's database name, as the file name under DB_PATH, and as the
     * asset name that copyDataBase reads.
     */
    private static String DB_NAME = "bihardb.sqlite";
 
    /**
     * Set only by openDataBase and closed in close(); the query methods do not use it and open
     * their own handle through the helper.
     */
    private SQLiteDatabase myDataBase; 
 
    private final Context myContext;


    public DataBaseHelper(Context context) {
    	super(context, DB_NAME, null, 1);
        this.myContext = context;

        // SDK_INT is an int, so any level of 5 or above takes the first branch and reads the data
        // directory from the application info.
        if (Build.VERSION.SDK_INT >= 4.2)
        {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else
        {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
    }

  
  /**
   * First-run setup: if the file cannot be opened, getReadableDatabase first creates the directory
   * and an empty file, and copyDataBase then overwrites that file with the asset bytes. A copy
   * failure is rethrown as an unchecked Error, not as the declared IOException.
   */
  public void createDataBase() throws IOException{
		  boolean dbExist = checkDataBase();
		 if(!dbExist){
      //By calling this method and empty database will be created into the default system path
           getReadableDatabase();
           try {
        	   copyDataBase();
           } catch (IOException e) {
            	throw new Error("Error copying database");
            }
        }
    }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
 
    	// Any SQLiteException, whether from a missing file or an unreadable one, is swallowed, and
    	// the method then reports false, which makes createDataBase copy the asset again.
    	try{
    		String myPath = DB_PATH + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){ 
      	}
    	if(checkDB != null){
    		checkDB.close();
    	}
    	return checkDB != null;
    }
 
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException{
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
   	    String outFileName = DB_PATH + DB_NAME;
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	byte[] buffer = new byte[1024];
    	int length;
    	// Copies in 1024-byte chunks until read returns -1 at end of stream. For example, a
    	// 2500-byte asset is written as 1024, 1024 and 452 bytes.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();
    }
 
    public void openDataBase() throws SQLException{
 
    	String myPath = DB_PATH + DB_NAME;
    	// Opens the file read-only, so myDataBase cannot be used for writes; the insert and update
    	// methods go through getWritableDatabase instead.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }
 
    @Override
	public synchronized void close() { if(myDataBase != null) myDataBase.close(); super.close(); }

  

	/**
	 * Left empty because the tables come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}
	/**
	 * Version stays 1, so no upgrade step ever runs; a schema change needs a new asset file and a
	 * fresh copy.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns banks sorted by name. On any error the stack trace is printed and the rows read so
	 * far, possibly none, are returned.
	 */
	public ArrayList<Banknamedetail> getBanklist()
	{
		ArrayList<Banknamedetail> BankList = new ArrayList<Banknamedetail>();

		try {
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor cur = db.rawQuery("SELECT BankId,Bankname from Bankdetail ORDER BY Bankname", null);

			while (cur.moveToNext()) {
				Banknamedetail bankdtl = new Banknamedetail();
				bankdtl.set_BankCode(cur.getString(cur.getColumnIndex("BankId")));
				bankdtl.set_Bankname(cur.getString(cur.getColumnIndex("Bankname")));


				BankList.add(bankdtl);
			}

			cur.close();
			// Closing the helper's database here means the next call to the helper opens it again,
			// so each lookup stands alone.
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return BankList;

	}

	public ArrayList<District> getDistrict() {
		ArrayList<District> DistrictList = new ArrayList<District>();

		try {
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cur = db.rawQuery("SELECT DistCode,DistName,DistNameHN from Districts ORDER BY DistName", null);

			while (cur.moveToNext()) {
				District district = new District();
				district.set_DistCode(cur.getString(cur.getColumnIndex("DistCode")));
				district.set_DistName(cur.getString(cur.getColumnIndex("DistName")));
				district.set_Districthindi(cur.getString(cur.getColumnIndex("DistNameHN")));

				DistrictList.add(district);
			}

			cur.close();
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return DistrictList;

	}

	public ArrayList<Block> getBlock(String distCode) {
		ArrayList<Block> BlockList = new ArrayList<Block>();

		try {
			SQLiteDatabase db = this.getReadableDatabase();
			// A null distCode throws here; the catch below then returns an empty list.
			String DistCode=distCode.trim();

			String[] whereArg = new String[]{DistCode};

			Cursor cur = db.rawQuery("select DistCode, BlockCode, PFMScode, BlockName,BlockNameHN from Blocks  where DistCode = ? order by BlockName", whereArg);

			while (cur.moveToNext()) {
				Block block = new Block();

				block.setDistCode(cur.getString(cur.getColumnIndex("DistCode")));
				block.setBlockCode(cur.getString(cur.getColumnIndex("BlockCode")));
				block.setBlockName(cur.getString(cur.getColumnIndex("BlockName")));
				block.setBlockCode_PFMS(cur.getString(cur.getColumnIndex("PFMScode")));
				block.setBlockNameHN(cur.getString(cur.getColumnIndex("BlockNameHN")));

				BlockList.add(block);
			}

			cur.close();
			db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return BlockList;
	}

	/**
	 * Unlike the lookups above, there is no try block and no close, so query errors reach the
	 * caller. Rows come back in table order, since there is no ORDER BY.
	 */
	public ArrayList<Panchayat> getPanchayats(String blockCode)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] whereArg = new String[] { blockCode };
		Cursor c = db
				.rawQuery(
						"select DistrictCode, BlockCode, PanchayatCode, PanchayatName,PanchayatNameHnd  from Panchayat where BlockCode=? ",
						whereArg);
		ArrayList<Panchayat> list = new ArrayList<Panchayat>();
		while (c.moveToNext()) {
			Panchayat panchayat = new Panchayat();
			panchayat.setDistrictCode(c.getString(c.getColumnIndex("DistrictCode")));
			panchayat.setBlockCode(c.getString(c.getColumnIndex("BlockCode")));
			panchayat.setPanchayatCode(c.getString(c.getColumnIndex("PanchayatCode")));
			panchayat.setPanchayatName(c.getString(c.getColumnIndex("PanchayatName")));
			panchayat.setPanchayatNameHN(c.getString(c.getColumnIndex("PanchayatNameHnd")));
			list.add(panchayat);
		}
		c.close();


		return list;

	}
	/**
	 * Reads the Panchayat_Old table that setPanchayatRecord fills, matching district, PFMS block
	 * code and area type together.
	 */
	public ArrayList<Panchayat> getPanchayatsForDBA(String did, String bid, String aid)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] whereArg = new String[] {did, bid, aid };
		Cursor c = db
				.rawQuery(
						"select DistrictCode, BlockCode, PanchayatCode, PanchayatName,PanchayatNameHnd  from Panchayat_Old where DistrictCode=? AND PfmsBlockCode=? AND AreaType=?",
						whereArg);
		ArrayList<Panchayat> list = new ArrayList<Panchayat>();
		while (c.moveToNext()) {
			Panchayat panchayat = new Panchayat();
			panchayat.setDistrictCode(c.getString(c.getColumnIndex("DistrictCode")));
			panchayat.setBlockCode(c.getString(c.getColumnIndex("BlockCode")));
			panchayat.setPanchayatCode(c.getString(c.getColumnIndex("PanchayatCode")));
			panchayat.setPanchayatName(c.getString(c.getColumnIndex("PanchayatName")));
			panchayat.setPanchayatNameHN(c.getString(c.getColumnIndex("PanchayatNameHnd")));

			list.add(panchayat);
		}
		c.close();
		return list;
	}

	/**
	 * Runs the same filter as getPanchayatsForDBA and returns only the row count. The cursor is
	 * closed but the database stays open.
	 */
	public int getPanchayatsCount(String did, String bid, String aid)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String[] whereArg = new String[] {did, bid, aid };
		Cursor c = db
				.rawQuery(
						"select DistrictCode, BlockCode, PanchayatCode, PanchayatName,PanchayatNameHnd  from Panchayat_Old where DistrictCode=? AND PfmsBlockCode=? AND AreaType=?",
						whereArg);
       int count = c.getCount();
		c.close();

		return count;
	}
	
  /**
   * Every UserLogin row is deleted first, so the update below matches nothing and the insert runs.
   * The table is left holding at most this one user. The result is the new row id, -1 if the
   * insert failed, or 0 if an exception occurred.
   */
  public long insertUserDetails(UserInfo result)
{
	long c =0;
	try{
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("UserLogin", null , null);
		ContentValues values = new ContentValues();
		values.put("UserId",result.get_UserID());
		values.put("Password",result.get_Password());
		values.put("UserRole", result.get_Role());
		values.put("Username", result.get_UserName());
		values.put("Distcode",result.get_DistCode());
		values.put("Blockcode",result.get_BlockCode());

		String whereArgs[]=new String[]{result.get_UserID()};
		
		c=db.update("UserLogin",values,"UserId=?",whereArgs);

		if (c <= 0) {
			
			c = db.insert("UserLogin", null, values);
		}
		db.close();

	} catch (Exception e) {
		e.printStackTrace();
	}

			return c;
	}

	/**
	 * Reads param[1] to param[6], so param needs at least seven entries; element 0 is not read. A
	 * shorter array throws, and the catch returns 0.
	 */
	public long insertBenPhotos(String[] param, String UserID) {
		long c = 0;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("DistrictCode", param[1]);
			values.put("BlockCode", param[2]);
			values.put("PanchayatCode", param[3]);
			values.put("BenID", param[4]);
			values.put("UserID", UserID);
			values.put("BenPhoto", param[5]);
			values.put("BenIdPhoto",param[6]);

			String whereArgs[] = new String[]{param[4]};

			// Upsert keyed on BenID: c is first the count of updated rows, and only when that is 0
			// does it become the new row id, or -1 if the insert failed.
			c = db.update("UploadBenPhotos", values, "BenID=?", whereArgs);

			if (c <= 0) {

				c = db.insert("UploadBenPhotos", null, values);
			}
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return c;
	}
	/**
	 * Fills only UserId and UserRole. If several rows match, the last one wins. Returns null when
	 * nothing matches or any error occurs.
	 */
	public UserInfo getUserDetails(String userId,String pass)
	{
		UserInfo userInfo=null;
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			String[] param={userId,pass};
			Cursor cur = db.rawQuery("Select * from UserLogin where UserId=? AND Password=?",param);

			while(cur.moveToNext())
			{
				userInfo = new UserInfo();
				userInfo.set_UserID(cur.getString(cur.getColumnIndex("UserId")));
				userInfo.set_Role(cur.getString(cur.getColumnIndex("UserRole")));
			}
			cur.close();
			db.close();
		}
		catch (Exception e)
		{
			userInfo=null;
		}
		return  userInfo;

	}

	public long getUserCount(String uid,String pass)
	{
		long x=0;
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			// String.valueOf turns a null argument into the text "null", so a null uid or pass
			// matches no real row, not a NULL column.
			Cursor cur = db.rawQuery("Select * from  UserLogin where UserId=? and Password=?",new String[]{String.valueOf(uid),String.valueOf(pass)});
			x = cur.getCount();
			cur.close();
			db.close();
		}
		catch (Exception e)
		{
		}
		return  x;
	}
		/**
		 * Counts every row in the table by stepping a full cursor; returns 0 on any error.
		 */
		public long getDataCount()
		{
			long x = 0;
			try {
				SQLiteDatabase db = this.getReadableDatabase();
				Cursor cur = db.rawQuery("Select * from  AccountDataList", null);
				x = cur.getCount();
				cur.close();
				db.close();
			} catch (Exception e) {
			}
			return x;
		}

		/**
		 * Lets callers see whether bank names are already stored; 0 also means the query failed.
		 */
		public long getBankCount()
		{
			long x = 0;
			try {
				SQLiteDatabase db = this.getReadableDatabase();
				Cursor cur = db.rawQuery("Select * from  Bankdetail", null);
				x = cur.getCount();
				cur.close();
				db.close();
			} catch (Exception e) {
			}
			return x;
		}

			/**
			 * Row count of the IFSC table, 0 when empty or on failure.
			 */
			public long getifsccount()
			{
				long x = 0;
				try {
					SQLiteDatabase db = this.getReadableDatabase();
					Cursor cur = db.rawQuery("Select * from  Ifscdata ", null);
					x = cur.getCount();
					cur.close();
					db.close();
				} catch (Exception e) {
				}
				return x;
		}
	
/**
 * Upserts each account row by Bennumber, stamping it with userid and the given DwnldedData flag.
 * Returns the last row's result: a count of updated rows or a new row id, or -1 for a null or
 * empty list.
 */
public long setRejectedLocalData(ArrayList<AccountRelatedDetail> Accountlist, String dwnldupdate, String userid)
{
	long c = -1;

	SQLiteDatabase db = this.getWritableDatabase();
	ArrayList<AccountRelatedDetail> datalist = Accountlist;
	// One ContentValues is reused for every row; each key is overwritten per iteration, so any
	// column added for one row must be set on every row.
	ContentValues values = new ContentValues();

	if (datalist != null) {
		try {
			for (int i = 0; i < datalist.size(); i++) {
				values.put("Bennumber", datalist.get(i).get_BenNumber());
				values.put("VillName", datalist.get(i).get_Villname());
				values.put("WardName", datalist.get(i).get_WardName());
				values.put("FirstName", datalist.get(i).get_Benificiaryname());
				values.put("FatherName", datalist.get(i).get_FatherBenificiaryname());
				values.put("AccontNumber", datalist.get(i).getAccountNumber());
				values.put("Ifsc_cd", datalist.get(i).get_IFSCCode());
				values.put("BankName", datalist.get(i).get_bankname());
				values.put("Cpsms", datalist.get(i).get_cpsmstest());
				values.put("Mobilenumber", datalist.get(i).get_MobileNumber());
				values.put("Rejectionresn", datalist.get(i).get_ReasonOfRejection());
				values.put("AadharNumber", datalist.get(i).get_AadharNumber());
				values.put("SchemeName", datalist.get(i).get_SchemeName());
				values.put("SchemeCode", datalist.get(i).get_SchemeCode());
				values.put("PanchayatCode", datalist.get(i).get_panchayatCode());
				// Cleared on each row so that a previous row's panchayat name does not carry over
				// when this code is blank or not found.
				values.putNull("PanchayatName");
				// A null panchayat code throws here. That exception ends the loop, and rows
				// already written stay written, because no transaction wraps the loop.
				if(!datalist.get(i).get_panchayatCode().equalsIgnoreCase(""))
				{
					db = this.getReadableDatabase();
					Cursor cursorget = db.rawQuery("Select  PanchayatName from Panchayat where PanchayatCode=?", new String[]{datalist.get(i).get_panchayatCode()});
					while (cursorget.moveToNext()) {
						String pname = cursorget.getString(0);
						// If several Panchayat rows share the code, the last name read is kept.
						values.put("PanchayatName", pname);
					}
					cursorget.close();
				}

				values.put("UserId", userid);
				values.put("DwnldedData", dwnldupdate);


				String whereArgs[] = new String[]{datalist.get(i).get_BenNumber()};

				c = db.update("AccountDataList", values, "Bennumber=?", whereArgs);

				if (c <= 0) {

					c = db.insert("AccountDataList", null, values);
				}
			}
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	return c;


}
				/**
				 * Lists only downloaded rows (flag "D") for one panchayat, with Accounttype
				 * matched against the Cpsms column. Null father or village names become empty
				 * strings, and errors yield the rows gathered so far.
				 */
				public ArrayList<AccountRelatedDetail> getProgressList(String Accounttype,String pancode)
				{
					ArrayList<AccountRelatedDetail> progressList = new ArrayList<AccountRelatedDetail>();

					try
					{
						String dwnlddata="D";
						SQLiteDatabase db = this.getReadableDatabase();
						Cursor cur = db.rawQuery("Select * from AccountDataList where Cpsms=? and PanchayatCode=? and DwnldedData=?", new String[]{String.valueOf(Accounttype),String.valueOf(pancode),dwnlddata});

						while (cur.moveToNext()) {
							AccountRelatedDetail progress = new AccountRelatedDetail();

							progress.set_BenNumber(cur.getString(cur.getColumnIndex("Bennumber")));
							progress.set_Benificiaryname(cur.getString(cur.getColumnIndex("FirstName")));
							progress.set_FatherBenificiaryname(!cur.isNull(cur.getColumnIndex("FatherName")) ? cur.getString(cur.getColumnIndex("FatherName")) : "");
							progress.set_Villname(!cur.isNull(cur.getColumnIndex("VillName")) ? cur.getString(cur.getColumnIndex("VillName")) : "");

							progressList.add(progress);
						}

						cur.close();
						db.close();
					}
					catch (Exception e)
					{
					}

					return progressList;
				}

					/**
					 * Collects this user's rows flagged 'U', the same set that
					 * getNumberOfPendingData counts, and converts each through setUpdatedData.
					 */
					public ArrayList<UPloadUpdateData> getAllDataList(String userid)
					{
						ArrayList<UPloadUpdateData> progressList = new ArrayList<UPloadUpdateData>();

						try
						{
							SQLiteDatabase db = this.getReadableDatabase();
							Cursor cur=db.rawQuery("select * from AccountDataList where UserId=? and DwnldedData= 'U'", new String[]{String.valueOf(userid)});

							while (cur.moveToNext()) {
								progressList.add(setUpdatedData(cur));
							}

							cur.close();
							db.close();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						return progressList;
					}

					/**
					 * Returns the number of rows removed, 0 when none match, or -1 if the delete
					 * threw.
					 */
					public long DeleteFromAccountDataList(String benId)
					{
						long c = -1;


						try {
							SQLiteDatabase db = this.getWritableDatabase();

							String DeleteWhere[]=new String[] {String.valueOf(benId)};

							 c=db.delete("AccountDataList","Bennumber=?",DeleteWhere);
							db.close();
						}
						catch (Exception e)
						{
						}



						return c;
					}

					/**
					 * The cursor must be on a row that has all these columns. Nullable text
					 * becomes "", except mobile, Aadhaar number, passbook name, id, year and age,
					 * which are copied as read. Image blobs are Base64-encoded on a single line,
					 * or set to "" when null.
					 */
					public UPloadUpdateData setUpdatedData(Cursor cur)
					{
						UPloadUpdateData progress = new UPloadUpdateData();

						progress.setEntryby(!cur.isNull(cur.getColumnIndex("UserId")) ? cur.getString(cur.getColumnIndex("UserId")) : "");
						progress.setEntrydate(!cur.isNull(cur.getColumnIndex("Entrydate")) ? cur.getString(cur.getColumnIndex("Entrydate")) : "");
						progress.setAccountno(!cur.isNull(cur.getColumnIndex("AccontNumber")) ? cur.getString(cur.getColumnIndex("AccontNumber")) : "");
						progress.setMobilenum(cur.getString(cur.getColumnIndex("Mobilenumber")));
						progress.setAadharno(cur.getString(cur.getColumnIndex("AadharNumber")));
						progress.setIfsccode(!cur.isNull(cur.getColumnIndex("Ifsc_cd")) ? cur.getString(cur.getColumnIndex("Ifsc_cd")) : "");
						progress.setPassbukname(cur.getString(cur.getColumnIndex("passbukname")));
						progress.setBenificiaryId(cur.getString(cur.getColumnIndex("Bennumber")));
						progress.setYear(cur.getString(cur.getColumnIndex("Yeardate")));
						progress.setAge(cur.getString(cur.getColumnIndex("Age")));
						progress.setAadharimg(!cur.isNull(cur.getColumnIndex("AadharImg")) ? Base64.encodeToString(cur.getBlob(cur.getColumnIndex("AadharImg")),Base64.NO_WRAP) : "");
						progress.setPassbukimg(!cur.isNull(cur.getColumnIndex("PasbukImg")) ? Base64.encodeToString(cur.getBlob(cur.getColumnIndex("PasbukImg")),Base64.NO_WRAP) : "");

						return progress;
					}


					/**
					 * Inserts each entry without clearing or updating Ifscdata, so each call
					 * appends the whole list again. Returns the last insert's row id, or -1 for a
					 * null or empty list.
					 */
					public long setifscCode(ArrayList<GetIfsccode> ifsclist)
					{

						long c = -1;

						SQLiteDatabase db = this.getWritableDatabase();
						ArrayList<GetIfsccode> datalist = ifsclist;
						ContentValues values = new ContentValues();
						if (datalist != null) {
							try {
								for (int i = 0; i < datalist.size(); i++) {
									values.put("Distcode", datalist.get(i).get_DistCode());
									values.put("Ifsccode", datalist.get(i).get_Ifsccode());
									values.put("Branchcode", datalist.get(i).get_BranchCode());


									c = db.insert("Ifscdata", null, values);
								}
								db.close();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return c;
					}

					/**
					 * Also insert-only: Bankdetail is not cleared here, so calling it twice stores
					 * every bank twice unless the table's constraints reject the rows.
					 */
					public long setBankName(ArrayList<Banknamedetail> banklist) {
						long c = -1;

						SQLiteDatabase db = this.getWritableDatabase();
						ArrayList<Banknamedetail> datalist = banklist;
						ContentValues values = new ContentValues();

						if (datalist != null) {
							try {
								for (int i = 0; i < datalist.size(); i++) {
									values.put("BankId", datalist.get(i).get_BankCode());
									values.put("Bankname", datalist.get(i).get_Bankname());


									c = db.insert("Bankdetail", null, values);
								}
								db.close();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return c;
					}

			public long setPanchayatRecord(ArrayList<Panchayat> panchayatlist, String areatype)
			{
				long c = -1;

				SQLiteDatabase db = this.getWritableDatabase();
				// The clear runs before the null check, so a null list still empties
				// Panchayat_Old.
				db.delete("Panchayat_Old", null, null);
				ArrayList<Panchayat> datalist = panchayatlist;
				ContentValues values = new ContentValues();

				if (datalist != null) {
					try {

						for (int i = 0; i < datalist.size(); i++) {
							values.put("DistrictCode", datalist.get(i).getDistrictCode());
							values.put("PfmsBlockCode", datalist.get(i).getBlockCode());
							values.put("PanchayatCode", datalist.get(i).getPanchayatCode());
							values.put("PanchayatName", datalist.get(i).getPanchayatName());
							values.put("PanchayatNameHnd", datalist.get(i).getPanchayatNameHN());
                            values.put("AreaType", areatype);

							String whereArgs[] = new String[]{datalist.get(i).getPanchayatCode()};

							// The table was just cleared, so an update can only match a row added
							// earlier in this same call; a duplicate PanchayatCode in the list
							// overwrites that row instead of adding a second one.
							c = db.update("Panchayat_Old", values, "PanchayatCode=?", whereArgs);

							if (c <= 0) {

								c = db.insert("Panchayat_Old", null, values);
							}
						}
						db.close();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return c;
			}


			/**
			 * Fills only the IFSC code of each entry, in table order. Errors are silently dropped,
			 * and the rows read so far are returned.
			 */
			public ArrayList<GetIfsccode> getifscdetail()
			{

				ArrayList<GetIfsccode> ifdetail= new ArrayList<GetIfsccode>();
				try{
					SQLiteDatabase db = this.getReadableDatabase();
					Cursor cur = db.rawQuery("SELECT * FROM Ifscdata", null);

					while(cur.moveToNext())
					{
						GetIfsccode ifsdetail = new GetIfsccode();

						ifsdetail.set_Ifsccode(cur.getString(cur.getColumnIndex("Ifsccode")));

						ifdetail.add(ifsdetail);
					}

					cur.close();
					db.close();
				}
				catch (Exception e)
				{

				}
				return  ifdetail;

			}

	/**
	 * Counts rows waiting for upload, using the same filter as getAllDataList.
	 */
	public int getNumberOfPendingData(String uid)
	{
		int x=0;
		try
		{
			SQLiteDatabase db=this.getReadableDatabase();
			Cursor cur=db.rawQuery("Select * from AccountDataList where  UserId=? and DwnldedData='U'",new String[]{String.valueOf(uid)});
			x=cur.getCount();
			cur.close();
			db.close();}
		catch (Exception e)
		{e.printStackTrace();}

		return x;
	}

	/**
	 * Counts queued photo rows for this user in UploadBenPhotos.
	 */
	public int getPendingDataCount(String uid)
	{
		int x=0;
		try
		{
			SQLiteDatabase db=this.getReadableDatabase();
			Cursor cur=db.rawQuery("Select * from UploadBenPhotos where  UserID=?",new String[]{String.valueOf(uid)});
			x=cur.getCount();
			cur.close();
			db.close();}
		catch (Exception e)
		{e.printStackTrace();}

		return x;
	}

	/**
	 * Returns null if the query throws, so callers must check for null before reading.
	 */
	public Cursor getPendingDataForUploading(String userid)
	{
		Cursor cur = null;
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			cur = db.rawQuery("Select * from UploadBenPhotos where UserID=?",new String[]{String.valueOf(userid)});
			// the database stays open while the caller reads the cursor, which the caller closes
		}catch (Exception e)
		{

		}
		return cur;
	}

	/**
	 * Deletes by the ID column, not BenID. Returns true when at least one row was removed, and
	 * errors propagate because there is no try block.
	 */
	public boolean deleteThisRecord(String id)
	{
		String whereArgs[]=new String[]{id};

		int out =getWritableDatabase().delete("UploadBenPhotos","ID=?",whereArgs);
		return out > 0 ;

	}

}
