/*
 * Turns the calorie table into one graph slot per day, starting at the context's start date and
 * running for its day count. From that list it derives per-item vertical scales, screen Y
 * positions, moving averages and reference-line positions. create fills list, infos and
 * scaleBaseLine in that order, because info scans the finished list and both position and the
 * lines read infos. The getters return null until create has run. Days without a record keep a
 * slot but no GraphCalorie, and scaling and averaging skip them.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.calorie;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphProcessInfoData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphCalorie;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphCalorie;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphCalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphCalorieMA;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphCaloriePosition;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * カロリーのグラフデータを作成します。最初の日から今日まで1日1枠です。
 * 節約カロリー(累積)は、記録のある日ごとの「平均消費カロリー - (摂取カロリー - 運動カロリー)」の合計です。
 */
public class CalorieDataBuilder {
	/** カロリーの項目 */
	private static final String[] ITEMS = {GraphPolicy.ITEM_Total, GraphPolicy.ITEM_Breakfast, GraphPolicy.ITEM_Lunch,
			GraphPolicy.ITEM_Dinner, GraphPolicy.ITEM_Snack, GraphPolicy.ITEM_Exercise, GraphPolicy.ITEM_Accumulation};
	/** ダイエット体重メイン */
	private DietViewer dietViewer = null;
	/** 基礎情報 */
	private BaseData baseData = null;
	/** コンテキスト */
	private GraphContext context = null;
	/** 1日1枠の並び */
	private List<GraphCalorieData> list = null;
	/** 項目ごとの目盛りの範囲 */
	private Map<String, GraphProcessInfoData> infos = null;
	/** 項目ごとの基準線 */
	private CalorieHorizontalLineSet scaleBaseLine = null;

	public CalorieDataBuilder(DietViewer dietViewer, BaseData baseData, GraphContext context) {
		this.dietViewer = dietViewer;
		this.baseData = baseData;
		this.context = context;
	}

	/**
	 * カロリーテーブルからグラフデータを作成します。
	 */
	public void create() {
		// Records are keyed by their date string so each day is one map lookup; if two records
		// share a date, the later one in the list wins.
		Map<String, CalorieData> records = new HashMap<>();
		for (CalorieData data : new CalorieMng(dietViewer).getList()) {
			records.put(data.getDate(), data);
		}
		CalorieAnalysis calorieAnalysis = context.getCalorieAnalysis();
		list = new ArrayList<>();
		double accumulation = 0;
		DateUtils dateUtils = new DateUtils();
		Calendar calendar = dateUtils.getCalendarLite(context.getStartDate());
		for (int i = 0; i < context.getDayCount(); i++) {
			GraphCalorieData graphData = new GraphCalorieData();
			// The slot date uses the database format so it matches the record keys above.
			graphData.setDate(dateUtils.format(calendar.getTime(), DateUtils.DATABASE_DATE_FORMAT));
			graphData.setDayOfWeek(dateUtils.getDispDayOfWeek(dietViewer.getResources(), calendar.get(Calendar.DAY_OF_WEEK)));
			graphData.setIntYear(calendar.get(Calendar.YEAR));
			graphData.setIntMonth(calendar.get(Calendar.MONTH));
			graphData.setIntDay(calendar.get(Calendar.DATE));
			graphData.setIntDayOfYear(calendar.get(Calendar.DAY_OF_YEAR));
			CalorieData data = records.get(graphData.getDate());
			if (data != null) {
				GraphCalorie graphCalorie = new GraphCalorie();
				graphCalorie.setCalorie(data.getCalorie());
				graphCalorie.setTotal(data.getCalorie());
				graphCalorie.setBreakfast(data.getCalorieBreakfast());
				graphCalorie.setLunch(data.getCalorieLunch());
				graphCalorie.setDinner(data.getCalorieDinner());
				graphCalorie.setSnack(data.getCalorieSnack());
				graphCalorie.setExercise(data.getCalorieExercise());
				// Saved calories add up only on recorded days: with an average of 2000, intake
				// 1800 and exercise 200, the day adds 2000 - (1800 - 200) = 400; unrecorded days
				// leave the running total unchanged.
				accumulation += calorieAnalysis.getAverageDailyCalorie() - (data.getCalorie() - data.getCalorieExercise());
				graphCalorie.setAccumulation(accumulation);
				graphData.setGraphCalorie(graphCalorie);
			}
			list.add(graphData);
			// Advancing the calendar by one date keeps exactly one slot per day across month and
			// year ends.
			calendar.add(Calendar.DATE, 1);
		}

		// Each item gets its own range, computed only after the whole list exists because info
		// scans every slot.
		infos = new HashMap<>();
		for (String item : ITEMS) {
			infos.put(item, info(item));
		}
		int interval = context.getMaInterval();
		for (int i = 0; i < list.size(); i++) {
			GraphCalorieData data = list.get(i);
			if (data.getGraphCalorie() == null) {
				continue;
			}
			data.setScale(position(data.getGraphCalorie()));
			// The window covers the interval days ending at i; with interval 7 and i = 3 it starts
			// at -3, which average clamps to 0. Day i itself has a record, so the average never
			// divides by zero.
			GraphCalorieMA ma = average(i - interval + 1, i);
			data.setGraphCalorieMA(ma);
			data.setMaScale(position(ma));
		}

		// Reference lines are converted per item because each item has its own scale, so the same
		// calorie value lands at a different Y on each item's graph.
		scaleBaseLine = new CalorieHorizontalLineSet();
		for (String item : ITEMS) {
			GraphProcessInfoData info = infos.get(item);
			LinePointCalorie line = new LinePointCalorie();
			line.setAverageDailyCaloriePointYGraph(context.getPointY(calorieAnalysis.getAverageDailyCalorie(), info));
			line.setBasalMetabolismRatePointYGraph(context.getPointY(calorieAnalysis.getBasalMetabolismRate(), info));
			line.setCalorieTargePointYGraph(context.getPointY(calorieAnalysis.getCalorieTarget(), info));
			line.setZeroPointYGraph(context.getPointY(0, info));
			scaleBaseLine.setLine(item, line);
		}
	}

