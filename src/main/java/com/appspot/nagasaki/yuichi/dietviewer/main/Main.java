/*
 * Owns the main screen's graph views and the single GraphContext, switches which of the three page
 * layouts is visible, and fills the home cards from stored weight and calorie records. The
 * constructor nests GraphView inside BaseView inside GraphScroll, then layers ScaleView over them
 * in the graph area. home() creates the GraphManager lazily, so repaint() needs home() to have run
 * once. Each card shows the newest value and its change from the record before it.
 */
package com.appspot.nagasaki.yuichi.dietviewer.main;

import android.view.View;
import android.widget.FrameLayout;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphManager;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphScroll;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.BaseView;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphView;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.ScaleView;
import com.appspot.nagasaki.yuichi.dietviewer.view.Condition;
import com.appspot.nagasaki.yuichi.dietviewer.view.DietPlan;
import com.appspot.nagasaki.yuichi.dietviewer.view.Information;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.ToDoubleFunction;

/**
 * メイン画面のページ(ホーム、ダイエットプラン、インフォメーション)を切り替えます。
 *
 */
public class Main {

	private DietViewer dietViewer = null;

	/** グラフの設定と状態(この1つを使う) */
	private GraphContext context = new GraphContext();
	/** グラフ */
	private GraphView graphView = null;
	/** グラフ全体の幅を持つビュー */
	private BaseView baseView = null;
	/** グラフのスクロール */
	private GraphScroll graphScroll = null;
	/** 目盛り */
	private ScaleView scaleView = null;
	/** グラフの管理(ホーム画面を最初に表示したときに作成) */
	private GraphManager graphManager = null;

	public Main(DietViewer dietViewer) {
		this.dietViewer = dietViewer;

		// GraphScrollの中のBaseViewの中にGraphView、目盛りはその上に重ねる
		graphView = new GraphView(dietViewer);
		baseView = new BaseView(dietViewer);
		baseView.addView(graphView);
		graphScroll = new GraphScroll(dietViewer, graphView);
		graphScroll.addView(baseView);
		scaleView = new ScaleView(dietViewer);
		FrameLayout graphArea = (FrameLayout) dietViewer.findViewById(R.id.graph_area);
		// FrameLayout draws later children on top, so indexes 0 and 1 keep the scale drawn over
		// the scrolled graph.
		graphArea.addView(graphScroll, 0);
		graphArea.addView(scaleView, 1);
	}

	/**
	 * ホーム画面を表示します。初めての表示でグラフを読み込みます。
	 */
	public void home() {
		show(R.id.home_main_layout);
		setCondition();
		// Only the first home() call creates and loads the graph; later calls just refresh the
		// cards.
		if (graphManager == null) {
			graphManager = new GraphManager(dietViewer);
			graphManager.create(context);
		}
	}

	/**
	 * ダイエットプランを表示します。
	 */
	public void dietPlan() {
		show(R.id.diet_plan_main_layout);
		DietPlan.getInstance(dietViewer).render();
	}

	/**
	 * インフォメーションを表示します。
	 */
	public void information() {
		show(R.id.information_main_layout);
		Information.getInstance(dietViewer).render();
	}

	/**
	 * カードとグラフを再描画します。
	 */
	public void repaint() {
		setCondition();
		// graphManager stays null until the first home() call.
		graphManager.repaint();
	}

	/** グラフの設定と状態を返します。 */
	public GraphContext getContext() {
		return context;
	}

	public GraphView getGraphView() {
		return graphView;
	}

	public BaseView getBaseView() {
		return baseView;
	}

	public GraphScroll getGraphScroll() {
		return graphScroll;
	}

	public ScaleView getScaleView() {
		return scaleView;
	}

	/** 読み込み中の表示を始めます。 */
	public void startLoadingAnim() {
		dietViewer.findViewById(R.id.graph_progress).setVisibility(View.VISIBLE);
	}

	/** 読み込み中の表示を終えます。 */
	public void stopLoadingAnim() {
		dietViewer.findViewById(R.id.graph_progress).setVisibility(View.GONE);
	}

	// 指定したページだけを表示
	private void show(int id) {
		// Every page whose id differs is hidden, so an id outside these three hides all pages.
		int[] pages = {R.id.home_main_layout, R.id.diet_plan_main_layout, R.id.information_main_layout};
		for (int page : pages) {
			dietViewer.findViewById(page).setVisibility(page == id ? View.VISIBLE : View.GONE);
		}
	}

