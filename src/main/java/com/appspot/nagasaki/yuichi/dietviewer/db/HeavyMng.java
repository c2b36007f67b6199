/*
 * Holds the latest weight reading in the heavy table. getData reads one row into a HeavyData, and
 * insert or update write the weight, display weight, unit, body fat, BMI and date columns that
 * values builds. Each call opens its own database from the activity's helper and closes it in a
 * finally block, even on an early return.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.HeavyData;

/**
 * 最新体重管理クラス
 */
public class HeavyMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public HeavyMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 最新体重を取得。無い場合は null。
     * @return 最新体重
     */
    public HeavyData getData() {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] columns = {"_id", "weight", "disp_weight", "unit", "bodyFat", "bmi", "date"};
            cursor = db.query("heavy", columns, null, null, null, null, null);
            // An empty table returns null; the finally block still closes the cursor and the
            // database.
            if (!cursor.moveToNext()) {
                return null;
            }
            // Only the first row the cursor yields is read; any further rows are ignored.
            HeavyData data = new HeavyData();
            data.setId(cursor.getInt(0));
            data.setWeight(cursor.getDouble(1));
            data.setDispWeight(cursor.getDouble(2));
            data.setUnit(cursor.getString(3));
            data.setBodyFat(cursor.getDouble(4));
            data.setBmi(cursor.getDouble(5));
            data.setDate(cursor.getString(6));
            return data;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * 最新体重を追加
     * @param data 最新体重
     */
    public void insert(HeavyData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("heavy", null, values(data));
        } finally {
            db.close();
        }
    }

    /**
     * 最新体重を更新
     * @param id ID
     * @param data 最新体重
     */
    public void update(int id, HeavyData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // The id argument picks the row, not an id held in data, since values never writes
            // _id.
            db.update("heavy", values(data), "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /**
     * Leaves out _id, so the same values serve both insert and update without touching the key.
     */
    private ContentValues values(HeavyData data) {
        ContentValues values = new ContentValues();
        values.put("weight", data.getWeight());
        values.put("disp_weight", data.getDispWeight());
        values.put("unit", data.getUnit());
        values.put("bodyFat", data.getBodyFat());
        values.put("bmi", data.getBmi());
        values.put("date", data.getDate());
        return values;
    }
}
