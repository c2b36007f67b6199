/*
 * Holds one set of reference-line Y positions per calorie item, keyed by the item string. setLine
 * replaces any earlier entry for the same item, and each getter returns null for an item that was
 * never set.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.calorie;

import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * カロリーの項目ごとの基準線です。
 */
public class CalorieHorizontalLineSet {
	/** 項目ごとの基準線 */
	private Map<String, LinePointCalorie> lines = new HashMap<>();

	/** 項目の基準線を設定します。 */
	public void setLine(String item, LinePointCalorie line) {
		lines.put(item, line);
	}
	public LinePointCalorie getBreakfast() {
		return lines.get(GraphPolicy.ITEM_Breakfast);
	}
	public LinePointCalorie getLunch() {
		return lines.get(GraphPolicy.ITEM_Lunch);
	}
	public LinePointCalorie getDinner() {
		return lines.get(GraphPolicy.ITEM_Dinner);
	}
	public LinePointCalorie getSnack() {
		return lines.get(GraphPolicy.ITEM_Snack);
	}
	public LinePointCalorie getExercise() {
		return lines.get(GraphPolicy.ITEM_Exercise);
	}
	public LinePointCalorie getAccumulation() {
		return lines.get(GraphPolicy.ITEM_Accumulation);
	}
	public LinePointCalorie getTotal() {
		return lines.get(GraphPolicy.ITEM_Total);
	}
}
