/*
 * Defines a SQLite database named by dbname at version 1, with a single table that stores search
 * texts under autoincrementing ids.
 */
package com.jalnoria.attorneyuser.utils.DBUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库和数据库表格
 */

public class DataBaseOpenHelper extends SQLiteOpenHelper {

    private static String dbname = "gct";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which here does nothing.
     */
    private static int version = 1;

    public DataBaseOpenHelper(Context context) {

        super(context, dbname, null, version);
    }

    @SuppressWarnings("unused")
    public DataBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version) {
        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created. IF NOT EXISTS keeps it
        // harmless if the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "DOCUMENT_SEARCH"
                + "(SEARCH_ID INTEGER PRIMARY KEY AUTOINCREMENT,SEARCH_TEXT VARCHAR(32)) ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
