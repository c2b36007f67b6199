/*
 * Integer Y positions for one calorie point, one per plotted item. GraphCalorieData reads the
 * plain ones through getPointY and getMaPointY, and the per-meal total ones through
 * getTotalPointY.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

public class GraphCaloriePosition {
	/**
	 * totalY is read by both getPointY and getTotalPointY for ITEM_Total.
	 */
	private int totalY = 0;
	/**
	 * Within GraphCalorieData, these four total fields are read only by getTotalPointY.
	 */
	private int totalBreakfastY = 0;
	private int totalLunchY = 0;
	private int totalDinnerY = 0;
	private int totalSnackY = 0;
	/**
	 * An unset position reads as 0, not as missing, since getPointY wraps whatever int is stored.
	 */
	private int breakfastY = 0;
	private int lunchY = 0;
	private int dinnerY = 0;
	private int snackY = 0;
	/**
	 * exerciseY and accumulationY have no total counterpart, which is why getTotalPointY throws
	 * for those items.
	 */
	private int exerciseY = 0;
	private int accumulationY = 0;

	public int getTotalY() {
		return totalY;
	}
	public void setTotalY(int totalY) {
		this.totalY = totalY;
	}
	public int getTotalBreakfastY() {
		return totalBreakfastY;
	}
	public void setTotalBreakfastY(int totalBreakfastY) {
		this.totalBreakfastY = totalBreakfastY;
	}
	public int getTotalLunchY() {
		return totalLunchY;
	}
	public void setTotalLunchY(int totalLunchY) {
		this.totalLunchY = totalLunchY;
	}
	public int getTotalDinnerY() {
		return totalDinnerY;
	}
	public void setTotalDinnerY(int totalDinnerY) {
		this.totalDinnerY = totalDinnerY;
	}
	public int getTotalSnackY() {
		return totalSnackY;
	}
	public void setTotalSnackY(int totalSnackY) {
		this.totalSnackY = totalSnackY;
	}
	public int getBreakfastY() {
		return breakfastY;
	}
	public void setBreakfastY(int breakfastY) {
		this.breakfastY = breakfastY;
	}
	public int getLunchY() {
		return lunchY;
	}
	public void setLunchY(int lunchY) {
		this.lunchY = lunchY;
	}
	public int getDinnerY() {
		return dinnerY;
	}
	public void setDinnerY(int dinnerY) {
		this.dinnerY = dinnerY;
	}
	public int getSnackY() {
		return snackY;
	}
	public void setSnackY(int snackY) {
		this.snackY = snackY;
	}
	public int getExerciseY() {
		return exerciseY;
	}
	public void setExerciseY(int exerciseY) {
		this.exerciseY = exerciseY;
	}
	public int getAccumulationY() {
		return accumulationY;
	}
	public void setAccumulationY(int accumulationY) {
		this.accumulationY = accumulationY;
	}
}
