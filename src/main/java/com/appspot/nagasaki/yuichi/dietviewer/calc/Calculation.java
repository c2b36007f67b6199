/*
 * Derives day-to-day differences for weight and calorie records, and keeps the stored yearly,
 * monthly and quarterly weight averages in step with the weight data. The two updChange overloads
 * load the record for the date derived from the given record, write the differences onto that
 * loaded record and persist it through the manager passed in. The averaging methods build their
 * own managers from the activity given at construction and ask WeightMng for a fresh average. They
 * then insert, update or delete the stored row so that it matches. fatWeight is a standalone
 * helper that turns a body-fat percentage into a mass.
 */
package com.appspot.nagasaki.yuichi.dietviewer.calc;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MonthData;
import com.appspot.nagasaki.yuichi.dietviewer.data.QuarterAverageData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.data.YearAverageData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MonthMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.QuarterAverageMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.YearAverageMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;

/**
 * 体重や体脂肪の変化率計算クラス.<br/>
 * <br/>
 */
public class Calculation {
	/** DBアクセス用アクティビティ */
	private AbstractDBActivity dbActivity = null;

	/**
	 * コンストラクタ.<br/>
	 *
	 * @param activity DBアクセス用アクティビティ
	 */
	public Calculation(AbstractDBActivity activity) {
		// Only the averaging methods use this activity, each creating new managers from it on
		// every call; the updChange overloads take their manager as a parameter instead.
		dbActivity = activity;
	}

