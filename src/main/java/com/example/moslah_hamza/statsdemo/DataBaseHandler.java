/*
 * Stores categories in a SQLite database through SQLiteOpenHelper, one row per category keyed by
 * its description, with a priority and a type. Each method gets the database from the helper,
 * which runs onCreate the first time the file is opened. It then inserts, reads, updates or
 * deletes rows and maps them to and from Categorie objects. Priority goes in as a number but sits
 * in a TEXT column, so the readers parse it back with Integer.parseInt.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION=1;
    private static final String DATABASE_NAME="categoriesManager";
    private static final String TABLE_CATEGORIES="categories";
    /**
     * Column names used by the query methods; the CREATE statement in onCreate spells them out
     * literally, so a rename must change both.
     */
    private static final String KEY_DESCRIPTION="description",KEY_TYPE="type",KEY_PRIORITY="priority";


    public DataBaseHandler(Context context) {
        // Raising DATABASE_VERSION makes the helper call onUpgrade, which discards the stored
        // categories.
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
    }

//creating tables automatically
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CATEGORIES_TABLE="CREATE TABLE IF NOT EXISTS categories(description TEXT PRIMARY KEY,priority TEXT,type TEXT)";
        db.execSQL(CREATE_CATEGORIES_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before recreating loses every existing row; the schema is rebuilt empty and no
        // data is carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);

        // Create tables....
        onCreate(db);
    }

    public  void addCategorie(Categorie categorie){

        SQLiteDatabase db = this.getWritableDatabase();

        // Description is the primary key, so inserting a second category with the same description
        // adds no row; SQLiteDatabase.insert returns -1 instead of throwing.
        ContentValues values = new ContentValues();
        values.put(KEY_DESCRIPTION,categorie.getDescription());
        values.put(KEY_PRIORITY, categorie.getPriority());
        values.put(KEY_TYPE, categorie.getType());

        // Inserting Row
        db.insert(TABLE_CATEGORIES, null, values);
        db.close(); // Closing database connection

    }

//get a particular categorie, or an empty one if none matches
    public Categorie getCategorie(String id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Categorie categorie =new Categorie();
        Cursor cursor = db.query(TABLE_CATEGORIES, new String[] { KEY_DESCRIPTION,
                KEY_PRIORITY, KEY_TYPE}, "description=?", new String[] { String.valueOf(id)}, null,null, null, null);
            // With no match the cursor is empty and the default Categorie built above is returned;
            // a stored priority that is not an integer string would make parseInt throw
            // NumberFormatException.
            if(cursor.moveToFirst()){

                categorie = new Categorie(cursor.getString(0),Integer.parseInt(cursor.getString(1)), cursor.getString(2));
}
        cursor.close();

        return categorie;
    }

//all categories of a type
    public List<Categorie> getAllCategories(String type) {
        List<Categorie> categorieList = new ArrayList<Categorie>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_CATEGORIES, new String[] { KEY_DESCRIPTION,
                KEY_PRIORITY, KEY_TYPE}, "type=?", new String[] { type}, null,
                null, null, null);

        if (cursor.moveToFirst()) {
            do {
               Categorie categorie = new Categorie();
                categorie.setDescription(cursor.getString(0));
                categorie.setPriority(Integer.parseInt(cursor.getString(1)));
                // The type comes from the argument rather than column 2; the where clause makes
                // them equal.
                categorie.setType(type);
                // Adding categorie to list
                categorieList.add(categorie);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return categorieList;
    }

//number of categories
    public int getCategoriesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CATEGORIES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // All rows are fetched and counted on the cursor, so an empty table gives 0.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

//update categorie
    public int updateCategorie(Categorie cat,String Description) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Description is the key being matched, while cat may carry a different description, so
        // this can rename the row; the result is the number of rows changed, 0 or 1 since
        // description is unique.
        ContentValues values = new ContentValues();
        values.put(KEY_DESCRIPTION, cat.getDescription());
        values.put(KEY_PRIORITY, cat.getPriority());
        values.put(KEY_TYPE, cat.getType());

        // updating row
        return db.update(TABLE_CATEGORIES, values, KEY_DESCRIPTION + " = ?",
                new String[] {String.valueOf(Description)});
    }

//delete a categorie
    public void deleteCategorie(Categorie cat) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CATEGORIES, KEY_DESCRIPTION + " = ?",
                new String[] { String.valueOf(cat.getDescription()) });
        db.close();
    }
    public void createdb(){
        // The CREATE statement uses IF NOT EXISTS, so on an existing database this changes
        // nothing.
        this.onCreate(this.getWritableDatabase());
    }

}
