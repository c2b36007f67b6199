/*
 * Keeps the exercise table, whose rows hold a name, a MET value and a use_time, using the database
 * helper of the AbstractDBActivity passed in. getList returns every row, most recent use_time
 * first. getData and findById return one ExerciseData by name or by _id, or null when no row
 * matches. insert, update and delete change rows. Each call opens the database from the helper and
 * closes it, with any cursor, in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.ExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.util.SQLUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseMng {
    /** SQLUtils */
    private SQLUtils sqlUtils = null;
    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public ExerciseMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
        sqlUtils = new SQLUtils();
    }

    /**
     * エクササイズデータが登録されているか？
     * @return true:登録されている
     */
    public boolean isExerciseData() {
        // The whole list is read, and only whether it is empty is used.
        List<ExerciseData> list = this.getList();
        if (list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * エクササイズリストを取得
     * @return エクササイズリスト
     */
    public List<ExerciseData> getList() {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<ExerciseData> dataList = new ArrayList<ExerciseData>();

        try {
            StringBuilder adder = new StringBuilder();
            // The cursor indexes 0 to 3 read below follow this column order.
            String[] columns = {"_id", "name", "met", "use_time"};

            // The rows are sorted by use_time descending, so the most recently used exercise comes
            // first as far as the stored use_time values sort in time order.
            adder.append("use_time");
            adder.append(" DESC ");
            cursor = db.query("exercise",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    adder.toString());
            if (cursor == null) {
                return dataList;
            }

            int count = cursor.getCount();
            if (count <= 0) {
                return dataList;
            }

            while (cursor.moveToNext()) {
                ExerciseData data = new ExerciseData();

                data.setId(cursor.getInt(0));
                data.setName(cursor.getString(1));
                data.setMet(cursor.getDouble(2));
                data.setUseTime(cursor.getString(3));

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
     * エクササイズデータの取得
     * @param name 　エクササイズ名
     * @return エクササイズデータ
     */
    public ExerciseData getData(String name) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;

        try {
            StringBuilder builder = new StringBuilder();
            String[] columns = {"_id", "name", "met", "use_time"};

            // The name goes through sqlUtils.escape and is wrapped in single quotes, so the WHERE
            // clause has the form name='...' for an exact match.
            builder.append("name");
            builder.append("=");
            builder.append("'");
            builder.append(sqlUtils.escape(name));
            builder.append("' ");

            cursor = db.query("exercise",
                    columns,
                    builder.toString(),
                    null,
                    null,
                    null,
                    null);

            ExerciseData data = new ExerciseData();
            if (cursor == null) {
                return null;
            }

            // When no row matches, the method returns null rather than an empty object. When
            // several rows share the name, only the first row the cursor yields is used, and with
            // no ORDER BY which row that is can vary.
            int count = cursor.getCount();
            if (count <= 0) {
                return null;
            } else {
                if (cursor.moveToNext()) {
                    data.setId(cursor.getInt(0));
                    data.setName(cursor.getString(1));
                    data.setMet(cursor.getDouble(2));
                    data.setUseTime(cursor.getString(3));
                }
                return data;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * エクササイズデータの取得
     * @param id 　ID
     * @return エクササイズデータ
     */
    public ExerciseData findById(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;

        try {
            StringBuilder builder = new StringBuilder();
            String[] columns = {"_id", "name", "met", "use_time"};

            // For id 7 this builds "_id = 7 "; the id is an int, so it needs no quoting.
            builder.append("_id");
            builder.append(" = ");
            builder.append(id);
            builder.append(" ");

            cursor = db.query("exercise",
                    columns,
                    builder.toString(),
                    null,
                    null,
                    null,
                    null);

            ExerciseData data = new ExerciseData();
            if (cursor == null) {
                return null;
            }

            // The same single-row rule as getData applies: the method returns null when no row has
            // this _id, and otherwise the one row copied into data.
            int count = cursor.getCount();
            if (count <= 0) {
                return null;
            } else {
                if (cursor.moveToNext()) {
                    data.setId(cursor.getInt(0));
                    data.setName(cursor.getString(1));
                    data.setMet(cursor.getDouble(2));
                    data.setUseTime(cursor.getString(3));
                }
                return data;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * エクササイズを追加
     * @param data エクササイズ
     */
    public void insert(ExerciseData data) {
        // _id is not put, and name, met and use_time are the only columns written, matching the
        // three non-key columns read back.
        ContentValues values = new ContentValues();
        values.put("name", data.getName());
        values.put("met", data.getMet());
        values.put("use_time", data.getUseTime());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("exercise", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * エクササイズリストの更新
     * @param data エクササイズ
     */
    public void update(ExerciseData data) {
        ContentValues values = new ContentValues();
        values.put("name", data.getName());
        values.put("met", data.getMet());
        values.put("use_time", data.getUseTime());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // The id is bound as a string argument to _id=?; the matching row has all three
            // columns replaced, and an id with no row changes nothing.
            String whereClause = "_id=?";
            db.update("exercise", values, whereClause, new String[] {String.valueOf(data.getId())});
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
            // Builds "_id = <id>", so an id with no row deletes nothing.
            StringBuilder builder = new StringBuilder();
            builder.append("_id");
            builder.append(" = ");
            builder.append(id);
            db.delete("exercise", builder.toString(), null);
        } finally {
            db.close();
        }
    }
}
