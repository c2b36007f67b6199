/*
 * Converts body weight and height between units using BigDecimal arithmetic with the factors in
 * BaseData, rounding half-up to fixed scales. Callers name a unit by a key string such as
 * "WEIGHT_UNIT_LB" or "HEIGHT_UNIT_FT", and the dispatching methods compare against those keys.
 * Compound conversions chain through kilograms or centimetres, so they round once per step. The
 * Activity constructor caches the localized unit labels that getUnit(String) returns.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.util.DecimalUtils;

import java.math.BigDecimal;

/**
 * 単位変換クラスです。
 *
 */
public class CalcUnit {
	/**
	 * These labels stay null unless the Activity constructor ran, so getUnit(String) returns null
	 * on an instance made with the no-argument constructor.
	 */
	private String weightUnitKg = null;
	private String weightUnitLb = null;
	private String weightUnitSt = null;

	/**
	 * コンストラクタ
	 *
	 */
	public CalcUnit() {
		super();
	}

	public CalcUnit(Activity activity) {
		super();

		Resources resources = activity.getResources();

		// キログラム
		this.weightUnitKg = resources.getText(R.string.weight_unit_kg).toString();

		// ポンド
		this.weightUnitLb = resources.getText(R.string.weight_unit_lb).toString();

		// ストーン
		this.weightUnitSt = resources.getText(R.string.weight_unit_st).toString();
	}

