/*
 * Stores the shopping cart in a local SQLite database, notes_db3, with a single table whose schema
 * and column names come from AddToCartNote. Callers add a product with insertNote, read one row by
 * its id with getNote, and list all rows newest first with getAllNotes. They can also count rows,
 * change a row's product id or delete a row. Each method opens the database itself; insertNote,
 * getAllNotes and deleteNote close it afterwards while the others leave it open. The stored
 * Context is used only to show a toast when getNote cannot build a row.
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

public class AddToCartDatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "notes_db3";


    Context context;

    public AddToCartDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the database file is first created, so later edits to
     * AddToCartNote.CREATE_TABLE reach existing installs only through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // creating required tables
        db.execSQL(AddToCartNote.CREATE_TABLE);
    }

    /**
     * Called when DATABASE_VERSION is raised above the installed one; dropping the table discards
     * every cart row before the fresh schema is built.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + AddToCartNote.TABLE_NAME);

        // create new tables
        onCreate(db);
    }

    /*
     * Creating a note
     */
    public long insertNote(int product_id, int category_id, int sub_category_id, int vendor_id, String pname, String images, String price, String discount,String description, String category_name) {
        // Returns the new row id, or -1 when the insert fails. A product_id that already exists is
        // one such failure, because that column is UNIQUE and SQLiteDatabase.insert reports the
        // conflict by returning -1 instead of throwing.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(AddToCartNote.PRODUCT_ID, product_id);
        values.put(AddToCartNote.CATEGORY_ID, category_id);
        values.put(AddToCartNote.SUB_CATOGORY_ID, sub_category_id);
        values.put(AddToCartNote.VENDOR_ID, vendor_id);
        values.put(AddToCartNote.PNAME, pname);
        values.put(AddToCartNote.IMAGES, images);
        values.put(AddToCartNote.PRICE, price);
        values.put(AddToCartNote.DISCOUNT, discount);
        // The description argument lands in the pdescription column.
        values.put(AddToCartNote.PDESCRIPTION, description);
        values.put(AddToCartNote.CATEGORY_NAME, category_name);

        // insert row
        long id = db.insert(AddToCartNote.TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }

    /*
     * get single addtocart
     */
    public AddToCartNote getNote(long product_id) {
        // The argument is compared with the id column, the row's primary key, not with the
        // product_id column.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(AddToCartNote.TABLE_NAME,
                new String[]{AddToCartNote.COLUMN_ID,
                        AddToCartNote.PRODUCT_ID,
                        AddToCartNote.CATEGORY_ID,
                        AddToCartNote.SUB_CATOGORY_ID,
                        AddToCartNote.VENDOR_ID,
                        AddToCartNote.PNAME,
                        AddToCartNote.IMAGES,
                        AddToCartNote.PRICE,
                        AddToCartNote.DISCOUNT,
                        AddToCartNote.PDESCRIPTION,
                        AddToCartNote.CATEGORY_NAME},
                AddToCartNote.COLUMN_ID + "=?",
                new String[]{String.valueOf(product_id)}, null, null, null, null);
        // With no matching row, moveToFirst fails and the reads below throw; the catch then closes
        // the cursor, shows the "Already Added" toast and null is returned.
        if (cursor != null)
            cursor.moveToFirst();
        try {
            // Arguments follow the constructor's order of id, product, category, sub-category and
            // vendor ids, then the six text columns; a swap here silently puts values in the wrong
            // fields.
            AddToCartNote note = new AddToCartNote(
                    cursor.getInt(cursor.getColumnIndex(AddToCartNote.COLUMN_ID)),
                    cursor.getInt(cursor.getColumnIndex(AddToCartNote.PRODUCT_ID)),
                    cursor.getInt(cursor.getColumnIndex(AddToCartNote.CATEGORY_ID)),
                    cursor.getInt(cursor.getColumnIndex(AddToCartNote.SUB_CATOGORY_ID)),
                    cursor.getInt(cursor.getColumnIndex(AddToCartNote.VENDOR_ID)),
                    cursor.getString(cursor.getColumnIndex(AddToCartNote.PNAME)),
                    cursor.getString(cursor.getColumnIndex(AddToCartNote.IMAGES)),
                    cursor.getString(cursor.getColumnIndex(AddToCartNote.PRICE)),
                    cursor.getString(cursor.getColumnIndex(AddToCartNote.DISCOUNT)),
                    cursor.getString(cursor.getColumnIndex(AddToCartNote.PDESCRIPTION)),
                    cursor.getString(cursor.getColumnIndex(AddToCartNote.CATEGORY_NAME)));

            // close the db connection
            cursor.close();

            // Only the cursor is closed here; the database handle stays open.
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
    public List<AddToCartNote> getAllNotes() {
        // An empty table gives an empty list, never null.
        List<AddToCartNote> notes = new ArrayList<AddToCartNote>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Sorting by id descending lists the most recently added rows first, since SQLite gives
        // each new INTEGER PRIMARY KEY row a larger id than the current largest.
        Cursor c = db.rawQuery("SELECT  * FROM " + AddToCartNote.TABLE_NAME+" ORDER BY " +
                AddToCartNote.COLUMN_ID + " DESC", null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                // Built through the no-argument constructor and setters, so the column-to-field
                // mapping here must stay in step with getNote.
                AddToCartNote note = new AddToCartNote();
                note.setId(c.getInt(c.getColumnIndex(AddToCartNote.COLUMN_ID)));
                note.setProduct_id(c.getInt(c.getColumnIndex(AddToCartNote.PRODUCT_ID)));
                note.setCategory_id(c.getInt(c.getColumnIndex(AddToCartNote.CATEGORY_ID)));
                note.setSub_category_id(c.getInt(c.getColumnIndex(AddToCartNote.SUB_CATOGORY_ID)));
                note.setVendor_id(c.getInt(c.getColumnIndex(AddToCartNote.VENDOR_ID)));
                note.setPname(c.getString(c.getColumnIndex(AddToCartNote.PNAME)));
                note.setImages(c.getString(c.getColumnIndex(AddToCartNote.IMAGES)));
                note.setPrice(c.getString(c.getColumnIndex(AddToCartNote.PRICE)));
                note.setDiscount(c.getString(c.getColumnIndex(AddToCartNote.DISCOUNT)));
                note.setPdescription(c.getString(c.getColumnIndex(AddToCartNote.PDESCRIPTION)));
                note.setCategory_name(c.getString(c.getColumnIndex(AddToCartNote.CATEGORY_NAME)));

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
        // Fetches every row only to count them on the cursor; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + AddToCartNote.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a addtocart
     */
    public int updateNote(AddToCartNote note) {
        // Writes only product_id, on the row matched by the note's id. It returns the number of
        // rows changed, 0 when no row has that id; the note's other fields are ignored.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(AddToCartNote.PRODUCT_ID, note.getProduct_id());

        // updating row
        return db.update(AddToCartNote.TABLE_NAME, values,
                AddToCartNote.COLUMN_ID + " = ?", new String[]{String.valueOf(note.getId())});
    }
    /*
     * Deleting a note
     */
    public void deleteNote(AddToCartNote note) {
        // Deletes the row whose id equals note.getId(); when none matches, nothing is removed and
        // no error is raised.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(AddToCartNote.TABLE_NAME, AddToCartNote.COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
        db.close();
    }
}
