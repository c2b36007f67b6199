package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 日々の運動（daily_exercise テーブルの1行）
 */
public class DailyExerciseData {

	private int id=0;
	private String date=null;
	private String time=null;
	private String name=null;
	private double calorie=0;
	private double met=0;
	private double hour=0;
	private double minute=0;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getCalorie() {
		return calorie;
	}
	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}
	public double getMet() {
		return met;
	}
	public void setMet(double met) {
		this.met = met;
	}
	public double getHour() {
		return hour;
	}
	public void setHour(double hour) {
		this.hour = hour;
	}
	public double getMinute() {
		return minute;
	}
	public void setMinute(double minute) {
		this.minute = minute;
	}
}
