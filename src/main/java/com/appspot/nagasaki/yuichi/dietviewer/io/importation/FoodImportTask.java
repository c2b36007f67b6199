/*
 * Converts CSV records into food category and food entries for import and reads fields by
 * position, leaving any extra fields unread. A record with too few fields throws
 * ArrayIndexOutOfBoundsException. Any failure while parsing becomes an IllegalArgumentException
 * that carries the import error text with an empty detail.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodData;
import com.appspot.nagasaki.yuichi.dietviewer.io.CommonIO;

/**
 * 食品カテゴリ、食品の取り込み。
 *
 */
public class FoodImportTask {

	/**
	 * 食品カテゴリ(FoodCategoryList1.0.0)のエンティティ生成.
	 * @param s 1レコード
	 * @param commonIO コモンIO
	 * @param res リソース
	 * @return 食品カテゴリ
	 */
	public static FoodCategoryData getCategoryData(String[] s, CommonIO commonIO, Resources res) {
		if (s.length < 5) {
			throw new ArrayIndexOutOfBoundsException();
		}
		try {
			FoodCategoryData data = new FoodCategoryData();
			// Category fields are id, kind, name, display sequence and delete flag, with id, kind
			// and sequence parsed as int.
			data.setId(Integer.parseInt(s[0]));
			data.setKind(Integer.parseInt(s[1]));
			data.setName(s[2]);
			data.setSequence(Integer.parseInt(s[3]));
			data.setDeleteFlag(s[4]);
			return data;
		} catch (Exception e) {
			// 取り込みエラー
			throw new IllegalArgumentException(commonIO.errorMessage(res.getText(R.string.error_import).toString(), ""));
		}
	}

	/**
	 * 食品(FoodList1.0.0)のエンティティ生成.
	 * @param s 1レコード
	 * @param commonIO コモンIO
	 * @param res リソース
	 * @return 食品
	 */
	public static FoodData getFoodData(String[] s, CommonIO commonIO, Resources res) {
		if (s.length < 6) {
			throw new ArrayIndexOutOfBoundsException();
		}
		try {
			FoodData data = new FoodData();
			// Food fields are id, kind, name, calorie, use count and use time, with id, kind,
			// calorie and use count parsed as int.
			data.setId(Integer.parseInt(s[0]));
			data.setKind(Integer.parseInt(s[1]));
			data.setName(s[2]);
			data.setCalorie(Integer.parseInt(s[3]));
			data.setUseCount(Integer.parseInt(s[4]));
			data.setUseTime(s[5]);
			return data;
		} catch (Exception e) {
			// 取り込みエラー
			throw new IllegalArgumentException(commonIO.errorMessage(res.getText(R.string.error_import).toString(), ""));
		}
	}
}
