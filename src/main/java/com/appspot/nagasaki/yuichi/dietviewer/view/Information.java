/*
 * Fills the Android information screen with figures from the app's stored diet records: the
 * current weight and body fat, and how far they are from target, standard, beauty, model and
 * obesity-level weights and from body-fat lines. It also shows the highest and lowest weights, the
 * largest weight and fat-mass changes, the highest and lowest monthly averages, the basal
 * metabolic rate and the average daily calories. render() first rebuilds the saved statistics,
 * then loads the profile, the latest record and the analysis helpers into fields. Each private
 * display method then reads those fields and writes into TextViews under the scroll view, so
 * render() must run before any of them. Weight gaps are converted to the profile's unit, body-fat
 * gaps are rounded to two decimals, and each gap picks the plus or minus colour by its sign.
 */
package com.appspot.nagasaki.yuichi.dietviewer.view;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.BodyFatAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.Heavy;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.WeightAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.HeavyData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MonthData;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatisticsSaveData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.HeavyMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MonthMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatisticsSaveMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

public class Information {
	/**
	 * User profile loaded in render(); state() reads its sex and the other rows read its weight
	 * unit. When it is null, state() and the change rows do nothing, while the gap helpers would
	 * dereference it.
	 */
	private BaseData baseData = null;
	/**
	 * Converts stored weights into display values and supplies the unit label; most weight rows
	 * and both gap helpers use it.
	 */
	private CalcUnit calc = null;
	private WeightMng weightMng = null;
	/**
	 * Latest record from HeavyMng, the "current" value that every gap is measured against; when it
	 * is null, most rows leave their views untouched.
	 */
	private HeavyData lastData = null;
	/**
	 * Gives the target, standard, beauty, model and obesity-level reference weights that the
	 * reference rows compare against lastData.
	 */
	private WeightAnalysis weightAnalysis = null;
	/**
	 * Gives the skinny, ideal minus, ideal plus and obesity body-fat lines as BigDecimal values,
	 * which the body-fat gap helpers take as input.
	 */
	private BodyFatAnalysis bodyFatAnalysis = null;
	private CalorieAnalysis calorieAnalysis = null;
	private LinearLayout layout = null;
	private TextView space = null;
	private Button cancelBtn = null;

	private DietViewer dietViewer;
	/**
	 * Root scroll view of the information screen; every value TextView is looked up under it.
	 */
	private ScrollView contents;

	/**
	 * Only finds views and styles cards, and loads no data; nothing is shown until render() is
	 * called.
	 */
	public Information(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
		// Both this cast and the ones in setCardElevation need the matching layout to be inflated
		// in the activity already, or findViewById returns null.
		contents = (ScrollView) dietViewer.findViewById(R.id.information_main_layout);
		setCardElevation(R.id.information_condition_card);
		setCardElevation(R.id.information_weight_card);
		setCardElevation(R.id.information_body_fat_card);
		setCardElevation(R.id.information_fatmass_card);
		setCardElevation(R.id.information_carorie_card);
	}

	/**
	 * Returns a new instance on each call, so each caller gets separate field state that render()
	 * fills.
	 */
	public static Information getInstance(DietViewer dietViewer) {
		return new Information(dietViewer);
	}

	private void setCardElevation(final int id) {
		// getDimension gives the card_elevation resource in pixels for the current screen density,
		// which is the form setCardElevation takes.
		float dimen = dietViewer.getResources().getDimension(R.dimen.card_elevation);
		// The view with this id must be a MaterialCardView, or the cast throws ClassCastException.
		MaterialCardView card = (MaterialCardView) dietViewer.findViewById(id);
		card.setCardElevation(dimen);
	}

