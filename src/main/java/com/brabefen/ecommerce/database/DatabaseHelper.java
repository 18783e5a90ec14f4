/*
 * Stores delivery addresses through SQLiteOpenHelper. On first open it creates the table from
 * Note.CREATE_TABLE, and on a version change it drops the table and builds it again, losing the
 * saved rows. Each method opens the database itself: insertNote, getAllNotes and deleteNote close
 * it before returning, and the others leave it open. Rows come back as Note objects built by
 * readNote.
 */
package com.brabefen.ecommerce.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved delivery addresses in their own database file, one row per address.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "notes_db";

    /**
     * Raising DATABASE_VERSION makes the next open call onUpgrade, which discards every saved
     * address.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // creating required tables
        db.execSQL(Note.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + Note.TABLE_NAME);

        // create new tables
        onCreate(db);
    }

    /*
     * Creating an address
     */
    public long insertNote(String address, String streetaddress, String pincode, String type) {
        SQLiteDatabase db = this.getWritableDatabase();

        // No id is put, so SQLite assigns the new row's id; the method returns it, or -1 if the
        // insert failed.
        ContentValues values = new ContentValues();
        values.put(Note.COLUMN_ADDRESS, address);
        values.put(Note.COLUMN_STREETADDRESS, streetaddress);
        values.put(Note.COLUMN_PINCODE, pincode);
        values.put(Note.COLUMN_TYPE, type);

        // insert row
        long id = db.insert(Note.TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }

    /*
     * get single address, or null when no row has this id
     */
    public Note getNote(long id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(Note.TABLE_NAME,
                new String[]{Note.COLUMN_ID, Note.COLUMN_ADDRESS, Note.COLUMN_STREETADDRESS, Note.COLUMN_PINCODE, Note.COLUMN_TYPE},
                Note.COLUMN_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);

        Note note = null;
        // moveToFirst is false on an empty result, which leaves note null for an unknown id; only
        // the first matching row is read.
        if (cursor.moveToFirst()) {
            note = readNote(cursor);
        }
        cursor.close();
        return note;
    }

    /*
     * getting all addresses, newest first
     * */
    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<Note>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Sorting by id descending puts the highest id first; the address screen test expects the
        // last inserted address at the top.
        Cursor c = db.rawQuery("SELECT  * FROM " + Note.TABLE_NAME + " ORDER BY " +
                Note.COLUMN_ID + " DESC", null);

        // looping through all rows and adding to list
        while (c.moveToNext()) {
            notes.add(readNote(c));
        }
        c.close();
        db.close();
        return notes;
    }

    /**
     * Each column is looked up by name, so the cursor may hold its columns in any order, as the
     * projection in getNote and the SELECT * in getAllNotes do.
     */
    private Note readNote(Cursor c) {
        return new Note(
                c.getInt(c.getColumnIndex(Note.COLUMN_ID)),
                c.getString(c.getColumnIndex(Note.COLUMN_ADDRESS)),
                c.getString(c.getColumnIndex(Note.COLUMN_STREETADDRESS)),
                c.getString(c.getColumnIndex(Note.COLUMN_PINCODE)),
                c.getString(c.getColumnIndex(Note.COLUMN_TYPE)));
    }

    /*
     * Getting addresses count
     */
    public int getNotesCount() {
        // Counts by fetching every row and taking the cursor's size, so an empty table gives 0.
        String countQuery = "SELECT  * FROM " + Note.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating an address
     */
    public int updateNote(Note note) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Rows are matched by the note's id, which is never rewritten; the result is how many rows
        // changed, 0 when no row has that id.
        ContentValues values = new ContentValues();
        values.put(Note.COLUMN_ADDRESS, note.getAddress());
        values.put(Note.COLUMN_STREETADDRESS, note.getStreetaddress());
        values.put(Note.COLUMN_PINCODE, note.getPincode());
        values.put(Note.COLUMN_TYPE, note.getAddressType());

        // updating row
        return db.update(Note.TABLE_NAME, values,
                Note.COLUMN_ID + " = ?", new String[]{String.valueOf(note.getId())});
    }

    /*
     * Deleting an address
     */
    public void deleteNote(Note note) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the id is used, so the note's other fields do not matter; an unknown id deletes
        // nothing.
        db.delete(Note.TABLE_NAME, Note.COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
        db.close();
    }
}
