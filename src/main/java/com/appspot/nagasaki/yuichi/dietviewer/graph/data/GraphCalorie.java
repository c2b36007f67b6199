/*
 * Mutable holder of one point's calorie figures: the per-meal, exercise, accumulation and total
 * values that AbstractGraphCalorie exposes, plus a calorie value and per-meal total fields that
 * only this class offers.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

public class GraphCalorie implements AbstractGraphCalorie{

	/**
	 * This field is not part of AbstractGraphCalorie, so code holding the interface type cannot
	 * read it.
	 */
	private double calorie = 0;
	private double total = 0;
	/**
	 * These per-meal totals are stored apart from breakfast, lunch, dinner and snack; no setter
	 * copies or derives one from the other.
	 */
	private double totalBreakfast = 0;
	private double totalLunch = 0;
	private double totalDinner = 0;
	private double totalSnack = 0;
	private double breakfast = 0;
	private double lunch = 0;
	private double dinner = 0;
	private double snack = 0;
	private double exercise = 0;
	private double accumulation = 0;

	public double getCalorie() {
		return calorie;
	}
	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		// total is stored as given; it is not recomputed from the meal or exercise fields.
		this.total = total;
	}
	public double getTotalBreakfast() {
		return totalBreakfast;
	}
	public void setTotalBreakfast(double totalBreakfast) {
		this.totalBreakfast = totalBreakfast;
	}
	public double getTotalLunch() {
		return totalLunch;
	}
	public void setTotalLunch(double totalLunch) {
		this.totalLunch = totalLunch;
	}
	public double getTotalDinner() {
		return totalDinner;
	}
	public void setTotalDinner(double totalDinner) {
		this.totalDinner = totalDinner;
	}
	public double getTotalSnack() {
		return totalSnack;
	}
	public void setTotalSnack(double totalSnack) {
		this.totalSnack = totalSnack;
	}
	public double getBreakfast() {
		return breakfast;
	}
	public void setBreakfast(double breakfast) {
		this.breakfast = breakfast;
	}
	public double getLunch() {
		return lunch;
	}
	public void setLunch(double lunch) {
		this.lunch = lunch;
	}
	public double getDinner() {
		return dinner;
	}
	public void setDinner(double dinner) {
		this.dinner = dinner;
	}
	public double getSnack() {
		return snack;
	}
	public void setSnack(double snack) {
		this.snack = snack;
	}
	public double getExercise() {
		return exercise;
	}
	public void setExercise(double exercise) {
		this.exercise = exercise;
	}
	public double getAccumulation() {
		return accumulation;
	}
	public void setAccumulation(double accumulation) {
		this.accumulation = accumulation;
	}
}
