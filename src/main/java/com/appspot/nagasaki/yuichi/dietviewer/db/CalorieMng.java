/*
 * Reads and writes the calorie table, one row per day, looked up by a yyyyMMdd date string and
 * updated by _id. Every read goes through select, which opens a readable database, maps each
 * cursor row onto a CalorieData by column position, and closes the cursor and database before
 * returning. Writes build ContentValues with values or putChange and open a writable database that
 * is closed in a finally block, so no handle outlives a call.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;

import java.util.ArrayList;
import java.util.List;

/**
 * カロリー管理クラス
 */
public class CalorieMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    /**
     * Keeps the activity whose database helper each method uses to open, and then close, its own
     * database.
     */
    public CalorieMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 指定日のカロリーデータを返します。無い場合は null。
     * @param date 日付(yyyyMMdd)
     */
    public CalorieData getDayData(String date) {
        // The limit "1" keeps at most one row; if several rows share the date, no order is given,
        // so which one comes back is not fixed.
        List<CalorieData> list = select("date=?", new String[] {date}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** 全てのカロリーデータを新しい日付順で返します。 */
    public List<CalorieData> getList() {
        // With fixed-width yyyyMMdd strings, descending text order is also newest-date-first.
        return select(null, null, "date DESC", null);
    }

    /**
     * カロリーデータを返します。
     * @param where 条件(null で全件)
     * @param orderBy 並び順(null で指定なし)
     */
    public List<CalorieData> selectList(String where, String orderBy) {
        // The where text reaches SQLite as written, with no bound arguments, so any values must
        // already be inside it; null reads every row.
        return select(where, null, orderBy, null);
    }

    /**
     * カロリーデータを追加
     * @param data カロリーデータ
     */
    public void insert(CalorieData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("calorie", null, values(data));
        } finally {
            db.close();
        }
    }

    /**
     * カロリーデータを更新（全項目）
     * @param data カロリーデータ(ID で更新)
     */
    public void update(CalorieData data) {
        // Rewrites every column but _id, change columns included, for the row whose _id matches;
        // an id with no row updates nothing.
        update(data.getId(), values(data));
    }

    /**
     * 変化量だけを更新
     * @param data カロリーデータ(ID で更新)
     */
    public void updateChangeCalorie(CalorieData data) {
        ContentValues values = new ContentValues();
        // Only the six change_* columns go into these values, so the day's calorie totals and date
        // fields keep their stored values.
        putChange(values, data);
        update(data.getId(), values);
    }

    private ContentValues values(CalorieData data) {
        ContentValues values = new ContentValues();
        values.put("calorie", data.getCalorie());
        values.put("calorie_breakfast", data.getCalorieBreakfast());
        values.put("calorie_lunch", data.getCalorieLunch());
        values.put("calorie_dinner", data.getCalorieDinner());
        values.put("calorie_snack", data.getCalorieSnack());
        values.put("calorie_exercise", data.getCalorieExercise());
        values.put("date", data.getDate());
        values.put("year", data.getYear());
        values.put("month", data.getMonth());
        values.put("day", data.getDay());
        values.put("day_of_week", data.getDayOfWeek());
        // Shared with updateChangeCalorie, so both kinds of write name the change columns the same
        // way.
        putChange(values, data);
        return values;
    }

    private void putChange(ContentValues values, CalorieData data) {
        values.put("change_calorie", data.getChange());
        values.put("change_breakfast", data.getChangeBreakfast());
        values.put("change_lunch", data.getChangeLunch());
        values.put("change_dinner", data.getChangeDinner());
        values.put("change_snack", data.getChangeSnack());
        values.put("change_exercise", data.getChangeExercise());
    }

    private void update(int id, ContentValues values) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.update("calorie", values, "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    private List<CalorieData> select(String where, String[] args, String orderBy, String limit) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<CalorieData> dataList = new ArrayList<CalorieData>();
        try {
            // The order of this array fixes the indices read below; adding or moving a column
            // means renumbering every getX call after it.
            String[] columns = {"_id", "calorie", "calorie_breakfast", "calorie_lunch", "calorie_dinner",
                    "calorie_snack", "calorie_exercise", "date", "year", "month", "day", "day_of_week",
                    "change_calorie", "change_breakfast", "change_lunch", "change_dinner", "change_snack",
                    "change_exercise"};
            // A null where, args, orderBy or limit leaves that clause out, so getList's call with
            // only an order reads the whole table.
            cursor = db.query("calorie", columns, where, args, null, null, orderBy, limit);
            // An empty result never enters the loop, and the method returns an empty list, never
            // null.
            while (cursor.moveToNext()) {
                CalorieData data = new CalorieData();
                data.setId(cursor.getInt(0));
                data.setCalorie(cursor.getDouble(1));
                data.setCalorieBreakfast(cursor.getDouble(2));
                data.setCalorieLunch(cursor.getDouble(3));
                data.setCalorieDinner(cursor.getDouble(4));
                data.setCalorieSnack(cursor.getDouble(5));
                data.setCalorieExercise(cursor.getDouble(6));
                data.setDate(cursor.getString(7));
                data.setYear(cursor.getInt(8));
                data.setMonth(cursor.getInt(9));
                data.setDay(cursor.getInt(10));
                data.setDayOfWeek(cursor.getInt(11));
                data.setChange(cursor.getDouble(12));
                data.setChangeBreakfast(cursor.getDouble(13));
                data.setChangeLunch(cursor.getDouble(14));
                data.setChangeDinner(cursor.getDouble(15));
                data.setChangeSnack(cursor.getDouble(16));
                data.setChangeExercise(cursor.getDouble(17));
                dataList.add(data);
            }
        } finally {
            // cursor stays null if query throws, hence the check before closing; the database is
            // closed either way.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return dataList;
    }
}
