/*
 * Keeps the user's search history in 搜索表, one row per query text with the time it was last added.
 * Unlike OperatorDLA, this singleton holds no Database: each call takes one, which must already be
 * open.
 */
package com.game.vqs456.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户搜索信息类
 */
public class OperatorSH extends Operator<String> {
    private static volatile OperatorSH instance = null;

    private OperatorSH() {
        super("搜索表");
    }
    public static OperatorSH get() {
        if (instance == null) {
            synchronized (OperatorSH.class) {
                if (instance == null) instance = new OperatorSH();
            }
        }
        return instance;
    }

    public void add(Database dataOperator, String data) {

        ContentValues values = new ContentValues();
        // Re-adding an existing query updates only this timestamp through addData, which moves it
        // to the front of the list getData returns.
        values.put("操作时间", System.currentTimeMillis());
        values.put("搜索记录", data);

        // The quoted condition and the raw text match the form Operator.addData needs to escape
        // the check and bind the update.
        String strAnd = "搜索记录 = '" + data + "'";
        addData(dataOperator, strAnd, data, values);
    }

    public void clear(Database dataOperator) {
        deleteAll(dataOperator);
    }

    public void delete(Database dataOperator, String data) {
        String strAnd = "搜索记录 = ?";
        delete(dataOperator, strAnd, data);
    }


    @SuppressLint("Range")
    @Override
    protected Pair<Cursor, List<String>> getData(SQLiteDatabase db) throws Exception {
        // Orders newest first by millisecond timestamp.
        String sql = "select distinct * from 搜索表 order by 操作时间 desc";
        Cursor cursor = db.rawQuery(sql, null);
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("搜索记录")));
        }
        return Pair.create(cursor, list);
    }
}
