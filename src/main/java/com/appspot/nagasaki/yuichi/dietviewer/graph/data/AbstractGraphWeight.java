/*
 * Read-only weight, body fat and fat weight figures for one graph point.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.data;

public interface AbstractGraphWeight {
	public double getWeight();
	public double getBodyFat();
	public double getFatWeight();
}
