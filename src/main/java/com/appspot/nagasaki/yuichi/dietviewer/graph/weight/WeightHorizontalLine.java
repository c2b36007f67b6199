/*
 * Groups one weight kind's scale ranges, keyed by item name, with its weight and body fat
 * reference-line positions. WeightDataBuilder.scale fills every part, and lineOf picks the
 * instance for a kind. Both line fields stay null, and getInfo returns null for any item, until
 * set.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.weight;

import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphProcessInfoData;

import java.util.HashMap;
import java.util.Map;

/**
 * 1つの体重の種類の目盛りの範囲と基準線です。
 */
public class WeightHorizontalLine {
	/** 項目ごとの目盛りの範囲 */
	private Map<String, GraphProcessInfoData> infos = new HashMap<>();
	/** 体重の基準線 */
	private LinePointWeight linePointWeight = null;
	/** 体脂肪率の基準線 */
	private LinePointBodyFat linePointBodyFat = null;

	public GraphProcessInfoData getInfo(String item) {
		return infos.get(item);
	}
	public void setInfo(String item, GraphProcessInfoData info) {
		infos.put(item, info);
	}
	public LinePointWeight getLinePointWeight() {
		return linePointWeight;
	}
	public void setLinePointWeight(LinePointWeight linePointWeight) {
		this.linePointWeight = linePointWeight;
	}
	public LinePointBodyFat getLinePointBodyFat() {
		return linePointBodyFat;
	}
	public void setLinePointBodyFat(LinePointBodyFat linePointBodyFat) {
		this.linePointBodyFat = linePointBodyFat;
	}
}
