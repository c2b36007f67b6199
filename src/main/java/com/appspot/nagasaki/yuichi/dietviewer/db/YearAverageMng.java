/*
 * Reads and writes rows of the year_average table through the database helper of the activity
 * given at construction. getList and getData query the same sixteen columns and copy them by
 * position into YearAverageData objects, so the column arrays and the cursor indices must stay in
 * step. insert, update and delete build ContentValues or a where clause and write through a
 * writable database. Each method opens its own database handle and closes it in a finally block,
 * so no connection is kept between calls.
 */
package com.appspot.nagasaki.yuichi.dietviewer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.data.YearAverageData;

import java.util.ArrayList;
import java.util.List;

/**
 * DB年平均クラス
 */
public class YearAverageMng {

	/**
	 * Source of the database helper; every method asks it for a fresh handle, so it must be set
	 * before any call.
	 */
	private AbstractDBActivity dbActivity = null;

	public YearAverageMng(AbstractDBActivity dbActivity) {
		this.dbActivity = dbActivity;
	}

	/**
	 * 一覧
	 * @return List<YearAverageData>
	 */
	public List<YearAverageData> getList() {

			/*
			 * set up fields
			 */
			StringBuilder orderBy = new StringBuilder();
			SQLiteDatabase db = dbActivity.getDatabaseHelper().getReadableDatabase();
			// The order here fixes the cursor indices read below: _id is 0, year is 1, weight is
			// 2, and so on to change_body_fat_m at 15. A column added or moved here must be
			// matched in the getters.
			String[] columns = { "_id",
								 "year",
								 "weight",
								 "bodyFat",
								 "bmi",
								 "fat_weight",
					             "change_weight_p",
					             "disp_change_weight_p",
								 "change_fat_weight_p",
								 "disp_change_fat_weight_p",
			                     "change_body_fat_p",
					             "change_weight_m",
					             "disp_change_weight_m",
								 "change_fat_weight_m",
								 "disp_change_fat_weight_m",
								 "change_body_fat_m",
								};
			// Rows come back by year ascending, so the list runs from the earliest year, e.g. 2019
			// before 2020.
			orderBy.append("year" + " ASC ");

			/*
			 * Start Query
			 */
			Cursor cur = db.query("year_average", columns, null, null, null, null, orderBy.toString());
			List<YearAverageData> list = null;
			try {
				// An empty table yields an empty list, not null, so callers can iterate without a
				// check; the finally block still closes the cursor and database.
				if (cur.getCount() <= 0) return new ArrayList<>();
				list = new ArrayList<>();
				// The cursor starts before the first row, so the loop visits each row once and
				// adds one new object per row in query order.
				while(cur.moveToNext()) {
					YearAverageData data = new YearAverageData();
					data.setId(cur.getInt(0));
					data.setYear(cur.getInt(1));
					data.setWeight(cur.getDouble(2));
					data.setBodyFat(cur.getDouble(3));
					data.setBmi(cur.getDouble(4));
					data.setFatWeight(cur.getDouble(5));
					data.setChangeWeightP(cur.getDouble(6));
					data.setDispChangeWeightP(cur.getDouble(7));
					data.setChangeFatWeightP(cur.getDouble(8));
					data.setDispChangeFatWeightP(cur.getDouble(9));
					data.setChangeBodyFatP(cur.getDouble(10));
					data.setChangeWeightM(cur.getDouble(11));
					data.setDispChangeWeightM(cur.getDouble(12));
					data.setChangeFatWeightM(cur.getDouble(13));
					data.setDispChangeFatWeightM(cur.getDouble(14));
					data.setChangeBodyFatM(cur.getDouble(15));
					list.add(data);
				}
			} finally {
				// Closing in finally frees the cursor and the handle even if a getter throws; the
				// next call opens a new handle from the helper.
				if(cur != null)cur.close();
				db.close();
			}

			return list;
	}


