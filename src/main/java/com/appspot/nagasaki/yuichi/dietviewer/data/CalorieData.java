package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 日毎のカロリー（calorie テーブルの1行）
 */
public class CalorieData {

	private int id=0;
	private double calorie=0;
	private double calorieBreakfast=0;
	private double calorieLunch=0;
	private double calorieDinner=0;
	private double calorieSnack=0;
	private double calorieExercise=0;
	private String date=null;
	private int year=0;
	private int month=0;
	private int day=0;
	private int dayOfWeek=0;
	private double change=0;
	private double changeBreakfast=0;
	private double changeLunch=0;
	private double changeDinner=0;
	private double changeSnack=0;
	private double changeExercise=0;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public double getCalorie() {
		return calorie;
	}
	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}
	public double getCalorieBreakfast() {
		return calorieBreakfast;
	}
	public void setCalorieBreakfast(double calorieBreakfast) {
		this.calorieBreakfast = calorieBreakfast;
	}
	public double getCalorieLunch() {
		return calorieLunch;
	}
	public void setCalorieLunch(double calorieLunch) {
		this.calorieLunch = calorieLunch;
	}
	public double getCalorieDinner() {
		return calorieDinner;
	}
	public void setCalorieDinner(double calorieDinner) {
		this.calorieDinner = calorieDinner;
	}
	public double getCalorieSnack() {
		return calorieSnack;
	}
	public void setCalorieSnack(double calorieSnack) {
		this.calorieSnack = calorieSnack;
	}
	public double getCalorieExercise() {
		return calorieExercise;
	}
	public void setCalorieExercise(double calorieExercise) {
		this.calorieExercise = calorieExercise;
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
	public double getChange() {
		return change;
	}
	public void setChange(double change) {
		this.change = change;
	}
	public double getChangeBreakfast() {
		return changeBreakfast;
	}
	public void setChangeBreakfast(double changeBreakfast) {
		this.changeBreakfast = changeBreakfast;
	}
	public double getChangeLunch() {
		return changeLunch;
	}
	public void setChangeLunch(double changeLunch) {
		this.changeLunch = changeLunch;
	}
	public double getChangeDinner() {
		return changeDinner;
	}
	public void setChangeDinner(double changeDinner) {
		this.changeDinner = changeDinner;
	}
	public double getChangeSnack() {
		return changeSnack;
	}
	public void setChangeSnack(double changeSnack) {
		this.changeSnack = changeSnack;
	}
	public double getChangeExercise() {
		return changeExercise;
	}
	public void setChangeExercise(double changeExercise) {
		this.changeExercise = changeExercise;
	}
}
