/*
 * Draws the polyline for one graph item across the index range of a DrawPosition. draw stores the
 * canvas, spacing and a fresh GraphDrawInfo, then hands the range to the inherited simpleLoop, and
 * simpleDraw handles one data item at a time. GraphDrawInfo carries the previous point between
 * simpleDraw calls, so a segment joins each valued point to the last valued one. construct must
 * run before draw, because draw needs path and scaleHeight. A comparison line uses the
 * moving-average paint and skips the no-data vertical markers.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.DrawPosition;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphBuilderLoop;

import java.util.List;

// 折れ線の描画
public class Line extends GraphBuilderLoop implements AbstractGraphPart {
	private Canvas canvas = null;

	private Path path = null;
	private int scaleHeight;
	/**
	 * Rebuilt on every draw call, so the previous point never leaks from one drawn range into the
	 * next.
	 */
	private GraphDrawInfo gDrawInfo = null;

	private int space = 0;
	private boolean isComparisonTarget = false;

	@Override
	public void construct() {
		path = new Path();

		// グラフの高さ
		scaleHeight = context.getScaleHeight(resources);
	}

	public void draw(DrawPosition drawPosition, Canvas canvas, List<? extends AbstractGraphData> dataList, boolean isComparisonTarget) {
		this.canvas = canvas;
		space = drawPosition.getSpace();
		// 比較データの折れ線か否か
		this.isComparisonTarget = isComparisonTarget;

		// 描画情報をまとめる
		gDrawInfo = new GraphDrawInfo(drawPosition.getBase(), scaleHeight, graphTop);

		// 描画
		simpleLoop(drawPosition.getStart(), drawPosition.getEnd(), dataList);

		// 最後にリセットしておく
		path.rewind();
	}

	// 折れ線の描画
	@Override
	protected void simpleDraw(AbstractGraphData data, int i) {
		// データの無い(足りない)部分のラインを描画
		if(!isComparisonTarget) wideProcess.drawVerticalLine(canvas, context, linePaint, data, gDrawInfo.getX(), context.getNoLineWeightKind(), scaleHeight, graphTop);

		// 今のデータのyを出す
		gDrawInfo.setY(data.getPointY(policy.getItem()));

		// A point with no value draws nothing and leaves the previous point in place, but x still
		// advances. So the next valued point bridges the gap: with space 10, values at x=0 and
		// x=20 and none at x=10, one segment runs from 0 to 20.
		if(gDrawInfo.getY().isSome()) {
			// 前のデータがNONE、つまり最初のデータの場合は何もしない

			// 前のデータがある場合のみラインを引く
			if(gDrawInfo.getPrevY().isSome()) {
				// 今のデータのxを取得
				gDrawInfo.setStartX();

				// ラインを引く
				this.drawLine();
			}

			// 前のデータを保持
			gDrawInfo.setPrevX(gDrawInfo.getX());
			// Only valued points become the previous point, so the first valued point in the range
			// only records itself and starts no line.
			gDrawInfo.setPrevY(gDrawInfo.getY().get());
		}
		// 次のデータとのために、xをスペース分進める
		gDrawInfo.setX(gDrawInfo.getX() + space);
	}

	// 対比データか通常データを描画する
	private void drawLine() {
		// ラインの描画
		Paint paint = isComparisonTarget ? linePaint.getMaPaint() : linePaint.getStroke(policy.getItem());

		// The segment runs from the stored previous point to the current x and y. The paint comes
		// from a shared instance in LinePaint that is recolored on each call.
		canvas.drawLine(gDrawInfo.getPrevX(), gDrawInfo.getPrevY().get(), gDrawInfo.getX(), gDrawInfo.getY().get(), paint);
	}

	@Override
	public void alternate() {}

	@Override
	protected void levelDraw(AbstractGraphData data, int i) {}

	@Override
	protected void levelDraw(AbstractGraphData prevData, AbstractGraphData nextData, int i) {}

	@Override
	protected void countup() {}
}