	/**
	 * 抽出
	 *
	 */
	public YearAverageData getData(int year) {

			/*
			 * set up fields
			 */
			SQLiteDatabase db = dbActivity.getDatabaseHelper().getReadableDatabase();
			// Same sixteen columns in the same order as getList, so index 15 is change_body_fat_m
			// here too.
			String[] columns = { "_id",
								 "year",
					             "weight",
								 "bodyFat",
								 "bmi",
								 "fat_weight",
					             "change_weight_p",
					             "disp_change_weight_p",
								 "change_fat_weight_p",
								 "disp_change_fat_weight_p",
								 "change_body_fat_p",
					             "change_weight_m",
					             "disp_change_weight_m",
								 "change_fat_weight_m",
								 "disp_change_fat_weight_m",
								 "change_body_fat_m"
								};

			/*
			 * Start Query
			 */
			String	 where     = "year" +"=" + year;
			// The where clause selects by year with no ordering, so for year 2020 the cursor holds
			// every row whose year is 2020.
			Cursor cur = db.query("year_average", columns, where, null, null, null, null);
			YearAverageData data = new YearAverageData();
			try {
				// No row for the year returns null, unlike getList's empty list, so callers must
				// check for null.
				if (cur.getCount() <= 0) return null;
				// Only the first row is read; any further rows for the same year are ignored.
				if(cur.moveToNext()){
					data.setId(cur.getInt(0));
					data.setYear(cur.getInt(1));
					data.setWeight(cur.getDouble(2));
					data.setBodyFat(cur.getDouble(3));
					data.setBmi(cur.getDouble(4));
					data.setFatWeight(cur.getDouble(5));
					data.setChangeWeightP(cur.getDouble(6));
					data.setDispChangeWeightP(cur.getDouble(7));
					data.setChangeFatWeightP(cur.getDouble(8));
					data.setDispChangeFatWeightP(cur.getDouble(9));
					data.setChangeBodyFatP(cur.getDouble(10));
					data.setChangeWeightM(cur.getDouble(11));
					data.setDispChangeWeightM(cur.getDouble(12));
					data.setChangeFatWeightM(cur.getDouble(13));
					data.setDispChangeFatWeightM(cur.getDouble(14));
					data.setChangeBodyFatM(cur.getDouble(15));
				}
			} finally {
				if(cur != null)cur.close();
				db.close();
			}

			return data;
	}

	/**
	 * 追加
	 * @param data YearAverageData
	 */
	public void insert(YearAverageData data) {

		// _id is not put, so the row's key is left to the table; every other column is copied from
		// data.
		ContentValues values = new ContentValues();
		values.put("year", data.getYear());
		values.put("weight", data.getWeight());
		values.put("bodyFat", data.getBodyFat());
		values.put("bmi", data.getBmi());
		values.put("fat_weight", data.getFatWeight());
		values.put("change_weight_p", data.getChangeWeightP());
		values.put("disp_change_weight_p", data.getDispChangeWeightP());
		values.put("change_fat_weight_p", data.getChangeFatWeightP());
		values.put("disp_change_fat_weight_p", data.getDispChangeFatWeightP());
		values.put("change_body_fat_p", data.getChangeBodyFatP());
		values.put("change_weight_m", data.getChangeWeightM());
		values.put("disp_change_weight_m", data.getDispChangeWeightM());
		values.put("change_fat_weight_m", data.getChangeFatWeightM());
		values.put("disp_change_fat_weight_m", data.getDispChangeFatWeightM());
		values.put("change_body_fat_m", data.getChangeBodyFatM());
		SQLiteDatabase db = dbActivity.getDatabaseHelper().getWritableDatabase();
		try {
			db.insert("year_average", null, values);
		} finally {
			db.close();
		}
	}

	/**
	 * 更新
	 * @param id int
	 * @param data YearAverageData
	 */
	public void update(int id, YearAverageData data) {

		// Neither year nor _id is put, so an update changes only the measured and change values
		// and keeps the row's year.
		ContentValues values = new ContentValues();
		values.put("weight", data.getWeight());
		values.put("bodyFat", data.getBodyFat());
		values.put("bmi", data.getBmi());
		values.put("fat_weight", data.getFatWeight());
		values.put("change_weight_p", data.getChangeWeightP());
		values.put("disp_change_weight_p", data.getDispChangeWeightP());
		values.put("change_fat_weight_p", data.getChangeFatWeightP());
		values.put("disp_change_fat_weight_p", data.getDispChangeFatWeightP());
		values.put("change_body_fat_p", data.getChangeBodyFatP());
		values.put("change_weight_m", data.getChangeWeightM());
		values.put("disp_change_weight_m", data.getDispChangeWeightM());
		values.put("change_fat_weight_m", data.getChangeFatWeightM());
		values.put("disp_change_fat_weight_m", data.getDispChangeFatWeightM());
		values.put("change_body_fat_m", data.getChangeBodyFatM());
		SQLiteDatabase db = dbActivity.getDatabaseHelper().getWritableDatabase();
		try {
			// The id is bound as an argument; if no row has that _id, nothing changes and no error
			// is raised.
			String    where     = "_id" + "=?";
			String[]  whereArgs = { String.valueOf(id) };
			db.update("year_average", values, where, whereArgs);
		} finally {
			db.close();
		}
	}


	/**
	 * 削除
	 *
	 */
	public void delete(int id) {
		SQLiteDatabase db = dbActivity.getDatabaseHelper().getWritableDatabase();
		try{
			// Removes the row with this _id; an id with no row deletes nothing.
			db.delete("year_average", "_id" + " = " + id, null);
		}finally{
			db.close();
		}
	}

}
