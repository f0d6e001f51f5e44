/*
 * Opens, and on first use creates, a SQLite file named after the app at schema version 1, creating
 * the search and download tables the Operator classes read and write.
 */
package com.game.vqs456.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mitaren.utilsLib.utils.AppUtil;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String name = AppUtil.get().getAppName() + ".db";
    private static final int version = 1;
    /**
     * The search text is the primary key, so each query is stored once; 操作时间 holds the epoch
     * milliseconds used to order the history.
     */
    private static final String 搜索表 = "CREATE TABLE 搜索表(搜索记录 TEXT NOT NULL PRIMARY KEY, 操作时间 LONG NOT NULL);";
    /**
     * game_id is the primary key, so each game has a single download row.
     */
    private static final String 下载表 = "CREATE TABLE 下载表(game_id INTEGER NOT NULL PRIMARY KEY, " +
            "game_bean TEXT NOT NULL, download_url TEXT NOT NULL, download_status INTEGER NOT NULL);";

    public DatabaseHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(搜索表);
        db.execSQL(下载表);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
