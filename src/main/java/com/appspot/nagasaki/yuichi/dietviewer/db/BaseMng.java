package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;

/**
 * 基本情報管理クラス
 */
public class BaseMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public BaseMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 基本情報を返します。無い場合は null。
     * @return 基本情報
     */
    public BaseData getBaseData() {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] columns = {"_id", "height", "disp_height", "height_unit", "sex", "birth_date",
                    "target_weight", "disp_target_weight", "weight_unit", "relevant_date", "relevantdate_flg",
                    "period", "version", "password", "activity_multiplier", "diet_period", "current_weight",
                    "disp_current_weight", "input_system", "animation"};
            cursor = db.query("base", columns, null, null, null, null, null);
            if (!cursor.moveToNext()) {
                return null;
            }
            BaseData data = new BaseData();
            data.setId(cursor.getInt(0));
            data.setHeight(cursor.getDouble(1));
            data.setDispHeight(cursor.getDouble(2));
            data.setHeightUnit(cursor.getString(3));
            data.setSex(cursor.getString(4));
            data.setBirthDate(cursor.getString(5));
            data.setTargetWeight(cursor.getDouble(6));
            data.setDispTargetWeight(cursor.getDouble(7));
            data.setWeightUnit(cursor.getString(8));
            data.setRelevantDate(cursor.getString(9));
            data.setRelevantdateFlg(cursor.getString(10));
            data.setPeriod(cursor.getInt(11));
            data.setVersion(cursor.getString(12));
            data.setPassword(cursor.getString(13));
            data.setActivityMultiplier(cursor.getString(14));
            data.setDietPeriod(cursor.getInt(15));
            data.setCurrentWeight(cursor.getDouble(16));
            data.setDispCurrentWeight(cursor.getDouble(17));
            data.setInputSystem(cursor.getString(18));
            data.setAnimation(cursor.getString(19));
            return data;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * 基本情報を追加
     * @param data 基本情報
     */
    public void insert(BaseData data) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("base", null, values(data));
        } finally {
            db.close();
        }
    }

    /**
     * 基本情報を更新（全項目）
     * @param id ID
     * @param data 基本情報
     */
    public void update(int id, BaseData data) {
        update(id, values(data));
    }

    /**
     * バージョンだけを更新
     * @param id ID
     * @param version バージョン
     */
    public void updateVersion(int id, String version) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        update(id, values);
    }

    private void update(int id, ContentValues values) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.update("base", values, "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    private ContentValues values(BaseData data) {
        ContentValues values = new ContentValues();
        values.put("height", data.getHeight());
        values.put("disp_height", data.getDispHeight());
        values.put("height_unit", data.getHeightUnit());
        values.put("sex", data.getSex());
        values.put("birth_date", data.getBirthDate());
        values.put("target_weight", data.getTargetWeight());
        values.put("disp_target_weight", data.getDispTargetWeight());
        values.put("weight_unit", data.getWeightUnit());
        values.put("relevant_date", data.getRelevantDate());
        values.put("relevantdate_flg", data.getRelevantdateFlg());
        values.put("period", data.getPeriod());
        values.put("version", data.getVersion());
        values.put("password", data.getPassword());
        values.put("activity_multiplier", data.getActivityMultiplier());
        values.put("diet_period", data.getDietPeriod());
        values.put("current_weight", data.getCurrentWeight());
        values.put("disp_current_weight", data.getDispCurrentWeight());
        values.put("input_system", data.getInputSystem());
        return values;
    }
}
