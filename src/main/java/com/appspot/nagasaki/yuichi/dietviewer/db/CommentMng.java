/*
 * Lists and adds rows of the comment table, each an _id and a comment text. Each call opens a
 * database from the activity's helper and closes it in a finally block.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.CommentData;

import java.util.ArrayList;
import java.util.List;

/**
 * コメント管理クラス
 */
public class CommentMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public CommentMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * コメント一覧を取得
     * @return コメントリスト
     */
    public List<CommentData> getList() {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<CommentData> dataList = new ArrayList<CommentData>();
        try {
            String[] columns = {"_id", "comment"};
            // No order is given, so the list follows whatever order SQLite returns the rows in; an
            // empty table yields an empty list.
            cursor = db.query("comment", columns, null, null, null, null, null);
            while (cursor.moveToNext()) {
                CommentData data = new CommentData();
                data.setId(cursor.getInt(0));
                data.setComment(cursor.getString(1));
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
     * コメントを追加
     * @param data コメント
     */
    public void insert(CommentData data) {
        ContentValues values = new ContentValues();
        // Only the comment column is supplied; _id is not set here, so its value comes from the
        // table definition.
        values.put("comment", data.getComment());

        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("comment", null, values);
        } finally {
            db.close();
        }
    }
}
