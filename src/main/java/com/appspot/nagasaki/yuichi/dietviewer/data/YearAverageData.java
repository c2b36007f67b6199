/*
 * Holds averaged weight, body fat, BMI and fat weight for one year, keyed by an int year, with the
 * same P and M groups of change values as the month and quarter types. Within each group a raw
 * difference sits beside a display value for weight and fat weight, while body-fat change is raw
 * only; every setter stores only its own field, so a caller must fill raw and display values
 * separately. All values start at 0. Through AbstractWeightData and AbstractAvgData it can be
 * handled together with the month and quarter types.
 */
package com.appspot.nagasaki.yuichi.dietviewer.data;

public class YearAverageData  implements AbstractWeightData,AbstractAvgData {

	private int id=0;
	/**
	 * Stored as given, with no check that it is a real calendar year; it is 0 until set.
	 */
	private int year=0;
	private double weight=0;
	private double bodyFat=0;
	private double bmi=0;
	private double fatWeight=0;
	private double changeWeightP=0; //生差分
	private double dispChangeWeightP=0; //表示用（正負逆）
	private double changeFatWeightP=0;
	private double dispChangeFatWeightP=0;
	private double changeBodyFatP=0;
	/**
	 * The M group mirrors P field for field; updating one group leaves the other as it was.
	 */
	private double changeWeightM=0; //生差分
	private double dispChangeWeightM=0; //表示用（正負逆）
	private double changeFatWeightM=0;
	private double dispChangeFatWeightM=0;
	private double changeBodyFatM=0;

	@Override
	public int getId() {
		// Returns the id as set, 0 by default; nothing here keeps ids unique across instances.
		return id;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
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
