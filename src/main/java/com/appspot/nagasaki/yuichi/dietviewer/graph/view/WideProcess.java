/*
 * Marks slots that have no record with a full-height vertical line in the even-line paint, so gaps
 * stand out on the graph.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

import android.graphics.Canvas;

import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphCalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.LinePaint;

/**
 * データの無い枠を縦線で示します。
 */
public class WideProcess {

	/**
	 * 記録の無い枠に縦線を描画します。noLineWeightKindの枠には描画しません。
	 */
	public void drawVerticalLine(Canvas canvas, GraphContext context, LinePaint linePaint, AbstractGraphData data, int x, String noLineWeightKind, int height, int graphTop) {
		// Slots whose weight kind equals noLineWeightKind are skipped; a null kind never matches
		// here.
		if (data.getWeightKind() != null && data.getWeightKind().equals(noLineWeightKind)) {
			return;
		}
		// Anything that is not weight data is treated as calorie data, so another data type would
		// fail the cast.
		boolean noData = data instanceof GraphWeightData ? ((GraphWeightData) data).getGraphWeight() == null
				: ((GraphCalorieData) data).getGraphCalorie() == null;
		if (noData) {
			canvas.drawLine(x, graphTop, x, graphTop + height, linePaint.getEvenLine());
		}
	}
}
