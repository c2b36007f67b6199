/*
 * One dated point on the weight graph: it stores date fields, a weight kind, raw and MA weight
 * figures and two sets of Y positions. It maps the weight, body fat and fat mass item names to the
 * matching getter of the plain or MA GraphWeightPosition. It follows the same lookup rules as the
 * calorie point, so both kinds can be drawn through AbstractGraphData.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.option.Option;

public class GraphWeightData implements AbstractGraphData{
	private String date = null;
	private String dayOfWeek = null;
	private int intYear = 0;
	private int intMonth = 0;
	private int intDay = 0;
	private int intDayOfYear = 0;
	/**
	 * Unlike the calorie point, which always returns null here, this returns whatever
	 * setWeightKind stored, and null until it is set.
	 */
	private String weightKind = null;
	private String year = null;
	private String month = null;
	private String quarter = null;
	private GraphWeightPosition scale = null;
	/**
	 * maScale has a setter but no getter; it is reached only through getMaPointY.
	 */
	private GraphWeightPosition maScale = null;
	private GraphWeight graphWeight = null;
	private GraphWeightMA graphWeightMA = null;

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
	public String getWeightKind() {
		return weightKind;
	}
	public void setWeightKind(String weightKind) {
		this.weightKind = weightKind;
	}
	public GraphWeight getGraphWeight() {
		return graphWeight;
	}
	public void setGraphWeight(GraphWeight graphWeight) {
		this.graphWeight = graphWeight;
	}
	public GraphWeightMA getGraphWeightMA() {
		return graphWeightMA;
	}
	public void setGraphWeightMA(GraphWeightMA graphWeightMA) {
		this.graphWeightMA = graphWeightMA;
	}
	public GraphWeightPosition getScale() {
		return scale;
	}
	public void setScale(GraphWeightPosition scale) {
		this.scale = scale;
	}
	public void setMaScale(GraphWeightPosition maScale) {
		this.maScale = maScale;
	}
	@Override
	public Option<Integer> getPointY(String item) {
		// Without positions, this returns empty for any item, known or not. Once scale is set, an
		// item other than the three weight items throws with its name, and a null item throws
		// NullPointerException.
		if(scale == null){
			return Option.none();
		}
		if(item.equals(GraphPolicy.ITEM_Weight)){
			return Option.ofObj(scale.getWeightY());
		} else if(item.equals(GraphPolicy.ITEM_BodyFat)){
			return Option.ofObj(scale.getBodyFatY());
		} else if(item.equals(GraphPolicy.ITEM_FatMass)){
			return Option.ofObj(scale.getFatMassY());
		} else{
			throw new RuntimeException(item);
		}
	}
	@Override
	public Option<Integer> getMaPointY(String item) {
		// Mirrors getPointY against maScale, so a point whose MA positions were never set returns
		// empty even when plain positions exist.
		if(maScale == null){
			return Option.none();
		}
		if(item.equals(GraphPolicy.ITEM_Weight)){
			return Option.ofObj(maScale.getWeightY());
		} else if(item.equals(GraphPolicy.ITEM_BodyFat)){
			return Option.ofObj(maScale.getBodyFatY());
		} else if(item.equals(GraphPolicy.ITEM_FatMass)){
			return Option.ofObj(maScale.getFatMassY());
		} else{
			throw new RuntimeException(item);
		}
	}

}
