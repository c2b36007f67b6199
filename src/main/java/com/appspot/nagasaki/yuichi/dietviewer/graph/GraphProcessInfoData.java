/*
 * Mutable holder for graph scaling numbers: an overall max and min, a max and min for the plus
 * side and for the minus side, a boolean beside each min, and a range. Every field starts at 0 or
 * false, and each setter writes only its own field. Nothing here keeps min below max or ties a
 * flag to its value, so callers that fill it must keep them consistent.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

public class GraphProcessInfoData {
	private double max = 0;
	private double min = 0;
	/**
	 * Set independently of min; calling setMin leaves this flag unchanged.
	 */
	private boolean minFlg = false;
	private double plusMax = 0;
	private double plusMin = 0;
	private boolean plusMinFlg = false;
	private double minusMax = 0;
	private double minusMin = 0;
	private boolean minusMinFlg = false;
	private double range = 0;

	public double getMax() {
		return max;
	}
	public void setMax(double max) {
		this.max = max;
	}
	public double getMin() {
		return min;
	}
	public void setMin(double min) {
		this.min = min;
	}
	public boolean isMinFlg() {
		return minFlg;
	}
	public void setMinFlg(boolean minFlg) {
		this.minFlg = minFlg;
	}
	public double getPlusMax() {
		return plusMax;
	}
	public void setPlusMax(double plusMax) {
		this.plusMax = plusMax;
	}
	public double getPlusMin() {
		return plusMin;
	}
	public void setPlusMin(double plusMin) {
		this.plusMin = plusMin;
	}
	public boolean isPlusMinFlg() {
		return plusMinFlg;
	}
	public void setPlusMinFlg(boolean plusMinFlg) {
		this.plusMinFlg = plusMinFlg;
	}
	public double getMinusMax() {
		return minusMax;
	}
	public void setMinusMax(double minusMax) {
		this.minusMax = minusMax;
	}
	public double getMinusMin() {
		return minusMin;
	}
	public void setMinusMin(double minusMin) {
		this.minusMin = minusMin;
	}
	public boolean isMinusMinFlg() {
		return minusMinFlg;
	}
	public void setMinusMinFlg(boolean minusMinFlg) {
		this.minusMinFlg = minusMinFlg;
	}
	public double getRange() {
		return range;
	}
	public void setRange(double range) {
		this.range = range;
	}
}
