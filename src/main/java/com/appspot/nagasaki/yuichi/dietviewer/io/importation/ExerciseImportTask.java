/*
 * Builds one exercise master entry from a CSV record of id, name, MET value and use time, and
 * ignores any extra fields.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.data.ExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.io.CommonIO;

/**
 * 運動マスタの取り込み。
 *
 */
public class ExerciseImportTask {

	/**
	 * 運動マスタ(ExerciseList1.0.1)のエンティティ生成.
	 * @param s 1レコード
	 * @param commonIO コモンIO
	 * @param res リソース
	 * @return 運動マスタ
	 */
	public static ExerciseData getData1_0_1(String[] s, CommonIO commonIO, Resources res) {
		// A short record throws ArrayIndexOutOfBoundsException before the try, so it is not turned
		// into the import error message; a parse failure inside the try is.
		if (s.length < 4) {
			throw new ArrayIndexOutOfBoundsException();
		}
		try {
			ExerciseData data = new ExerciseData();
			data.setId(Integer.parseInt(s[0]));
			data.setName(s[1]);
			data.setMet(Double.valueOf(s[2]));
			data.setUseTime(s[3]);
			return data;
		} catch (Exception e) {
			// 取り込みエラー
			throw new IllegalArgumentException(commonIO.errorMessage(res.getText(R.string.error_import).toString(), ""));
		}
	}
}
