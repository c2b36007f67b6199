package com.appspot.nagasaki.yuichi.dietviewer.data;

import java.io.Serializable;

/**
 * 食事（meal テーブルの1行）。time は HHmmss
 */
public class MealData implements Serializable {

	private int id=0;
	private String date=null;
	private String time=null;
	private int kind=0;
	private int mealKind=0;
	private String name=null;
	private int calorie=0;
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
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public int getMealKind() {
		return mealKind;
	}
	public void setMealKind(int mealKind) {
		this.mealKind = mealKind;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCalorie() {
		return calorie;
	}
	public void setCalorie(int calorie) {
		this.calorie = calorie;
	}
}
