/*
 * Custom view that paints two stacked graphs, each with its own policy and top offset, plus a date
 * scale under each and a marker for the touched day. setGraphParam must supply the data and
 * context before anything is drawn; until then, or while the shared waiting flag is set, onDraw
 * paints nothing. Touches are stored in view coordinates by adding the scroll offset from
 * setGraphLeft, and the marker's date label is kept inside the visible scroll area.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.appspot.nagasaki.yuichi.dietviewer.ColorResource;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphDataDirector;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.Line;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.LinePaint;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.MovingAverageLine;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.ReferenceLine;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.List;

/**
 * 上と下のグラフ、日付の目盛り、選択した日の印を描画するビューです。
 */
public class GraphView extends View {
	/** 読み込み中(描画しない) */
	public static boolean waiting = false;
	/** ダイエット体重メイン */
	private DietViewer dietViewer = null;
	/** グラフデータ */
	private GraphDataDirector graphDataDirector = null;
	/** コンテキスト */
	private GraphContext context = null;
	/** ペイント */
	private LinePaint linePaint = null;
	/** 見えている左端 */
	private int graphLeft = 0;
	/** 触れた位置のX(負:選択なし) */
	private float touchX = -1;

	public GraphView(DietViewer dietViewer) {
		super(dietViewer);
		this.dietViewer = dietViewer;
		linePaint = new LinePaint(new ColorResource(getResources()));
	}

	public DietViewer getDietViewer() {
		return dietViewer;
	}

	/** 再描画します。 */
	public void repaint() {
		invalidate();
	}

	/** 見えている左端(スクロール位置)を設定します。 */
	public void setGraphLeft(int graphLeft) {
		this.graphLeft = graphLeft;
	}

	/** 描画するデータとコンテキストを設定します。 */
	public void setGraphParam(GraphDataDirector graphDataDirector, GraphContext context) {
		this.graphDataDirector = graphDataDirector;
		this.context = context;
	}

	/**
	 * 触れた位置の日を選択して再描画します。グラフの外(負の位置)なら選択を外します。
	 *
	 * @param x GraphScroll内のX
	 * @param y GraphScroll内のY
	 */
	public void touch(float x, float y) {
		// Converts a touch in scroll-area coordinates to view coordinates by adding the scroll
		// offset; a negative x stores -1, which drawPointer treats as no selection.
		touchX = x < 0 ? -1 : x + graphLeft;
		repaint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// waiting is static, so setting it suppresses drawing on every GraphView instance at once.
		if (waiting || graphDataDirector == null) {
			return;
		}
		draw(canvas, context.getTopPolicy(), context.getTopGraphTop());
		draw(canvas, context.getBottomPolicy(), context.getBottomGraphTop());
		// The pointer is drawn last so it sits above both graphs.
		drawPointer(canvas);
	}

	// 1つのグラフ
	private void draw(Canvas canvas, GraphPolicy policy, int graphTop) {
		// A graph whose item is none leaves its whole area empty, including its date scale.
		if (policy.getItem().equals(GraphPolicy.ITEM_None)) {
			return;
		}
		List<? extends AbstractGraphData> list = graphDataDirector.getDataList(context, policy);
		// Every slot of the list is laid out, starting half a slot right of the margin, with the
		// slot width chosen by the policy from the context's spacing.
		DrawPosition drawPosition = new DrawPosition(context.getMargin(), policy.getSpace(context.getSpace()), list.size());
		int bottom = graphTop + context.getGraphHeight();

		// 線はグラフの範囲の中だけに描く
		canvas.save();
		// Clipping to the graph's band keeps lines from spilling into the other graph or the date
		// scale; the matching restore lets the base line and the dates below draw outside it.
		canvas.clipRect(0, graphTop, getWidth(), bottom);
		Line line = new Line();
		line.init(this, graphDataDirector, context, policy, linePaint, graphTop);
		line.draw(drawPosition, canvas, list, false);
		// The moving-average line is only built when the context turns it on.
		if (context.isMaLine()) {
			MovingAverageLine movingAverageLine = new MovingAverageLine();
			movingAverageLine.init(this, graphDataDirector, context, policy, linePaint, graphTop);
			movingAverageLine.draw(drawPosition, canvas, list);
		}
		ReferenceLine referenceLine = new ReferenceLine();
		referenceLine.init(this, graphDataDirector, context, policy, linePaint, graphTop);
		referenceLine.draw(canvas);
		canvas.restore();

		// The base line sits on the graph's bottom edge, and the date scale is drawn just below
		// it.
		canvas.drawLine(0, bottom, getWidth(), bottom, linePaint.getBaseLine());
		drawDate(canvas, bottom);
	}

	// グラフの下の日付の目盛り(月の初めは月/日)
	private void drawDate(Canvas canvas, int top) {
		int height = getResources().getDimensionPixelSize(R.dimen.date_scale_height);
		canvas.drawRect(0, top, getWidth(), top + height, linePaint.getDateScaleBackground());
		List<GraphWeightData> days = graphDataDirector.getAllAM();
		// Dates use a day width of twice the context spacing, with one label per entry of
		// getAllAM, so label i is centered at margin + daySpace / 2 + i * daySpace.
		int daySpace = context.getSpace() * 2;
		DrawPosition drawPosition = new DrawPosition(context.getMargin(), daySpace, days.size());
		Paint paint = linePaint.getDateScaleText();
		for (int i = drawPosition.getStart(); i <= drawPosition.getEnd(); i++) {
			GraphWeightData day = days.get(i);
			// The first of a month shows month/1, with the zero-based Calendar month raised by
			// one; other days show the day number alone.
			String text = day.getIntDay() == 1 ? (day.getIntMonth() + 1) + "/1" : String.valueOf(day.getIntDay());
			int x = drawPosition.getBase() + (i - drawPosition.getStart()) * daySpace;
			// The text is centered on x, and its baseline is lifted by the descent so it stays
			// inside the scale band.
			canvas.drawText(text, x - paint.measureText(text) / 2, top + height - paint.descent(), paint);
		}
	}

	// 選択した日の縦線と日付
	private void drawPointer(Canvas canvas) {
		int daySpace = context.getSpace() * 2;
		// Example: a margin of 40 and a spacing of 10 give a day width of 20; a touch at 95 gives
		// floor(55 / 20) = 2, so the line is drawn at 40 + 40 + 10 = 90, the middle of that day.
		int day = (int) Math.floor((touchX - context.getMargin()) / daySpace);
		// Nothing is drawn when there is no selection, when the touch is in the left margin, or
		// when it falls past the last day.
		if (touchX < 0 || day < 0 || day >= context.getDayCount()) {
			return;
		}
		int x = context.getMargin() + day * daySpace + daySpace / 2;
		canvas.drawLine(x, 0, x, getHeight(), linePaint.getPointerStroke());
		String date = new DateUtils().dbToDisp(graphDataDirector.getAllAM().get(day).getDate());
		Paint paint = linePaint.getTextPaint();
		// 画面の右端を越える場合は線の左に書く
		float textX = x + 4;
		// The right edge of the visible area is the scroll offset plus the scroll view's width.
		if (textX + paint.measureText(date) > graphLeft + dietViewer.getMain().getGraphScroll().getWidth()) {
			textX = x - 4 - paint.measureText(date);
		}
		// Drawing at -ascent puts the top of the text at the view's top edge.
		canvas.drawText(date, textX, -paint.ascent(), paint);
	}
}
