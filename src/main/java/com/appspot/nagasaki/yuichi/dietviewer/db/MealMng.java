/*
 * Reads, adds and deletes rows of the meal table. Both public reads funnel into select, which
 * always sorts newest first by date, then by time, and maps each row onto a MealData by column
 * index. Writes open a writable database and close it in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;

import java.util.ArrayList;
import java.util.List;

/**
 * 食事記録管理クラス
 */
public class MealMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public MealMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 指定日の食事一覧を取得
     * @param date 日付(yyyyMMdd)
     * @return 食事リスト
     */
    public List<MealData> getList(String date) {
        // The date is bound as an argument, so it needs no quoting inside the where text.
        return select("date=?", new String[] {date});
    }

    /**
     * 食事一覧を取得（新しい順）
     * @param where 検索条件(null で全件)
     * @return 食事リスト
     */
    public List<MealData> selectList(String where) {
        // Unlike getList, the where text goes in raw with no arguments; null reads every meal.
        return select(where, null);
    }

    private List<MealData> select(String where, String[] args) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<MealData> dataList = new ArrayList<MealData>();
        try {
            String[] columns = {"_id", "date", "time", "kind", "meal_kind", "name", "calorie"};
            // Rows with an equal date are ordered by time descending, so the latest meal of a day
            // comes first.
            cursor = db.query("meal", columns, where, args, null, null, "date DESC, time DESC");
            while (cursor.moveToNext()) {
                MealData data = new MealData();
                data.setId(cursor.getInt(0));
                data.setDate(cursor.getString(1));
                data.setTime(cursor.getString(2));
                data.setKind(cursor.getInt(3));
                data.setMealKind(cursor.getInt(4));
                data.setName(cursor.getString(5));
                // The stored calorie is read as a double and cast to int, which drops any
                // fraction; for example, 450.7 becomes 450.
                data.setCalorie((int) cursor.getDouble(6));
                dataList.add(data);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return dataList;
    }

    /**
     * 食事を追加
     * @param data 食事
     */
    public void insert(MealData data) {
        ContentValues values = new ContentValues();
        values.put("date", data.getDate());
        values.put("time", data.getTime());
        values.put("kind", data.getKind());
        values.put("meal_kind", data.getMealKind());
        values.put("name", data.getName());
        values.put("calorie", data.getCalorie());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("meal", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 食事を削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // Deleting an id that has no row removes nothing and raises no error.
            db.delete("meal", "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }
}
