/*
 * Read-only calorie figures for one graph point, implemented by both GraphCalorie and
 * GraphCalorieMA so either can be read through one type.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

public interface AbstractGraphCalorie {
	public double getTotal();
	public double getBreakfast();
	public double getLunch();
	public double getDinner();
	public double getSnack();
	public double getExercise();
	public double getAccumulation();
}
