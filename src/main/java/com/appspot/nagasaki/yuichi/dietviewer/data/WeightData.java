package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 体重（weight テーブルの1行）。month は0始まり
 */
public class WeightData implements AbstractWeightData {

	private int id=0;
	private double weight=0;
	private double dispWeight=0;
	private String unit=null;
	private double bodyFat=0;
	private double bmi=0;
	private double changeWeight=0;
	private double dispChangeWeight=0;
	private double fatWeight=0;
	private double dispFatWeight=0;
	private double changeFatWeight=0;
	private double dispChangeFatWeight=0;
	private double changeBodyFat=0;
	private String date=null;
	private int year=0;
	private int month=0;
	private int day=0;
	private int dayOfWeek=0;
	private String comment=null;
	private String time=null;
	private int weightKind=0;
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	@Override
	public double getWeight() {
		return weight;
	}
	@Override
	public void setWeight(double weight) {
		this.weight = weight;
	}
	@Override
	public double getDispWeight() {
		return dispWeight;
	}
	@Override
	public void setDispWeight(double dispWeight) {
		this.dispWeight = dispWeight;
	}
	@Override
	public String getUnit() {
		return unit;
	}
	@Override
	public void setUnit(String unit) {
		this.unit = unit;
	}
	@Override
	public double getBodyFat() {
		return bodyFat;
	}
	@Override
	public void setBodyFat(double bodyFat) {
		this.bodyFat = bodyFat;
	}
	@Override
	public double getBmi() {
		return bmi;
	}
	@Override
	public void setBmi(double bmi) {
		this.bmi = bmi;
	}
	public double getChangeWeight() {
		return changeWeight;
	}
	public void setChangeWeight(double changeWeight) {
		this.changeWeight = changeWeight;
	}
	public double getDispChangeWeight() {
		return dispChangeWeight;
	}
	public void setDispChangeWeight(double dispChangeWeight) {
		this.dispChangeWeight = dispChangeWeight;
	}
	@Override
	public double getFatWeight() {
		return fatWeight;
	}
	@Override
	public void setFatWeight(double fatWeight) {
		this.fatWeight = fatWeight;
	}
	@Override
	public double getDispFatWeight() {
		return dispFatWeight;
	}
	@Override
	public void setDispFatWeight(double dispFatWeight) {
		this.dispFatWeight = dispFatWeight;
	}
	public double getChangeFatWeight() {
		return changeFatWeight;
	}
	public void setChangeFatWeight(double changeFatWeight) {
		this.changeFatWeight = changeFatWeight;
	}
	public double getDispChangeFatWeight() {
		return dispChangeFatWeight;
	}
	public void setDispChangeFatWeight(double dispChangeFatWeight) {
		this.dispChangeFatWeight = dispChangeFatWeight;
	}
	public double getChangeBodyFat() {
		return changeBodyFat;
	}
	public void setChangeBodyFat(double changeBodyFat) {
		this.changeBodyFat = changeBodyFat;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public int getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	@Override
	public int getWeightKind() {
		return weightKind;
	}
	@Override
	public void setWeightKind(int weightKind) {
		this.weightKind = weightKind;
	}
}
