package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * エクササイズ（exercise テーブルの1行）
 */
public class ExerciseData {

	private int id=0;
	private String name=null;
	private double met=0;
	private String useTime=null;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getMet() {
		return met;
	}
	public void setMet(double met) {
		this.met = met;
	}
	public String getUseTime() {
		return useTime;
	}
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
}
