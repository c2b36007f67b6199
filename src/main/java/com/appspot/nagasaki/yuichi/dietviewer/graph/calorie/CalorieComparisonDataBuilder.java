/*
 * Builds calorie graph data once through CalorieDataBuilder and derives two sequences from it. The
 * comparison list is the built daily list itself. The standard list is the same list shifted right
 * by the context's comparison-day count. create must run before either getter, since both read the
 * builder's list.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.calorie;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphCalorieData;

import java.util.ArrayList;
import java.util.List;

/**
 * カロリーの時系列比較のグラフデータを作成します。
 * 比較対象は表示期間の並び、基準は比較単位(年、月、週)だけ前の並びを同じ位置にずらしたものです。
 */
public class CalorieComparisonDataBuilder {
	/** コンテキスト */
	private GraphContext context = null;
	/** 表示期間のデータ作成 */
	private CalorieDataBuilder calorieDataBuilder = null;

	public CalorieComparisonDataBuilder(DietViewer dietViewer, GraphContext context, BaseData baseData) {
		this.context = context;
		calorieDataBuilder = new CalorieDataBuilder(dietViewer, baseData, context);
	}

	/** グラフデータを作成します。 */
	public void create() {
		calorieDataBuilder.create();
	}

	/** 比較対象の並びを返します。 */
	public List<? extends AbstractGraphData> getComparisonList() {
		return calorieDataBuilder.getList();
	}

	/** 基準の並びを返します。 */
	public List<? extends AbstractGraphData> getStandardList() {
		// Example: with a shift of 7 and 10 days, slots 0 to 6 get empty data with no record and
		// slots 7 to 9 hold days 0 to 2; these entries are the same objects as in the comparison
		// list.
		List<GraphCalorieData> list = calorieDataBuilder.getList();
		int shift = context.getComparisonDays();
		List<GraphCalorieData> standard = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			standard.add(i < shift ? new GraphCalorieData() : list.get(i - shift));
		}
		return standard;
	}
}
