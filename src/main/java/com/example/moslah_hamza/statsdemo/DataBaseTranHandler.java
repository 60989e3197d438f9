/*
 * Keeps money movements in a second SQLite database with two tables of the same shape, revenues
 * and dipense, each row holding a category id, a date string and a REAL sum. The composite key
 * (id_categorie, date) allows one row per category per date in each table. The add methods
 * therefore first look the pair up with the matching get method, then either insert a new row or
 * pass the found sum to the update method, which stores the two sums added together. The get
 * methods return an empty Transaction when nothing matches, and the add methods test its date to
 * tell the two cases apart.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataBaseTranHandler  extends SQLiteOpenHelper{
    private static final int DATABASE_VERSION=1;
    private static final String DATABASE_NAME="TransactionsManager";
    private static final String TABLE_DIPENSE="dipense",TABLE_REVENUES="revenues";
    private static final String KEY_ID_CATEGORIE="id_categorie",KEY_DATE="date",KEY_SOMME="somme";


    public DataBaseTranHandler(Context context) {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
    }

    //creating tables automatically
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dates are plain TEXT and compared as exact strings, so the same day written two ways is
        // kept as two separate rows.
        String CREATE_REVENUES_TABLE="CREATE TABLE IF NOT EXISTS revenues (id_categorie TEXT,date TEXT,somme REAL,PRIMARY KEY(id_categorie,date))";
        String CREATE_DIPENSES_TABLE="CREATE TABLE IF NOT EXISTS dipense(id_categorie TEXT,date TEXT,somme REAL,PRIMARY KEY(id_categorie,date))";

        db.execSQL(CREATE_DIPENSES_TABLE);
        db.execSQL(CREATE_REVENUES_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped, losing every stored transaction, before onCreate rebuilds them
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIPENSE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REVENUES);

        // Create tables....
        onCreate(db);
    }

//add Revenue, or add its sum to an existing one for the same categorie and date
    public  void addRevenue(Transaction transaction){

        SQLiteDatabase db = this.getWritableDatabase();
        // Looking the pair up first avoids a primary-key clash: a plain insert of an existing
        // category and date would add no row.
        Transaction tran=this.getRevenue(transaction.getId_categorie(),transaction.getDate());

        // An empty date marks the not-found result of getRevenue. Example: adding 5 to a category
        // and date that already holds 3 takes the else branch and leaves 8 in the row.
        if(tran.getDate().equals("")) {

            ContentValues values = new ContentValues();
            values.put(KEY_ID_CATEGORIE, transaction.getId_categorie());
            values.put(KEY_DATE, String.valueOf(transaction.getDate()));
            values.put(KEY_SOMME, transaction.getSomme());

            // Inserting Row
            db.insert(TABLE_REVENUES, null, values);

        }
        else{
            this.updateRevenue(transaction,tran.getSomme());

        }
        db.close(); // Closing database connection

    }

//get a particuliar transaction from a date and a categorie
    public Transaction getRevenue(String id, String date) {
        SQLiteDatabase db = this.getReadableDatabase();



        Cursor cursor = db.query(TABLE_REVENUES, new String[] {KEY_ID_CATEGORIE,
                KEY_DATE,KEY_SOMME}, "id_categorie =? and date =?", new String[] {id,date}, null,null, null, null);

        if(cursor.moveToFirst()){

            // The Transaction constructor takes the sum first, then category id and date, the
            // reverse of the column order in the projection.
            Transaction transaction = new Transaction(cursor.getFloat(2),cursor.getString(0), cursor.getString(1));
            cursor.close();
            return transaction;
        }
        cursor.close();

        // No match; addRevenue detects this case by testing the returned date against an empty
        // string.
        return new Transaction();
    }


//get all transaction of a categorie
    public ArrayList<Transaction> getAllRevenues(String id_categorie) {
        ArrayList<Transaction> transactionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_REVENUES, new String[] {KEY_ID_CATEGORIE,
                KEY_DATE,KEY_SOMME}, "id_categorie=?", new String[] {id_categorie}, null,
                null, null, null);
        Log.d("revenue categ",id_categorie);
        // Each matching row becomes one Transaction; with no row for the category the list comes
        // back empty, not null.
        if (cursor.moveToFirst()) {

            do {
                Transaction transaction = new Transaction();
                transaction.setId_categorie(cursor.getString(0));
                transaction.setDate(cursor.getString(1));
                transaction.setSomme(cursor.getFloat(2));
                Log.d("transaction",String.valueOf(transaction.getSomme()));
           transactionList.add(transaction);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return transactionList;
    }

//get the count of transactions
    public int getRevenuesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_REVENUES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts every revenue row across all categories by fetching them all and counting on the
        // cursor.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

//update revenue
    public int updateRevenue(Transaction transaction,float oldsomme) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The stored sum becomes the sum of both values, e.g. a new 5 on an old 3 gives 8; rows
        // are matched on category and date only, and the returned count is 0 or 1 because that
        // pair is the key.
        values.put(KEY_SOMME, (transaction.getSomme()+oldsomme));


        // updating row
        return db.update(TABLE_REVENUES, values, KEY_ID_CATEGORIE + " = ? and date = ?",new String[] {transaction.getId_categorie(),transaction.getDate()});
    }

//delete a transaction
    public void deleteRevenue(Transaction transaction) {
        // Because category and date form the key, at most one row is removed, and only when its
        // stored sum also equals the given one.
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched on categorie, date and amount, so other categories keep theirs.
        db.delete(TABLE_REVENUES, "id_categorie = ? and date = ? and somme = ?",
                new String[] { transaction.getId_categorie(), transaction.getDate(), String.valueOf(transaction.getSomme()) });
        db.close();
    }

//add dipense, or add its sum to an existing one for the same categorie and date
    public  void addDipense(Transaction transaction){

        SQLiteDatabase db = this.getWritableDatabase();
        Log.d("transaction date ",transaction.getDate()); Log.d("transaction sum ",String.valueOf(transaction.getSomme()));
        Transaction tran=this.getDipense(transaction.getId_categorie(),transaction.getDate());

        // Same merge as addRevenue but on the dipense table: an empty date from getDipense means
        // no row exists yet, so a new row is inserted; otherwise updateDipense combines the sums.
        if(tran.getDate().equals("")) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID_CATEGORIE, transaction.getId_categorie());
            values.put(KEY_DATE, String.valueOf(transaction.getDate()));
            values.put(KEY_SOMME, transaction.getSomme());

            // Inserting Row
            db.insert(TABLE_DIPENSE, null, values);

        }
        else{
            Log.d("update "," transaction");
            this.updateDipense(transaction,tran.getSomme());

        }
        db.close(); // Closing database connection

    }

//get a particular transaction
    public Transaction getDipense(String id, String date) {
        SQLiteDatabase db = this.getReadableDatabase();



        Cursor cursor = db.query(TABLE_DIPENSE, new String[] {KEY_ID_CATEGORIE,
                KEY_DATE,KEY_SOMME}, "id_categorie =? and date =?", new String[] {String.valueOf(id),date}, null,null, null, null);

        if(cursor.moveToFirst()){

            Transaction transaction = new Transaction(cursor.getFloat(2),cursor.getString(0), cursor.getString(1));
            Log.d("sum ",transaction.getDate()); Log.d("sum ",String.valueOf(transaction.getSomme()));
            cursor.close();
            return transaction;
        }
        cursor.close();

        // addDipense tests the date of this empty result to choose insert over update.
        return new Transaction();
    }

//get all the dipenses in a categorie
    public ArrayList<Transaction> getAllDipenses(String id_categorie) {
        ArrayList<Transaction> transactionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_DIPENSE, new String[] {KEY_ID_CATEGORIE,
                KEY_DATE,KEY_SOMME}, "id_categorie=?", new String[] {id_categorie}, null,
                null, null, null);

        if (cursor.moveToFirst()) {

            do {
                Transaction transaction = new Transaction();
                transaction.setId_categorie(cursor.getString(0));
                transaction.setDate(cursor.getString(1));
                transaction.setSomme(cursor.getFloat(2));
                Log.d("transaction",String.valueOf(transaction.getSomme()));
                transactionList.add(transaction);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return transactionList;
    }

//get count of dipenses
    public int getDipensesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_DIPENSE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts all dipense rows of every category; an empty table gives 0.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

//update a particular dipense
    public int updateDipense(Transaction transaction,float oldsomme) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Adds the new sum to the stored one passed in by addDipense, e.g. 2.5 on top of 10 stores
        // 12.5; the where clause uses category and date only.
        values.put(KEY_SOMME, (transaction.getSomme() + oldsomme));
        Log.d("update sum 1 ",String.valueOf(transaction.getSomme())); Log.d("update sum 2 ",String.valueOf(oldsomme));

        // updating row
        return db.update(TABLE_DIPENSE, values, KEY_ID_CATEGORIE + " = ? and date = ?",new String[] {transaction.getId_categorie(),transaction.getDate()});
    }

//delete a particular dipense
    public void deleteDipense(Transaction transaction) {
        // At most one row goes, since category and date are the key and the sum must also match.
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched on categorie, date and amount, so other categories keep theirs.
        db.delete(TABLE_DIPENSE,  "id_categorie = ? and date = ? and somme = ?",
                new String[] { transaction.getId_categorie(), transaction.getDate(), String.valueOf(transaction.getSomme()) });
        db.close();
    }
    public void createdb(){
        // Both CREATE statements use IF NOT EXISTS, so existing tables and their rows stay
        // untouched and only an absent table is created.
        this.onCreate(this.getWritableDatabase());
    }

}
