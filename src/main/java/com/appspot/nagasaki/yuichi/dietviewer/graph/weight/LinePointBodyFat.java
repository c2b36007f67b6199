/*
 * Holds the Y positions of the four body fat reference lines: obesity, ideal plus, ideal minus and
 * skinny. They are ints measured from the graph's top edge and default to 0, the top edge, until
 * set.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.weight;

/**
 * 体脂肪率の基準線のY座標(グラフの上端が0)です。
 */
public class LinePointBodyFat {
	private int obesityLinePointY = 0;
	private int idealPlusLinePointY = 0;
	private int idealMinusLinePointY = 0;
	private int skinnyLinePointY = 0;

	public int getObesityLinePointY() {
		return obesityLinePointY;
	}
	public void setObesityLinePointY(int obesityLinePointY) {
		this.obesityLinePointY = obesityLinePointY;
	}
	public int getIdealPlusLinePointY() {
		return idealPlusLinePointY;
	}
	public void setIdealPlusLinePointY(int idealPlusLinePointY) {
		this.idealPlusLinePointY = idealPlusLinePointY;
	}
	public int getIdealMinusLinePointY() {
		return idealMinusLinePointY;
	}
	public void setIdealMinusLinePointY(int idealMinusLinePointY) {
		this.idealMinusLinePointY = idealMinusLinePointY;
	}
	public int getSkinnyLinePointY() {
		return skinnyLinePointY;
	}
	public void setSkinnyLinePointY(int skinnyLinePointY) {
		this.skinnyLinePointY = skinnyLinePointY;
	}
}
