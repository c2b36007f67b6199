/*
 * Holds the four horizontal reference-line Y positions for one calorie item's graph: average daily
 * calorie, basal metabolism rate, calorie target and zero. Values are plain ints measured from the
 * graph's top edge, so a drawer adds the graph top before drawing. All four default to 0, the top
 * edge, until set.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.calorie;

/**
 * カロリーの基準線のY座標(グラフの上端が0)です。
 */
public class LinePointCalorie {
	private int averageDailyCaloriePointYGraph = 0;
	private int basalMetabolismRatePointYGraph = 0;
	private int calorieTargePointYGraph = 0;
	private int zeroPointYGraph = 0;

	public int getAverageDailyCaloriePointYGraph() {
		return averageDailyCaloriePointYGraph;
	}
	public void setAverageDailyCaloriePointYGraph(int averageDailyCaloriePointYGraph) {
		this.averageDailyCaloriePointYGraph = averageDailyCaloriePointYGraph;
	}
	public int getBasalMetabolismRatePointYGraph() {
		return basalMetabolismRatePointYGraph;
	}
	public void setBasalMetabolismRatePointYGraph(int basalMetabolismRatePointYGraph) {
		this.basalMetabolismRatePointYGraph = basalMetabolismRatePointYGraph;
	}
	public int getCalorieTargePointYGraph() {
		return calorieTargePointYGraph;
	}
	public void setCalorieTargePointYGraph(int calorieTargePointYGraph) {
		this.calorieTargePointYGraph = calorieTargePointYGraph;
	}
	public int getZeroPointYGraph() {
		return zeroPointYGraph;
	}
	public void setZeroPointYGraph(int zeroPointYGraph) {
		this.zeroPointYGraph = zeroPointYGraph;
	}
}
