/*
 * Keeps one logged-in user, a panchayat list, downloaded beneficiaries and pending uploads in a
 * local SQLite database, and reads them back for login, listing and search. Writers upsert
 * panchayats by code and beneficiaries by BENID, trying an update first and inserting only when no
 * row changed. Beneficiary listing and search are scoped to GlobalVariables.SelectedPanchayat,
 * which callers must set before calling them, and search checks PendingUpload before BENEFICIARY.
 * Each method opens and closes the database itself. Most catch every exception and return an empty
 * or partial list, zero, null or -1 instead of throwing.
 */
package app.in.nic.bih.elabharthistatus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.in.nic.bih.elabharthistatus.entity.Beneficiary;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.entity.UserInfo;
import app.in.nic.bih.elabharthistatus.util.GlobalVariables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Android runs onCreate when the database file is first created and onUpgrade when
 * DATABASE_VERSION is higher than the stored version.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Raising this value triggers onUpgrade, which drops and rebuilds every table and discards all
     * stored data.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "RWDDB";
    /**
     * Used only by checkDataBase to resolve a database file path.
     */
    Context context;

    /**
     * The null factory selects the default cursor factory; the file is opened or created lazily on
     * the first getReadableDatabase or getWritableDatabase call, not here.
     */
    public SQLiteHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = c;
    }

    /**
     * BENNAME and BENFNAME are declared collate nocase in BENEFICIARY and PendingUpload, so
     * equality searches on them ignore letter case. PendingUpload repeats BENEFICIARY's columns
     * plus an id key, so the search code can read both tables with one column list.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //Create User Table
        db.execSQL("CREATE TABLE [UserDetail] ([UserID] TEXT PRIMARY KEY,[UserName] TEXT NULL,[UserPassword] Text NULL, [Role] Text NULL, [DistCode] Text  NULL,[BlockCode] Text,[PanchayatCode] Text, [LastVisitedDate] TEXT, IMEI Text ) ");
        //Create New Labharthi Details Table
        db.execSQL("CREATE TABLE [NewLabharthiDetails] (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " DISTRICTCODE TEXT, BLOCKCODE TEXT, PANCHAYATCODE TEXT, BENID TEXT, BENNAME TEXT collate nocase,"
                + " BENFNAME TEXT,  ACCOUNTNO TEXT, IFSC TEXT, UID TEXT, EPIC TEXT, MOBILE TEXT,"
                + " SANCTIONNO TEXT, SANCTIONDATE TEXT, NAMEINAADHAR TEXT, PROBLEM  TEXT UploadedBy TEXT, UserRole TEXT, EntryDate TEXT )");
        //Create Beneficiary List Table
        db.execSQL("CREATE TABLE [BENEFICIARY] (DISTRICTCODE TEXT, BLOCKCODE TEXT, PANCHAYATCODE TEXT, BENID TEXT, BENNAME TEXT collate nocase,"
                + " BENFNAME TEXT collate nocase, ACCOUNTNO TEXT, IFSC TEXT, UID TEXT, EPIC TEXT, MOBILE TEXT) ");
        //Create Panchayat Table
        db.execSQL("CREATE TABLE [PANCHAYAT] (DISTRICTCODE TEXT, BLOCKCODE TEXT ,PANCHAYATCODE TEXT, PANCHAYATNAME TEXT) ");
        //Create Pending Upload Table, searched before BENEFICIARY
        db.execSQL("CREATE TABLE [PendingUpload] (id INTEGER PRIMARY KEY AUTOINCREMENT, DISTRICTCODE TEXT, BLOCKCODE TEXT, PANCHAYATCODE TEXT, BENID TEXT,"
                + " BENNAME TEXT collate nocase, BENFNAME TEXT collate nocase, ACCOUNTNO TEXT, IFSC TEXT, UID TEXT, EPIC TEXT, MOBILE TEXT) ");
    }

    /**
     * Check database already exist or not
     */
    public boolean checkDataBase(final String db) {
        SQLiteDatabase checkDB = null;
        // Opening read-only succeeds only if a readable SQLite file exists at that path. Any
        // failure is swallowed and leaves checkDB null, so the method returns false instead of
        // throwing.
        try {
            final String myPath = context.getDatabasePath(db).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        } catch (Exception e) {

        }
        // The handle is only a probe, so it is closed at once; the result says only whether
        // opening worked.
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * No data survives a migration. ClearAllTable drops the tables, including DISTRICT and FYEAR,
     * which onCreate never creates. onCreate then rebuilds the current schema, so the user,
     * panchayats, beneficiaries and pending uploads are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            ClearAllTable(db);
            onCreate(db);
            if (oldVersion == 1) {
                Log.d("New Version", "Data can be upgraded");
            }
            Log.d("Sample Data", "onUpgrade\t: " + newVersion);
        }
    }

    /**
     * DROP TABLE IF EXISTS lets this succeed whichever tables exist. It does not recreate them, so
     * onCreate must run afterwards before the other methods are used.
     */
    public void ClearAllTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS UserDetail");
        db.execSQL("DROP TABLE IF EXISTS DISTRICT");
        db.execSQL("DROP TABLE IF EXISTS FYEAR");
        db.execSQL("DROP TABLE IF EXISTS NewLabharthiDetails");
        db.execSQL("DROP TABLE IF EXISTS BENEFICIARY");
        db.execSQL("DROP TABLE IF EXISTS PANCHAYAT");
        db.execSQL("DROP TABLE IF EXISTS PendingUpload");
    }

    /*
     * This Function Returns the stored User for the Login Activity
     * UserID and password as input Parameters
     * */
    public UserInfo getUserDetails(String UserID, String pass) {
        SQLiteDatabase db;
        UserInfo userinfo = null;
        String[] idSelectArgs;
        String selectQueryJ = null;
        try {
            db = this.getReadableDatabase();

            // UserID is trimmed but the password is compared exactly, so surrounding spaces in the
            // password make the lookup fail. UserID is the primary key, so at most one row
            // matches.
            idSelectArgs = new String[]{UserID.trim(), pass};
            selectQueryJ = "Select * from UserDetail WHERE UserId=? and UserPassword=?";
            Cursor cursor = db.rawQuery(selectQueryJ, idSelectArgs);
            cursor.getCount();
            // With no matching row the loop never runs and userinfo stays null. A match is the
            // only path that sets the authenticated flag.
            while (cursor.moveToNext()) {
                userinfo = new UserInfo();
                userinfo.set_UserID(cursor.getString(cursor.getColumnIndex("UserID")));
                userinfo.set_UserName(cursor.getString(cursor.getColumnIndex("UserName")));
                userinfo.set_Password(cursor.getString(cursor.getColumnIndex("UserPassword")));
                userinfo.set_DistCode(cursor.getString(cursor.getColumnIndex("DistCode")));
                userinfo.set_BlockCode(cursor.getString(cursor.getColumnIndex("BlockCode")));
                userinfo.set_PanchayatCode(cursor.getString(cursor.getColumnIndex("PanchayatCode")));
                userinfo.set_Role(cursor.getString(cursor.getColumnIndex("Role")));
                userinfo.set_IMEI(cursor.getString(cursor.getColumnIndex("IMEI")));
                userinfo.set_isAuthenticated(true);
            }
            cursor.close();
            db.close();
        } catch (Exception ex) {
            // A database error also yields null, which callers cannot tell apart from wrong
            // credentials.
            userinfo = null;
        }
        return userinfo;
    }

    /*
     * This Function Returns the number of stored Users in this Application
     * */
    public long getUserCount() {
        SQLiteDatabase db;
        long x = 0;

        try {
            db = this.getReadableDatabase();
            // Counts by reading every row. insertUserDetails keeps at most one row, so this is
            // normally 0 or 1, and errors also give 0.
            String selectQueryJ = "Select * from UserDetail";
            Cursor cursor = db.rawQuery(selectQueryJ, null);
            x = cursor.getCount();
            cursor.close();
            db.close();
        } catch (Exception ex) {
        }
        return x;
    }

    /*
     * Replaces the stored User with the given one
     * */

    public long insertUserDetails(UserInfo result) {
        SQLiteDatabase db;
        long c = 0;
        try {
            db = this.getReadableDatabase();
            // Emptying the table first means only the latest user is stored; an earlier login is
            // replaced, not added.
            db.execSQL("Delete from UserDetail");
            ContentValues values = new ContentValues();
            values.put("UserId", result.get_UserID());
            values.put("UserName", result.get_UserName());
            values.put("UserPassword", result.get_Password());
            values.put("DistCode", result.get_DistCode());
            values.put("BlockCode", result.get_BlockCode());
            values.put("PanchayatCode", result.get_PanchayatCode());
            values.put("Role", result.get_Role());
            values.put("IMEI", result.get_IMEI());
            // insert returns the new row id, or -1 if it failed, while an exception leaves c at 0.
            // LastVisitedDate is never written here, so it stays null.
            c = db.insert("UserDetail", null, values);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }

    public String getCurrentDate() {
        String currentDateandTime = "";
        // The pattern gives day, short month name and year, then a 12-hour clock time with an
        // AM/PM marker, in the device's default time zone and locale.
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        long milliSeconds = System.currentTimeMillis();
        currentDateandTime = formatter.format(milliSeconds);
        return currentDateandTime;
    }

    //Get Panchayat Details from database
    public ArrayList<Panchayat> getPancayats() {
        SQLiteDatabase db;
        String selectQueryJ = null;
        ArrayList<Panchayat> panchayatList = new ArrayList<Panchayat>();
        try {
            db = this.getReadableDatabase();
            // Only code and name are read; insertPanchayats writes no district or block code
            // either. On an error the method returns whatever rows were collected, possibly none.
            selectQueryJ = "Select " +
                    "PANCHAYATCODE, " +
                    "PANCHAYATNAME " +
                    "from PANCHAYAT";
            Cursor cursor = db.rawQuery(selectQueryJ, null);
            cursor.getCount();
            while (cursor.moveToNext()) {
                Panchayat panchayat = new Panchayat();
                panchayat.setPanchayatCode(cursor.getString(cursor.getColumnIndex("PANCHAYATCODE")));
                panchayat.setPanchayatName(cursor.getString(cursor.getColumnIndex("PANCHAYATNAME")));

                //Add to List
                panchayatList.add(panchayat);
            }
            cursor.close();
            db.close();
        } catch (Exception ex) {
        }
        return panchayatList;
    }

    public void insertPanchayats(ArrayList<Panchayat> result) {
        SQLiteDatabase db;
        try {
            db = this.getWritableDatabase();
            for (Panchayat panchayat : result) {
                ContentValues values = new ContentValues();
                values.put("PANCHAYATCODE", panchayat.getPanchayatCode().trim());
                values.put("PANCHAYATNAME", panchayat.getPanchayatName().trim());

                // This is an upsert keyed on panchayat code, so downloading the same list again
                // does not create duplicates. A null code or name throws, which ends the loop and
                // skips close, while rows already written remain.
                String[] whereArgs = new String[]{panchayat.getPanchayatCode().trim()};
                long n = db.update("PANCHAYAT", values, "PANCHAYATCODE=?", whereArgs);
                if (n <= 0) {
                    db.insert("PANCHAYAT", null, values);
                }
            }
            db.close();
        } catch (Exception e) {
        }
    }

    //Get Beneficiaries Details for the selected Panchayat
    public ArrayList<Beneficiary> getBeneficiaries() {
        SQLiteDatabase db;
        String selectQueryJ = null;
        ArrayList<Beneficiary> beneficiaryList = new ArrayList<Beneficiary>();
        try {
            db = this.getReadableDatabase();
            // The filter comes from the shared GlobalVariables.SelectedPanchayat, so it must hold
            // the chosen panchayat code first. A code with no rows gives an empty list.
            String[] idSelectArgs = new String[]{GlobalVariables.SelectedPanchayat};
            selectQueryJ = "Select DISTRICTCODE, " +
                    "BLOCKCODE, PANCHAYATCODE, " +
                    "BENID, BENNAME, BENFNAME, " +
                    "ACCOUNTNO, IFSC, UID, " +
                    "EPIC, MOBILE " +
                    "From BENEFICIARY WHERE PANCHAYATCODE = ? ";
            Cursor cursor = db.rawQuery(selectQueryJ, idSelectArgs);
            cursor.getCount();
            // Columns are looked up by name, so changing the select order does not affect the
            // mapping.
            while (cursor.moveToNext()) {
                Beneficiary beneficiary = new Beneficiary();
                beneficiary.set_distcode(cursor.getString(cursor.getColumnIndex("DISTRICTCODE")));
                beneficiary.set_blockcode(cursor.getString(cursor.getColumnIndex("BLOCKCODE")));
                beneficiary.set_panchayatcode(cursor.getString(cursor.getColumnIndex("PANCHAYATCODE")));
                beneficiary.set_benid(cursor.getString(cursor.getColumnIndex("BENID")));
                beneficiary.set_benname(cursor.getString(cursor.getColumnIndex("BENNAME")));
                beneficiary.set_benFname(cursor.getString(cursor.getColumnIndex("BENFNAME")));
                beneficiary.set_accountno(cursor.getString(cursor.getColumnIndex("ACCOUNTNO")));
                beneficiary.set_ifsc(cursor.getString(cursor.getColumnIndex("IFSC")));
                beneficiary.set_uid(cursor.getString(cursor.getColumnIndex("UID")));
                beneficiary.set_epic(cursor.getString(cursor.getColumnIndex("EPIC")));
                beneficiary.set_mobile(cursor.getString(cursor.getColumnIndex("MOBILE")));
                //Add to List
                beneficiaryList.add(beneficiary);
            }
            cursor.close();
            db.close();
        } catch (Exception ex) {
        }
        return beneficiaryList;
    }

    /*
     * Inserts or updates the given Beneficiaries and returns how many were written, -1 on error
     * */

    public long insertBeneficiaries(ArrayList<Beneficiary> result) {
        SQLiteDatabase db;
        long n = 0;
        try {
            db = this.getWritableDatabase();
            for (Beneficiary beneficiary : result) {
                ContentValues values = new ContentValues();
                values.put("DISTRICTCODE", beneficiary.get_distcode().trim());
                values.put("BLOCKCODE", beneficiary.get_blockcode().trim());
                values.put("PANCHAYATCODE", beneficiary.get_panchayatcode().trim());
                values.put("BENID", beneficiary.get_benid().trim());
                values.put("BENNAME", beneficiary.get_benname().trim());
                values.put("BENFNAME", beneficiary.get_benFname().trim());
                values.put("ACCOUNTNO", beneficiary.get_accountno().trim());
                values.put("IFSC", beneficiary.get_ifsc().trim());
                values.put("UID", beneficiary.get_uid().trim());
                values.put("EPIC", beneficiary.get_epic().trim());
                values.put("MOBILE", beneficiary.get_mobile().trim());

                // This is an upsert keyed on BENID, like insertPanchayats. A row already present
                // is overwritten with the new values, and an unknown BENID is inserted.
                String[] whereArgs = new String[]{beneficiary.get_benid().trim()};
                long flg = db.update("BENEFICIARY", values, "BENID=?", whereArgs);
                if (flg <= 0) {
                    db.insert("BENEFICIARY", null, values);
                }
                // These globals are overwritten on every row, so after the loop they hold the last
                // beneficiary's values.
                GlobalVariables.maxBenIdDownloaded = beneficiary.get_maxid();
                GlobalVariables.isCompleted = beneficiary.get_status();
                // n counts each row handled, whether updated or inserted, so an empty list returns
                // 0.
                n++;
            }

            db.close();
        } catch (Exception e) {
            // No transaction wraps the loop, so rows written before the exception stay in the
            // table even though the method reports -1.
            n = -1;
        }
        return n;
    }

    //Get Beneficiaries Details using searching Technique
    public ArrayList<Beneficiary> getBeneficiaryDetails(String mben, int serby) {
        SQLiteDatabase db;
        String selectQueryJ = null;
        ArrayList<Beneficiary> beneficiaryDetailsList = new ArrayList<Beneficiary>();
        try {
            db = this.getReadableDatabase();
            String[] idSelectArgs = new String[]{mben, GlobalVariables.SelectedPanchayat};
            String whereclause = "";
            String query = "Select DISTRICTCODE, "
                    + "BLOCKCODE, PANCHAYATCODE, "
                    + "BENID, BENNAME, BENFNAME, "
                    + "ACCOUNTNO, IFSC, UID, "
                    + "EPIC, MOBILE ";
            // serby picks the searched column: 1 BENNAME, 2 BENFNAME, 3 MOBILE, 4 BENID. mben
            // binds to that column and the selected panchayat binds to PANCHAYATCODE. Name matches
            // ignore case through the columns' nocase collation, while MOBILE and BENID must match
            // exactly.
            if (serby == 1) {
                whereclause = " Where BENNAME=? and PANCHAYATCODE=? COLLATE NOCASE";
            } else if (serby == 2) {
                whereclause = " Where BENFNAME=?  and PANCHAYATCODE=? COLLATE NOCASE";
            } else if (serby == 3) {
                whereclause = " Where MOBILE=?  and PANCHAYATCODE=?";
            } else if (serby == 4) {
                whereclause = " Where BENID=?  and PANCHAYATCODE=?";
            }
            // BENEFICIARY is queried only when PendingUpload finds nothing, so results never mix
            // the two tables. For example, a BENID present in both returns only the PendingUpload
            // row.
            selectQueryJ = query + "from PendingUpload " + whereclause;

            Cursor cursor = db.rawQuery(selectQueryJ, idSelectArgs);
            int x = cursor.getCount();
            if (x > 0) {
                while (cursor.moveToNext()) {
                    Beneficiary beneficiary = new Beneficiary();
                    beneficiary.set_distcode(cursor.getString(cursor.getColumnIndex("DISTRICTCODE")));
                    beneficiary.set_blockcode(cursor.getString(cursor.getColumnIndex("BLOCKCODE")));
                    beneficiary.set_panchayatcode(cursor.getString(cursor.getColumnIndex("PANCHAYATCODE")));
                    beneficiary.set_benid(cursor.getString(cursor.getColumnIndex("BENID")));
                    beneficiary.set_benname(cursor.getString(cursor.getColumnIndex("BENNAME")));
                    beneficiary.set_benFname(cursor.getString(cursor.getColumnIndex("BENFNAME")));
                    beneficiary.set_accountno(cursor.getString(cursor.getColumnIndex("ACCOUNTNO")));
                    beneficiary.set_ifsc(cursor.getString(cursor.getColumnIndex("IFSC")));
                    beneficiary.set_uid(cursor.getString(cursor.getColumnIndex("UID")));
                    beneficiary.set_epic(cursor.getString(cursor.getColumnIndex("EPIC")));
                    beneficiary.set_mobile(cursor.getString(cursor.getColumnIndex("MOBILE")));
                    beneficiaryDetailsList.add(beneficiary);
                }
                cursor.close();
            } else {
                selectQueryJ = query + "from BENEFICIARY " + whereclause;
                Cursor cursor1 = db.rawQuery(selectQueryJ, idSelectArgs);
                cursor1.getCount();
                while (cursor1.moveToNext()) {
                    Beneficiary beneficiary = new Beneficiary();
                    beneficiary.set_distcode(cursor1.getString(cursor1.getColumnIndex("DISTRICTCODE")));
                    beneficiary.set_blockcode(cursor1.getString(cursor1.getColumnIndex("BLOCKCODE")));
                    beneficiary.set_panchayatcode(cursor1.getString(cursor1.getColumnIndex("PANCHAYATCODE")));
                    beneficiary.set_benid(cursor1.getString(cursor1.getColumnIndex("BENID")));
                    beneficiary.set_benname(cursor1.getString(cursor1.getColumnIndex("BENNAME")));
                    beneficiary.set_benFname(cursor1.getString(cursor1.getColumnIndex("BENFNAME")));
                    beneficiary.set_accountno(cursor1.getString(cursor1.getColumnIndex("ACCOUNTNO")));
                    beneficiary.set_ifsc(cursor1.getString(cursor1.getColumnIndex("IFSC")));
                    beneficiary.set_uid(cursor1.getString(cursor1.getColumnIndex("UID")));
                    beneficiary.set_epic(cursor1.getString(cursor1.getColumnIndex("EPIC")));
                    beneficiary.set_mobile(cursor1.getString(cursor1.getColumnIndex("MOBILE")));
                    beneficiaryDetailsList.add(beneficiary);
                }
                cursor1.close();
            }

            db.close();
        } catch (Exception ex) {
            // The error is printed and the rows gathered so far are returned.
            ex.printStackTrace();
        }
        return beneficiaryDetailsList;
    }

    /**
     * Returns how many downloaded beneficiaries exist for the given panchayat code, without
     * counting PendingUpload. Both no rows and an error give 0.
     */
    public int checkBeneficiaryavailability(String pan) {
        SQLiteDatabase db;
        String selectQueryJ = null;
        int x = 0;
        try {
            db = this.getReadableDatabase();
            String[] idSelectArgs = new String[]{pan};
            selectQueryJ = "Select * From BENEFICIARY where PANCHAYATCODE=?";
            Cursor cursor = db.rawQuery(selectQueryJ, idSelectArgs);
            x = cursor.getCount();
            cursor.close();
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return x;
    }

    /**
     * Unlike the other readers, this has no try block, so a database error reaches the caller
     * instead of becoming 0.
     */
    public int GetPendingUploadCount() {
        SQLiteDatabase db;
        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from PendingUpload", null);
        int x = cursor.getCount();
        cursor.close();
        db.close();
        return x;
    }

    // Delete a pending upload record by id
    public long deletePendingUpload(String pid) {
        SQLiteDatabase db;
        long c = -1;
        try {
            db = this.getWritableDatabase();
            String[] DeleteWhere = new String[]{pid};
            // The result is the number of rows deleted: 1 for an existing id, 0 when no row has
            // that id, and -1 only if an exception occurred.
            c = db.delete("PendingUpload", "id=?", DeleteWhere);
            db.close();
        } catch (Exception e) {
        }
        return c;
    }
}
