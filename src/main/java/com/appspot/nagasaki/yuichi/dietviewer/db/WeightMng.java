/*
 * Reads and writes rows of the SQLite weight table through the database helper of the
 * AbstractDBActivity it is given. Row queries go through select, which maps the COLUMNS projection
 * into WeightData objects by column index. first is select capped at one row. The averaging
 * methods share the generic average, which runs the AVG_COLUMNS aggregates in a single query. Each
 * public call opens its own connection and closes it in a finally block, so no connection or
 * cursor outlives a call and the calls need no particular order.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.AbstractAvgData;
import com.appspot.nagasaki.yuichi.dietviewer.data.AbstractWeightData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MonthData;
import com.appspot.nagasaki.yuichi.dietviewer.data.QuarterAverageData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.data.YearAverageData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 体重管理クラス
 */
public class WeightMng {

    /** 共通 */
    private AbstractDBActivity dbActivity = null;

    /**
     * Projection read by select, where each setter uses a fixed index into this array (0 is _id,
     * 20 is weight_kind), so adding, removing or reordering a name means changing those indexes
     * too.
     */
    private static final String[] COLUMNS = {"_id", "weight", "disp_weight", "unit", "bodyFat", "bmi",
            "change_weight", "disp_change_weight", "fat_weight", "disp_fat_weight", "change_fat_weight",
            "disp_change_fat_weight", "change_body_fat", "date", "year", "month", "day", "day_of_week",
            "comment", "time", "weight_kind"};

    /** 平均: 件数、体重・体脂肪率・BMI・体脂肪量の平均、変化量の正の合計(P)と負の合計(M) */
    private static final String[] AVG_COLUMNS = {"COUNT(*)", "AVG(weight)", "AVG(NULLIF(bodyFat, 0))",
            "AVG(bmi)", "AVG(NULLIF(fat_weight, 0))",
            "TOTAL(MAX(change_weight, 0))", "TOTAL(MAX(disp_change_weight, 0))",
            "TOTAL(MAX(change_fat_weight, 0))", "TOTAL(MAX(disp_change_fat_weight, 0))",
            "TOTAL(MAX(change_body_fat, 0))",
            "TOTAL(MIN(change_weight, 0))", "TOTAL(MIN(disp_change_weight, 0))",
            "TOTAL(MIN(change_fat_weight, 0))", "TOTAL(MIN(disp_change_fat_weight, 0))",
            "TOTAL(MIN(change_body_fat, 0))"};

    /**
     * The activity is kept only to reach its database helper on each call; no connection is opened
     * here.
     */
    public WeightMng(AbstractDBActivity dbActivity) {
        this.dbActivity = dbActivity;
    }

    /**
     * 指定日・指定種類の体重データを返します。無い場合は null。
     * @param date 日付(yyyyMMdd)
     * @param weightKind 体重の種類(朝: 1、夜: 2)
     */
    public WeightData getDayData(String date, int weightKind) {
        return first("date=? AND weight_kind=?", new String[] {date, String.valueOf(weightKind)}, null);
    }

    /** 全ての体重データを日付の昇順で返します。 */
    public List<WeightData> getList() {
        // No where clause or limit is passed, so every row is loaded into the list; time orders
        // entries that share a date.
        return select(null, null, "date ASC, time ASC", null);
    }

    /** 最新の体重データを返します。無い場合は null。 */
    public WeightData getLastData() {
        return first(null, null, "date DESC, time DESC");
    }

    /** 体脂肪率が入っている最新の体重データを返します。無い場合は null。 */
    public WeightData getLastBodyFatData() {
        // A bodyFat of 0 counts as no body fat entry, so those rows are skipped.
        return first("bodyFat <> 0", null, "date DESC, time DESC");
    }

    /**
     * 体重が最大(" DESC ")または最小(" ASC ")の体重データを返します。体重 0 は除きます。
     * @param dir 並び順
     */
    public WeightData getWeight(String dir) {
        // dir is appended with no separator, so it must carry its own spaces: " DESC " gives
        // "weight DESC ", the heaviest row.
        return first("weight <> 0", null, "weight" + dir);
    }

    /**
     * 体重の変化量が最大(" DESC, ")または最小(" ASC, ")の体重データを返します。同じ値は新しい日付を優先。
     * @param dir 並び順（末尾にカンマ）
     */
    public WeightData getChangeWeight(String dir) {
        // With dir " DESC, " the clause becomes "change_weight DESC, date DESC", so among equal
        // changes the latest date wins; without the trailing comma the two terms would not form a
        // valid clause.
        return first(null, null, "change_weight" + dir + "date DESC");
    }

