/*
 * Stores one row of averages per month in the month table, keyed by a yyyyMM string, with weight,
 * body fat, BMI, fat weight and paired change columns. Both reads go through first, which asks for
 * at most one row and returns null when none matches. Writes build their values with values and
 * open a writable database per call. Every database and cursor is closed in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.MonthData;

/**
 * 月平均管理クラス
 */
public class MonthMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public MonthMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 指定月の月平均を取得。無い場合は null。
     * @param yearMonth 年月(yyyyMM)
     */
    public MonthData getMonthData(String yearMonth) {
        // If several rows share the month, first returns only one of them; no order is given, so
        // SQLite picks which.
        return first("year_month=?", new String[] {yearMonth}, null);
    }

    /**
     * 体重の平均が最大(" DESC ")または最小(" ASC ")の月平均を取得。無い場合は null。
     * @param dir 並び順
     */
    public MonthData getWeight(String dir) {
        // dir is appended straight after the column name, so it must start with a space: " DESC "
        // gives "weight DESC " and the heaviest month, " ASC " the lightest; without the space the
        // clause names a column weightDESC and the query fails.
        return first(null, null, "weight" + dir);
    }

    /**
     * 月平均を追加
     * @param data 月平均
     */
    public void insert(MonthData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("month", null, values(data));
        } finally {
            db.close();
        }
    }

    /**
     * 月平均を更新
     * @param id ID
     * @param data 月平均
     */
    public void update(int id, MonthData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // Writes every column that values builds, year_month included, to the row with this
            // id.
            db.update("month", values(data), "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /**
     * 月平均を削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.delete("month", "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /**
     * Omits _id, so insert and update share these values and an update never changes a row's key.
     */
    private ContentValues values(MonthData data) {
        ContentValues values = new ContentValues();
        values.put("weight", data.getWeight());
        values.put("bodyFat", data.getBodyFat());
        values.put("bmi", data.getBmi());
        values.put("fat_weight", data.getFatWeight());
        values.put("year_month", data.getYearMonth());
        values.put("change_weight_p", data.getChangeWeightP());
        values.put("disp_change_weight_p", data.getDispChangeWeightP());
        values.put("change_fat_weight_p", data.getChangeFatWeightP());
        values.put("disp_change_fat_weight_p", data.getDispChangeFatWeightP());
        values.put("change_body_fat_p", data.getChangeBodyFatP());
        values.put("change_weight_m", data.getChangeWeightM());
        values.put("disp_change_weight_m", data.getDispChangeWeightM());
        values.put("change_fat_weight_m", data.getChangeFatWeightM());
        values.put("disp_change_fat_weight_m", data.getDispChangeFatWeightM());
        values.put("change_body_fat_m", data.getChangeBodyFatM());
        return values;
    }

    /**
     * Shared reader for single-row lookups: a null where or orderBy drops that clause, and the
     * limit "1" means only the first matching row is mapped.
     */
    private MonthData first(String where, String[] args, String orderBy) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            // The column order here fixes the cursor indices read below, so it must stay in step
            // with the getX calls.
            String[] columns = {"_id", "weight", "bodyFat", "bmi", "fat_weight", "year_month",
                    "change_weight_p", "disp_change_weight_p", "change_fat_weight_p", "disp_change_fat_weight_p",
                    "change_body_fat_p", "change_weight_m", "disp_change_weight_m", "change_fat_weight_m",
                    "disp_change_fat_weight_m", "change_body_fat_m"};
            cursor = db.query("month", columns, where, args, null, null, orderBy, "1");
            // No matching row gives null rather than an empty MonthData.
            if (!cursor.moveToNext()) {
                return null;
            }
            MonthData data = new MonthData();
            data.setId(cursor.getInt(0));
            data.setWeight(cursor.getDouble(1));
            data.setBodyFat(cursor.getDouble(2));
            data.setBmi(cursor.getDouble(3));
            data.setFatWeight(cursor.getDouble(4));
            data.setYearMonth(cursor.getString(5));
            data.setChangeWeightP(cursor.getDouble(6));
            data.setDispChangeWeightP(cursor.getDouble(7));
            data.setChangeFatWeightP(cursor.getDouble(8));
            data.setDispChangeFatWeightP(cursor.getDouble(9));
            data.setChangeBodyFatP(cursor.getDouble(10));
            data.setChangeWeightM(cursor.getDouble(11));
            data.setDispChangeWeightM(cursor.getDouble(12));
            data.setChangeFatWeightM(cursor.getDouble(13));
            data.setDispChangeFatWeightM(cursor.getDouble(14));
            data.setChangeBodyFatM(cursor.getDouble(15));
            return data;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }
}