	// 0と記録のある日の値と表示する基準線から目盛りの範囲
	private GraphProcessInfoData info(String item) {
		// Min and max start at 0, so the range always includes zero; saved calories can push min
		// below it. Reference values can only raise max, and only when their line is shown.
		// Example: breakfast values of 300 to 600 with the average line at 2000 shown give min 0
		// and max 2000.
		double min = 0;
		double max = 0;
		CalorieAnalysis calorieAnalysis = context.getCalorieAnalysis();
		if (context.isAverageDailyCalorieLine()) {
			max = Math.max(max, calorieAnalysis.getAverageDailyCalorie());
		}
		if (context.isBasalMetabolismRateLine()) {
			max = Math.max(max, calorieAnalysis.getBasalMetabolismRate());
		}
		if (context.isCalorieTargetLine()) {
			max = Math.max(max, calorieAnalysis.getCalorieTarget());
		}
		for (GraphCalorieData data : list) {
			if (data.getGraphCalorie() != null) {
				min = Math.min(min, value(data.getGraphCalorie(), item));
				max = Math.max(max, value(data.getGraphCalorie(), item));
			}
		}
		return context.createProcessInfo(min, max);
	}

	// from～toの記録のある日の平均
	private GraphCalorieMA average(int from, int to) {
		GraphCalorieMA ma = new GraphCalorieMA();
		int count = 0;
		// A negative start is clamped to the first slot; unrecorded days are neither summed nor
		// counted.
		for (int j = Math.max(0, from); j <= to; j++) {
			GraphCalorie graphCalorie = list.get(j).getGraphCalorie();
			if (graphCalorie != null) {
				ma.setTotal(ma.getTotal() + graphCalorie.getTotal());
				ma.setBreakfast(ma.getBreakfast() + graphCalorie.getBreakfast());
				ma.setLunch(ma.getLunch() + graphCalorie.getLunch());
				ma.setDinner(ma.getDinner() + graphCalorie.getDinner());
				ma.setSnack(ma.getSnack() + graphCalorie.getSnack());
				ma.setExercise(ma.getExercise() + graphCalorie.getExercise());
				ma.setAccumulation(ma.getAccumulation() + graphCalorie.getAccumulation());
				count++;
			}
		}
		// Each sum is divided by the number of recorded days in the window, not by the window
		// length.
		ma.setTotal(ma.getTotal() / count);
		ma.setBreakfast(ma.getBreakfast() / count);
		ma.setLunch(ma.getLunch() / count);
		ma.setDinner(ma.getDinner() / count);
		ma.setSnack(ma.getSnack() / count);
		ma.setExercise(ma.getExercise() / count);
		ma.setAccumulation(ma.getAccumulation() / count);
		return ma;
	}

	// 値の座標
	private GraphCaloriePosition position(AbstractGraphCalorie graphCalorie) {
		// Each item is placed on its own scale from infos, so infos must be filled before this is
		// called.
		GraphCaloriePosition position = new GraphCaloriePosition();
		position.setTotalY(y(graphCalorie, GraphPolicy.ITEM_Total));
		position.setBreakfastY(y(graphCalorie, GraphPolicy.ITEM_Breakfast));
		position.setLunchY(y(graphCalorie, GraphPolicy.ITEM_Lunch));
		position.setDinnerY(y(graphCalorie, GraphPolicy.ITEM_Dinner));
		position.setSnackY(y(graphCalorie, GraphPolicy.ITEM_Snack));
		position.setExerciseY(y(graphCalorie, GraphPolicy.ITEM_Exercise));
		position.setAccumulationY(y(graphCalorie, GraphPolicy.ITEM_Accumulation));
		return position;
	}

	private int y(AbstractGraphCalorie graphCalorie, String item) {
		// Converts the item's value to a Y on that item's own scale through the context.
		return context.getPointY(value(graphCalorie, item), infos.get(item));
	}

	// 項目の値
	private double value(AbstractGraphCalorie graphCalorie, String item) {
		// Items are matched by string; any item not listed here, including the total item, falls
		// through to the total.
		if (item.equals(GraphPolicy.ITEM_Breakfast)) {
			return graphCalorie.getBreakfast();
		} else if (item.equals(GraphPolicy.ITEM_Lunch)) {
			return graphCalorie.getLunch();
		} else if (item.equals(GraphPolicy.ITEM_Dinner)) {
			return graphCalorie.getDinner();
		} else if (item.equals(GraphPolicy.ITEM_Snack)) {
			return graphCalorie.getSnack();
		} else if (item.equals(GraphPolicy.ITEM_Exercise)) {
			return graphCalorie.getExercise();
		} else if (item.equals(GraphPolicy.ITEM_Accumulation)) {
			return graphCalorie.getAccumulation();
		}
		return graphCalorie.getTotal();
	}

	/** 項目ごとの基準線を返します。 */
	public CalorieHorizontalLineSet getScaleBaseLine() {
		return scaleBaseLine;
	}

	/** 項目の目盛りの範囲を返します。 */
	public GraphProcessInfoData getProcessInfo(String item) {
		// Returns null for an item outside ITEMS or before create has run.
		return infos.get(item);
	}

	/** 1日1枠の並びを返します。 */
	public List<GraphCalorieData> getList() {
		return list;
	}
}
