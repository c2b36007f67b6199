/*
 * Reads, adds and deletes rows of the daily_exercise table through the database helper of the
 * AbstractDBActivity it is built with. Every read goes through selectList, which turns a WHERE
 * string into a list of DailyExerciseData with the newest date and time first. The other read
 * methods only build that string. Each method gets the database from the helper and closes it in a
 * finally block, so nothing stays open between calls.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;

import java.util.ArrayList;
import java.util.List;

public class DailyExerciseMng {
    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public DailyExerciseMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * エクササイズデータが登録されているか？
     * @return true:登録されている
     */
    public boolean isDailyExerciseData() {
        // A null WHERE selects every row, so the whole table is loaded only to test whether any
        // row exists.
        List<DailyExerciseData> list = this.selectList(null);
        if (list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 日時のエクササイズ一覧を取得
     * @param date 日時
     * @return エクササイズリスト
     */
    public List<DailyExerciseData> getList(String date) {
        // The date must be in the same text form as the stored date column, because it is matched
        // as an exact quoted literal.
        String where = "date" + " = '" + date + "' ";

        return selectList(where);
    }

    /**
     * エクササイズリストを取得
     * @param where 検索条件
     * @return エクササイズリスト
     */
    public List<DailyExerciseData> selectList(String where) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<DailyExerciseData> dataList = new ArrayList<DailyExerciseData>();

        try {
            // This column order fixes the cursor indexes 0 to 7 read below, so changing one means
            // changing the other.
            String[] columns = {"_id", "date", "time"
                    , "name" ,"calorie" , "met"
                    , "hour" , "minute"};

            // Rows are sorted by date descending, and rows sharing a date by time descending, so
            // within one day the latest entry comes first.
            String orderBy = "date" + " DESC"
                    + "," + "time" + " DESC";

            cursor = db.query("daily_exercise", columns, where, null, null, null, orderBy);

            if (cursor == null) {
                return dataList;
            }

            // An empty result returns the empty list, never null; returning here still runs the
            // finally block, which closes the cursor and the database.
            int count = cursor.getCount();
            if (count <= 0) {
                return dataList;
            }

            while (cursor.moveToNext()) {
                DailyExerciseData data = new DailyExerciseData();

                data.setId(cursor.getInt(0));
                data.setDate(cursor.getString(1));
                data.setTime(cursor.getString(2));
                data.setName(cursor.getString(3));
                data.setCalorie(cursor.getDouble(4));
                data.setMet(cursor.getDouble(5));
                data.setHour(cursor.getDouble(6));
                data.setMinute(cursor.getDouble(7));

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
     * 1件取得
     * @param id ID
     * @return エクササイズ
     */
    public DailyExerciseData getData(int id) {
        // Only the first element is returned and its size is not checked, so the id must exist: an
        // empty result makes get(0) throw IndexOutOfBoundsException.
        String where = "_id" + " = " + id ;

        List<DailyExerciseData> list = selectList(where);

        return list.get(0);
    }

    /**
     * エクササイズを追加
     * @param data エクササイズ
     */
    public void insert(DailyExerciseData data) {
        // _id is not put, so its value is left to the table; the seven columns written here are
        // the ones selectList reads back.
        ContentValues values = new ContentValues();
        values.put("date", data.getDate());
        values.put("time", data.getTime());
        values.put("name", data.getName());
        values.put("calorie", data.getCalorie());
        values.put("met" , data.getMet());
        values.put("hour", data.getHour());
        values.put("minute", data.getMinute());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("daily_exercise", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * エクササイズリストの削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            String whereClause = "_id" + " = " + id ;
            db.delete("daily_exercise", whereClause, null);
        } finally {
            db.close();
        }
    }

}