    /**
     * 体脂肪量の変化量が最大(" DESC, ")または最小(" ASC, ")の体重データを返します。
     * @param dir 並び順（末尾にカンマ）
     */
    public WeightData getChangeWeightFatMass(String dir) {
        return first(null, null, "change_fat_weight" + dir + "date DESC");
    }

    /**
     * 年平均を返します。データが無い場合は null。
     * @param year 年
     * @param scale 平均値の小数点以下の桁数
     */
    public YearAverageData average(int year, int scale) {
        // The LIKE pattern is the year digits followed by %, which matches every yyyyMMdd date
        // starting with that year; rows with weight 0 are left out of all averages and totals.
        YearAverageData data = average(new YearAverageData(), "date LIKE ? AND weight <> 0",
                new String[] {year + "%"});
        if (data == null) {
            return null;
        }
        data.setYear(year);
        // Only the four averages are rounded; the change totals keep the stored sums, and
        // averageMonth and averageData return unrounded averages.
        data.setWeight(round(data.getWeight(), scale));
        data.setBodyFat(round(data.getBodyFat(), scale));
        data.setBmi(round(data.getBmi(), scale));
        data.setFatWeight(round(data.getFatWeight(), scale));
        return data;
    }

    /**
     * 月平均を返します。データが無い場合は null。
     * @param year 年
     * @param month 月(0始まり)
     */
    public MonthData averageMonth(int year, int month) {
        // month is zero-based, so month 0 becomes "01" and the pattern is the four-digit year,
        // "01" and a literal % (written %% in the format), matching every day of that month.
        return average(new MonthData(), "date LIKE ? AND weight <> 0",
                new String[] {String.format("%04d%02d%%", year, month + 1)});
    }

    /**
     * 四半期平均を返します。データが無い場合は null。
     * @param year 年
     * @param quarter 四半期(0〜3)
     */
    public QuarterAverageData averageData(int year, int quarter) {
        // Dates are compared as text: quarter 1 gives yyyy0401 to yyyy0631, and since day "31"
        // sorts at or above any real day, every date from April through June falls inside.
        return average(new QuarterAverageData(), "date BETWEEN ? AND ? AND weight <> 0",
                new String[] {String.format("%04d%02d01", year, quarter * 3 + 1), String.format("%04d%02d31", year, quarter * 3 + 3)});
    }