	/**
	 * 変化率を計算する.<br/>
	 *
	 * @param weightData 体重、体脂肪情報格納用データ
	 * @param dbs DBアクセスヘルパー
	 * @param weightCalc 重量単位変換ユーティリティ
	 * @param dateUtil 日付ユーティリティ
	 * @param weightKind 体重の種類(朝: 1、夜: 2)
	 */
	public void updChange(WeightData weightData, WeightMng dbs, CalcUnit weightCalc, DateUtils dateUtil, int weightKind) {
		// Changes are written onto the record for prevDate, the date getDate derives with offset
		// 1, and not onto weightData; each is prevDate's value minus weightData's, and nothing is
		// written if the date can't be parsed.
		String prevDate = "";
		try {
			prevDate = dateUtil.getDate(weightData.getDate(), 1);
		} catch (ParseException e) {
			return;
		}

		// The lookup uses the same weightKind, so each kind of weighing is compared only with the
		// same kind; with no record for that date the method stops here.
		WeightData prevWeightData = dbs.getDayData(prevDate, weightKind);
		if (prevWeightData == null) {
			return;
		}

		BigDecimal weight = null;
		BigDecimal prevWeight = null;
		BigDecimal fatWeight = null;
		BigDecimal prevFatWeight = null;

		// A zero weight on either side counts as missing, so the change is stored as 0 rather than
		// a jump from or to nothing.
		if (weightData.getWeight() != 0d && prevWeightData.getWeight() != 0d) {
			// new BigDecimal(double) keeps the exact binary value, so the rounding is done by
			// setScale: for 70.3 and 70.1 the raw difference differs from 0.2 in its last binary
			// digits and rounds to 0.20 at scale 2.
			weight = new BigDecimal(weightData.getWeight());
			prevWeight = new BigDecimal(prevWeightData.getWeight());
			BigDecimal change = prevWeight.subtract(weight);
			// If either record is in pounds the change keeps seven decimal places instead of two,
			// which leaves the kg2Lb conversion below working on a value rounded only at the
			// seventh place.
			if ("WEIGHT_UNIT_LB".equals(weightData.getUnit())
					|| "WEIGHT_UNIT_LB".equals(prevWeightData.getUnit())) {
				change = change.setScale(7, RoundingMode.HALF_UP);
			} else {
				change = change.setScale(2, RoundingMode.HALF_UP);
			}
			prevWeightData.setChangeWeight(change.doubleValue());

			// The display change follows only the previous record's unit, and the change is passed
			// to kg2Lb or kg2St, so it is taken to be in kilograms; for any other unit the display
			// field is not set here.
			if ("WEIGHT_UNIT_KG".equals(prevWeightData.getUnit())) {
				prevWeightData.setDispChangeWeight(change.doubleValue());
			} else if ("WEIGHT_UNIT_LB".equals(prevWeightData.getUnit())) {
				prevWeightData.setDispChangeWeight(weightCalc.kg2Lb(change).doubleValue());
			} else if ("WEIGHT_UNIT_ST".equals(prevWeightData.getUnit())) {
				prevWeightData.setDispChangeWeight(weightCalc.kg2St(change).doubleValue());
			}
		} else {
			prevWeightData.setChangeWeight(0d);
			prevWeightData.setDispChangeWeight(0d);
		}

		// Fat weight follows the same zero, rounding and display-unit rules as weight.
		if (weightData.getFatWeight() != 0d && prevWeightData.getFatWeight() != 0d) {
			fatWeight = new BigDecimal(weightData.getFatWeight());
			prevFatWeight = new BigDecimal(prevWeightData.getFatWeight());
			BigDecimal change = prevFatWeight.subtract(fatWeight);
			if ("WEIGHT_UNIT_LB".equals(prevWeightData.getUnit())
					|| "WEIGHT_UNIT_LB".equals(weightData.getUnit())) {
				change = change.setScale(7, RoundingMode.HALF_UP);
			} else {
				change = change.setScale(2, RoundingMode.HALF_UP);
			}
			prevWeightData.setChangeFatWeight(change.doubleValue());

			if ("WEIGHT_UNIT_KG".equals(prevWeightData.getUnit())) {
				prevWeightData.setDispChangeFatWeight(change.doubleValue());
			} else if ("WEIGHT_UNIT_LB".equals(prevWeightData.getUnit())) {
				prevWeightData.setDispChangeFatWeight(weightCalc.kg2Lb(change).doubleValue());
			} else if ("WEIGHT_UNIT_ST".equals(prevWeightData.getUnit())) {
				prevWeightData.setDispChangeFatWeight(weightCalc.kg2St(change).doubleValue());
			}
		} else {
			prevWeightData.setChangeFatWeight(0d);
			prevWeightData.setDispChangeFatWeight(0d);
		}

		// Body fat always rounds to two places, whatever the unit, and gets no display conversion.
		if (weightData.getBodyFat() != 0d && prevWeightData.getBodyFat() != 0d) {
			BigDecimal bodyFat = new BigDecimal(weightData.getBodyFat());
			BigDecimal prevBodyFat = new BigDecimal(prevWeightData.getBodyFat());
			BigDecimal change = prevBodyFat.subtract(bodyFat);
			change = change.setScale(2, RoundingMode.HALF_UP);
			prevWeightData.setChangeBodyFat(change.doubleValue());
		} else {
			prevWeightData.setChangeBodyFat(0d);
		}

		// One update writes all change fields, zeros included, so every call overwrites the
		// earlier changes stored on that record.
		dbs.updateChangeWeight(prevWeightData);
	}

