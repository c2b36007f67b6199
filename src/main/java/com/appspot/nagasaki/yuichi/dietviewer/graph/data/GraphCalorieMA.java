/*
 * Mutable holder with exactly the seven calorie figures AbstractGraphCalorie exposes and no extra
 * fields; GraphCalorieData keeps one beside its GraphCalorie.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

public class GraphCalorieMA implements AbstractGraphCalorie {
	/**
	 * Each field starts at 0 and setters store values unchecked, so an unset figure reads as 0
	 * rather than missing.
	 */
	private double total = 0;
	private double breakfast = 0;
	private double lunch = 0;
	private double dinner = 0;
	private double snack = 0;
	private double exercise = 0;
	private double accumulation = 0;

	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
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
