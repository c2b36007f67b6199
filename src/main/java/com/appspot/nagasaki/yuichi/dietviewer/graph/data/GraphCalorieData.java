/*
 * One dated point on the calorie graph: it stores date fields, raw and MA calorie figures, and two
 * sets of Y positions. Per-item lookups map a GraphPolicy item name to the matching getter of the
 * plain or MA position object. A lookup made before its position object is set returns empty (or 0
 * for totals), and an item name outside the handled set throws.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.option.Option;

public class GraphCalorieData implements AbstractGraphData {
	private String date = null;
	private String dayOfWeek = null;
	private int intYear = 0;
	private int intMonth = 0;
	private String year = null;
	private String month = null;
	private int intDay = 0;
	private int intDayOfYear = 0;
	/**
	 * scale feeds getPointY and getTotalPointY; maScale feeds getMaPointY and has a setter but no
	 * getter.
	 */
	private GraphCaloriePosition scale = null;
	private GraphCaloriePosition maScale = null;
	private GraphCalorie graphCalorie = null;
	private GraphCalorieMA graphCalorieMA = null;

	@Override
	public String getWeightKind(){
		// Calorie points have no weight kind, so this always returns null.
		return null;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}
	public int getIntYear() {
		return intYear;
	}
	public void setIntYear(int year) {
		this.intYear = year;
	}
	public int getIntMonth() {
		return intMonth;
	}
	public void setIntMonth(int month) {
		this.intMonth = month;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public int getIntDay() {
		return intDay;
	}
	public int getIntDayOfYear() {
		return intDayOfYear;
	}
	public void setIntDay(int day) {
		this.intDay = day;
	}
	public void setIntDayOfYear(int dayOfYear) {
		this.intDayOfYear = dayOfYear;
	}
	public GraphCalorie getGraphCalorie() {
		return graphCalorie;
	}
	public void setGraphCalorie(GraphCalorie graphCalorie) {
		this.graphCalorie = graphCalorie;
	}
	public GraphCalorieMA getGraphCalorieMA() {
		return graphCalorieMA;
	}
	public void setGraphCalorieMA(GraphCalorieMA graphCalorieMA) {
		this.graphCalorieMA = graphCalorieMA;
	}
	public GraphCaloriePosition getScale() {
		return scale;
	}
	public void setScale(GraphCaloriePosition scale) {
		this.scale = scale;
	}
	public void setMaScale(GraphCaloriePosition maScale) {
		this.maScale = maScale;
	}
	@Override
	public Option<Integer> getPointY(String item) {
		// With no positions set, this gives an empty Option without checking the item name, so
		// even an unknown item returns empty here.
		if(scale == null){
			return Option.none();
		}
		// item is compared by calling equals on itself, so a null item throws NullPointerException
		// once scale is set.
		if(item.equals(GraphPolicy.ITEM_Breakfast)){
			return Option.ofObj(scale.getBreakfastY());
		} else if(item.equals(GraphPolicy.ITEM_Lunch)){
			return Option.ofObj(scale.getLunchY());
		} else if(item.equals(GraphPolicy.ITEM_Dinner)){
			return Option.ofObj(scale.getDinnerY());
		} else if(item.equals(GraphPolicy.ITEM_Snack)){
			return Option.ofObj(scale.getSnackY());
		} else if(item.equals(GraphPolicy.ITEM_Exercise)){
			return Option.ofObj(scale.getExerciseY());
		} else if(item.equals(GraphPolicy.ITEM_Accumulation)){
			return Option.ofObj(scale.getAccumulationY());
		} else if(item.equals(GraphPolicy.ITEM_Total)){
			return Option.ofObj(scale.getTotalY());
		} else{
			// Any other item, such as a weight item, throws with the item name as the message.
			throw new RuntimeException(item);
		}
	}
	/**
	 * Unlike getPointY, this returns a bare int, with 0 when scale is null, and reads the per-meal
	 * total positions. Exercise and accumulation are not handled here and throw. For ITEM_Total,
	 * both methods read the same totalY.
	 */
	public int getTotalPointY(String item) {
		if(scale == null){
			return 0;
		}
		if(item.equals(GraphPolicy.ITEM_Breakfast)){
			return scale.getTotalBreakfastY();
		} else if(item.equals(GraphPolicy.ITEM_Lunch)){
			return scale.getTotalLunchY();
		} else if(item.equals(GraphPolicy.ITEM_Dinner)){
			return scale.getTotalDinnerY();
		} else if(item.equals(GraphPolicy.ITEM_Snack)){
			return scale.getTotalSnackY();
		} else if(item.equals(GraphPolicy.ITEM_Total)){
			return scale.getTotalY();
		} else{
			throw new RuntimeException(item);
		}
	}
	@Override
	public Option<Integer> getMaPointY(String item) {
		// Same mapping as getPointY, but against maScale, which is set only through setMaScale.
		if(maScale == null){
			return Option.none();
		}
		if(item.equals(GraphPolicy.ITEM_Breakfast)){
			return Option.ofObj(maScale.getBreakfastY());
		} else if(item.equals(GraphPolicy.ITEM_Lunch)){
			return Option.ofObj(maScale.getLunchY());
		} else if(item.equals(GraphPolicy.ITEM_Dinner)){
			return Option.ofObj(maScale.getDinnerY());
		} else if(item.equals(GraphPolicy.ITEM_Snack)){
			return Option.ofObj(maScale.getSnackY());
		} else if(item.equals(GraphPolicy.ITEM_Exercise)){
			return Option.ofObj(maScale.getExerciseY());
		} else if(item.equals(GraphPolicy.ITEM_Accumulation)){
			return Option.ofObj(maScale.getAccumulationY());
		} else if(item.equals(GraphPolicy.ITEM_Total)){
			return Option.ofObj(maScale.getTotalY());
		} else{
			throw new RuntimeException(item);
		}
	}
}