    /**
     * 体重データを追加
     * @param data 体重データ
     * @param date 日付(yyyyMMdd)
     */
    public void insert(WeightData data, String date) {
        ContentValues values = values(data);
        // This put comes after values(data), so the date argument replaces the date taken from
        // data.
        values.put("date", date);
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.insert("weight", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 体重データを更新
     * @param data 体重データ(ID で更新)
     */
    public void update(WeightData data) {
        // Writes every column built by values, including date, to the row whose _id equals the id
        // of data.
        update(data.getId(), values(data));
    }

    /**
     * 変化量（体重・体脂肪量・体脂肪率）だけを更新
     * @param data 体重データ(ID で更新)
     */
    public void updateChangeWeight(WeightData data) {
        // Only the five change columns are written, so weight, date and the other columns of the
        // row keep their stored values.
        ContentValues values = new ContentValues();
        values.put("change_weight", data.getChangeWeight());
        values.put("disp_change_weight", data.getDispChangeWeight());
        values.put("change_fat_weight", data.getChangeFatWeight());
        values.put("disp_change_fat_weight", data.getDispChangeFatWeight());
        values.put("change_body_fat", data.getChangeBodyFat());
        update(data.getId(), values);
    }

    /**
     * Shared by both public update methods; the id is bound as a ? argument, and an id with no
     * matching row updates nothing.
     */
    private void update(int id, ContentValues values) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getWritableDatabase();
        try {
            db.update("weight", values, "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /**
     * Maps every COLUMNS name except _id to its WeightData getter; _id is left to SQLite on insert
     * and is used only as the WHERE key on update.
     */
    private ContentValues values(WeightData data) {
        ContentValues values = new ContentValues();
        values.put("weight", data.getWeight());
        values.put("disp_weight", data.getDispWeight());
        values.put("unit", data.getUnit());
        values.put("bodyFat", data.getBodyFat());
        values.put("bmi", data.getBmi());
        values.put("change_weight", data.getChangeWeight());
        values.put("disp_change_weight", data.getDispChangeWeight());
        values.put("fat_weight", data.getFatWeight());
        values.put("disp_fat_weight", data.getDispFatWeight());
        values.put("change_fat_weight", data.getChangeFatWeight());
        values.put("disp_change_fat_weight", data.getDispChangeFatWeight());
        values.put("change_body_fat", data.getChangeBodyFat());
        values.put("date", data.getDate());
        values.put("year", data.getYear());
        values.put("month", data.getMonth());
        values.put("day", data.getDay());
        values.put("day_of_week", data.getDayOfWeek());
        values.put("comment", data.getComment());
        values.put("time", data.getTime());
        values.put("weight_kind", data.getWeightKind());
        return values;
    }

    /**
     * Passes limit "1" so SQLite returns at most one row, and turns an empty result into null.
     */
    private WeightData first(String where, String[] args, String orderBy) {
        List<WeightData> list = select(where, args, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private List<WeightData> select(String where, String[] args, String orderBy, String limit) {
        // The cursor is declared before try so the finally block can close it even when query
        // throws, and it is closed before the database that produced it.
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        List<WeightData> dataList = new ArrayList<WeightData>();
        try {
            cursor = db.query("weight", COLUMNS, where, args, null, null, orderBy, limit);
            while (cursor.moveToNext()) {
                WeightData data = new WeightData();
                // The indexes below follow the order of COLUMNS one for one.
                data.setId(cursor.getInt(0));
                data.setWeight(cursor.getDouble(1));
                data.setDispWeight(cursor.getDouble(2));
                data.setUnit(cursor.getString(3));
                data.setBodyFat(cursor.getDouble(4));
                data.setBmi(cursor.getDouble(5));
                data.setChangeWeight(cursor.getDouble(6));
                data.setDispChangeWeight(cursor.getDouble(7));
                data.setFatWeight(cursor.getDouble(8));
                data.setDispFatWeight(cursor.getDouble(9));
                data.setChangeFatWeight(cursor.getDouble(10));
                data.setDispChangeFatWeight(cursor.getDouble(11));
                data.setChangeBodyFat(cursor.getDouble(12));
                data.setDate(cursor.getString(13));
                data.setYear(cursor.getInt(14));
                data.setMonth(cursor.getInt(15));
                data.setDay(cursor.getInt(16));
                data.setDayOfWeek(cursor.getInt(17));
                data.setComment(cursor.getString(18));
                data.setTime(cursor.getString(19));
                data.setWeightKind(cursor.getInt(20));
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

    /** 条件に合う体重の平均と変化量の合計を data に入れて返します。0件の場合は null。 */
    private <T extends AbstractWeightData & AbstractAvgData> T average(T data, String where, String[] args) {
        SQLiteDatabase db = this.dbActivity.getDatabaseHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            // The query has no GROUP BY, so it yields a single aggregate row, and COUNT(*) at
            // index 0 is what tells whether any row matched.
            cursor = db.query("weight", AVG_COLUMNS, where, args, null, null, null);
            // When no row matches, the AVG columns carry no value, so a count of 0 returns null
            // and data is left unfilled.
            if (!cursor.moveToNext() || cursor.getInt(0) == 0) {
                return null;
            }
            data.setWeight(cursor.getDouble(1));
            // Indexes 2 and 4 use NULLIF, so rows with body fat or fat weight 0 drop out of those
            // two averages, while weight and BMI average over every matched row.
            data.setBodyFat(cursor.getDouble(2));
            data.setBmi(cursor.getDouble(3));
            data.setFatWeight(cursor.getDouble(4));
            // MAX(x, 0) and MIN(x, 0) clamp each row, so the P totals sum only gains and the M
            // totals only losses; TOTAL gives 0.0 rather than NULL when nothing adds. Changes of
            // +0.5, -0.3 and +0.2 give P 0.7 and M -0.3.
            data.setChangeWeightP(cursor.getDouble(5));
            data.setDispChangeWeightP(cursor.getDouble(6));
            data.setChangeFatWeightP(cursor.getDouble(7));
            data.setDispChangeFatWeightP(cursor.getDouble(8));
            data.setChangeBodyFatP(cursor.getDouble(9));
            data.setChangeWeightM(cursor.getDouble(10));
            data.setDispChangeWeightM(cursor.getDouble(11));
            data.setChangeFatWeightM(cursor.getDouble(12));
            data.setDispChangeFatWeightM(cursor.getDouble(13));
            data.setChangeBodyFatM(cursor.getDouble(14));
            return data;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    private double round(double value, int scale) {
        // new BigDecimal(double) keeps the exact binary value before rounding; 65.125, which
        // binary holds exactly, becomes 65.13 at scale 2 with HALF_UP.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
