package com.appspot.nagasaki.yuichi.dietviewer.data;

import java.math.BigDecimal;

/**
 * 基本情報（base テーブルの1行）。体重は kg、身長は cm
 */
public class BaseData {

	private int id=0;
	private double height=0;
	private double dispHeight=0;
	private String heightUnit=null;
	private String sex=null;
	private String birthDate=null;
	private double targetWeight=0;
	private double dispTargetWeight=0;
	private String weightUnit=null;
	private String relevantDate=null;
	private String relevantdateFlg="false";
	private int period=0;
	private String version=null;
	private String password="";
	private String activityMultiplier=null;
	private int dietPeriod=0;
	private double currentWeight=0;
	private double dispCurrentWeight=0;
	private String inputSystem=null;
	private String animation=null;

	/** 1ポンドのグラム数 */
	public static final BigDecimal Weight_Pond = new BigDecimal("453.59237");
	/** 1ストーンのキログラム数 */
	public static final BigDecimal Weight_Stone = new BigDecimal("6.35029318");
	/** 1フィートのセンチメートル数 */
	public static final BigDecimal Height_Feet = new BigDecimal("30.48");
	/** 1インチのセンチメートル数 */
	public static final BigDecimal Height_Inch = new BigDecimal("2.54");

	/**
	 * 体重単位のキーを表示用の単位に変換して返します。
	 * @param key WEIGHT_UNIT_KG, WEIGHT_UNIT_LB, WEIGHT_UNIT_ST
	 * @return kg, lb, st（それ以外は null）
	 */
	public static String weightUnitKeyToValue(String key) {
		if ("WEIGHT_UNIT_KG".equals(key)) {
			return "kg";
		} else if ("WEIGHT_UNIT_LB".equals(key)) {
			return "lb";
		} else if ("WEIGHT_UNIT_ST".equals(key)) {
			return "st";
		}
		return null;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public double getHeight() {
		return height;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public double getDispHeight() {
		return dispHeight;
	}
	public void setDispHeight(double dispHeight) {
		this.dispHeight = dispHeight;
	}
	public String getHeightUnit() {
		return heightUnit;
	}
	public void setHeightUnit(String heightUnit) {
		this.heightUnit = heightUnit;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getBirthDate() {
		return birthDate;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	public double getTargetWeight() {
		return targetWeight;
	}
	public void setTargetWeight(double targetWeight) {
		this.targetWeight = targetWeight;
	}
	public double getDispTargetWeight() {
		return dispTargetWeight;
	}
	public void setDispTargetWeight(double dispTargetWeight) {
		this.dispTargetWeight = dispTargetWeight;
	}
	public String getWeightUnit() {
		return weightUnit;
	}
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}
	public String getRelevantDate() {
		return relevantDate;
	}
	public void setRelevantDate(String relevantDate) {
		this.relevantDate = relevantDate;
	}
	public String getRelevantdateFlg() {
		return relevantdateFlg;
	}
	public void setRelevantdateFlg(String relevantdateFlg) {
		this.relevantdateFlg = relevantdateFlg;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getActivityMultiplier() {
		return activityMultiplier;
	}
	public void setActivityMultiplier(String activityMultiplier) {
		this.activityMultiplier = activityMultiplier;
	}
	public int getDietPeriod() {
		return dietPeriod;
	}
	public void setDietPeriod(int dietPeriod) {
		this.dietPeriod = dietPeriod;
	}
	public double getCurrentWeight() {
		return currentWeight;
	}
	public void setCurrentWeight(double currentWeight) {
		this.currentWeight = currentWeight;
	}
	public double getDispCurrentWeight() {
		return dispCurrentWeight;
	}
	public void setDispCurrentWeight(double dispCurrentWeight) {
		this.dispCurrentWeight = dispCurrentWeight;
	}
	public String getInputSystem() {
		return inputSystem;
	}
	public void setInputSystem(String inputSystem) {
		this.inputSystem = inputSystem;
	}
	public String getAnimation() {
		return animation;
	}
	public void setAnimation(String animation) {
		this.animation = animation;
	}
}
