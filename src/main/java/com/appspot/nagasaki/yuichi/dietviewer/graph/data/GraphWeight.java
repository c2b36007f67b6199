/*
 * Mutable holder for one reading's weight, body fat and fat weight. The AbstractGraphWeight
 * interface exposes only the getters; the setters exist only on this class, and every value
 * defaults to 0.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

// 体重の値をいれるオブジェクト
public class GraphWeight implements AbstractGraphWeight {
	private double weight = 0;
	private double bodyFat = 0;
	private double fatWeight = 0;

	@Override
	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	@Override
	public double getBodyFat() {
		return bodyFat;
	}

	public void setBodyFat(double bodyFat) {
		this.bodyFat = bodyFat;
	}

	@Override
	public double getFatWeight() {
		return fatWeight;
	}

	public void setFatWeight(double fatWeight) {
		this.fatWeight = fatWeight;
	}
}
