/*
 * Stores game download records in 下载表, one row per game_id holding the serialized GameBean, its
 * URL and its download status. The singleton opens the shared Database when first created and
 * keeps using it. add and update upsert through Operator.addData keyed on game_id, and reads
 * rebuild GameBean objects from every row.
 */
package com.game.vqs456.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏下载信息类
 */
public class OperatorDLA extends Operator<GameBean> {
    /**
     * Volatile for the double-checked locking in get().
     */
    private static volatile OperatorDLA instance = null;
    private final Database dbo;

    private OperatorDLA() {
        super("下载表");
        // This is the same Database instance the other operators get, so opening or closing it
        // affects all of them.
        this.dbo = Database.get();
        dbo.open();
    }

    private void close() {
        try {
            dbo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static OperatorDLA get() {
        if (instance == null) {
            synchronized (OperatorDLA.class) {
                if (instance == null) instance = new OperatorDLA();
            }
        }
        return instance;
    }

    public void add(GameBean gameBean) {

        ContentValues values = new ContentValues();
        values.put("game_id", gameBean.game_id);
        values.put("game_bean", gameBean.getData());
        values.put("download_url", gameBean.info.getUrl());
        values.put("download_status", gameBean.info.getStatus());

        // Builds the quoted condition plus the raw id that addData expects: id 12 gives "game_id =
        // '12'" and "12".
        String where = "game_id = '" + gameBean.game_id + "'";
        addData(dbo, where, String.valueOf(gameBean.game_id), values);
    }

    public void clear() {
        deleteAll(dbo);
    }

    public void delete(int game_id) {
        try {
            String where = "game_id = ?";
            delete(dbo, where, String.valueOf(game_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the full table in memory; returns null when the id is missing or the read fails.
     */
    public GameBean getData(int id) {
        // Returns the first bean with a matching id, or null if none matches.
        GameBean data = null;
        List<GameBean> beans = getData();
        if (beans == null) return null;
        for (GameBean bean : beans) {
            if (id == bean.game_id) {
                data = bean;
                break;
            }
        }
        return data;
    }

    /**
     * Writes only game_id and download_status, so an existing row keeps its stored game_bean and
     * download_url.
     */
    public void update(int gameId, DownloadTask task) {
        try {
            ContentValues values = new ContentValues();
            values.put("game_id", gameId);
            values.put("download_status", task.getStatus());

            String where = "game_id = '" + gameId + "'";
            addData(dbo, where, String.valueOf(gameId), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<GameBean> getData() {
        return getData(dbo);
    }

    @SuppressLint("Range")
    @Override
    protected Pair<Cursor, List<GameBean>> getData(SQLiteDatabase db) throws Exception {

        // Reads every row. download_url is not passed to GameBean, only the id, serialized bean
        // and status.
        String sql = "select distinct * from 下载表";
        Cursor cursor = db.rawQuery(sql, null);

        List<GameBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {
            beans.add(new GameBean(cursor.getInt(cursor.getColumnIndex("game_id")),
                    cursor.getString(cursor.getColumnIndex("game_bean")),
                    cursor.getInt(cursor.getColumnIndex("download_status"))
            ));
        }
        // The cursor is returned unclosed; Operator.getData(Database) closes it.
        return Pair.create(cursor, beans);
    }
}
