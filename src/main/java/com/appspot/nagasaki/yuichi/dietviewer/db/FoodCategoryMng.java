/*
 * Manages the food_category table, where each row has an _id, a kind number, a name, a display
 * sequence and a delete_flag, and rows with delete_flag '0' are the active ones. Single-row
 * lookups go through the private getData(String), which adds AND delete_flag='0' to the caller's
 * condition. List reads go through getListExec, whose flag chooses between active rows only and
 * all rows. orderToKind and kindToOrder translate between a category's sequence position and its
 * kind through those lookups, and getMaxKind and getMaxSequence give the next free values for a
 * new row. Writes open the writable database and close it after one statement.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.util.SQLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 食事区分管理クラス
 */
public class FoodCategoryMng {

    /** SQLUtils */
    private SQLUtils sqlUtils = null;

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    /**
     * The activity supplies the database helper that every method opens and closes.
     */
    public FoodCategoryMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
        this.sqlUtils = new SQLUtils();
    }

    /**
     * 食事データが登録されているか？
     * @return true:登録されている
     */
    public boolean isFoodData() {
        // This uses getList, so only rows with delete_flag '0' count; a table holding only deleted
        // rows gives false.
        List<FoodCategoryData> list = this.getList();
        if (list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 食事区分IDを取得
     * @param id ID
     * @return 食事区分
     */
    public FoodCategoryData getDataById(int id) {
        // Builds _id=<id>, for example _id=4; getData then adds the delete_flag test, so a deleted
        // row with that id gives null.
        StringBuilder adder = new StringBuilder();
        adder.append("_id");
        adder.append("=");
        adder.append(id);
        return getData(adder.toString());
    }

    /**
     * 並び順から食事区分を取得
     * @param order 並び順
     * @return 食事区分
     */
    public int orderToKind(int order) {
        // -1 is returned as -1 without any query.
        if (order == -1) {
            return -1;
        }

        int kind = -1;
        StringBuilder adder = new StringBuilder();
        adder.append("sequence");
        adder.append("=");
        adder.append(order);
        // Finds the active category whose sequence equals order, for example sequence=2 AND
        // delete_flag='0', and takes its kind.
        FoodCategoryData category = getData(adder.toString());

        // An order that matches no active category throws a RuntimeException with the message
        // sequence:<order> instead of returning -1.
        if (category == null) {
            throw new RuntimeException("sequence:" + order);
        } else {
            kind = category.getKind();
        }
        return kind;
    }

    /**
     * 食事区分の正当性を検証するためのデバッグ（開発用）
     * @return デバッグ情報（HTML形式）
     */
    private String debug(int order) {
        List<FoodCategoryData> list = this.getList();

        StringBuilder buffer = new StringBuilder();

        buffer.append("<table border='1'>");
        buffer.append("<tr>");

        buffer.append("<td>");
        buffer.append("size");
        buffer.append("</td>");
        buffer.append("<td>");
        buffer.append(list.size());

        buffer.append("<td>");
        buffer.append("sequence");
        buffer.append("</td>");
        buffer.append("<td>");
        buffer.append(order);
        buffer.append("</td>");

        buffer.append("</tr>");
        buffer.append("</table>");

        if (list.size() != 0) {

            buffer.append("<table border='1'>");
            for (FoodCategoryData data : list) {
                buffer.append("<tr>");

                buffer.append("<td>");
                buffer.append("id");
                buffer.append("</td>");
                buffer.append("<td>");
                buffer.append(data.getId());
                buffer.append("</td>");

                buffer.append("<td>");
                buffer.append("Kind");
                buffer.append("</td>");
                buffer.append("<td>");
                buffer.append(data.getKind());
                buffer.append("</td>");

                buffer.append("<td>");
                buffer.append("Name");
                buffer.append("</td>");
                buffer.append("<td>");
                buffer.append(data.getName());
                buffer.append("</td>");

                buffer.append("<td>");
                buffer.append("Sequence");
                buffer.append("</td>");
                buffer.append("<td>");
                buffer.append(data.getSequence());
                buffer.append("</td>");

                buffer.append("<td>");
                buffer.append("DeleteFlag");
                buffer.append("</td>");
                buffer.append("<td>");
                buffer.append(data.getDeleteFlag());
                buffer.append("</td>");

                buffer.append("</tr>");
            }
            buffer.append("</table>");
        }
        return buffer.toString();
    }

    /**
     * 食事区分から並び順を取得
     * @param kind 食事区分
     * @return　並び順
     */
    public int kindToOrder(int kind) {
        StringBuilder adder = new StringBuilder();
        adder.append("kind");
        adder.append("=");
        adder.append(kind);
        // No null check follows, so the kind must belong to an active category; otherwise category
        // is null and getSequence throws a NullPointerException.
        FoodCategoryData category = getData(adder.toString());
        return category.getSequence();
    }

    /**
     * 食事区分を取得
     * @param kind 食事区分
     * @return 食事区分
     */
    public FoodCategoryData getData(int kind) {
        // This overload of the private getData(String) selects by kind, so getData(3) finds the
        // active row with kind 3, not the one with _id 3.
        StringBuilder adder = new StringBuilder();
        adder.append("kind");
        adder.append("=");
        adder.append(kind);
        return getData(adder.toString());
    }

    /**
     * 食事区分名で取得
     * @param name 区分名
     * @param id ID
     * @return 食事区分
     */
    public FoodCategoryData getDataByName(String name, int id) {

        // For id 5 this builds name='<escaped name>'  AND _id<>5 , and getData then adds AND
        // delete_flag='0', so the result is a different active category with that exact name.
        StringBuilder adder = new StringBuilder();

        adder.append("name");
        adder.append("=");
        adder.append("'");
        adder.append(this.sqlUtils.escape(name));
        adder.append("' ");

        // An id of -1 excludes nothing; any other id keeps the row with that _id out of the match.
        if (id != -1) {
            adder.append(" AND ");
            adder.append("_id");
            adder.append("<>");
            adder.append(id);
            adder.append(" ");
        }
        return getData(adder.toString());
    }

    /**
     * 最大の食事区分値を取得
     * @return 最大の食事区分値
     */
    public int getMaxKind() {
        StringBuilder adder = new StringBuilder();
        adder.append("kind");
        adder.append(" DESC ");
        // Reads all rows, deleted ones included, highest kind first, and returns that kind plus
        // one, so kinds 1, 2 and 7 give 8. Because deleted rows count, a deleted kind value is not
        // handed out again. The table must hold at least one row, or get(0) throws.
        List<FoodCategoryData> list = this.getListExec(true, adder.toString());
        return list.get(0).getKind() + 1;
    }

    /**
     * 最大の順番値を取得
     * @return 最大の順番値
     */
    public int getMaxSequence() {
        StringBuilder adder = new StringBuilder();
        adder.append("sequence");
        adder.append(" DESC ");
        // The same rule applies to sequence: all rows are read, the highest sequence is taken and
        // one is added, so sequences 0 to 4 give 5.
        List<FoodCategoryData> list = this.getListExec(true, adder.toString());
        return list.get(0).getSequence() + 1;
    }

    /**
     * 食事区分リストを取得
     * @return 共通 食事区分リスト
     */
    public List<FoodCategoryData> all() {

        StringBuilder adder = new StringBuilder();
        adder.append("sequence");
        adder.append(" ASC ");
        // With flag true, deleted categories are included, ordered by sequence ascending.
        return this.getListExec(true, adder.toString());
    }

    /**
     * 食事区分リストを取得
     * @return 食事区分リスト
     */
    public List<FoodCategoryData> getList() {

        StringBuilder adder = new StringBuilder();
        adder.append("sequence");
        adder.append(" ASC ");
        // With flag false, only rows with delete_flag '0' are returned, ordered by sequence
        // ascending.
        return this.getListExec(false, adder.toString());
    }

    /**
     * 食事区分リストを取得
     * @return 共通　食事区分リスト
     */
    public List<FoodCategoryData> getKindList() {
        StringBuilder adder = new StringBuilder();
        adder.append("kind");
        adder.append(" ASC ");
        // Returns all rows, deleted ones included, ordered by kind ascending.
        return this.getListExec(true, adder.toString());
    }

    /**
     * With flag true every row is read; with flag false the query adds WHERE delete_flag='0'.
     * orderBy is passed to the query as its ORDER BY clause. When nothing matches, the result is
     * an empty list, never null.
     */
    private List<FoodCategoryData> getListExec(boolean flag, String orderBy) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<FoodCategoryData> dataList = new ArrayList<FoodCategoryData>();

        try {
            StringBuilder builder = null;
            // The builder is only created for the filtered case; when flag is true it stays null
            // and is not read, because the query passes null instead.
            if (!flag) {
                builder = new StringBuilder();
                builder.append("delete_flag");
                builder.append("=");
                builder.append("'");
                builder.append("0");
                builder.append("'");
            }
            // The cursor indexes 0 to 4 follow this column order; delete_flag is read as a string,
            // matching the '0' literal used in the filters.
            String[] columns = {"_id", "kind", "name", "sequence", "delete_flag"};
            cursor = db.query("food_category",
                    columns,
                    flag ? null : builder.toString(),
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
                FoodCategoryData data = new FoodCategoryData();

                data.setId(cursor.getInt(0));
                data.setKind(cursor.getInt(1));
                data.setName(cursor.getString(2));
                data.setSequence(cursor.getInt(3));
                data.setDeleteFlag(cursor.getString(4));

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
     * Appends AND delete_flag='0' to where, so where must be a complete condition on its own. A
     * where with OR needs parentheses, because AND binds tighter and would attach only to its last
     * term.
     */
    private FoodCategoryData getData(String where) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;

        try {
            StringBuilder builder = new StringBuilder(where);
            builder.append(" AND ");
            builder.append("delete_flag");
            builder.append("=");
            builder.append("'");
            builder.append("0");
            builder.append("'");

            String[] columns = {"_id", "kind", "name", "sequence", "delete_flag"};
            cursor = db.query("food_category",
                    columns,
                    builder.toString(),
                    null,
                    null,
                    null,
                    null);

            FoodCategoryData data = new FoodCategoryData();
            if (cursor == null) {
                return null;
            }

            // Returns null when no active row matches. Otherwise only the first row is read, and
            // without ORDER BY which of several matches that is can vary.
            int count = cursor.getCount();
            if (count <= 0) {
                return null;
            } else {
                if (cursor.moveToNext()) {
                    data.setId(cursor.getInt(0));
                    data.setKind(cursor.getInt(1));
                    data.setName(cursor.getString(2));
                    data.setSequence(cursor.getInt(3));
                    data.setDeleteFlag(cursor.getString(4));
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
     * 食事区分を追加
     * @param data 食事区分
     */
    public void insert(FoodCategoryData data) {
        // All four non-key columns come from data, including delete_flag, so the caller decides
        // whether the new row is active; _id is not set.
        ContentValues values = new ContentValues();
        values.put("kind", data.getKind());
        values.put("name", data.getName());
        values.put("sequence", data.getSequence());
        values.put("delete_flag", data.getDeleteFlag());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("food_category", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 食事区分リストの更新
     * @param data 食事区分
     */
    public void update(FoodCategoryData data) {
        ContentValues values = new ContentValues();
        values.put("kind", data.getKind());
        values.put("name", data.getName());
        values.put("sequence", data.getSequence());
        values.put("delete_flag", data.getDeleteFlag());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // The row is matched by _id alone, so a row whose delete_flag is not '0' is updated
            // too, and all four columns are overwritten.
            String whereClause = "_id=?";
            db.update("food_category", values, whereClause, new String[] {String.valueOf(data.getId())});
        } finally {
            db.close();
        }
    }

    /**
     * 食事区分リストの削除
     * @param id ID
     */
    public void delete(int id) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // The row is removed outright, whereas a row with a non-'0' delete_flag stays visible
            // to all(), getKindList() and the max-value methods.
            StringBuilder builder = new StringBuilder();
            builder.append("_id");
            builder.append(" = ");
            builder.append(id);
            db.delete("food_category", builder.toString(), null);
        } finally {
            db.close();
        }
    }
}
