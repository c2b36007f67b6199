/*
 * Keeps a list of pending dates in the statistics_save table. insert adds a yyyyMMdd date, getList
 * reads every pending row, and delete removes one row by its id. Each call opens its own database
 * and closes it in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatisticsSaveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 統計の再計算待ち管理クラス
 */
public class StatisticsSaveMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public StatisticsSaveMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 再計算待ちの一覧を取得
     * @return 再計算待ちリスト（無い場合は null）
     */
    public List<StatisticsSaveData> getList() {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] columns = {"_id", "date"};
            // No order is given, so pending dates come back in whatever order SQLite returns them.
            cursor = db.query("statistics_save", columns, null, null, null, null, null);
            // An empty table returns null, not an empty list, so callers must check for null
            // before iterating.
            if (cursor.getCount() <= 0) {
                return null;
            }
            List<StatisticsSaveData> dataList = new ArrayList<StatisticsSaveData>();
            while (cursor.moveToNext()) {
                StatisticsSaveData data = new StatisticsSaveData();
                data.setId(cursor.getInt(0));
                data.setDate(cursor.getString(1));
                dataList.add(data);
            }
            return dataList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * 再計算待ちを追加
     * @param date 日付(yyyyMMdd)
     */
    public void insert(String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // No check for an existing row with the same date is made here; whether a duplicate is
            // kept depends on the table definition.
            db.insert("statistics_save", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 再計算待ちを削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // id is the _id that getList read, bound as text in the where argument.
            db.delete("statistics_save", "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }
}
