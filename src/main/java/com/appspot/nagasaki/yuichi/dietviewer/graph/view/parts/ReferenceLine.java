/*
 * Draws horizontal reference lines across the full width of the graph view onto the canvas it is
 * given. The draw method picks one family of lines from the policy item: weight, body-fat or
 * calorie. Within a family, each line is drawn only when its flag in context is on. Its height
 * comes from graphDataDirector and is shifted down by graphTop. The canvas is kept in a field so
 * the private line helpers can reach it; they are called only from draw, after that field has been
 * set.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphBuilder;

/**
 * 目標パーツ
 *
 */
public class ReferenceLine extends GraphBuilder {

	/**
	 * Null until the first call to draw; the three line helpers read it instead of taking it as a
	 * parameter.
	 */
	private Canvas canvas = null;

	/* (非 Javadoc)
	 * @see com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphBuilder#alternate()
	 */
	@Override
	public void alternate() {
	}

	/* (非 Javadoc)
	 * @see com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphBuilder#construct()
	 */
	@Override
	public void construct() {
	}

	/**
	 * 実際のグラフ領域に描画します
	 *
	 * @param canvas の参照先
	 */
	public void draw(final Canvas canvas) {
		// Must be stored before any helper runs, because each helper draws onto this field rather
		// than onto the argument.
		this.canvas = canvas;

		// Weight and body fat are matched by item before the wider isCalorie test, and the first
		// match wins. At most one family is drawn per call, and an item matching none of the three
		// draws nothing.
		if (policy.getItem().equals(GraphPolicy.ITEM_Weight)) {
			// 体重
			lineDrawWeight(graphView.getLeft(), graphView.getRight());
		} else if (policy.getItem().equals(GraphPolicy.ITEM_BodyFat)) {
			// 体脂肪率
			lineDrawBodyFat(graphView.getLeft(), graphView.getRight());
		} else if (policy.isCalorie()) {
			// カロリー
			lineDrawCalorie(graphView.getLeft(), graphView.getRight());
		}
	}

