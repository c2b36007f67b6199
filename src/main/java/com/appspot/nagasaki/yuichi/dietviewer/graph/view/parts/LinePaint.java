/*
 * Supplies configured Paint objects for every part of the graphs: strokes, fills, text, date
 * scales, morning and night labels, the daily graph and shadows. The constructor builds seven base
 * Paints once. Each getter overwrites the color, width, text size or typeface on one of these
 * shared instances and returns it. So a returned Paint is only valid until another getter that
 * uses the same instance is called: for example getStroke and getMaPaint both return
 * antiAliasStroke, and the second call recolors the first result. getShadowPaint is the exception
 * and builds a new Paint each time, because its shader depends on the bounds passed in.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.appspot.nagasaki.yuichi.dietviewer.ColorResource;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;

public class LinePaint {
	/**
	 * Source of every color and dimension that the getters apply, either through its own color
	 * methods or through getResources.
	 */
	private ColorResource cResource;

	/**
	 * The seven base instances. They are created only in the constructor and never replaced, only
	 * reconfigured by the getters.
	 */
	private Paint stroke;
	private Paint antiAlias;
	private Paint antiAliasStroke;
	private Paint fill;
	private Paint fillAndStroke;
	private Paint fillAntiAlias;
	private Paint fillAndStrokeAntiAlias;
	
	public LinePaint(ColorResource cResource) {
		this.cResource = cResource;

		stroke = this.createStroke();
		antiAlias = this.createAntiAlias();
		antiAliasStroke = this.createAntiAliasStroke();
		fill = this.createFill();
		fillAndStroke = this.createFillAndStroke();
		fillAntiAlias = this.createFillAntiAlias();
		fillAndStrokeAntiAlias = this.createFillAndStrokeAntiAlias();
	}

	/**
	 * Mutates stroke, the same instance that getDailyGraphStroke recolors and resizes.
	 */
	public Paint getPointerStroke() {
		// strokeの初期化
		stroke.setColor(cResource.getResources().getColor(R.color.pointer));
		stroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.graph_line_stroke_width));

		return stroke;
	}

	/**
	 * Shares antiAliasStroke with getStrokeLight, getStroke, getStrokeVeryDark and getMaPaint,
	 * each of which resets its color and width.
	 */
	public Paint getPointerStrokeDark() {
		// antiAliasStrokeの初期化
		antiAliasStroke.setColor(cResource.getResources().getColor(R.color.pointer_dark));
		antiAliasStroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.graph_line_dark_stroke_width));

		return antiAliasStroke;
	}

	// Paintオブジェクト作成時にそんなにデフォルトを変更しないものは
	// ここで作り変更するものはメソッドにして、利用時にセットする
	public Paint getGraphTitle() {
		// antiAliasの初期化
		antiAlias.setColor(cResource.getResources().getColor(R.color.graph_title_color));
		// getGraphTitle, getUnitScaleText and getDateScaleText set a bold typeface on antiAlias.
		// getAm, getPm, getAll, getTextPaint, getWeightKind and getDateScaleBackground do not
		// reset it, so they keep whatever typeface, and for some the color, that the last caller
		// left.
		antiAlias.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.graph_title_text_size));

		return antiAlias;
	}

	public Paint getUnitScaleText() {
		// antiAliasの初期化
		antiAlias.setColor(cResource.getResources().getColor(R.color.unit_scale_text_color));
		antiAlias.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.unit_scale_text_size));

		return antiAlias;
	}

	// Paintオブジェクトの作成
	
	// アンチエイリアスなし、太さなし、Strokeのみ
	private Paint createStroke() {
		Paint stroke = new Paint();
		stroke.setAntiAlias(false);
		stroke.setStyle(Paint.Style.STROKE);

		return stroke;
	}

	// アンチエイリアスあり、デフォルトStyle
	private Paint createAntiAlias() {
		Paint antiAlias = new Paint(Paint.ANTI_ALIAS_FLAG);
		antiAlias.setAntiAlias(true);

		return antiAlias;
	}

	// アンチエイリアスあり、Styleはstroke
	private Paint createAntiAliasStroke() {
		Paint antiAliasStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
		antiAliasStroke.setAntiAlias(true);
		antiAliasStroke.setStyle(Paint.Style.STROKE);

		return antiAliasStroke;
	}

	// アンチエイリアスなし、デフォルトStyle
	private Paint createFill() {
		// With no style set, this Paint keeps Android's default FILL style.
		return new Paint();
	}

	// アンチエイリアスあり、Styleはfill
	private Paint createFillAntiAlias() {
		Paint fillAntiAlias = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillAntiAlias.setAntiAlias(true);
		fillAntiAlias.setStyle(Paint.Style.FILL);

		return fillAntiAlias;
	}

	// アンチエイリアスなし、Styleはfillとstroke
	private Paint createFillAndStroke() {
		Paint fillAndStroke = new Paint();
		// Anti-aliasing stays off here; only the style differs from fill.
		fillAndStroke.setStyle(Paint.Style.FILL_AND_STROKE);

		return fillAndStroke;
	}

	// アンチエイリアスあり、Styleはfillとstroke
	private Paint createFillAndStrokeAntiAlias() {
		Paint fillAndStrokeAntiAlias = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillAndStrokeAntiAlias.setAntiAlias(true);
		fillAndStrokeAntiAlias.setStyle(Paint.Style.FILL_AND_STROKE);

		return fillAndStrokeAntiAlias;
	}

	// 通常のグラフの色
	public Paint getStrokeLight(String item) {
		antiAliasStroke.setColor(cResource.getGraphLightColor(item));
		// All three item strokes use the same dark stroke width dimension, and only the color
		// source differs: light, normal or very dark.
		antiAliasStroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.graph_line_dark_stroke_width));

		return antiAliasStroke;
	}

	public Paint getStroke(String item) {
		antiAliasStroke.setColor(cResource.getGraphColor(item));
		antiAliasStroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.graph_line_dark_stroke_width));

		return antiAliasStroke;
	}

	public Paint getStrokeVeryDark(String item) {
		antiAliasStroke.setColor(cResource.getGraphVeryDarkColor(item));
		antiAliasStroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.graph_line_dark_stroke_width));

		return antiAliasStroke;
	}

	public Paint getEvenArea(String item) {
		fill.setColor(cResource.getGraphLightColor(item));

		return fill;
	}

	public Paint getEvenLine() {
		fillAndStroke.setColor(cResource.getEvenLineColor());

		return fillAndStroke;
	}

	public Paint getBaseLine() {
		fillAndStroke.setColor(cResource.getBaseLineColor());

		return fillAndStroke;
	}

	public Paint getWhiteFill() {
		fillAntiAlias.setColor(Color.WHITE);
		// Only the color and width are set here. The style stays FILL and the text settings are
		// left as they are.
		fillAntiAlias.setStrokeWidth(cResource.getResources().getDimension(R.dimen.line_width));

		return fillAntiAlias;
	}

	public Paint getTextPaint() {
		// 文字列の大きさと色のセット
		antiAlias.setTextSize(cResource.getResources().getDimensionPixelSize(R.dimen.scale_text_size));
		antiAlias.setColor(Color.BLACK);
	
		return antiAlias;
	}

	public Paint getStandardPaint() {
		fillAndStrokeAntiAlias.setColor(cResource.getComparisonColor());

		return fillAndStrokeAntiAlias;
	}

	public Paint getMaPaint() {
		antiAliasStroke.setColor(cResource.getMaColor());
		antiAliasStroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.graph_line_dark_stroke_width));

		return antiAliasStroke;
	}

	// 日付目盛りなど
	public Paint getDateScaleBackground() {
		antiAlias.setColor(cResource.getResources().getColor(R.color.date_scale_background));

		return antiAlias;
	}

	public Paint getDateScaleText() {
		antiAlias.setColor(cResource.getResources().getColor(R.color.date_scale_text));
		antiAlias.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));

		return antiAlias;
	}

	/**
	 * Chooses the label color by comparing the weight kind with GraphPolicy's morning and night
	 * constants by content. Every branch also sets the date text size on antiAlias.
	 */
	public Paint getWeightKind(String weightKind) {
		Paint weightKindPaint = null;

		// A null kind sets only the text size, so the color is whatever the last antiAlias getter
		// left; in this case it behaves like getAll.
		if(weightKind == null) {
			antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));
			weightKindPaint = antiAlias;
		} else {
			if(weightKind.equals(GraphPolicy.WEIGHT_KIND_Morning)) {
				antiAlias.setColor(cResource.getAmColor());
				antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));
				weightKindPaint = antiAlias;
			} else if(weightKind.equals(GraphPolicy.WEIGHT_KIND_Night)) {
				antiAlias.setColor(cResource.getPmColor());
				antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));
				weightKindPaint = antiAlias;
			} else {
				// Any kind other than null, morning or night throws, with the kind string as the
				// message.
				throw new RuntimeException(weightKind);
			}
		}

		return weightKindPaint;
	}

	public Paint getAm() {
		antiAlias.setColor(cResource.getAmColor());
		antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));

		return antiAlias;
	}

	public Paint getPm() {
		antiAlias.setColor(cResource.getPmColor());
		antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));

		return antiAlias;
	}

	/**
	 * Leaves the color and typeface unchanged on purpose, so the text keeps the settings of the
	 * previous antiAlias call.
	 */
	public Paint getAll() {
		antiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.date_text_size));

		return antiAlias;
	}

	// 一日のグラフ
	public Paint getDailyGraphTitleText() {
		fillAntiAlias.setColor(cResource.getResources().getColor(R.color.daily_graph_text));
		fillAntiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.daily_graph_title_text_size));
		fillAntiAlias.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

		return fillAntiAlias;
	}

	public Paint getDailyGraphText() {
		fillAntiAlias.setColor(cResource.getResources().getColor(R.color.daily_graph_text));
		fillAntiAlias.setTextSize(cResource.getResources().getDimension(R.dimen.daily_graph_text_size));
		fillAntiAlias.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

		return fillAntiAlias;
	}

	public Paint getDailyGraphFill() {
		fill.setColor(cResource.getResources().getColor(R.color.daily_graph_fill));

		return fill;
	}

	public Paint getDailyGraphStroke() {
		stroke.setColor(cResource.getResources().getColor(R.color.daily_graph_stroke));
		stroke.setStrokeWidth(cResource.getResources().getDimension(R.dimen.daily_graph_stroke_width));

		return stroke;
	}

	public Paint getDailyGraphFoundationLine() {
		// The three daily line getters share fill and set a stroke width as well as a color. Later
		// fill users such as getEvenArea and getDailyGraphFill change only the color, so they
		// inherit the last width set here.
		fill.setColor(cResource.getResources().getColor(R.color.daily_graph_text));
		fill.setStrokeWidth(cResource.getResources().getDimension(R.dimen.daily_line_width));

		return fill;
	}

	public Paint getDailyGraphBasalMetabolism() {
		fill.setColor(cResource.getResources().getColor(R.color.daily_graph_basal_metabolism));
		fill.setStrokeWidth(cResource.getResources().getDimension(R.dimen.daily_line_width));

		return fill;
	}

	public Paint getDailyGraphCalorieLimit() {
		fill.setColor(cResource.getResources().getColor(R.color.daily_graph_calorie_limit));
		fill.setStrokeWidth(cResource.getResources().getDimension(R.dimen.daily_line_width));

		return fill;
	}

	public Paint getShadowPaint(float left, float right, float top, float bottom) {
		// The public overload always passes isUpward as true.
		return getShadowPaint(left, right, top, bottom, true);
	}

	/**
	 * The gradient runs from (left, top) to (right, bottom), so it is diagonal unless left equals
	 * right. For example, left=right=0, top=0 and bottom=100 gives a vertical fade. When upward,
	 * the shadow color sits at the top end and fades to fully transparent at the bottom; otherwise
	 * the ends are swapped. CLAMP extends the end colors beyond the two points.
	 */
	private Paint getShadowPaint(float left, float right, float top, float bottom, boolean isUpward) {
		LinearGradient lg = null;

		if(isUpward) {
			lg = new LinearGradient(left, top, right, bottom, cResource.getShadowColor(), Color.argb(0, 0, 0, 0), Shader.TileMode.CLAMP);
		} else {
			lg = new LinearGradient(left, top, right, bottom, Color.argb(0, 0, 0, 0), cResource.getShadowColor(), Shader.TileMode.CLAMP);
		}

		// A new Paint on each call, so unlike the other getters the result is not shared and stays
		// valid for as long as the caller keeps it.
		Paint shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setShader(lg);

		return shadowPaint;
	}
}