	/**
	 * 各単位での体重を算出します。
	 *
	 * @param uiKg 基準となるkg表記の体重
	 * @param unit 各単位
	 * @return
	 */
	public BigDecimal calcDispWeight(double uiKg, String unit) {
		// new BigDecimal(double) keeps the exact binary value of the double, so the value is
		// rounded only at the end. For example, 70.125 is exact in binary and becomes 70.13 under
		// HALF_UP.
		BigDecimal base = new BigDecimal(uiKg);
		// The unit keys are compared with unit.equals, so a null unit throws NullPointerException.
		if (unit.equals("WEIGHT_UNIT_KG")) {
			return base.setScale(2, BigDecimal.ROUND_HALF_UP);
		} else if (unit.equals("WEIGHT_UNIT_LB")) {
			// ポンド
			return base.multiply(DecimalUtils.THOUSAND).divide(BaseData.Weight_Pond, 2, BigDecimal.ROUND_HALF_UP);
		} else if (unit.equals("WEIGHT_UNIT_ST")) {
			// ストーン
			return base.divide(BaseData.Weight_Stone, 2, BigDecimal.ROUND_HALF_UP);
		} else {
			// An unknown key falls back to the kilogram value here, whereas the other dispatchers
			// throw.
			return base.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * 各単位での体重をKG表記の体重にします。
	 *
	 * @param uiUniWeight 基準となる単位表記の体重
	 * @param unit 各単位
	 * @return
	 */
	public double calcUnitWeightToKgWeight(double uiUniWeight, String unit) {
		// Inverse of calcDispWeight: kilograms are returned unchanged, pounds go through lb2Kg at
		// seven decimals, and stones go through st2Kg at two decimals.
		if (unit.equals("WEIGHT_UNIT_KG")) {
			return uiUniWeight;
		} else if (unit.equals("WEIGHT_UNIT_LB")) {
			BigDecimal baseWeightByKg = lb2Kg(new BigDecimal(uiUniWeight));
			return baseWeightByKg.doubleValue();
		} else if (unit.equals("WEIGHT_UNIT_ST")) {
			BigDecimal baseWeightByKg = st2Kg(new BigDecimal(uiUniWeight));
			return baseWeightByKg.doubleValue();
		} else {
			throw new RuntimeException("unknown unit:" + unit);
		}
	}

	/**
	 * 各単位での身長を基準のcm表記の身長にします。
	 *
	 * @param uiUniHeight UI表記の身長
	 * @param unit 各単位
	 * @return
	 */
	public double calcUnitHeightToCmHeight(double uiUniHeight, String unit) {
		// Centimetres are returned unchanged. Feet and inches are multiplied by their BaseData
		// factor and rounded to two decimals.
		if (unit.equals("HEIGHT_UNIT_CM")) {
			return uiUniHeight;
		} else if (unit.equals("HEIGHT_UNIT_FT")) {
			BigDecimal cmHeight = ft2Cm(new BigDecimal(uiUniHeight));
			return cmHeight.doubleValue();
		} else if (unit.equals("HEIGHT_UNIT_INCHES")) {
			BigDecimal cmHeight = inches2Cm(new BigDecimal(uiUniHeight));
			return cmHeight.doubleValue();
		} else {
			throw new RuntimeException("unknown unit:" + unit);
		}
	}

	/**
	 * 「kg」「lb」「st」等の単位の文字列を渡して、返します。
	 *
	 * @param unit
	 * @return
	 */
	public String getUnit(String unit) {
		// Any key other than the three weight keys throws, including the height keys.
		if (unit.equals("WEIGHT_UNIT_KG")) {
			return weightUnitKg;
		} else if (unit.equals("WEIGHT_UNIT_LB")) {
			return weightUnitLb;
		} else if (unit.equals("WEIGHT_UNIT_ST")) {
			return weightUnitSt;
		} else {
			throw new RuntimeException("unknown unit:" + unit);
		}
	}

	/**
	 * 「kg」「lb」「st」等の単位の文字列を渡して、返します。
	 *
	 * @param unit
	 * @return
	 */
	public String getUnit(String unit, Context context) {
		// Reads the label from the given context on every call, so it works whichever constructor
		// built the instance. An unknown key throws with no message.
		if (unit.equals("WEIGHT_UNIT_KG")) {
			return context.getResources().getText(R.string.weight_unit_kg).toString();
		} else if (unit.equals("WEIGHT_UNIT_LB")) {
			return context.getResources().getText(R.string.weight_unit_lb).toString();
		} else if (unit.equals("WEIGHT_UNIT_ST")) {
			return context.getResources().getText(R.string.weight_unit_st).toString();
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * キログラムをポンドに変換します。
	 *
	 * @param kg
	 * @return
	 */
	public BigDecimal kg2Lb(BigDecimal kg) {
		// Scales by DecimalUtils.THOUSAND before dividing by Weight_Pond, the inverse of lb2Kg,
		// and rounds to two decimals.
		return kg.multiply(DecimalUtils.THOUSAND).divide(BaseData.Weight_Pond, 2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * キログラムをストーンに変換します。
	 *
	 * @param kg
	 * @return
	 */
	public BigDecimal kg2St(BigDecimal kg) {
		return kg.divide(BaseData.Weight_Stone, 2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * ポンドをキログラムに変換します。
	 *
	 * @param lb
	 * @return
	 */
	public BigDecimal lb2Kg(BigDecimal lb) {
		// Keeps seven decimal places, so that a chained call such as lb2St loses little before
		// kg2St rounds to two.
		return lb.multiply(BaseData.Weight_Pond).divide(DecimalUtils.THOUSAND, 7, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * ポンドをストーンに変換します。
	 *
	 * @param lb
	 * @return
	 */
	public BigDecimal lb2St(BigDecimal lb) {
		// Rounds twice: first to seven places in lb2Kg, then to two in kg2St.
		return kg2St(lb2Kg(lb));
	}

	/**
	 * ストーンをキログラムに変換します。
	 *
	 * @return
	 */
	public BigDecimal st2Kg(BigDecimal st) {
		// Rounds to two decimals, so st2Lb rounds once here and again in kg2Lb.
		return st.multiply(BaseData.Weight_Stone).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * ストーンをポンドに変換します。
	 *
	 * @return
	 */
	public BigDecimal st2Lb(BigDecimal st) {
		return kg2Lb(st2Kg(st));
	}

	/**
	 * センチメートルをフィートに変換します。
	 *
	 * @param cm
	 * @return
	 */
	public BigDecimal cm2Ft(BigDecimal cm) {
		return cm.divide(BaseData.Height_Feet, 2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * センチメートルをインチに変換します。
	 *
	 * @param cm
	 * @return
	 */
	public BigDecimal cm2Inches(BigDecimal cm) {
		// Keeps 29 decimal places rather than two, so ft2Inches also returns a value with scale
		// 29.
		return cm.divide(BaseData.Height_Inch, 29, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * フィートをセンチメートルに変換します。
	 *
	 * @param ft
	 * @return センチメートル
	 */
	public BigDecimal ft2Cm(BigDecimal ft) {
		return ft.multiply(BaseData.Height_Feet).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * インチをセンチメートルに変換します。
	 *
	 * @param inches
	 * @return
	 */
	public BigDecimal inches2Cm(BigDecimal inches) {
		return inches.multiply(BaseData.Height_Inch).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * フィートをインチに変換します。
	 *
	 * @param ft
	 * @return
	 */
	public BigDecimal ft2Inches(BigDecimal ft) {
		return cm2Inches(ft2Cm(ft));
	}

	public BigDecimal inches2Ft(BigDecimal inches) {
		// inches2Cm first rounds to two places, then cm2Ft divides and rounds to two again.
		return cm2Ft(inches2Cm(inches));
	}

}
