/*
 * Provides one shared SQLite connection for the app and generic helpers to query, count, insert,
 * update and delete rows by table name. Callers must call open() first, because every helper
 * except executeSQL uses the connection that open() sets through DatabaseHelper. Each single-row
 * and batch write runs inside a transaction. Exceptions are printed and turned into false or 0
 * instead of being thrown, except in executeSQL and 去重. The Operator classes drive this class, and
 * some reach into mSQLiteDatabase directly.
 */
package com.game.vqs456.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.game.vqs456.VqsApplication;

import java.util.List;

public class Database {
    public static final String TAG = "zzs";
    @SuppressLint("StaticFieldLeak")
    private static volatile Database instance = null;
    /**
     * Stays null until open() succeeds and is set back to null by close(); the Operator subclasses
     * also run transactions on it directly.
     */
    protected SQLiteDatabase mSQLiteDatabase = null;
    private DatabaseHelper mDatabaseHelper = null;
    public Context mContext = VqsApplication.appContext;

    private Database() {
    }

    /**
     * Lazily creates the single instance; the null check is repeated inside the lock, so two
     * threads racing here build only one.
     */
    public static Database get() {
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) instance = new Database();
            }
        }
        return instance;
    }

    /**
     * Does nothing if the connection is not open, so a second close() is harmless. Clearing both
     * fields makes the next open() build a fresh helper.
     */
    public void close() {
        if (isOpen()) {
            mSQLiteDatabase.close();
            mSQLiteDatabase = null;
            mDatabaseHelper.close();
            mDatabaseHelper = null;
        }
    }

    /**
     * Returns true only if at least one row matched. On an exception the transaction ends without
     * being marked successful, so nothing is deleted and false is returned.
     */
    public boolean deleteData(String tbName, String strWhere, String[] strWhereArgs) {
        boolean flag = false;
        try {
            mSQLiteDatabase.beginTransaction();
            if (mSQLiteDatabase.delete(tbName, strWhere, strWhereArgs) > 0) {
                flag = true;
            }
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }


    /**
     * 根据搜索条件，返回相应的数据
     */
    public Cursor execute(String tableName, String[] columns, String selection,
                          String[] selectionArgs, String groupBy, String having,
                          String orderBy, String limit) {
        // Returns the live cursor, which the caller owns and must close.
        return mSQLiteDatabase.query(tableName, columns, selection, selectionArgs,
                groupBy, having, orderBy, limit);
    }

    /**
     * 执行sql指令
     */
    public void executeSQL(SQLiteDatabase db, String sql) throws Exception {
        db.execSQL(sql);
    }

    /**
     * 查询表中符合条件的行的个数
     */
    public int getCount(String tableName, String where) {
        // where is spliced in as written, so it must be a complete condition with its values
        // already quoted, e.g. "game_id = '7'". The count is the number of rows in the resulting
        // cursor.
        String sql = "select * from " + tableName + " where " + where;
        Cursor cursor = null;
        int count;

        try {
            cursor = mSQLiteDatabase.rawQuery(sql, null);
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a closed connection or a bad condition, counts as zero rows, so
            // isExist then reports false.
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    /**
     * 插入一行
     */
    public boolean insertData(String tableName, ContentValues contentValues) {
        // insert() returns -1 on failure instead of throwing, so -1 stays as the result both for
        // that case and for a caught exception.
        long f = -1;
        try {
            mSQLiteDatabase.beginTransaction();
            f = mSQLiteDatabase.insert(tableName, null, contentValues);
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return f != -1;
    }

    /**
     * 判断数据是否存在
     */
    public boolean isExist(String table, String where) {
        return getCount(table, where) > 0;
    }

    public boolean isOpen() {
        return ((mSQLiteDatabase != null) && mSQLiteDatabase.isOpen());
    }

    public void open() {
        try {
            // Reuses a connection that is already open; the first writable open of a new file runs
            // DatabaseHelper.onCreate.
            if (!isOpen()) {
                mDatabaseHelper = new DatabaseHelper(mContext);
                mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改表中的数据
     */
    public boolean updateData(String tableName, String whereClause, String whereArg, ContentValues values) {
        boolean flag = false;
        try {
            mSQLiteDatabase.beginTransaction();
            // Exactly one argument is bound, so whereClause must contain exactly one "?".
            if (mSQLiteDatabase.update(tableName, values, whereClause, new String[]{whereArg}) > 0) {
                flag = true;
            }
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Keeps, for each distinct value of onWhereColumnName, only the row with the largest
     * cursorOnWhereColumnName and deletes the rest. Example: rows (id 1, k a), (id 2, k a), (id 3,
     * k b), grouped on k and maxed on id, leave ids 2 and 3. This runs outside a transaction and
     * lets exceptions propagate.
     */
    public void 去重(String tbName, String cursorOnWhereColumnName, String onWhereColumnName) throws Exception {
        String sql = "delete from "
                + tbName
                + " where "
                + cursorOnWhereColumnName//根据这些名字，找出重复的行生成我们想要用的的表
                + " not in(select max(" + cursorOnWhereColumnName + ") from "//取一个最大值，也可以用别的
                + tbName
                + " group by "
                + onWhereColumnName
                + " having count("
                + onWhereColumnName
                + ")>=1"
                + ")";
        mSQLiteDatabase.execSQL(sql);
    }

    /**
     * 清空表中的数据，并将自增序列归零
     */
    public boolean deleteData(String tbName) {
        // Opens the connection itself and closes it at the end. A caller that had the database
        // open beforehand must call open() again before further use.
        open();
        String sql = "delete from " + tbName;
        // Zeroing the sqlite_sequence entry makes the next AUTOINCREMENT id for this table start
        // over.
        String seq = "update sqlite_sequence set seq=0 where name = '" + tbName + "'";
        mSQLiteDatabase.execSQL(sql);
        mSQLiteDatabase.execSQL(seq);
        close();
        return true;
    }

    /**
     * 批量插入数据
     */
    public boolean insertData(String tableName, List<ContentValues> contentValuesList) {
        // Null or empty input returns false before any transaction starts.
        if (contentValuesList == null || contentValuesList.isEmpty() || TextUtils.isEmpty(tableName))
            return false;

        try {
            mSQLiteDatabase.beginTransaction();
            for (ContentValues values : contentValuesList) {
                // insertOrThrow throws on a constraint violation. The catch below then returns
                // false, and the transaction is not marked successful, so no row of the batch is
                // kept.
                long id = mSQLiteDatabase.insertOrThrow(tableName, null, values);
                if (id == -1) {
                    mSQLiteDatabase.setTransactionSuccessful();
                    return false;
                }
            }
            mSQLiteDatabase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改表中的数据，一次性修改多条数据：第 i 条数据修改 updateField 匹配 updateValues[i] 的行
     */
    public boolean updateData(String tableName, String updateField, String[] updateValues, List<ContentValues> updateContentList) {
        if (updateContentList == null || updateContentList.isEmpty() || TextUtils.isEmpty(tableName))
            return false;

        try {
            mSQLiteDatabase.beginTransaction();

            int i = 0;
            for (ContentValues values : updateContentList) {
                // updateValues is indexed in step with the list, so it needs at least as many
                // entries as updateContentList, and updateField must hold one "?". Example:
                // "game_id = ?" with {"3","5"} applies the first ContentValues to row 3 and the
                // second to row 5.
                int rows = mSQLiteDatabase.update(tableName, values, updateField, new String[]{updateValues[i++]});
                if (rows == -1) {
                    mSQLiteDatabase.setTransactionSuccessful();
                    return false;
                }
            }
            mSQLiteDatabase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                mSQLiteDatabase.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
