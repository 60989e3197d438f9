/*
 * SQLite helper for the Limite table in the MoneyTracker database, one spending limit row per
 * category. Rows hold an amount, a mode, start and end dates as text, and the category
 * description, which acts as the lookup key. addLimite checks getLimite first and either inserts
 * or turns the call into updateLimite with the stored id, so callers normally save through
 * addLimite. Reads and writes open the database through the helper on each call; version 2 means
 * an older database is dropped and recreated by onUpgrade.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataBaseConnection extends SQLiteOpenHelper {


    /**
     * Set only by createDataBase; the other methods use their own local handle.
     */
    private SQLiteDatabase db;

    // Database Version
    private static final int DATABASE_VERSION = 2;
    // Database Name
    private static final String DATABASE_NAME = "MoneyTracker";
    // Limite table name
    private static final String TABLE_Name = "Limite";
    // Limite table column names
    private static final String KEY_ID = "limitId";

    private static final String KEY_MONTANT = "montant";
    private static final String KEY_Mode = "mode";
    private static final String KEY_DATE_Deb = "dateDebut";
    private static final String KEY_DATE_Fin="dateFin";
    private static final String KEY_CATEGORIE="categorie";


    public DataBaseConnection(Context context) {
        // The version number decides whether SQLiteOpenHelper calls onCreate or onUpgrade when the
        // file is first opened.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.d("db", "created");


        // Column order here fixes the indexes getAllLimits reads with SELECT *: limitId 0, montant
        // 1, mode 2, dateDebut 3, dateFin 4, categorie 5.
        String CREATE_LIMITE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_Name + " ("
                + KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_MONTANT + " REAL," + KEY_Mode + " TEXT, "
                + KEY_DATE_Deb + " TEXT,"+  KEY_DATE_Fin+" TEXT, "+KEY_CATEGORIE+" TEXT"
                + ")";
        db.execSQL(CREATE_LIMITE_TABLE);
    }

    public  void createDataBase(){
        db=getWritableDatabase();

        // getWritableDatabase already runs onCreate for a new file; calling it again is harmless
        // because of IF NOT EXISTS, and it creates the table if the file existed without it.
        onCreate(db);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Name);
        // Create tables again
        onCreate(db);
    }


    // Adding new Limite, or updating the existing one of the same category
    public void addLimite( Limite limite) {
        SQLiteDatabase db = this.getWritableDatabase();
      // getLimite returns a fresh Limite when no row matches, and a montant of 0 sends the call
      // down the insert path; an existing row whose amount is 0 is therefore inserted again rather
      // than updated.
      Limite limite1= getLimite(limite.getCat());
        if(limite1.getMontant()==0){
            ContentValues values = new ContentValues();
            values.put(KEY_CATEGORIE, limite.getCat());
            values.put(KEY_Mode, limite.getMode());
            values.put(KEY_DATE_Deb, String.valueOf(limite.getDateDebut()));
            values.put(KEY_DATE_Fin, String.valueOf(limite.getDateFin()));
            values.put(KEY_MONTANT, limite.getMontant());
            // Inserting Row
            db.insert(TABLE_Name, null, values);
            //2nd argument is String containing nullColumnHack
            db.close(); // Closing database connection
        }else {
            // Copying the stored id makes updateLimite target the existing row for this category.
            limite.setLimitId(limite1.getLimitId());
            this.updateLimite(limite);
        }
    }


    // Getting single limit by category
    public Limite getLimite(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Limite limite = new Limite();
        // The projection order differs from the table's: limitId 0, mode 1, categorie 2, montant
        // 3, dateDebut 4, dateFin 5.
        Cursor cursor = db.query(TABLE_Name, new String[] {"limitId", "mode",
                "categorie", "montant",
                "dateDebut","dateFin" }, "categorie=?",
                new String[] { id }, null, null, null, null);
        // Only the first match is used if several rows share the category.
        if (cursor.moveToFirst()) {
            // Passes id, amount, start date, end date, category and mode, in that order, from the
            // projection indexes.
            limite=new Limite(cursor.getString(0),cursor.getDouble(3),cursor.getString(4),cursor.getString(5),cursor.getString(2),cursor.getString(1));

        }
        cursor.close();



        // return limit
        return limite;
    }

    // Getting All Limits
    public List<Limite> getAllLimits() {
        List<Limite> limiteList = new ArrayList<Limite>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Name;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Limite lmt = new Limite();
                lmt.setLimitId(cursor.getString(0));
                // Index 1 is montant under SELECT *, read as a float here but as a double in
                // getLimite.
                lmt.setMontant(cursor.getFloat(1));
                lmt.setDateDebut(cursor.getString(3));
                lmt.setDateFin(cursor.getString(4));
                lmt.setCat(cursor.getString(5));
                lmt.setMode(cursor.getString(2));
                // Adding limit to list
                limiteList.add(lmt);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return limit list
        return limiteList;
    }

    // Getting limits Count
    public int getLimitsCount() {
        // Counts by fetching every row and reading the cursor size; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_Name;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Updating single limit
    public int updateLimite(Limite limite) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORIE, limite.getCat());
        values.put(KEY_Mode, limite.getMode());
        values.put(KEY_DATE_Deb, String.valueOf(limite.getDateDebut()));
        values.put(KEY_DATE_Fin, String.valueOf(limite.getDateFin()));
        values.put(KEY_MONTANT, limite.getMontant());

        // updating row
        return db.update(TABLE_Name, values, KEY_ID + " = ?",
                new String[] { String.valueOf(limite.getLimitId()) });
    }

    // Deleting single limit
    public void deleteLimite(Limite limite) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id, so the Limite must carry the id from a prior read.
        db.delete(TABLE_Name, KEY_ID + " = ?",
                new String[] { String.valueOf(limite.getLimitId()) });
        db.close();
    }



}
