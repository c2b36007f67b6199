/*
 * Draws the fixed scale that overlays the scrolling graph: a translucent white strip over the left
 * margin, then, for each graph, its item title above the graph and four value labels. set supplies
 * the data, context and paint, and constructTop and constructBottom choose which graphs are
 * labeled. onDraw skips everything until set has run, and from then on both policies must already
 * be set.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.appspot.nagasaki.yuichi.dietviewer.CalcUnit;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphDataDirector;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphProcessInfoData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.LinePaint;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * スクロールしない目盛り(項目名と値)です。グラフに重ねて、値は左の余白に表示します。
 */
public class ScaleView extends View {
	/** 目盛りの数 */
	private static final int TICKS = 4;
	/** グラフデータ */
	private GraphDataDirector graphDataDirector = null;
	/** コンテキスト */
	private GraphContext context = null;
	/** ペイント */
	private LinePaint linePaint = null;
	/** 上のグラフ */
	private GraphPolicy topPolicy = null;
	/** 下のグラフ */
	private GraphPolicy bottomPolicy = null;

	public ScaleView(Context context) {
		super(context);
	}

	/** 目盛りに使うデータを設定します。 */
	public void set(GraphDataDirector graphDataDirector, GraphContext context, LinePaint linePaint) {
		this.graphDataDirector = graphDataDirector;
		this.context = context;
		this.linePaint = linePaint;
	}

	/** 上のグラフの目盛りを設定します。 */
	public void constructTop(GraphPolicy policy) {
		topPolicy = policy;
		invalidate();
	}

	/** 下のグラフの目盛りを設定します。 */
	public void constructBottom(GraphPolicy policy) {
		bottomPolicy = policy;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (graphDataDirector == null) {
			return;
		}
		Paint background = new Paint();
		// Alpha 200 of 255 lets the graph show faintly through the value column.
		background.setColor(Color.argb(200, 255, 255, 255));
		canvas.drawRect(0, 0, context.getMargin(), getHeight(), background);
		draw(canvas, topPolicy, context.getTopGraphTop());
		draw(canvas, bottomPolicy, context.getBottomGraphTop());
	}

	// 項目名と値の目盛り
	private void draw(Canvas canvas, GraphPolicy policy, int graphTop) {
		if (policy.getItem().equals(GraphPolicy.ITEM_None)) {
			return;
		}
		// The title is looked up by the policy's item index in the item string array and drawn
		// with its baseline just above the graph top.
		String title = getResources().getStringArray(R.array.item_array)[policy.getItemIndex()];
		canvas.drawText(title, 4, graphTop - linePaint.getGraphTitle().descent(), linePaint.getGraphTitle());
		// Weight items take their range by item and weight kind; calorie items take it by item
		// only.
		GraphProcessInfoData info = policy.isWeight()
				? graphDataDirector.getWeightDataBuilder().getProcessInfo(policy.getItem(), policy.getWeightKind())
				: graphDataDirector.getCalorieDataBuilder().getProcessInfo(policy.getItem());
		for (int i = 1; i <= TICKS; i++) {
			// Ticks split the range into five equal parts and label the four inner points: min 0
			// and range 2000 give 400, 800, 1200 and 1600, so neither edge is labeled.
			double value = info.getMin() + info.getRange() * i / (TICKS + 1);
			// getPointY is relative to the graph, so graphTop is added to get the view coordinate.
			int y = graphTop + context.getPointY(value, info);
			canvas.drawText(label(policy, value), 4, y, linePaint.getUnitScaleText());
		}
	}

	// 目盛りの値(体重と脂肪量は表示単位)
	private String label(GraphPolicy policy, double value) {
		// Calories are rounded to whole numbers. Weight values are first converted to the user's
		// weight unit, while body fat is shown as is. Both round half up to one decimal.
		if (policy.isCalorie()) {
			return String.valueOf(Math.round(value));
		}
		if (!policy.getItem().equals(GraphPolicy.ITEM_BodyFat)) {
			return new CalcUnit().calcDispWeight(value, graphDataDirector.getBaseData().getWeightUnit()).setScale(1, RoundingMode.HALF_UP).toPlainString();
		}
		return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
	}
}