	public void render() {
		setHeavyData();

		calc = new CalcUnit(dietViewer);

		BaseMng mng = new BaseMng(dietViewer);
		baseData = mng.getBaseData();

		weightAnalysis = new WeightAnalysis(baseData);

		bodyFatAnalysis = new BodyFatAnalysis(baseData);

		calorieAnalysis = new CalorieAnalysis(dietViewer);

		weightMng = new WeightMng(dietViewer);

		HeavyMng heavyMng = new HeavyMng(dietViewer);
		// Loaded again after setHeavyData, so this value, and not the one set inside setHeavyData,
		// is what the display methods use.
		lastData = heavyMng.getData();

		this.state();
		this.nowWeight();
		this.target();
		this.standard();
		this.beauty();
		this.model();
		this.obesityLevel4();
		this.obesityLevel3();
		this.obesityLevel2();
		this.obesityLevel1();

		// Rows from here to averageDailyCalorie come from the whole history: extreme weights,
		// largest changes, monthly averages and calories.
		this.maxWeight();
		this.minWeight();
		this.maxChangePlus();
		this.maxChangeMinus();
		this.maxAverage();
		this.minAverage();
		this.basalMetabolicRate();
		this.averageDailyCalorie();

		// Body-fat rows: each shows a percentage line and the current body fat's gap to it,
		// followed by the current body fat and the fat-mass change extremes.
		this.skinny();
		this.idealMinus();
		this.idealPlus();
		this.obesity();
		this.nowBodyFat();
		this.maxChangePlusFatMass();
		this.maxChangeMinusFatMass();
	}

	/**
	 * Makes sure HeavyMng has data for render() to show. A non-null saved list, even an empty one,
	 * triggers a full rebuild; a null list skips it.
	 */
	private void setHeavyData() {
		StatisticsSaveMng mng = new StatisticsSaveMng(dietViewer);

		// 保存済みの統計データを削除して再計算する
		List<StatisticsSaveData> data = mng.getList();
		if (data != null) {
			Iterator<StatisticsSaveData> iter = data.iterator();
			while (iter.hasNext()) {
				StatisticsSaveData saveData = iter.next();
				// Rows are deleted one by one by id while the list keeps iterating; the list
				// itself is not changed, so the iterator stays valid.
				mng.delete(saveData.getId());
			}
			// Recomputed only after every old row is deleted, so old and new statistics never sit
			// side by side.
			new Heavy(dietViewer).set();
		}

		HeavyMng heavyMng = new HeavyMng(dietViewer);
		lastData = heavyMng.getData();
		// Second chance: if no saved list existed, or the rebuild still left no data, Heavy.set()
		// runs here so the later load can find a record.
		if (lastData == null) {
			new Heavy(dietViewer).set();
		}
	}

	private void state() {
		if (lastData == null)
			return;

		if (baseData == null)
			return;

		TextView tv = (TextView) contents.findViewById(R.id.StateText);
		String state = null;

		// Sex sets the band edges, for example male BMI 23.5 is above 22 and at most 25, giving
		// obesity level 1. Female BMI 21.5 also falls in level 1 because the female edge is 21,
		// while male 21.5 gives standard.
		double bmi = lastData.getBmi();
		Resources res = dietViewer.getResources();

		// A sex value other than these two strings leaves state null, and setText(null) then shows
		// an empty text.
		if (baseData.getSex().equals("SEX_Male")) {
			// 男性のとき
			if (bmi > 40.0) {
				state = res.getText(R.string.record_state_obesity_level4).toString();
			} else if (bmi <= 40.0 && bmi > 35.0) {
				state = res.getText(R.string.record_state_obesity_level4).toString();
			} else if (bmi <= 35.0 && bmi > 30.0) {
				state = res.getText(R.string.record_state_obesity_level3).toString();
			} else if (bmi <= 30.0 && bmi > 25.0) {
				state = res.getText(R.string.record_state_obesity_level2).toString();
			} else if (bmi <= 25.0 && bmi > 22.0) {
				state = res.getText(R.string.record_state_obesity_level1).toString();
			} else if (bmi <= 22.0 && bmi > 20.0) {
				state = res.getText(R.string.record_state_standard).toString();
			} else if (bmi <= 20.0 && bmi > 18.0) {
				state = res.getText(R.string.record_state_beauty).toString();
			} else if (bmi <= 18.0) {
				state = res.getText(R.string.record_state_model).toString();
			}
		} else if (baseData.getSex().equals("SEX_Female")) {
			// 女性のとき
			if (bmi > 40.0) {
				state = res.getText(R.string.record_state_obesity_level4).toString();
			} else if (bmi <= 40.0 && bmi > 35.0) {
				state = res.getText(R.string.record_state_obesity_level4).toString();
			} else if (bmi <= 35.0 && bmi > 30.0) {
				state = res.getText(R.string.record_state_obesity_level3).toString();
			} else if (bmi <= 30.0 && bmi > 25.0) {
				state = res.getText(R.string.record_state_obesity_level2).toString();
			} else if (bmi <= 25.0 && bmi > 21.0) {
				state = res.getText(R.string.record_state_obesity_level1).toString();
			} else if (bmi <= 21.0 && bmi > 20.0) {
				state = res.getText(R.string.record_state_standard).toString();
			} else if (bmi <= 20.0 && bmi > 18.0) {
				state = res.getText(R.string.record_state_beauty).toString();
			} else if (bmi <= 18.0) {
				state = res.getText(R.string.record_state_model).toString();
			}
		}

		tv.setText(state);

	}

