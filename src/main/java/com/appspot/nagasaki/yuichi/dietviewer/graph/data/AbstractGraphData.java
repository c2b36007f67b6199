/*
 * Common contract for one dated graph point, calorie or weight, giving date fields and Y positions
 * per item. In both implementations here, getPointY reads the plain positions and getMaPointY the
 * MA positions, and each returns an empty Option while its position object is unset.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

import com.appspot.nagasaki.yuichi.dietviewer.option.Option;

public interface AbstractGraphData {
	public String getDate();
	public void setDate(String date);
	public String getDayOfWeek();
	public void setDayOfWeek(String dayOfWeek);
	public int getIntYear();
	public void setIntYear(int year);
	public int getIntMonth();
	public void setIntMonth(int month);
	public int getIntDay();
	public int getIntDayOfYear();
	public void setIntDay(int day);
	public void setIntDayOfYear(int dayOfYear);
	public String getWeightKind();
	public Option<Integer> getPointY(String item);
	public Option<Integer> getMaPointY(String item);
}
