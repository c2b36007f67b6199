/*
 * Adds an index loop to GraphBuilder that hands each list entry and its index to simpleDraw; the
 * level drawing and countup steps are left to subclasses.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;

import java.util.List;

/**
 * データを順に描画するグラフの部品の基底です。
 */
public abstract class GraphBuilderLoop extends GraphBuilder {

	/**
	 * start～endのデータを順にsimpleDrawで描画します。
	 */
	protected void simpleLoop(int start, int end, List<? extends AbstractGraphData> list) {
		// Both ends are inclusive, so end must be a valid index of the list.
		for (int i = start; i <= end; i++) {
			simpleDraw(list.get(i), i);
		}
	}

	protected abstract void simpleDraw(AbstractGraphData data, int i);

	protected abstract void levelDraw(AbstractGraphData data, int i);

	protected abstract void levelDraw(AbstractGraphData prevData, AbstractGraphData nextData, int i);

	protected abstract void countup();
}
