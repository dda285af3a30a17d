/*
 * Runs raw SQL strings against the local SQLite database described by DataBaseOpenHelper,
 * reporting success as a boolean or returning query results as a string table. Each public
 * operation builds a new helper, passes it to DatabaseManager.initializeInstance and opens the
 * database from it. It stores that database in the shared db field, which queryTheCursor and
 * closeDB then use. update and insert simply forward to delete, which runs one statement in a
 * transaction. add runs a list of statements in one transaction.
 */
package com.jalnoria.attorneyuser.utils.DBUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

/**
 * 数据库 该类用于添加，删除，修改，查询该APP中的数据
 */

public class DBUtils {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 数据库
     */
    private SQLiteDatabase db;
    /**
     * 数据库操作类
     */
    private DataBaseOpenHelper helper;

    /**
     * Only the context is kept here; the database is opened later, inside each operation.
     */
    public DBUtils(Context context) {
        this.context = context;
    }

    /**
     * 修改数据库。
     *
     * @param sql
     *            更新的sql语句
     * @return
     */
    public synchronized boolean update(final String sql) {
        // Any single statement works here, because delete just executes the SQL it is given.
        return delete(sql);
    }

    /**
     * 添加数据
     * 数据库
     *
     * @param sql
     * @return
     */
    public synchronized boolean insert(final String sql) {
        return delete(sql);
    }

    /**
     * 执行一条sql语句
     */
    public synchronized boolean delete(String sql) {

        // A fresh helper is created on every call, and the db field is overwritten with the
        // database opened from it.
        helper = new DataBaseOpenHelper(context);

        DatabaseManager.initializeInstance(helper);
        //1.获取数据库;
        db = DatabaseManager.getInstance().openDatabase();

        db.beginTransaction();

        try {

            // 2.执行sql命令(更新，删除)，主要操作
            Log.d("sql-->", sql);
            // If this throws, for example on a syntax error, the catch returns false and no
            // success mark is set. endTransaction in finally then rolls the statement back.
            db.execSQL(sql);
            // 3.执行成功
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;

        } finally {
            // 4.结束事务
            db.endTransaction();
        }

    }

    /**
     * 添加一组数据库。
     *
     * @param sqlList
     */
    public synchronized boolean add(List<String> sqlList) {

        helper = new DataBaseOpenHelper(context);

        DatabaseManager.initializeInstance(helper);
        //1.获取数据库;
        db = DatabaseManager.getInstance().openDatabase();

        // All statements share one transaction: if the third of five fails, none are kept and
        // false is returned. An empty list commits nothing and returns true.
        db.beginTransaction();

        try {
            // 2.执行sql命令(添加)，主要操作
            for (String sql : sqlList) {
                Log.d("sql-->", sql);
                db.execSQL(sql);
            }
            // 3.执行成功
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;

        } finally {
            // 4.结束事务
            db.endTransaction();
        }
    }

    /**
     * 查询数据
     *
     * @param sql
     * @return
     */
    public String[][] query(final String sql) {

        helper = new DataBaseOpenHelper(context);
        DatabaseManager.initializeInstance(helper);
        //1.获取数据库;
        db = DatabaseManager.getInstance().openDatabase();

        // 2.执行查询
        String[][] table = null;
        int row = 0;
        // 2.1得到游标
        Cursor cursor = queryTheCursor(sql);
        // 2.2得到行数和列数

        Log.d("sql-->", sql);
        int[] params = new int[2];

        // The array is sized from the cursor, e.g. 3 rows and 1 column give String[3][1], filled
        // row by row.
        params[0] = cursor.getCount();
        params[1] = cursor.getColumnCount();
        table = new String[params[0]][params[1]];
        int col;
        while (cursor.moveToNext()) {
            for (col = 0; col < params[1]; col++) {

                // Both a SQL NULL and the literal text "null" are stored as six spaces.
                if (cursor.getString(col) == null
                        || "null".equals(cursor.getString(col))) {
                    table[row][col] = "      ";
                } else {

                    table[row][col] = cursor.getString(col);
                }
            }
            row++;
        }
        // Only the cursor is closed; the database stays open until closeDB is called.
        cursor.close();
        return table;
    }

    /**
     * 查询
     *
     * @param sql
     * @return
     */
    public Cursor queryTheCursor(final String sql) {
        // This reads the db field, so it needs a prior call that opened the database, as query
        // does just before.
        return db.rawQuery(sql, null);
    }

    /**
     * 任何时候都要关闭。
     */
    public void closeDB() {

        // 关闭数据库
        db.close();

    }
}
