/*
 * Keeps averages per year and quarter in the quarter_average table. getData looks a row up by the
 * year and quarter pair and maps its columns by index onto a QuarterAverageData. insert writes the
 * measured values plus the year and quarter passed in, while update rewrites only the measured
 * values. Each call opens a database from the activity's helper and closes it in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.QuarterAverageData;

/**
 * 四半期平均管理クラス
 */
public class QuarterAverageMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public QuarterAverageMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 四半期平均を取得。無い場合は null。
     * @param year 年
     * @param quarter 四半期(0〜3)
     */
    public QuarterAverageData getData(int year, int quarter) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] columns = {"_id", "year", "quarter", "weight", "bodyFat", "bmi", "fat_weight",
                    "change_weight_p", "disp_change_weight_p", "change_fat_weight_p", "disp_change_fat_weight_p",
                    "change_body_fat_p", "change_weight_m", "disp_change_weight_m", "change_fat_weight_m",
                    "disp_change_fat_weight_m", "change_body_fat_m"};
            // Both ints are turned into strings because selection arguments are bound as text; for
            // example, quarter 2 becomes "2".
            cursor = db.query("quarter_average", columns, "year=? AND quarter=?",
                    new String[] {String.valueOf(year), String.valueOf(quarter)}, null, null, null);
            // No row for the pair returns null; if several match, only the first is read.
            if (!cursor.moveToNext()) {
                return null;
            }
            // These indices follow the columns array above, so both must change together.
            QuarterAverageData data = new QuarterAverageData();
            data.setId(cursor.getInt(0));
            data.setYear(cursor.getInt(1));
            data.setQuarter(cursor.getInt(2));
            data.setWeight(cursor.getDouble(3));
            data.setBodyFat(cursor.getDouble(4));
            data.setBmi(cursor.getDouble(5));
            data.setFatWeight(cursor.getDouble(6));
            data.setChangeWeightP(cursor.getDouble(7));
            data.setDispChangeWeightP(cursor.getDouble(8));
            data.setChangeFatWeightP(cursor.getDouble(9));
            data.setDispChangeFatWeightP(cursor.getDouble(10));
            data.setChangeBodyFatP(cursor.getDouble(11));
            data.setChangeWeightM(cursor.getDouble(12));
            data.setDispChangeWeightM(cursor.getDouble(13));
            data.setChangeFatWeightM(cursor.getDouble(14));
            data.setDispChangeFatWeightM(cursor.getDouble(15));
            data.setChangeBodyFatM(cursor.getDouble(16));
            return data;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * 四半期平均を追加
     * @param year 年
     * @param quarter 四半期(0〜3)
     * @param data 四半期平均
     */
    public void insert(int year, int quarter, QuarterAverageData data) {
        // year and quarter come from the arguments, not from data, and are added after values
        // builds the shared columns.
        ContentValues values = values(data);
        values.put("year", year);
        values.put("quarter", quarter);
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("quarter_average", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 四半期平均を更新（年・四半期はそのまま）
     * @param id ID
     * @param data 四半期平均
     */
    public void update(int id, QuarterAverageData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // After an update the row is still found by the same getData(year, quarter) call,
            // because values carries neither of those columns.
            db.update("quarter_average", values(data), "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /**
     * 四半期平均を削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // Removes the row by id alone; a later getData for its year and quarter then returns
            // null, unless another row has that pair.
            db.delete("quarter_average", "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /**
     * Holds only the measured columns; _id, year and quarter are left out, so insert can add the
     * pair and update can leave it alone.
     */
    private ContentValues values(QuarterAverageData data) {
        ContentValues values = new ContentValues();
        values.put("weight", data.getWeight());
        values.put("bodyFat", data.getBodyFat());
        values.put("bmi", data.getBmi());
        values.put("fat_weight", data.getFatWeight());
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
}