	private void nowWeight() {
		if (lastData == null)
			return;

		TextView nowWeightText = (TextView) contents.findViewById(R.id.NowWeightText);
		// The current weight keeps the unit stored with its record (lastData.getUnit()), while the
		// reference rows below use the profile's unit.
		nowWeightText.setText(calc.calcDispWeight(lastData.getWeight(), lastData.getUnit()) + calc.getUnit(lastData.getUnit()));

		TextView nowWeightDate = (TextView) contents.findViewById(R.id.NowWeightDate);
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		// The empty-string prefix makes the argument a String, whatever type localeDate returns.
		nowWeightDate.setText("" + utils.localeDate(lastData.getDate(), cfg.locale));

	}

	private void nowBodyFat() {
		if (lastData == null)
			return;
		TextView bodyFatText = (TextView) contents.findViewById(R.id.NowBodyFatText);
		Resources res = dietViewer.getResources();
		// Body fat is shown as stored, with no conversion or rounding, followed by the body-fat
		// unit text.
		bodyFatText.setText(lastData.getBodyFat() + res.getText(R.string.body_fat_unit).toString());
		TextView nowBodyFatDate = (TextView) contents.findViewById(R.id.NowBodyFatDate);
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		nowBodyFatDate.setText("" + utils.localeDate(lastData.getDate(), cfg.locale));
	}

	private void target() {
		if (lastData == null)
			return;

		TextView targetText = (TextView) contents.findViewById(R.id.TargetText);
		TextView targetDff = (TextView) contents.findViewById(R.id.TargetDiff);
		// Text shows the target in the profile unit, and the gap is current weight minus target,
		// so a positive gap means the user is above target.
		targetText.setText(calc.calcDispWeight(weightAnalysis.getTarget(), baseData.getWeightUnit()) + calc.getUnit(baseData.getWeightUnit()));
		targetDff.setText(difference(weightAnalysis.getTarget(), lastData.getWeight()));
		targetDff.setTextColor(differenceColor(weightAnalysis.getTarget(), lastData.getWeight()));
	}

