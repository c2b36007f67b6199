/*
 * Holds the vertical pixel positions of the eight weight reference lines across the graph: four
 * obesity levels, target, standard, beauty and model. WeightDataBuilder.scale fills one instance
 * per weight list. It passes each WeightAnalysis value through context.getPointY with that list's
 * weight scale range, and normalWeightLine returns the result. Every field starts at 0, the
 * graph's top edge, so an instance read before scale sets it puts every line at the top.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.weight;

/**
 * 体重の基準線のY座標(グラフの上端が0)です。
 */
public class LinePointWeight {
	private int obesityLevel4PointY = 0;
	private int obesityLevel3PointY = 0;
	private int obesityLevel2PointY = 0;
	private int obesityLevel1PointY = 0;
	private int targetPointY = 0;
	private int standardPointY = 0;
	private int beautyPointY = 0;
	private int modelPointY = 0;

	public int getObesityLevel4PointY() {
		return obesityLevel4PointY;
	}
	public void setObesityLevel4PointY(int obesityLevel4PointY) {
		this.obesityLevel4PointY = obesityLevel4PointY;
	}
	public int getObesityLevel3PointY() {
		return obesityLevel3PointY;
	}
	public void setObesityLevel3PointY(int obesityLevel3PointY) {
		this.obesityLevel3PointY = obesityLevel3PointY;
	}
	public int getObesityLevel2PointY() {
		return obesityLevel2PointY;
	}
	public void setObesityLevel2PointY(int obesityLevel2PointY) {
		this.obesityLevel2PointY = obesityLevel2PointY;
	}
	public int getObesityLevel1PointY() {
		return obesityLevel1PointY;
	}
	public void setObesityLevel1PointY(int obesityLevel1PointY) {
		this.obesityLevel1PointY = obesityLevel1PointY;
	}
	public int getTargetPointY() {
		return targetPointY;
	}
	public void setTargetPointY(int targetPointY) {
		this.targetPointY = targetPointY;
	}
	public int getStandardPointY() {
		return standardPointY;
	}
	public void setStandardPointY(int standardPointY) {
		this.standardPointY = standardPointY;
	}
	public int getBeautyPointY() {
		return beautyPointY;
	}
	public void setBeautyPointY(int beautyPointY) {
		this.beautyPointY = beautyPointY;
	}
	public int getModelPointY() {
		return modelPointY;
	}
	public void setModelPointY(int modelPointY) {
		this.modelPointY = modelPointY;
	}
}
