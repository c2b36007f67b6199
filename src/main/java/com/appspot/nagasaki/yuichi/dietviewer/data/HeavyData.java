package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 最新の体重（heavy テーブルの1行）
 */
public class HeavyData {

	private int id=0;
	private double weight=0;
	private double dispWeight=0;
	private String unit=null;
	private double bodyFat=0;
	private double bmi=0;
	private String date=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public double getDispWeight() {
		return dispWeight;
	}
	public void setDispWeight(double dispWeight) {
		this.dispWeight = dispWeight;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public double getBodyFat() {
		return bodyFat;
	}
	public void setBodyFat(double bodyFat) {
		this.bodyFat = bodyFat;
	}
	public double getBmi() {
		return bmi;
	}
	public void setBmi(double bmi) {
		this.bmi = bmi;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