	/**
	 * ラインを描画する
	 */
	private void lineDrawCalorie(int startX, int stopX) {
		// Calorie lines use a fixed 2-pixel stroke, while weight lines take their width from a
		// dimension resource.
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		p.setStrokeWidth(2);

		// 平均摂取カロリー
		if (context.isAverageDailyCalorieLine()) {
			// Both ends share one Y, so the line is horizontal. The graph-space Y is shifted by
			// graphTop into canvas coordinates: a point Y of 120 with graphTop 30 gives a line at
			// 150 running from startX to stopX.
			p.setColor(cResource.getAverageDailyCalorieColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointCalorie(policy).getAverageDailyCaloriePointYGraph() + graphTop,
					stopX,
					graphDataDirector.getLinePointCalorie(policy).getAverageDailyCaloriePointYGraph() + graphTop,
					p);
		}

		// 基礎代謝
		if (context.isBasalMetabolismRateLine()) {
			p.setColor(cResource.getBasalMetabolismRateColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointCalorie(policy).getBasalMetabolismRatePointYGraph() + graphTop,
					stopX,
					graphDataDirector.getLinePointCalorie(policy).getBasalMetabolismRatePointYGraph() + graphTop,
					p);
		}

		// 目標値
		if (context.isCalorieTargetLine()) {
			p.setColor(cResource.getCalorieTargetColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointCalorie(policy).getCalorieTargePointYGraph() + graphTop,
					stopX,
					graphDataDirector.getLinePointCalorie(policy).getCalorieTargePointYGraph() + graphTop,
					p);
		}

		// ゼロライン
		if (policy.getItem().equals(GraphPolicy.ITEM_Accumulation)) {
			// The zero line appears only for the accumulation item and takes the total item's
			// graph colour. The other calorie lines depend only on their context flags, not on
			// which calorie item is shown.
			p.setColor(cResource.getGraphColor(GraphPolicy.ITEM_Total));
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointCalorie(policy).getZeroPointYGraph() + graphTop,
					stopX,
					graphDataDirector.getLinePointCalorie(policy).getZeroPointYGraph() + graphTop,
					p);
		}
	}

	/**
	 * ラインを描画する
	 */
	private void lineDrawWeight(int startX, int stopX) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		// getDimension returns the resource value already converted to pixels, so the stroke
		// scales with screen density.
		p.setStrokeWidth(resources.getDimension(R.dimen.base_line_height));

		// 肥満度４
		if (context.getObesityLevel4Line()) {
			// Lines are drawn in order from obesity level 4 down to the model line. Where two land
			// on the same Y, the later one is painted over the earlier.
			p.setColor(cResource.getObesityLevel4Color());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel4PointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel4PointY() + graphTop,
					p);
		}

		// 肥満度３
		if (context.getObesityLevel3Line()) {
			p.setColor(cResource.getObesityLevel3Color());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel3PointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel3PointY() + graphTop,
					p);
		}

		// 肥満度２
		if (context.getObesityLevel2Line()) {
			p.setColor(cResource.getObesityLevel2Color());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel2PointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel2PointY() + graphTop,
					p);
		}

		// 肥満度１
		if (context.getObesityLevel1Line()) {
			p.setColor(cResource.getObesityLevel1Color());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel1PointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getObesityLevel1PointY() + graphTop,
					p);
		}

		// 目標体重
		if (context.getTargetLine()) {
			p.setColor(cResource.getTargetColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getTargetPointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getTargetPointY() + graphTop,
					p);
		}

		// 標準体重
		if (context.getStandardLine()) {
			p.setColor(cResource.getStandardColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getStandardPointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getStandardPointY() + graphTop,
					p);
		}

		// 美容体重
		if (context.getBeautyLine()) {
			p.setColor(cResource.getBeautyColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getBeautyPointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getBeautyPointY() + graphTop,
					p);
		}

		// モデル体重
		if (context.getModelLine()) {
			p.setColor(cResource.getModelColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePoint(context, policy).getModelPointY() + graphTop,
					stopX,
					graphDataDirector.getLinePoint(context, policy).getModelPointY() + graphTop,
					p);
		}
	}

	/**
	 * ラインを描画する
	 */
	private void lineDrawBodyFat(int startX, int stopX) {
		// Body-fat lines share the fixed 2-pixel stroke of the calorie lines. Their heights come
		// from getLinePointBodyFat, which, like getLinePoint for weight, takes context as well as
		// policy.
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		p.setStrokeWidth(2);

		// 肥満
		if (context.getObesityLine()) {
			p.setColor(cResource.getObesityColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointBodyFat(context, policy).getObesityLinePointY() + graphTop,
					stopX,
					graphDataDirector.getLinePointBodyFat(context, policy).getObesityLinePointY() + graphTop,
					p);
		}

		// 理想＋
		if (context.getIdealPlusLine()) {
			p.setColor(cResource.getIdealPlusColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointBodyFat(context, policy).getIdealPlusLinePointY() + graphTop,
					stopX,
					graphDataDirector.getLinePointBodyFat(context, policy).getIdealPlusLinePointY() + graphTop,
					p);
		}

		// 理想－
		if (context.getIdealMinusLine()) {
			p.setColor(cResource.getIdealMinusColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointBodyFat(context, policy).getIdealMinusLinePointY() + graphTop,
					stopX,
					graphDataDirector.getLinePointBodyFat(context, policy).getIdealMinusLinePointY() + graphTop,
					p);
		}

		// 痩
		if (context.getSkinnyLine()) {
			p.setColor(cResource.getSkinnyColor());
			canvas.drawLine(
					startX,
					graphDataDirector.getLinePointBodyFat(context, policy).getSkinnyLinePointY() + graphTop,
					stopX,
					graphDataDirector.getLinePointBodyFat(context, policy).getSkinnyLinePointY() + graphTop,
					p);
		}
	}

}
