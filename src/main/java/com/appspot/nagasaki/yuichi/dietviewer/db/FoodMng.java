/*
 * Reads and writes the food table, where each row holds a kind, a name, a calorie value, a
 * use_count and a use_time. Three getList overloads return foods by partial name, by kind with an
 * optional ORDER BY, or all rows, each mapping the same six columns into FoodData. getDataById and
 * getDataByName pass a condition to the private getData, which returns one row or null. insert and
 * update write all five non-key columns, while updateUse writes only use_count and use_time. Every
 * method opens the database from the activity's helper and closes it in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodData;
import com.appspot.nagasaki.yuichi.dietviewer.util.SQLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 食事管理クラス
 */
public class FoodMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    /** SQLUtils */
    private SQLUtils sqlUtils = null;

    public FoodMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
        this.sqlUtils = new SQLUtils();
    }

    /**
     * 名前の部分一致で食事データを取得
     * @param name 検索文字列
     * @return 食事データ
     */
    public List<FoodData> getList(String name) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<FoodData> dataList = new ArrayList<FoodData>();

        try {
            // The search text is bound as a LIKE argument wrapped in %, so it matches anywhere in
            // the name, and the results are sorted with the most recent use_time first.
            String whereClause = "name" + " LIKE ?";
            String[] whereArgs = {"%" + name + "%"};
            // The cursor indexes 0 to 5 used in each reader of this class follow this column
            // order.
            String[] columns = {"_id", "kind", "name", "calorie", "use_count", "use_time"};
            String orderBy = "use_time" + " DESC ";

            cursor = db.query("food",
                    columns,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    orderBy);

            if (cursor == null) {
                return dataList;
            }

            int count = cursor.getCount();
            if (count <= 0) {
                return dataList;
            }

            while (cursor.moveToNext()) {
                FoodData data = new FoodData();

                data.setId(cursor.getInt(0));
                data.setKind(cursor.getInt(1));
                data.setName(cursor.getString(2));
                // calorie is read as a double and cast to int, which drops the fraction, so 250.8
                // becomes 250.
                data.setCalorie((int) cursor.getDouble(3));
                data.setUseCount(cursor.getInt(4));
                data.setUseTime(cursor.getString(5));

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
     * 食事データを取得
     * @param kind 食事区分 　-1 の場合は、全ての区分を取得する<br>
     * @param order 順序 　未設定の場合は、最終使用日時・使用回数の降順<br>
     * @return 食事データ
     */
    public List<FoodData> getList(int kind, String order) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<FoodData> dataList = new ArrayList<FoodData>();

        try {
            String whereClause = null;
            // A kind of -1 leaves the WHERE clause null, so every kind is returned; any other
            // value gives kind=<kind>, for example kind=2.
            if (kind != -1) {
                whereClause = "kind" + "=" + kind;
            }
            String[] columns = {"_id", "kind", "name", "calorie", "use_count", "use_time"};

            String orderBy = "";
            // When order is null, rows sort by use_time descending and ties by use_count
            // descending. A non-null order is used unchanged as the ORDER BY clause.
            if (order == null) {
                orderBy = "use_time" + " DESC ," + "use_count" + " DESC ";
            } else {
                orderBy = order;
            }

            cursor = db.query("food",
                    columns,
                    whereClause,
                    null,
                    null,
                    null,
                    orderBy);

            if (cursor == null) {
                return dataList;
            }

            int count = cursor.getCount();
            if (count <= 0) {
                return dataList;
            }

            while (cursor.moveToNext()) {
                FoodData data = new FoodData();

                data.setId(cursor.getInt(0));
                data.setKind(cursor.getInt(1));
                data.setName(cursor.getString(2));
                data.setCalorie((int) cursor.getDouble(3));
                data.setUseCount(cursor.getInt(4));
                data.setUseTime(cursor.getString(5));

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
     * 食事データを取得
     * @return　食事データ
     */
    public List<FoodData> getList() {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<FoodData> dataList = new ArrayList<FoodData>();

        try {
            String[] columns = {"_id", "kind", "name", "calorie", "use_count", "use_time"};

            // The query has no WHERE and no ORDER BY, so it returns every row in the order SQLite
            // yields it.
            cursor = db.query("food",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    null);

            if (cursor == null) {
                return dataList;
            }

            int count = cursor.getCount();
            if (count <= 0) {
                return dataList;
            }

            while (cursor.moveToNext()) {
                FoodData data = new FoodData();

                data.setId(cursor.getInt(0));
                data.setKind(cursor.getInt(1));
                data.setName(cursor.getString(2));
                data.setCalorie((int) cursor.getDouble(3));
                data.setUseCount(cursor.getInt(4));
                data.setUseTime(cursor.getString(5));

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

    public FoodData getDataById(int id) {
        // Builds _id=<id>, for example _id=12, as the condition passed to getData.
        String whereClause = "_id" + "=" + id;
        return getData(whereClause);
    }

    public FoodData getDataByName(String name) {
        // The name goes through sqlUtils.escape and is quoted, so the match on name is exact.
        String whereClause = "name" + "=" + "'" + sqlUtils.escape(name) + "' ";
        return getData(whereClause);
    }

    /**
     * Returns null when no row matches. Otherwise it returns the first row the cursor yields,
     * which among several matches can vary because the query has no ORDER BY.
     */
    private FoodData getData(String whereClause) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;

        try {
            String[] columns = {"_id", "kind", "name", "calorie", "use_count", "use_time"};

            cursor = db.query("food",
                    columns,
                    whereClause,
                    null,
                    null,
                    null,
                    null);

            FoodData data = new FoodData();
            if (cursor == null) {
                return null;
            }

            int count = cursor.getCount();
            if (count <= 0) {
                return null;
            } else {
                if (cursor.moveToNext()) {
                    data.setId(cursor.getInt(0));
                    data.setKind(cursor.getInt(1));
                    data.setName(cursor.getString(2));
                    data.setCalorie((int) cursor.getDouble(3));
                    data.setUseCount(cursor.getInt(4));
                    data.setUseTime(cursor.getString(5));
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
     * 食事データを追加
     * @param data 　食事データ
     */
    public void insert(FoodData data) {
        // _id is not set, and the five columns written here are the ones the readers map back into
        // FoodData.
        ContentValues values = new ContentValues();
        values.put("kind", data.getKind());
        values.put("name", data.getName());
        values.put("calorie", data.getCalorie());
        values.put("use_count", data.getUseCount());
        values.put("use_time", data.getUseTime());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("food", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 食事リストの更新
     * @param data 　食事データ
     */
    public void update(FoodData data) {
        ContentValues values = new ContentValues();
        values.put("kind", data.getKind());
        values.put("name", data.getName());
        values.put("calorie", data.getCalorie());
        values.put("use_count", data.getUseCount());
        values.put("use_time", data.getUseTime());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // The row is matched by the bound _id, and all five columns are overwritten, including
            // use_count and use_time.
            String whereClause = "_id=?";
            db.update("food", values, whereClause, new String[] {String.valueOf(data.getId())});
        } finally {
            db.close();
        }
    }

    /**
     * 食事を更新
     * @param data 更新データ(使用回数と最終使用日時のみ設定)
     */
    public void updateUse(FoodData data) {
        // use_count is always written, but use_time is written only when it is non-null, so a null
        // use_time keeps the stored value. kind, name and calorie are not changed here.
        ContentValues values = new ContentValues();
        values.put("use_count", data.getUseCount());
        if (data.getUseTime() != null) {
            values.put("use_time", data.getUseTime());
        }

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            String whereClause = "_id=?";
            db.update("food", values, whereClause, new String[] {String.valueOf(data.getId())});
        } finally {
            db.close();
        }
    }
    /**
     * 食事データの削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // Deletes the row with this _id; an id with no row deletes nothing.
            String whereClause = "_id" + " = " + id ;
            db.delete("food", whereClause, null);
        } finally {
            db.close();
        }
    }

}