	// 最新の記録と前回からの変化をカードに表示
	private void setCondition() {
		String kcal = dietViewer.getResources().getString(R.string.calorie_unit);
		List<WeightData> weights = new WeightMng(dietViewer).getList();
		// 新しい順、最新と同じ種類(朝・夜)だけ
		Collections.reverse(weights);
		// With no weights the kind falls back to 0, which filters nothing out of an already empty
		// list.
		int weightKind = weights.isEmpty() ? 0 : weights.get(0).getWeightKind();
		weights.removeIf(weight -> weight.getWeightKind() != weightKind);
		// The unit label comes from the newest record's unit and is empty when no weights exist.
		String weightUnit = weights.isEmpty() ? "" : new CalcUnit(dietViewer).getUnit(weights.get(0).getUnit());
		// Only kind 2 counts as evening; an empty list or any other kind is shown as morning.
		boolean isMorning = weights.isEmpty() || weights.get(0).getWeightKind() != 2;
		condition(R.id.weight_condition, weightUnit, weights, WeightData::getDispWeight, isMorning);
		condition(R.id.body_fat_condition, dietViewer.getResources().getString(R.string.body_fat_unit), weights, WeightData::getBodyFat, isMorning);
		condition(R.id.fat_mass_condition, weightUnit, weights, WeightData::getDispFatWeight, isMorning);
		condition(R.id.bmi_condition, "", weights, WeightData::getBmi, isMorning);

		// 新しい順
		List<CalorieData> calories = new CalorieMng(dietViewer).getList();
		condition(R.id.total_calorie_condition, kcal, calories, CalorieData::getCalorie, true);
		condition(R.id.breakfast_calorie_condition, kcal, calories, CalorieData::getCalorieBreakfast, true);
		condition(R.id.lunch_calorie_condition, kcal, calories, CalorieData::getCalorieLunch, true);
		condition(R.id.dinner_calorie_condition, kcal, calories, CalorieData::getCalorieDinner, true);
		condition(R.id.snack_calorie_condition, kcal, calories, CalorieData::getCalorieSnack, true);
		condition(R.id.exercise_calorie_condition, kcal, calories, CalorieData::getCalorieExercise, true);
		// 節約カロリー(グラフの累積と同じ: 平均消費カロリー - (摂取 - 運動) の合計)
		int average = new CalorieAnalysis(dietViewer).getAverageDailyCalorie();
		List<Double> savings = new ArrayList<>();
		double saving = 0;
		// The loop walks from oldest to newest to accumulate a running saving, inserting each
		// total at the front so savings ends up newest first like calories. Example: with an
		// average of 2000, an oldest day of 2200 intake and 200 exercise adds 0, and a next day of
		// 1800 with 0 exercise adds 200, giving [200, 0].
		for (int i = calories.size() - 1; i >= 0; i--) {
			saving += average - (calories.get(i).getCalorie() - calories.get(i).getCalorieExercise());
			savings.add(0, saving);
		}
		// The accumulation card shows the total saving, and its change equals the newest day's
		// saving.
		condition(R.id.accumulation_calorie_condition, kcal, savings, Double::doubleValue, true);
	}

	// 新しい順の記録の先頭の値と、2番目からの変化
	private <T> void condition(int id, String unit, List<T> list, ToDoubleFunction<T> value, boolean isMorning) {
		// An empty list leaves the value blank, and fewer than two records leaves the change
		// blank.
		String top = list.isEmpty() ? "" : format(value.applyAsDouble(list.get(0)));
		// The difference is taken in BigDecimal from each double's decimal string, so 65.3 minus
		// 65.1 becomes exactly 0.2 instead of a binary remainder.
		String changed = list.size() < 2 ? "" : format(BigDecimal.valueOf(value.applyAsDouble(list.get(0)))
				.subtract(BigDecimal.valueOf(value.applyAsDouble(list.get(1)))).doubleValue());
		new Condition(dietViewer, id, unit).set(top, "", changed, isMorning);
	}

	// 小数第2位まで(末尾の0は付けない)
	private static String format(double value) {
		// Example: 65.456 becomes 65.46, 70.10 becomes 70.1, and 1000.0 becomes 1000, because
		// toPlainString avoids the 1E+3 form that stripTrailingZeros would give.
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}
}
