/*
 * Carries one set of change values: raw differences for weight, fat weight and body fat, and
 * display values for weight and fat weight. Each field starts at 0 and is set independently; no
 * setter computes a display value from its raw partner, so a caller must fill both.
 */
package com.appspot.nagasaki.yuichi.dietviewer.data;

//アップデート時に返すデータ
public class UpdWeightData {

	private double changeWeight=0; // 体重差分の実数値
	private double changeFatWeight=0; // 体脂肪量差分の実数値
	/**
	 * Body fat has no display counterpart here.
	 */
	private double changeBodyFat=0; // 体脂肪率差分の実数値
	private double dispChangeWeight=0; // 表示用体重差分
	private double dispChangeFatWeight=0; // 表示用体脂肪量差分

	public double getChangeWeight() {
		return changeWeight;
	}
	public double getChangeFatWeight() {
		return changeFatWeight;
	}
	public double getChangeBodyFat() {
		return changeBodyFat;
	}
	public double getDispChangeWeight() {
		return dispChangeWeight;
	}
	public double getDispChangeFatWeight() {
		return dispChangeFatWeight;
	}

	public void setChangeWeight(double changeWeight) {
		this.changeWeight = changeWeight;
	}
	public void setChangeFatWeight(double changeFatWeight) {
		this.changeFatWeight = changeFatWeight;
	}
	public void setChangeBodyFat(double changeBodyFat) {
		this.changeBodyFat = changeBodyFat;
	}
	public void setDispChangeWeight(double dispChangeWeight) {
		this.dispChangeWeight = dispChangeWeight;
	}
	public void setDispChangeFatWeight(double dispChangeFatWeight) {
		this.dispChangeFatWeight = dispChangeFatWeight;
	}


}
