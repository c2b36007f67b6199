/*
 * Holds one color int, starting at 0, that only the setter changes.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

/**
 * グラフの色です。
 */
public class GraphColor {
	/** 色 */
	private int color = 0;

	public void setColor(int color) {
		this.color = color;
	}
}
