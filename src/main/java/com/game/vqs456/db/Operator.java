/*
 * Serves as the base for per-table access: each subclass is bound to one table name and supplies
 * the query that turns rows into T. The upsert, delete and read-all helpers shared here run
 * against a Database that must already be open. Each helper wraps its work in a transaction and
 * prints exceptions instead of throwing them; getData returns null on failure.
 */
package com.game.vqs456.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.List;

public abstract class Operator<T> {
    private final String 表名;

    protected Operator(String 表名) {
        this.表名 = 表名;
    }

    /**
     * Upserts by condition. strAnd is the equality with the value in single quotes, and
     * strWhereAnd is that raw value. The existing-row check decides between updating the matching
     * rows and inserting values.
     */
    protected void addData(Database dataOperator, String strAnd, String strWhereAnd, ContentValues values) {
        try {
            boolean f;
            // 存在性查询不支持绑定参数，这里将值转义后再拼接
            String existWhere = strWhereAnd == null ? strAnd
                    : strAnd.replace("= '" + strWhereAnd + "'", "= " + DatabaseUtils.sqlEscapeString(strWhereAnd));
            // Example: strAnd "搜索记录 = 'it's'" with "it's" becomes "搜索记录 = 'it''s'" for the check,
            // and the update clause "搜索记录 = ?" is run with "it's" bound.
            if (dataOperator.isExist(表名, existWhere)) {
                // strAnd must contain exactly "= '" + strWhereAnd + "'" for the swap to yield a
                // clause whose single "?" matches the one bound argument.
                f = dataOperator.updateData(表名, strAnd.replace("= '" + strWhereAnd + "'", "= ?"), strWhereAnd, values);
                Log(表名 + "  修改 {" + values.toString() + "}", f, false);

            } else {
                f = dataOperator.insertData(表名, values);
                Log(表名 + "  新增 {" + values.toString() + "}", f, false);
            }
        } catch (Exception e) {
            Log(表名, e.getMessage(), true);
            e.printStackTrace();
        }
    }

    /**
     * strAnd must contain one "?", which is bound to strWhereAnd.
     */
    protected void delete(Database dataOperator, String strAnd, String strWhereAnd) {
        try {
            dataOperator.mSQLiteDatabase.beginTransaction();
            dataOperator.mSQLiteDatabase.delete(表名, strAnd, new String[]{strWhereAnd});
            dataOperator.mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dataOperator.mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike Database.deleteData(String), this leaves the connection open and the sqlite_sequence
     * entry untouched.
     */
    protected void deleteAll(Database dataOperator) {
        try {
            dataOperator.mSQLiteDatabase.beginTransaction();
            String sql = "delete from " +
                    表名;
            dataOperator.mSQLiteDatabase.execSQL(sql);
            dataOperator.mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dataOperator.mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the subclass query inside a transaction and closes its cursor before returning the
     * list. Any exception makes the result null, so callers must check for null, as
     * OperatorDLA.getData(int) does.
     */
    public List<T> getData(Database dataOperator) {
        Cursor cursor = null;
        try {
            dataOperator.mSQLiteDatabase.beginTransaction();
            Pair<Cursor, List<T>> result = getData(dataOperator.mSQLiteDatabase);
            cursor = result.first;
            List<T> list = result.second;
            cursor.close();
            dataOperator.mSQLiteDatabase.setTransactionSuccessful();
            Log(表名, list.size(), false);
            return list;
        } catch (Exception e) {
            Log(表名, e.getMessage(), true);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            try {
                dataOperator.mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void Log(String desc, Object msg, boolean isErr) {

    }

    /**
     * Returns the still-open cursor together with the rows so this class can close the cursor.
     */
    protected abstract Pair<Cursor, List<T>> getData(SQLiteDatabase db) throws Exception;
}
