/*
 * Holds one moving-average record of weight, body fat and fat weight, and exposes it through the
 * AbstractGraphWeight getters. Each value stays 0 until its setter is called.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

// 移動平均の値をいれるオブジェクト
public class GraphWeightMA implements AbstractGraphWeight {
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
