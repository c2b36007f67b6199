package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 体重データの共通項目
 */
public interface AbstractWeightData {
	int getId();
	void setId(int id);
	double getWeight();
	void setWeight(double weight);
	double getDispWeight();
	void setDispWeight(double dispWeight);
	String getUnit();
	void setUnit(String unit);
	double getBodyFat();
	void setBodyFat(double bodyFat);
	double getBmi();
	void setBmi(double bmi);
	double getFatWeight();
	void setFatWeight(double fatWeight);
	double getDispFatWeight();
	void setDispFatWeight(double dispFatWeight);
	int getWeightKind();
	void setWeightKind(int weightKind);
}
