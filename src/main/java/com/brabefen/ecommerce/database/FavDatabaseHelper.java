/*
 * Stores favourite products in a separate SQLite database, notes_db4, with one table, favtable1,
 * whose column names are written as literals. It offers the same calls as the cart helper: insert
 * a product, read one row by id into a FavNote and list all rows newest first. It can also count
 * rows, change a row's product id and delete a row. insertNote, getAllNotes and deleteNote close
 * the database after use while the others leave it open. The Context serves only the failure toast
 * in getNote.
 */
package com.brabefen.ecommerce.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class FavDatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "notes_db4";


    Context context;

    public FavDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    /**
     * Runs once when the database file is created. product_id UNIQUE keeps a product from being
     * saved twice, and SQLite assigns the INTEGER PRIMARY KEY id when inserts leave it out.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // creating required tables
        db.execSQL("CREATE TABLE favtable1(id INTEGER PRIMARY KEY,product_id INTEGER UNIQUE,category_id INTEGER,sub_category_id INTEGER,vendor_id INTEGER,pname TEXT,images TEXT,price TEXT,discount TEXT,pdescription TEXT,category_name TEXT)");
    }

    /**
     * Raising DATABASE_VERSION brings this call, which drops favtable1 with all saved favourites
     * before recreating it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS favtable1");

        // create new tables
        onCreate(db);
    }

    /*
     * Creating a note
     */
    public long insertNote(int product_id, int category_id, int sub_category_id, int vendor_id, String pname, String images, String price, String discount,String description, String category_name) {
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails, which includes a
        // product_id already present in the table.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Column names are repeated as literals here and in every query, so renaming a column
        // means changing each string as well as the CREATE statement.
        values.put("product_id", product_id);
        values.put("category_id", category_id);
        values.put("sub_category_id", sub_category_id);
        values.put("vendor_id", vendor_id);
        values.put("pname", pname);
        values.put("images", images);
        values.put("price", price);
        values.put("discount", discount);
        values.put("pdescription", description);
        values.put("category_name", category_name);

        // insert row
        long id = db.insert("favtable1", null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }

    /*
     * get single favourite
     */
    public FavNote getNote(long product_id) {
        // Matches the argument against the id column, not against product_id.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("favtable1",
                new String[]{"id",
                        "product_id",
                        "category_id",
                        "sub_category_id",
                        "vendor_id",
                        "pname",
                        "images",
                        "price",
                        "discount",
                        "pdescription",
                        "category_name"},
                "id=?",
                new String[]{String.valueOf(product_id)}, null, null, null, null);
        // With no matching row, the reads throw and the catch closes the cursor, shows "Already
        // Added" and null is returned.
        if (cursor != null)
            cursor.moveToFirst();
        try {
            // Values are passed in FavNote's constructor order: five ids, then pname, images,
            // price, discount, pdescription and category_name.
            FavNote note = new FavNote(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("product_id")),
                    cursor.getInt(cursor.getColumnIndex("category_id")),
                    cursor.getInt(cursor.getColumnIndex("sub_category_id")),
                    cursor.getInt(cursor.getColumnIndex("vendor_id")),
                    cursor.getString(cursor.getColumnIndex("pname")),
                    cursor.getString(cursor.getColumnIndex("images")),
                    cursor.getString(cursor.getColumnIndex("price")),
                    cursor.getString(cursor.getColumnIndex("discount")),
                    cursor.getString(cursor.getColumnIndex("pdescription")),
                    cursor.getString(cursor.getColumnIndex("category_name")));

            // close the db connection
            cursor.close();

            // The cursor is closed, but the database handle remains open.
            return note;
        }catch (Exception e){
            e.printStackTrace();
            cursor.close();
            Toast.makeText(context, "Already Added", Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /*
     * getting all notes
     * */
    public List<FavNote> getAllNotes() {
        // Stays empty, not null, when the table has no rows.
        List<FavNote> notes = new ArrayList<FavNote>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Descending id puts the most recently added favourite first, since each new row gets a
        // larger id.
        Cursor c = db.rawQuery("SELECT  * FROM favtable1 ORDER BY id DESC", null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                // Filled through setters with the same column-to-field mapping that getNote uses
                // in its constructor call.
                FavNote note = new FavNote();
                note.setId(c.getInt(c.getColumnIndex("id")));
                note.setProduct_id(c.getInt(c.getColumnIndex("product_id")));
                note.setCategory_id(c.getInt(c.getColumnIndex("category_id")));
                note.setSub_category_id(c.getInt(c.getColumnIndex("sub_category_id")));
                note.setVendor_id(c.getInt(c.getColumnIndex("vendor_id")));
                note.setPname(c.getString(c.getColumnIndex("pname")));
                note.setImages(c.getString(c.getColumnIndex("images")));
                note.setPrice(c.getString(c.getColumnIndex("price")));
                note.setDiscount(c.getString(c.getColumnIndex("discount")));
                note.setPdescription(c.getString(c.getColumnIndex("pdescription")));
                note.setCategory_name(c.getString(c.getColumnIndex("category_name")));

                // adding to list
                notes.add(note);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return notes;
    }

    /*
     * Getting notes count
     */
    public int getNotesCount() {
        // Counts by fetching all rows and reading the cursor's size; an empty table gives 0.
        String countQuery = "SELECT  * FROM favtable1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a favourite
     */
    public int updateNote(FavNote note) {
        // Only product_id is written, on the row whose id equals note.getId(). The result is the
        // number of rows changed, 0 when the id is absent.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("product_id", note.getProduct_id());

        // updating row
        return db.update("favtable1", values,
                "id = ?", new String[]{String.valueOf(note.getId())});
    }
    /*
     * Deleting a note
     */
    public void deleteNote(FavNote note) {
        // Removes the row with the note's id; an absent id removes nothing and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("favtable1", "id = ?",
                new String[]{String.valueOf(note.getId())});
        db.close();
    }
}
