/*
 * Holds the integer y coordinates of the weight, body fat and fat mass parts of the weight graph.
 * Each starts at 0 and is read and written through plain getters and setters.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

// 体重グラフの各パートの座標をいれるオブジェクト
public class GraphWeightPosition {
	private int weightY = 0;
	private int bodyFatY = 0;
	private int fatMassY = 0;

	public int getWeightY() {
		return weightY;
	}

	public void setWeightY(int weightY) {
		this.weightY = weightY;
	}

	public int getBodyFatY() {
		return bodyFatY;
	}

	public void setBodyFatY(int bodyFatY) {
		this.bodyFatY = bodyFatY;
	}

	public int getFatMassY() {
		return fatMassY;
	}

	public void setFatMassY(int fatMassY) {
		this.fatMassY = fatMassY;
	}
}
