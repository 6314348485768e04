/*
 * Opens data.db at version 1. On first open, onCreate makes the data_list table, whose columns
 * mirror the AdItem fields.
 */
package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, which holds the saved jokes in "data_list".
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // hashid has no UNIQUE constraint, so the table alone does not prevent saving the same
        // joke twice.
        db.execSQL("CREATE TABLE data_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, hashid TEXT, "
                + "content TEXT, unixtime INTEGER, update_time TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
