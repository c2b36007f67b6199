/*
 * Builds one WeightData from an imported record of at least 18 fields. The change values stored in
 * the record are copied as they are, and only the display change values are derived from the
 * record's unit. The caller passes the split fields, a unit converter, a CommonIO and Resources.
 * Any parse or conversion failure inside the try is rethrown as an IllegalArgumentException that
 * carries the localized import error message.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.io.CommonIO;

import java.math.BigDecimal;

/**
 * 体重データ(1.0.1)の取り込み。変化量は再計算せずファイルの値を使います。
 *
 */
public class WeightSpeedImportTask {

	/**
	 * 1.0.1のエンティティ生成.
	 * @param s 1レコード
	 * @param calc 単位変換
	 * @param commonIO コモンIO
	 * @param res リソース
	 * @return 体重データ
	 */
	public static WeightData getNewData(String[] s, CalcUnit calc, CommonIO commonIO, Resources res) {
		// A short record is rejected before the try, so it surfaces as
		// ArrayIndexOutOfBoundsException rather than the import error message. Fields after index
		// 17 are ignored.
		if (s.length < 18) {
			throw new ArrayIndexOutOfBoundsException();
		}
		try {
			WeightData data = new WeightData();
			data.setDate(s[0]);
			data.setYear(Integer.parseInt(s[1]));
			data.setMonth(Integer.parseInt(s[2]));
			data.setDay(Integer.parseInt(s[3]));
			data.setDayOfWeek(Integer.parseInt(s[4]));
			data.setWeight(Double.valueOf(s[5]));
			data.setDispWeight(Double.valueOf(s[6]));
			data.setFatWeight(Double.valueOf(s[7]));
			data.setDispFatWeight(Double.valueOf(s[8]));
			data.setBodyFat(Double.valueOf(s[9]));
			data.setChangeWeight(Double.valueOf(s[10]));
			data.setChangeFatWeight(Double.valueOf(s[11]));
			data.setChangeBodyFat(Double.valueOf(s[12]));
			data.setBmi(Double.valueOf(s[13]));
			data.setUnit(s[14]);
			data.setComment(s[15]);
			data.setTime(s[16]);
			data.setWeightKind(Integer.parseInt(s[17]));

			// 表示用の変化量はファイルに無いので単位から求める
			if ("WEIGHT_UNIT_KG".equals(data.getUnit())) {
				// For kg the stored change values are already in display units, so they are copied
				// directly.
				data.setDispChangeWeight(data.getChangeWeight());
				data.setDispChangeFatWeight(data.getChangeFatWeight());
			} else if ("WEIGHT_UNIT_LB".equals(data.getUnit())) {
				// For pounds and stones, the raw kg text of fields 10 and 11 is converted through
				// BigDecimal. A unit matching none of the three strings skips every branch and
				// leaves both display change values unset.
				data.setDispChangeWeight(calc.kg2Lb(new BigDecimal(s[10])).doubleValue());
				data.setDispChangeFatWeight(calc.kg2Lb(new BigDecimal(s[11])).doubleValue());
			} else if ("WEIGHT_UNIT_ST".equals(data.getUnit())) {
				data.setDispChangeWeight(calc.kg2St(new BigDecimal(s[10])).doubleValue());
				data.setDispChangeFatWeight(calc.kg2St(new BigDecimal(s[11])).doubleValue());
			}
			return data;
		} catch (Exception e) {
			// 取り込みエラー
			throw new IllegalArgumentException(commonIO.errorMessage(res.getText(R.string.error_import).toString(), ""));
		}
	}
}