	private void standard() {
		if (lastData == null)
			return;

		TextView standardText = (TextView) contents.findViewById(R.id.StandardText);
		TextView standardDff = (TextView) contents.findViewById(R.id.StandardDiff);
		// Same pattern as target(): the reference weight in profile units, then the current
		// weight's signed gap to it, coloured by sign.
		standardText.setText(calc.calcDispWeight(weightAnalysis.getStandard(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		standardDff.setText(difference(weightAnalysis.getStandard(), lastData.getWeight()));
		standardDff.setTextColor(differenceColor(weightAnalysis.getStandard(), lastData.getWeight()));
	}

	private void beauty() {
		if (lastData == null)
			return;

		TextView beautyText = (TextView) contents.findViewById(R.id.BeautyText);
		TextView beautyDff = (TextView) contents.findViewById(R.id.BeautyDiff);
		beautyText.setText(calc.calcDispWeight(weightAnalysis.getBeauty(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		beautyDff.setText(difference(weightAnalysis.getBeauty(), lastData.getWeight()));
		beautyDff.setTextColor(differenceColor(weightAnalysis.getBeauty(), lastData.getWeight()));
	}

	private void model() {
		if (lastData == null)
			return;

		TextView modelText = (TextView) contents.findViewById(R.id.ModelText);
		TextView modelDff = (TextView) contents.findViewById(R.id.ModelDff);
		// Reads R.id.ModelDff, not ModelDiff; the layout ids for these rows mix Dff and Diff
		// spellings.
		modelText.setText(calc.calcDispWeight(weightAnalysis.getModel(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		modelDff.setText(difference(weightAnalysis.getModel(), lastData.getWeight()));
		modelDff.setTextColor(differenceColor(weightAnalysis.getModel(), lastData.getWeight()));
	}

	private void obesityLevel4() {
		if (lastData == null)
			return;

		TextView obesityLevel4Text = (TextView) contents.findViewById(R.id.Obesity_level4lText);
		TextView obesityLevel4Dff = (TextView) contents.findViewById(R.id.Obesity_level4Dff);
		// The obesity-level rows reuse the reference pattern; only the WeightAnalysis getter and
		// the ids change.
		obesityLevel4Text.setText(calc.calcDispWeight(weightAnalysis.getObesityLevel4(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		obesityLevel4Dff.setText(difference(weightAnalysis.getObesityLevel4(), lastData.getWeight()));
		obesityLevel4Dff.setTextColor(differenceColor(weightAnalysis.getObesityLevel4(), lastData.getWeight()));
	}

	private void obesityLevel3() {
		if (lastData == null)
			return;

		TextView obesityText = (TextView) contents.findViewById(R.id.Obesity_level3lText);
		TextView obesityDff = (TextView) contents.findViewById(R.id.Obesity_level3Dff);
		obesityText.setText(calc.calcDispWeight(weightAnalysis.getObesityLevel3(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		obesityDff.setText(difference(weightAnalysis.getObesityLevel3(), lastData.getWeight()));
		obesityDff.setTextColor(differenceColor(weightAnalysis.getObesityLevel3(), lastData.getWeight()));
	}

	private void obesityLevel2() {
		if (lastData == null)
			return;

		TextView overText = (TextView) contents.findViewById(R.id.Obesity_level2lText);
		TextView overDff = (TextView) contents.findViewById(R.id.Obesity_level2Dff);
		overText.setText(calc.calcDispWeight(weightAnalysis.getObesityLevel2(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		overDff.setText(difference(weightAnalysis.getObesityLevel2(), lastData.getWeight()));
		overDff.setTextColor(differenceColor(weightAnalysis.getObesityLevel2(), lastData.getWeight()));
	}

	private void obesityLevel1() {
		if (lastData == null)
			return;

		TextView overWeightText = (TextView) contents.findViewById(R.id.Obesity_level1lText);
		TextView overWeightDff = (TextView) contents.findViewById(R.id.Obesity_level1Dff);
		overWeightText.setText(calc.calcDispWeight(weightAnalysis.getObesityLevel1(), baseData.getWeightUnit()).toString() + calc.getUnit(baseData.getWeightUnit()));
		overWeightDff.setText(difference(weightAnalysis.getObesityLevel1(), lastData.getWeight()));
		overWeightDff.setTextColor(differenceColor(weightAnalysis.getObesityLevel1(), lastData.getWeight()));
	}

	private void obesity() {
		if (lastData == null)
			return;

		TextView obesityFatText = (TextView) contents.findViewById(R.id.ObesityText);
		TextView obesityFatDff = (TextView) contents.findViewById(R.id.ObesityDiff);
		Resources res = dietViewer.getResources();
		// Body-fat lines are shown as their BigDecimal text plus the unit; the gap is current body
		// fat minus the line.
		obesityFatText.setText(bodyFatAnalysis.getObesity() + res.getText(R.string.body_fat_unit).toString());
		obesityFatDff.setText(differenceBodyFat(bodyFatAnalysis.getObesity(), lastData.getBodyFat()));
		obesityFatDff.setTextColor(differenceBodyFatColor(bodyFatAnalysis.getObesity(), lastData.getBodyFat()));
	}

	private void idealPlus() {
		if (lastData == null)
			return;

		TextView idealPlusText = (TextView) contents.findViewById(R.id.IdealPlusText);
		TextView idealPlusDff = (TextView) contents.findViewById(R.id.IdealPlusDiff);
		Resources res = dietViewer.getResources();
		idealPlusText.setText(bodyFatAnalysis.getIdealPlusLine() + res.getText(R.string.body_fat_unit).toString());
		idealPlusDff.setText(differenceBodyFat(bodyFatAnalysis.getIdealPlusLine(), lastData.getBodyFat()));
		idealPlusDff.setTextColor(differenceBodyFatColor(bodyFatAnalysis.getIdealPlusLine(), lastData.getBodyFat()));
	}

	private void idealMinus() {
		if (lastData == null)
			return;

		TextView idealText = (TextView) contents.findViewById(R.id.IdealMinusText);
		TextView idealDff = (TextView) contents.findViewById(R.id.IdealMinusDiff);
		Resources res = dietViewer.getResources();
		idealText.setText(bodyFatAnalysis.getIdealMinusLine() + res.getText(R.string.body_fat_unit).toString());
		idealDff.setText(differenceBodyFat(bodyFatAnalysis.getIdealMinusLine(), lastData.getBodyFat()));
		idealDff.setTextColor(differenceBodyFatColor(bodyFatAnalysis.getIdealMinusLine(), lastData.getBodyFat()));
	}

	private void skinny() {
		if (lastData == null)
			return;

		TextView skinnyText = (TextView) contents.findViewById(R.id.SkinnyText);
		TextView skinnyDff = (TextView) contents.findViewById(R.id.SkinnyDiff);
		Resources res = dietViewer.getResources();
		skinnyText.setText(bodyFatAnalysis.getSkinnyLine() + res.getText(R.string.body_fat_unit).toString());
		skinnyDff.setText(differenceBodyFat(bodyFatAnalysis.getSkinnyLine(), lastData.getBodyFat()));
		skinnyDff.setTextColor(differenceBodyFatColor(bodyFatAnalysis.getSkinnyLine(), lastData.getBodyFat()));
	}

	private void maxWeight() {
		if (lastData == null)
			return;

		// The string " DESC " is passed to WeightMng as the sort keyword; this row shows whichever
		// record that lookup returns, and nothing when it returns null.
		WeightData wData = weightMng.getWeight(" DESC ");
		if (wData == null)
			return;

		TextView maxWeightText = (TextView) contents.findViewById(R.id.MaxWeightText);
		maxWeightText.setText(calc.calcDispWeight(wData.getWeight(), wData.getUnit()) + calc.getUnit(wData.getUnit()));

		TextView maxWeightDff = (TextView) contents.findViewById(R.id.MaxWeightDiff);
		// Gap from the current weight to this extreme; unlike the reference rows, no colour is
		// set.
		maxWeightDff.setText("" + difference(wData.getWeight(), lastData.getWeight()));

		TextView maxWeightDate = (TextView) contents.findViewById(R.id.MaxWeightDate);
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		maxWeightDate.setText("" + utils.localeDate(wData.getDate(), cfg.locale));
	}

	private void minWeight() {
		if (lastData == null)
			return;

		// Same as maxWeight() but with the " ASC " keyword, labelling the MinWeight views.
		WeightData wData = weightMng.getWeight(" ASC ");
		if (wData == null)
			return;

		TextView minWeightText = (TextView) contents.findViewById(R.id.MinWeightText);
		minWeightText.setText(calc.calcDispWeight(wData.getWeight(), wData.getUnit()) + calc.getUnit(wData.getUnit()));

		TextView minWeightDff = (TextView) contents.findViewById(R.id.MinWeightDiff);
		minWeightDff.setText("" + difference(wData.getWeight(), lastData.getWeight()));

		TextView minWeightDate = (TextView) contents.findViewById(R.id.MinWeightDate);
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		minWeightDate.setText("" + utils.localeDate(wData.getDate(), cfg.locale));
	}

	private void maxChangePlus() {
		// 最大変化量（＋）
		WeightMng changeMng = new WeightMng(dietViewer);
		// The keyword here ends with a comma (" DESC, "), unlike the maxWeight lookup; it is
		// passed to getChangeWeight exactly as written.
		WeightData changeD = changeMng.getChangeWeight(" DESC, ");

		// The query runs before the profile check, so a null profile still costs one database
		// lookup but changes no view.
		if (baseData == null)
			return;

		if (changeD == null)
			return;

		TextView plusText = (TextView) contents.findViewById(R.id.PlusVaritationText);
		TextView plusDate = (TextView) contents.findViewById(R.id.PlusVaritationDate);

		// The change is converted using the profile unit; no colour or sign prefix is added,
		// unlike the fat-mass rows.
		plusText.setText(calc.calcDispWeight(changeD.getChangeWeight(), baseData.getWeightUnit()) + calc.getUnit(baseData.getWeightUnit()));
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		plusDate.setText(utils.localeDate(changeD.getDate(), cfg.locale));
	}

	private void maxChangeMinus() {
		// 最大変化量（－）
		WeightMng changeMng = new WeightMng(dietViewer);
		WeightData changeD = changeMng.getChangeWeight(" ASC, ");

		if (baseData == null)
			return;

		if (changeD == null)
			return;

		TextView minusText = (TextView) contents.findViewById(R.id.MinusVaritationText);
		TextView minusDate = (TextView) contents.findViewById(R.id.MinusVaritationDate);

		minusText.setText(calc.calcDispWeight(changeD.getChangeWeight(), baseData.getWeightUnit()) + calc.getUnit(baseData.getWeightUnit()));
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		minusDate.setText(utils.localeDate(changeD.getDate(), cfg.locale));
	}

	private void maxChangePlusFatMass() {
		// 最大変化量（＋）
		WeightMng changeMng = new WeightMng(dietViewer);
		WeightData changeD = changeMng.getChangeWeightFatMass(" DESC, ");

		if (baseData == null)
			return;

		if (changeD == null)
			return;

		TextView plusText = (TextView) contents.findViewById(R.id.PlusVaritationTextFatMass);
		TextView plusDate = (TextView) contents.findViewById(R.id.PlusVaritationDateFatMass);

		// The converted value is kept as a double so that both the text and the colour choice use
		// the same number.
		double fatmass = calc.calcDispWeight(changeD.getChangeFatWeight(), baseData.getWeightUnit()).doubleValue();
		plusText.setText(fatmass + calc.getUnit(baseData.getWeightUnit()));
		// Zero counts as plus: for example 0.0 kg gets the plus colour, and -0.4 gets the minus
		// colour.
		if (fatmass >= 0.0) {
			plusText.setTextColor(dietViewer.getResources().getColor(R.color.information_value_plus));
		} else {
			plusText.setTextColor(dietViewer.getResources().getColor(R.color.information_value_minus));
		}
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		plusDate.setText(utils.localeDate(changeD.getDate(), cfg.locale));
	}

	private void maxChangeMinusFatMass() {
		// 最大変化量（－）
		WeightMng changeMng = new WeightMng(dietViewer);
		// Same as maxChangePlusFatMass() but with the " ASC, " keyword and the Minus view ids;
		// colour still follows the value's own sign.
		WeightData changeD = changeMng.getChangeWeightFatMass(" ASC, ");

		if (baseData == null)
			return;

		if (changeD == null)
			return;

		TextView minusText = (TextView) contents.findViewById(R.id.MinusVaritationTextFatMass);
		TextView minusDate = (TextView) contents.findViewById(R.id.MinusVaritationDateFatMass);

		double fatmass = calc.calcDispWeight(changeD.getChangeFatWeight(), baseData.getWeightUnit()).doubleValue();
		minusText.setText(fatmass + calc.getUnit(baseData.getWeightUnit()));
		if (fatmass >= 0) {
			minusText.setTextColor(dietViewer.getResources().getColor(R.color.information_value_plus));
		} else {
			minusText.setTextColor(dietViewer.getResources().getColor(R.color.information_value_minus));
		}

		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		minusDate.setText(utils.localeDate(changeD.getDate(), cfg.locale));
	}

	private void maxAverage() {
		// 平均値の最大値
		MonthMng monthMng = new MonthMng(dietViewer);
		// Picks a monthly average record with the " DESC " keyword; when there are no rows, this
		// row is left as it was.
		MonthData mData = monthMng.getWeight(" DESC ");
		if (mData == null)
			return;

		// 表示
		TextView average = (TextView) contents.findViewById(R.id.MaxAverageText);
		TextView date = (TextView) contents.findViewById(R.id.MaxAverageDate);
		// Unlike the change rows, this does not check baseData for null before reading its unit.
		average.setText(calc.calcDispWeight(mData.getWeight(), baseData.getWeightUnit()) + calc.getUnit(baseData.getWeightUnit()));
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		// The date comes from the record's year-month through localeMonthDay, not from a full date
		// as in the other rows.
		date.setText(utils.localeMonthDay(mData.getYearMonth(), cfg.locale));
	}

	private void minAverage() {
		// 平均値の最小値
		MonthMng monthMng = new MonthMng(dietViewer);
		MonthData mData = monthMng.getWeight(" ASC ");
		if (mData == null)
			return;

		// 表示
		TextView average = (TextView) contents.findViewById(R.id.MinAverageText);
		TextView date = (TextView) contents.findViewById(R.id.MinAverageDate);
		average.setText(calc.calcDispWeight(mData.getWeight(), baseData.getWeightUnit()) + calc.getUnit(baseData.getWeightUnit()));
		Configuration cfg = dietViewer.getResources().getConfiguration();
		DateUtils utils = new DateUtils();
		date.setText(utils.localeMonthDay(mData.getYearMonth(), cfg.locale));
	}

	/**
	 * @param std 基準値
	 * @param data 自分の値
	 * @return 自分の値が基準値と比べてどれだけ違うかを表す文字列
	 */
	private String difference(double std, double data) {
		// Each double becomes its exact binary value as a BigDecimal, so the subtraction adds no
		// rounding. For example, std 60.0 and data 62.5 give 2.5, which calcDispWeight turns into
		// profile units, shown as "+2.5" followed by the unit.
		BigDecimal standard = new BigDecimal(std);
		BigDecimal value = new BigDecimal(data);
		double dispDiff = calc.calcDispWeight(value.subtract(standard).doubleValue(), baseData.getWeightUnit()).doubleValue();
		// Only positive gaps get an explicit "+"; negatives already carry "-" from the double's
		// text, and zero shows with no sign.
		if (dispDiff > 0) {
			return "+" + dispDiff + calc.getUnit(baseData.getWeightUnit());
		}
		return dispDiff + calc.getUnit(baseData.getWeightUnit());
	}

	/**
	 * @param std 基準値
	 * @param data 自分の値
	 * @return 差が0以上ならプラスの色、それ以外はマイナスの色
	 */
	private int differenceColor(double std, double data) {
		BigDecimal standard = new BigDecimal(std);
		BigDecimal value = new BigDecimal(data);
		// Repeats difference()'s arithmetic so the colour matches the text; a zero gap gets the
		// plus colour even though its text has no "+".
		double dispDiff = calc.calcDispWeight(value.subtract(standard).doubleValue(), baseData.getWeightUnit()).doubleValue();
		if (dispDiff >= 0) {
			return dietViewer.getResources().getColor(R.color.information_value_plus);
		}
		return dietViewer.getResources().getColor(R.color.information_value_minus);
	}

	/**
	 * The argument order is reversed from difference(): here the line comes first and the current
	 * value second, but the result is still current minus line.
	 */
	private String differenceBodyFat(BigDecimal value, double last) {
		BigDecimal standard = new BigDecimal(last);
		double diff = standard.subtract(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
		if (diff > 0) {
			return "+" + diff + dietViewer.getResources().getText(R.string.body_fat_unit).toString();
		}
		return diff + dietViewer.getResources().getText(R.string.body_fat_unit).toString();
	}

	private int differenceBodyFatColor(BigDecimal value, double last) {
		BigDecimal standard = new BigDecimal(last);
		// Same rounded gap as differenceBodyFat, so a gap that rounds to 0.00 gets the plus
		// colour.
		double diff = standard.subtract(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
		if (diff >= 0) {
			return dietViewer.getResources().getColor(R.color.information_value_plus);
		}
		return dietViewer.getResources().getColor(R.color.information_value_minus);
	}

	private void basalMetabolicRate() {
		TextView basalMetabolicRate = (TextView) contents.findViewById(R.id.BasalMetabolicRate);
		// Reads the calorieAnalysis field, so it needs render() to have assigned it first; the
		// value is shown unrounded next to the calorie unit text.
		basalMetabolicRate.setText(String.valueOf(calorieAnalysis.getBasalMetabolismRate()) + dietViewer.getResources().getText(R.string.calorie_unit));
	}

	private void averageDailyCalorie() {
		// Builds its own CalorieAnalysis rather than reusing the field, so its figure comes from a
		// fresh instance.
		CalorieAnalysis analysis = new CalorieAnalysis(dietViewer);
		TextView averageDailyCalorie = (TextView) contents.findViewById(R.id.AverageDailyCalorie);
		averageDailyCalorie.setText(String.valueOf(analysis.getAverageDailyCalorie()) + dietViewer.getResources().getText(R.string.calorie_unit));
	}

	public LinearLayout getLayout() {
		return layout;
	}
}
