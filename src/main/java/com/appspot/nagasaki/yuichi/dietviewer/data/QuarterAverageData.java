/*
 * Holds averaged weight, body fat, BMI and fat weight for one quarter of one year, with the same
 * raw and display change fields as the month and year types. A quarter is an int code from the
 * four season constants, and month2Quoater turns a month index 0 to 11 into that code in blocks of
 * three, throwing on anything else. That method reads and writes no field, so setQuarter must
 * still be called with its result to store it. All values start at 0 and are set independently
 * through the accessors; no setter derives one field from another.
 */
package com.appspot.nagasaki.yuichi.dietviewer.data;

import java.util.Set;
import java.util.TreeSet;

public class QuarterAverageData implements AbstractWeightData,AbstractAvgData {

	private int id=0;
	private int year=0;
	/**
	 * Expected to hold one of the four season codes below; setQuarter does not check the range.
	 */
	private int	quarter=0;
	private double weight=0;
	private double bodyFat=0;
	private double bmi=0;
	private double fatWeight=0;
	/**
	 * As in the other average types, only weight and fat weight have a display copy; body-fat
	 * change is kept raw.
	 */
	private double changeWeightP=0; //生差分
	private double dispChangeWeightP=0; //表示用（正負逆）
	private double changeFatWeightP=0;
	private double dispChangeFatWeightP=0;
	private double changeBodyFatP=0;
	private double changeWeightM=0; //生差分
	private double dispChangeWeightM=0; //表示用（正負逆）
	private double changeFatWeightM=0;
	private double dispChangeFatWeightM=0;
	private double changeBodyFatM=0;

	//１年間の季節はこのように定義
	public static final int Spring=0;
	public static final int Summer=1;
	public static final int Autumn=2;
	public static final int Winter=3;

	@Override
	public int getId() {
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
	/**
	 * Returns the stored code as set; it is not recomputed from any month.
	 */
	public int getQuarter() {
		return quarter;
	}
	public void setQuarter(int quarter) {
		this.quarter = quarter;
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

	/**
	 * 月に対応する季節を検索して返す。
	 * @param month 月（0～11）
	 * @return 季節（Spring, Summer, Autumn, Winter）
	 */
	public int month2Quoater(int month){

		//月に対する季節定義
	    Set<Integer> springMonth = new TreeSet<Integer>();
		// Each season is tested by building a fresh TreeSet of its three month indices and
		// checking membership, in the order Spring, Summer, Autumn, Winter; the first match
		// returns. For example, month 4 is not in {0,1,2} but is in {3,4,5}, so the result is
		// Summer (1). Over 0 to 11 the result equals month / 3, and the sets are rebuilt on every
		// call.
		springMonth.add(0);
		springMonth.add(1);
		springMonth.add(2);
		if(springMonth.contains(month)){
			return QuarterAverageData.Spring;
		}

		// Reached only when month is outside 0 to 2.
		Set<Integer> summerMonth = new TreeSet<Integer>();
		summerMonth.add(3);
		summerMonth.add(4);
		summerMonth.add(5);
		if(summerMonth.contains(month)){
			return QuarterAverageData.Summer;
		}

		Set<Integer> autumnMonth = new TreeSet<Integer>();
		autumnMonth.add(6);
		autumnMonth.add(7);
		autumnMonth.add(8);
		if(autumnMonth.contains(month)){
			return QuarterAverageData.Autumn;
		}

		// Months 9 to 11 are the last block; together with the earlier checks this covers exactly
		// 0 to 11.
		Set<Integer> winterMonth = new TreeSet<Integer>();
		winterMonth.add(9);
		winterMonth.add(10);
		winterMonth.add(11);
		if(winterMonth.contains(month)){
			return QuarterAverageData.Winter;
		}

		// Any other value, such as -1 or 12, ends here with an unchecked exception whose message
		// carries the rejected month.
		throw new RuntimeException("month->" + month);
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
