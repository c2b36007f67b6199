/*
 * Holds one month's body figures (weight, body fat, BMI and fat weight), keyed by a yearMonth
 * string, plus two parallel groups of change values with the suffixes P and M. Within each group a
 * raw difference sits beside a display value, and the two are stored independently: no setter
 * computes one from the other, so whoever fills an instance must set both. Every field starts at 0
 * or null and changes only through its own setter. Because it implements AbstractWeightData and
 * AbstractAvgData, a month can be handled through those shared types alongside QuarterAverageData
 * and YearAverageData.
 */
package com.appspot.nagasaki.yuichi.dietviewer.data;

public class MonthData implements AbstractWeightData,AbstractAvgData {

	private int id=0;
	private double weight=0;
	private double bodyFat=0;
	private double bmi=0;
	private String yearMonth=null;
	private double fatWeight=0;
	/**
	 * The P and M groups have the same shape, and body-fat change has no display twin in either,
	 * so only weight and fat weight carry a second, display copy.
	 */
	private double changeWeightP=0; //生差分
	private double dispChangeWeightP=0; //表示用（正負逆）
	private double changeFatWeightP=0;
	private double dispChangeFatWeightP=0;
	private double changeBodyFatP=0;
	/**
	 * Mirrors the P group field for field; each setter below fills one field on its own, so a
	 * partial update leaves the rest at their previous values.
	 */
	private double changeWeightM=0; //生差分
	private double dispChangeWeightM=0; //表示用（正負逆）
	private double changeFatWeightM=0;
	private double dispChangeFatWeightM=0;
	private double changeBodyFatM=0;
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
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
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
	public double getChangeWeightP() {
		return changeWeightP;
	}
	@Override
	public void setChangeWeightP(double changeWeightP) {
		this.changeWeightP = changeWeightP;
	}
	@Override
	public double getDispChangeWeightP() {
		return dispChangeWeightP;
	}
	@Override
	public void setDispChangeWeightP(double dispChangeWeightP) {
		this.dispChangeWeightP = dispChangeWeightP;
	}
	@Override
	public double getChangeFatWeightP() {
		return changeFatWeightP;
	}
	@Override
	public void setChangeFatWeightP(double changeFatWeightP) {
		this.changeFatWeightP = changeFatWeightP;
	}
	@Override
	public double getDispChangeFatWeightP() {
		return dispChangeFatWeightP;
	}
	@Override
	public void setDispChangeFatWeightP(double dispChangeFatWeightP) {
		this.dispChangeFatWeightP = dispChangeFatWeightP;
	}
	@Override
	public double getChangeBodyFatP() {
		return changeBodyFatP;
	}
	@Override
	public void setChangeBodyFatP(double changeBodyFatP) {
		this.changeBodyFatP = changeBodyFatP;
	}
	@Override
	public double getChangeWeightM() {
		return changeWeightM;
	}
	@Override
	public void setChangeWeightM(double changeWeightM) {
		this.changeWeightM = changeWeightM;
	}
	@Override
	public double getDispChangeWeightM() {
		return dispChangeWeightM;
	}
	@Override
	public void setDispChangeWeightM(double dispChangeWeightM) {
		this.dispChangeWeightM = dispChangeWeightM;
	}
	@Override
	public double getChangeFatWeightM() {
		return changeFatWeightM;
	}
	@Override
	public void setChangeFatWeightM(double changeFatWeightM) {
		this.changeFatWeightM = changeFatWeightM;
	}
	@Override
	public double getDispChangeFatWeightM() {
		return dispChangeFatWeightM;
	}
	@Override
	public void setDispChangeFatWeightM(double dispChangeFatWeightM) {
		this.dispChangeFatWeightM = dispChangeFatWeightM;
	}
	@Override
	public double getChangeBodyFatM() {
		return changeBodyFatM;
	}
	@Override
	public void setChangeBodyFatM(double changeBodyFatM) {
		this.changeBodyFatM = changeBodyFatM;
	}
	@Override
	public double getDispFatWeight() {
		return 0;
	}
	@Override
	public void setDispFatWeight(double dispFatWeight) {

	}
	@Override
	public double getDispWeight() {
		return 0;
	}
	@Override
	public void setDispWeight(double dispWeight) {

	}
	@Override
	public String getUnit() {
		return null;
	}
	@Override
	public void setUnit(String unit) {

	}
	@Override
	public void setWeightKind(int weightKind) {

	}
	@Override
	public int getWeightKind() {
		return 0;
	}
	
}
