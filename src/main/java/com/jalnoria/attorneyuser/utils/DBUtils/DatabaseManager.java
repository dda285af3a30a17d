package com.jalnoria.attorneyuser.utils.DBUtils;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Hands out the app's one database connection, opened on first use and kept open. */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final SQLiteOpenHelper m_helper;
    private SQLiteDatabase m_database;

    private DatabaseManager(SQLiteOpenHelper helper) {
        m_helper = helper;
    }

    /** Only the first helper handed in is kept. */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager(helper);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        // This is null until initializeInstance has run.
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Every caller shares the one connection. If any caller closes it, the next openDatabase
        // opens it again.
        if (m_database == null || !m_database.isOpen()) {
            m_database = m_helper.getWritableDatabase();
        }
        return m_database;
    }
}
