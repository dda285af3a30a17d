/*
 * Supplies the three search-history statements, which are read all texts, add one and delete all,
 * and runs them through DBUtils.
 */
package com.jalnoria.attorneyuser.utils.DBUtils;

import android.content.Context;

/**
 * ClassName: SQLiteOperate
 * 数据库操作类
 */

public class SQLiteOperate {
    private DBUtils db;
    private Context context;
    public static final String PUBLIC_PAYMENT_GONE = "0";

    public SQLiteOperate(Context context) {
        super();
        this.context = context;
        db = new DBUtils(this.context);
    }

    // 历史记录
    public String[][] querySearchHistory() {
        // The result has one column and one row per stored text. Without ORDER BY, the row order
        // is not fixed.
        String sql = "SELECT SEARCH_TEXT FROM " + "DOCUMENT_SEARCH";
        return db.query(sql);
    }

    // 添加历史数据
    public void insertSearchText(String text) {

        // 转义单引号，避免破坏sql语句
        String escaped = String.valueOf(text).replace("'", "''");
        // Quotes are doubled, so it's becomes 'it''s'. A null text becomes "null" through
        // String.valueOf, and query later shows it as blanks.
        String sql = "INSERT INTO " + "DOCUMENT_SEARCH"
                + " (SEARCH_TEXT) " + "VALUES ('" + escaped + "')";
        // The success flag returned by insert is ignored.
        db.insert(sql);
    }

    // 删除历史数据
    public void deleteTabMsg() {
        String sql = "DELETE FROM DOCUMENT_SEARCH";
        db.delete(sql);
    }
}
