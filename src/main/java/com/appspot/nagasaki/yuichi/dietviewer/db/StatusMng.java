/*
 * Reads and writes the display settings held in the single-row status table. getData maps the
 * first row onto a StatusData using the positions in COLUMNS. insertDefault seeds a row with empty
 * strings, a zero point_x and line flags set to "false". update writes every setting back to the
 * row whose _id the StatusData carries. Since update only changes rows and never adds one, a row
 * must exist before it is called. Each call opens and closes its own database.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatusData;

/**
 * DB表示設定クラス(statusテーブル、1行)
 */
public class StatusMng {
    /** 列(並びはcursorの番号と同じ) */
    private static final String[] COLUMNS = {"_id", "level", "kind", "item", "type", "point_x", "orientation",
            "obesity_level4_line", "obesity_level3_line", "obesity_level2_line", "obesity_level1_line",
            "target_line", "standard_line", "beauty_line", "model_line",
            "skinny_line", "ideal_minus_line", "ideal_plus_line", "obesity_line",
            "graph_mode", "comparison_unit", "year_comparison", "month_comparison", "week_comparison",
            "year_standard", "month_standard", "week_standard",
            "average_daily_calorie_line", "basal_metabolism_rate_line", "calorie_targe_line",
            "panel_title", "panel_info", "graph_shadow", "graph_shape",
            "top_item", "bottom_item", "top_weight_kind", "bottom_weight_kind", "MA_INTERVAL", "MA_LINE"};
    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    public StatusMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 表示設定を取得
     * @return 表示設定(無い場合はnull)
     */
    public StatusData getData() {
        // A readable database is enough for this read; the finally block closes it along with the
        // cursor, including on the early null return.
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;

        try {
            // No where or order is given, and only the first row returned is read.
            cursor = db.query("status", COLUMNS, null, null, null, null, null);
            // A null cursor or an empty table gives null, and the finally block still closes the
            // database.
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }
            // moveToNext moves from before the first row onto the first row; the count check above
            // ensures one exists.
            cursor.moveToNext();
            StatusData data = new StatusData();
            data.setId(cursor.getInt(0));
            data.setLevel(cursor.getString(1));
            data.setKind(cursor.getString(2));
            data.setItem(cursor.getString(3));
            data.setType(cursor.getString(4));
            // Numeric settings such as point_x and the comparison and standard counts are read
            // with getInt; the rest are read as strings.
            data.setPointX(cursor.getInt(5));
            data.setOrientation(cursor.getString(6));
            data.setObesityLevel4Line(cursor.getString(7));
            data.setObesityLevel3Line(cursor.getString(8));
            data.setObesityLevel2Line(cursor.getString(9));
            data.setObesityLevel1Line(cursor.getString(10));
            data.setTargetLine(cursor.getString(11));
            data.setStandardLine(cursor.getString(12));
            data.setBeautyLine(cursor.getString(13));
            data.setModelLine(cursor.getString(14));
            data.setSkinnyLine(cursor.getString(15));
            data.setIdealMinusLine(cursor.getString(16));
            data.setIdealPlusLine(cursor.getString(17));
            data.setObesityLine(cursor.getString(18));
            data.setGraphMode(cursor.getString(19));
            data.setComparisonUnit(cursor.getString(20));
            data.setYearComparison(cursor.getInt(21));
            data.setMonthComparison(cursor.getInt(22));
            data.setWeekComparison(cursor.getInt(23));
            data.setYearStandard(cursor.getInt(24));
            data.setMonthStandard(cursor.getInt(25));
            data.setWeekStandard(cursor.getInt(26));
            data.setAverageDailyCalorieLine(cursor.getString(27));
            data.setBasalMetabolismRateLine(cursor.getString(28));
            data.setCalorieTargeLine(cursor.getString(29));
            data.setPanelTitle(cursor.getString(30));
            data.setPanelInfo(cursor.getString(31));
            data.setGraphShadow(cursor.getString(32));
            data.setGraphShape(cursor.getString(33));
            data.setTopItem(cursor.getString(34));
            data.setBottomItem(cursor.getString(35));
            data.setTopWeightKind(cursor.getString(36));
            data.setBottomWeightKind(cursor.getString(37));
            // MA_INTERVAL is read as an int and MA_LINE as a string, matching their places at the
            // end of COLUMNS.
            data.setMaInterval(cursor.getInt(38));
            data.setMaLine(cursor.getString(39));
            return data;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * 表示設定をテーブル作成時の既定値で登録(既定値の無い列は空文字、線は表示しない)
     */
    public void insertDefault() {
        // Each column here is set explicitly; any status column not named keeps the table's own
        // default on insert.
        ContentValues values = new ContentValues();
        // These text columns start as empty strings rather than null.
        for (String column : new String[] {"level", "kind", "item", "type", "menu_status", "orientation"}) {
            values.put(column, "");
        }
        // point_x is the only numeric setting given an explicit starting value, 0.
        values.put("point_x", 0);
        for (String column : new String[] {"obesity_level4_line", "obesity_level3_line", "obesity_level2_line",
                "obesity_level1_line", "target_line", "standard_line", "beauty_line", "model_line",
                "skinny_line", "ideal_minus_line", "ideal_plus_line", "obesity_line", "MA_LINE"}) {
            // Line flags are stored as the text "false", the same string form getData reads back
            // with getString.
            values.put(column, "false");
        }
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // Nothing checks for an existing row first, so each call inserts another row.
            db.insert("status", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 表示設定を更新
     * @param data 表示設定
     */
    public void update(StatusData data) {
        // A writable database is opened for this call and closed even if update throws.
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            // The row is chosen by data.getId(), so data should come from getData; an id that
            // matches no row updates nothing.
            db.update("status", values(data), "_id=?", new String[]{String.valueOf(data.getId())});
        } finally {
            db.close();
        }
    }

    // _id以外の列の値
    private ContentValues values(StatusData data) {
        // Covers every column in COLUMNS except _id, so update rewrites all settings at once.
        ContentValues values = new ContentValues();
        values.put("level", data.getLevel());
        values.put("kind", data.getKind());
        values.put("item", data.getItem());
        values.put("type", data.getType());
        values.put("point_x", data.getPointX());
        values.put("orientation", data.getOrientation());
        values.put("obesity_level4_line", data.getObesityLevel4Line());
        values.put("obesity_level3_line", data.getObesityLevel3Line());
        values.put("obesity_level2_line", data.getObesityLevel2Line());
        values.put("obesity_level1_line", data.getObesityLevel1Line());
        values.put("target_line", data.getTargetLine());
        values.put("standard_line", data.getStandardLine());
        values.put("beauty_line", data.getBeautyLine());
        values.put("model_line", data.getModelLine());
        values.put("skinny_line", data.getSkinnyLine());
        values.put("ideal_minus_line", data.getIdealMinusLine());
        values.put("ideal_plus_line", data.getIdealPlusLine());
        values.put("obesity_line", data.getObesityLine());
        values.put("graph_mode", data.getGraphMode());
        values.put("comparison_unit", data.getComparisonUnit());
        values.put("year_comparison", data.getYearComparison());
        values.put("month_comparison", data.getMonthComparison());
        values.put("week_comparison", data.getWeekComparison());
        values.put("year_standard", data.getYearStandard());
        values.put("month_standard", data.getMonthStandard());
        values.put("week_standard", data.getWeekStandard());
        values.put("average_daily_calorie_line", data.getAverageDailyCalorieLine());
        values.put("basal_metabolism_rate_line", data.getBasalMetabolismRateLine());
        values.put("calorie_targe_line", data.getCalorieTargeLine());
        values.put("panel_title", data.getPanelTitle());
        values.put("panel_info", data.getPanelInfo());
        values.put("graph_shadow", data.getGraphShadow());
        values.put("graph_shape", data.getGraphShape());
        values.put("top_item", data.getTopItem());
        values.put("bottom_item", data.getBottomItem());
        values.put("top_weight_kind", data.getTopWeightKind());
        values.put("bottom_weight_kind", data.getBottomWeightKind());
        values.put("MA_INTERVAL", data.getMaInterval());
        values.put("MA_LINE", data.isMaLine());
        return values;
    }
}