	/**
	 * カロリー変化率を計算する.<br/>
	 *
	 * @param calorieData カロリー情報格納用データ
	 * @param dbs DBアクセスヘルパー
	 * @param dateUtil 日付ユーティリティ
	 */
	public void updChange(CalorieData calorieData, CalorieMng dbs, DateUtils dateUtil) {
		// Uses the same prevDate lookup as the weight overload; each of the six calorie fields
		// gets its own prev-minus-current difference, with no rounding.
		String prevDate = "";
		try {
			prevDate = dateUtil.getDate(calorieData.getDate(), 1);
		} catch (ParseException e) {
			return;
		}
		// カロリーの変化を更新する。
		CalorieData prevCalorieData = dbs.getDayData(prevDate);
		if (prevCalorieData == null) {
			return;
		}

		// Zero on either side counts as no entry and stores 0; for example, prevDate's 1800 and
		// this day's 2000 store -200.
		if (calorieData.getCalorie() != 0d && prevCalorieData.getCalorie() != 0d) {
			BigDecimal calorie = new BigDecimal(calorieData.getCalorie());
			BigDecimal prevCalorie = new BigDecimal(prevCalorieData.getCalorie());
			BigDecimal change = prevCalorie.subtract(calorie);
			prevCalorieData.setChange(change.doubleValue());
		} else {
			prevCalorieData.setChange(0d);
		}

		if (calorieData.getCalorieBreakfast() != 0d && prevCalorieData.getCalorieBreakfast() != 0d) {
			BigDecimal calorie = new BigDecimal(calorieData.getCalorieBreakfast());
			BigDecimal prevCalorie = new BigDecimal(prevCalorieData.getCalorieBreakfast());
			BigDecimal change = prevCalorie.subtract(calorie);
			prevCalorieData.setChangeBreakfast(change.doubleValue());
		} else {
			prevCalorieData.setChangeBreakfast(0d);
		}

		if (calorieData.getCalorieLunch() != 0d && prevCalorieData.getCalorieLunch() != 0d) {
			BigDecimal calorie = new BigDecimal(calorieData.getCalorieLunch());
			BigDecimal prevCalorie = new BigDecimal(prevCalorieData.getCalorieLunch());
			BigDecimal change = prevCalorie.subtract(calorie);
			prevCalorieData.setChangeLunch(change.doubleValue());
		} else {
			prevCalorieData.setChangeLunch(0d);
		}

		if (calorieData.getCalorieDinner() != 0d && prevCalorieData.getCalorieDinner() != 0d) {
			BigDecimal calorie = new BigDecimal(calorieData.getCalorieDinner());
			BigDecimal prevCalorie = new BigDecimal(prevCalorieData.getCalorieDinner());
			BigDecimal change = prevCalorie.subtract(calorie);
			prevCalorieData.setChangeDinner(change.doubleValue());
		} else {
			prevCalorieData.setChangeDinner(0d);
		}

		if (calorieData.getCalorieSnack() != 0d && prevCalorieData.getCalorieSnack() != 0d) {
			BigDecimal calorie = new BigDecimal(calorieData.getCalorieSnack());
			BigDecimal prevCalorie = new BigDecimal(prevCalorieData.getCalorieSnack());
			BigDecimal change = prevCalorie.subtract(calorie);
			prevCalorieData.setChangeSnack(change.doubleValue());
		} else {
			prevCalorieData.setChangeSnack(0d);
		}

		if (calorieData.getCalorieExercise() != 0d && prevCalorieData.getCalorieExercise() != 0d) {
			BigDecimal calorie = new BigDecimal(calorieData.getCalorieExercise());
			BigDecimal prevCalorie = new BigDecimal(prevCalorieData.getCalorieExercise());
			BigDecimal change = prevCalorie.subtract(calorie);
			prevCalorieData.setChangeExercise(change.doubleValue());
		} else {
			prevCalorieData.setChangeExercise(0d);
		}
		dbs.updateChangeCalorie(prevCalorieData);
	}

	/**
	 * 年平均を更新する.<br/>
	 *
	 * @param year 更新年
	 */
	public void updateYear(int year) {
		// The 4 is passed through to average unchanged; a null result is treated as no average, so
		// an existing stored row is removed.
		WeightMng weightMng = new WeightMng(dbActivity);
		YearAverageData yearAveData = weightMng.average(year, 4);

		YearAverageMng yearAveMng = new YearAverageMng(dbActivity);
		// There are four cases: if neither value exists nothing happens; if only the computed one
		// exists it is inserted; if only the stored one exists it is deleted by id; if both exist
		// the stored id is updated with the new values.
		YearAverageData yearAveStored = yearAveMng.getData(year);
		if (yearAveStored == null) {
			if (yearAveData != null) {
				yearAveMng.insert(yearAveData);
			}
		} else {
			if (yearAveData == null) {
				yearAveMng.delete(yearAveStored.getId());
			} else {
				yearAveMng.update(yearAveStored.getId(), yearAveData);
			}
		}
	}

	/**
	 * 月毎の平均を計算する.<br/>
	 *
	 * @param year 対象年度
	 * @param month 対象月
	 */
	public void updateMonth(int year, int month) {
		DateUtils dateUtil = new DateUtils();
		// 月平均の更新
		MonthData monthAve = null;
		WeightMng weightMng = new WeightMng(dbActivity);
		monthAve = weightMng.averageMonth(year, month);

		MonthMng monthMng = new MonthMng(dbActivity);
		// 今回返ってくるのは、1日の日付が入っているはずなので。
		String yearMonth = dateUtil.getYearMonth(year, month, 1);
		MonthData monthOld = monthMng.getMonthData(yearMonth);
		if (monthOld == null) {
			if (monthAve != null) {
				monthAve.setYearMonth(yearMonth);
				monthMng.insert(monthAve);
			}
		} else {
			if (monthAve == null) {
				monthMng.delete(monthOld.getId());
			} else {
				monthAve.setYearMonth(yearMonth);
				monthMng.update(monthOld.getId(), monthAve);
			}
		}
	}

	/**
	 * 四半期の平均を計算する.<br/>
	 *
	 * @param year 対象年度
	 */
	public void updateQuarterAverage(int year) {
		// Recomputes all four quarters of the year in turn, each one an independent reconcile with
		// its own stored row.
		updateQuarterAverage(year, QuarterAverageData.Spring);
		updateQuarterAverage(year, QuarterAverageData.Summer);
		updateQuarterAverage(year, QuarterAverageData.Autumn);
		updateQuarterAverage(year, QuarterAverageData.Winter);
	}

	/**
	 * 四半期の平均を計算する.<br/>
	 *
	 * @param year 対象年度
	 * @param month 対象月
	 */
	public void updateQuarter(int year, int month) {
		// Only the quarter that month2Quoater assigns to this month is recomputed.
		updateQuarterAverage(year, new QuarterAverageData().month2Quoater(month));
	}

	/**
	 * 四半期の平均を計算する.<br/>
	 *
	 * @param year 対象年度
	 * @param quart 対象四半期
	 */
	private void updateQuarterAverage(int year, int quart) {
		// Uses the same reconcile as the yearly and monthly averages; insert also needs year and
		// quart, while update reuses the stored row's id.
		WeightMng weightMng = new WeightMng(dbActivity);
		QuarterAverageData quarterAverage = weightMng.averageData(year, quart);

		QuarterAverageMng quarterAveMng = new QuarterAverageMng(dbActivity);
		QuarterAverageData storeQuarterAve = quarterAveMng.getData(year, quart);
		if (storeQuarterAve == null) {
			if (quarterAverage != null) {
				quarterAveMng.insert(year, quart, quarterAverage);
			}
		} else {
			if (quarterAverage == null) {
				quarterAveMng.delete(storeQuarterAve.getId());
			} else {
				quarterAveMng.update(storeQuarterAve.getId(), quarterAverage);
			}
		}
	}

	/**
	 * 以下の計算式を実装する.<br/>
	 * body fat = (weight * fat % / 100).<br/>
	 *
	 * @param fatRatio 体脂肪率
	 * @param weight 体重
	 * @return 体脂肪量
	 */
	public double fatWeight(double fatRatio, double weight) {
		// 体脂肪量 (体重 * 体脂肪率 / 100)
		if (fatRatio != 0d && weight != 0d) {
			// For example, 25% of 60.0 kg gives 60.0 * 0.25 = 15.0; either input at zero returns
			// 0.0 as missing.
			return (weight * (fatRatio / 100.0));
		} else {
			return 0.0;
		}
	}
}
