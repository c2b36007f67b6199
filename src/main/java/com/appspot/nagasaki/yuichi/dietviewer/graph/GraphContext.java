/*
 * Holds graph settings and layout sizes for the DietViewer screen. generate reads the settings
 * through load on first use. It then recomputes pixel sizes from dimension resources and the date
 * range from the earliest weight or calorie record to today. getPointY divides by graphHeight from
 * generate, so generate must run before it. clone makes a shallow copy, so the original and the
 * copy share the same GraphPolicy objects.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatusData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatusMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.List;

/**
 * グラフの設定と状態です。
 * 設定(statusテーブル、行が無い場合はテーブル作成時の既定値、とbaseテーブルのアニメーション)は最初のgenerateで一度だけ読み込みます。
 * 以降のgenerateは幅や高さなどを計算し直すだけなので、呼び出し側が設定した値(再取得、モード、項目)は残ります。
 */
public class GraphContext implements Cloneable {
	/** データ再取得 */
	private boolean reacquisition = false;
	/** 設定を読み込んだか */
	private boolean loaded = false;
	/** アニメーション */
	private String animation = null;
	/** グラフモード */
	private String graphMode = null;
	/** 比較単位 */
	private String comparisonUnit = null;
	/** 上のグラフ */
	private GraphPolicy topPolicy = null;
	/** 下のグラフ */
	private GraphPolicy bottomPolicy = null;
	/** 体重の線 */
	private boolean obesityLevel4Line = false;
	/**
	 * Like the other line flags, this stays false until load sets it from the matching status
	 * column.
	 */
	private boolean obesityLevel3Line = false;
	private boolean obesityLevel2Line = false;
	private boolean obesityLevel1Line = false;
	private boolean targetLine = false;
	private boolean standardLine = false;
	private boolean beautyLine = false;
	private boolean modelLine = false;
	/** 体脂肪率の線 */
	private boolean obesityLine = false;
	private boolean idealPlusLine = false;
	private boolean idealMinusLine = false;
	private boolean skinnyLine = false;
	/** カロリーの線 */
	private boolean averageDailyCalorieLine = false;
	private boolean basalMetabolismRateLine = false;
	private boolean calorieTargetLine = false;
	/** 移動平均線 */
	private boolean maLine = false;
	/** 移動平均の日数 */
	private int maInterval = 0;
	/** カロリー解析 */
	private CalorieAnalysis calorieAnalysis = null;
	/** 最初の日(yyyyMMdd) */
	private String startDate = null;
	/** 最初の日から今日までの日数 */
	private int dayCount = 0;
	/** 1枠の幅(1日は朝と夜の2枠) */
	private int space = 0;
	/** 左の余白(目盛りの幅) */
	private int margin = 0;
	/** グラフ全体の幅 */
	private int graphWidth = 0;
	/** 1つのグラフの高さ */
	private int graphHeight = 0;
	/** 上のグラフの上端 */
	private int topGraphTop = 0;
	/** 下のグラフの上端 */
	private int bottomGraphTop = 0;

	/**
	 * 設定を読み込み、日付の範囲と大きさを計算します。
	 *
	 * @param dietViewer
	 */
	public void generate(DietViewer dietViewer) {
		// loaded becomes true only at the end of load, so if load throws, the next generate tries
		// again; once it is set, later calls keep values the caller changed through the setters.
		if (!loaded) {
			load(dietViewer);
		}
		Resources resources = dietViewer.getResources();
		graphHeight = getScaleHeight(resources);
		space = resources.getDimensionPixelSize(R.dimen.graph_space);
		margin = resources.getDimensionPixelSize(R.dimen.scale_width);
		topGraphTop = resources.getDimensionPixelSize(R.dimen.graph_title_height);
		// The bottom graph starts below two title bands, the top graph and the date scale: title
		// 20, graph 300 and date scale 30 pixels give 20*2+300+30 = 370.
		bottomGraphTop = topGraphTop * 2 + graphHeight + resources.getDimensionPixelSize(R.dimen.date_scale_height);
		// 1日1枠の並び(朝だけ、夜だけ、カロリー)は幅を2倍にして日付を揃える
		topPolicy.setIs2TimesSpace(!(topPolicy.isWeight() && topPolicy.getWeightKind().equals(GraphPolicy.WEIGHT_KIND_OneDay)));
		bottomPolicy.setIs2TimesSpace(!(bottomPolicy.isWeight() && bottomPolicy.getWeightKind().equals(GraphPolicy.WEIGHT_KIND_OneDay)));

		// 一番古い記録の日から今日まで
		DateUtils dateUtils = new DateUtils();
		// startDate begins at today's date string and only ever moves earlier, so with no records
		// the range is today alone.
		startDate = dateUtils.dbDate();
		List<WeightData> weights = new WeightMng(dietViewer).getList();
		// yyyyMMdd strings sort in the same order as the dates they hold, so compareTo below 0
		// means the record is older.
		if (weights.size() > 0 && weights.get(0).getDate().compareTo(startDate) < 0) {
			startDate = weights.get(0).getDate();
		}
		List<CalorieData> calories = new CalorieMng(dietViewer).getList();
		// The last calorie element is checked here, and it replaces startDate only if its date is
		// older than the current one.
		if (calories.size() > 0 && calories.get(calories.size() - 1).getDate().compareTo(startDate) < 0) {
			startDate = calories.get(calories.size() - 1).getDate();
		}
		// The +1 makes the start day itself count as a day of the range.
		dayCount = dateUtils.differenceDays(startDate, dateUtils.getDate()) + 1;
		// Each day takes two slots (morning and night), plus the left margin and one extra slot:
		// margin 40, space 5 and 10 days give 40+100+5 = 145 pixels.
		graphWidth = margin + dayCount * space * 2 + space;
	}

	// statusとbaseから設定を読み込む
	private void load(DietViewer dietViewer) {
		StatusMng statusMng = new StatusMng(dietViewer);
		StatusData status = statusMng.getData();
		// 行が無い場合はテーブル作成時の既定値で作成する
		if (status == null) {
			// After insertDefault adds the row, it is read again so the rest of load works on
			// stored values.
			statusMng.insertDefault();
			status = statusMng.getData();
		}
		graphMode = status.getGraphMode();
		comparisonUnit = status.getComparisonUnit();
		topPolicy = new GraphPolicy();
		topPolicy.setItem(status.getTopItem());
		topPolicy.setWeightKind(status.getTopWeightKind());
		bottomPolicy = new GraphPolicy();
		bottomPolicy.setItem(status.getBottomItem());
		bottomPolicy.setWeightKind(status.getBottomWeightKind());
		// "true".equals turns null or any other text into false, so a status column without "true"
		// leaves its line off.
		obesityLevel4Line = "true".equals(status.getObesityLevel4Line());
		obesityLevel3Line = "true".equals(status.getObesityLevel3Line());
		obesityLevel2Line = "true".equals(status.getObesityLevel2Line());
		obesityLevel1Line = "true".equals(status.getObesityLevel1Line());
		targetLine = "true".equals(status.getTargetLine());
		standardLine = "true".equals(status.getStandardLine());
		beautyLine = "true".equals(status.getBeautyLine());
		modelLine = "true".equals(status.getModelLine());
		obesityLine = "true".equals(status.getObesityLine());
		idealPlusLine = "true".equals(status.getIdealPlusLine());
		idealMinusLine = "true".equals(status.getIdealMinusLine());
		skinnyLine = "true".equals(status.getSkinnyLine());
		averageDailyCalorieLine = "true".equals(status.getAverageDailyCalorieLine());
		basalMetabolismRateLine = "true".equals(status.getBasalMetabolismRateLine());
		calorieTargetLine = "true".equals(status.getCalorieTargeLine());
		maLine = "true".equals(status.isMaLine());
		maInterval = status.getMaInterval();
		// Only the animation setting comes from the base table; everything else above comes from
		// the status row.
		animation = new BaseMng(dietViewer).getBaseData().getAnimation();
		loaded = true;
	}

	/**
	 * 値のグラフ内のY座標(上端が0)を返します。大きい値ほど上になります。
	 *
	 * @param value 値
	 * @param info 目盛りの範囲
	 * @return Y座標
	 */
	public int getPointY(double value, GraphProcessInfoData info) {
		// With max 71, range 12 and graphHeight 600, value 65 maps to Math.round(6*600/12) = 300,
		// the middle; graphHeight is 0 until generate has run.
		return (int) Math.round((info.getMax() - value) * graphHeight / info.getRange());
	}

	/**
	 * 最小値と最大値から目盛りの範囲を作成します。上下に1割の余白を取ります。
	 *
	 * @param min 最小値
	 * @param max 最大値
	 * @return 目盛りの範囲
	 */
	public GraphProcessInfoData createProcessInfo(double min, double max) {
		// A tenth of the span is added above and below: min 60 and max 70 give 59 to 71, range 12.
		double pad = (max - min) / 10;
		// Equal min and max would make the range 0, which getPointY divides by, so the pad becomes
		// 1: 65 and 65 give 64 to 66, range 2.
		if (pad == 0) {
			pad = 1;
		}
		GraphProcessInfoData info = new GraphProcessInfoData();
		info.setMax(max + pad);
		info.setMin(min - pad);
		info.setRange(info.getMax() - info.getMin());
		return info;
	}

	/** 複製を返します。 */
	@Override
	public GraphContext clone() {
		try {
			// Object.clone copies the fields one by one, so the copy shares topPolicy,
			// bottomPolicy and calorieAnalysis with the original.
			return (GraphContext) super.clone();
		} catch (CloneNotSupportedException e) {
			// GraphContext implements Cloneable, so super.clone does not throw here; the wrap only
			// keeps this method free of checked exceptions.
			throw new RuntimeException(e);
		}
	}

	public boolean isReacquisition() {
		return reacquisition;
	}
	public void setReacquisition(boolean reacquisition) {
		this.reacquisition = reacquisition;
	}
	public String getAnimation() {
		return animation;
	}
	public String getGraphMode() {
		return graphMode;
	}
	public void setGraphMode(String graphMode) {
		this.graphMode = graphMode;
	}
	/** 比較単位の日数を返します。 */
	public int getComparisonDays() {
		// comparisonUnit is set by load, so this needs generate to have run; any value other than
		// the month and week names gives 365.
		if (comparisonUnit.equals("COMPARISON_UNIT_Month")) {
			return 30;
		} else if (comparisonUnit.equals("COMPARISON_UNIT_Week")) {
			return 7;
		}
		return 365;
	}
	public GraphPolicy getTopPolicy() {
		return topPolicy;
	}
	public GraphPolicy getBottomPolicy() {
		return bottomPolicy;
	}
	/** 読み込み後に最新の日を表示するか */
	public boolean getFocusRightFlg() {
		return true;
	}
	/** グラフが1つだけか */
	public boolean isSingle() {
		// True when either graph is hidden, including when both are.
		return !(isTop() && isBottom());
	}
	/** 上のグラフを表示するか */
	public boolean isTop() {
		return !topPolicy.getItem().equals(GraphPolicy.ITEM_None);
	}
	/** 下のグラフを表示するか */
	public boolean isBottom() {
		return !bottomPolicy.getItem().equals(GraphPolicy.ITEM_None);
	}
	/** データの無い枠に縦線を引かない体重の種類(null:すべてに引く) */
	public String getNoLineWeightKind() {
		return null;
	}
	public boolean getObesityLevel4Line() {
		return obesityLevel4Line;
	}
	public boolean getObesityLevel3Line() {
		return obesityLevel3Line;
	}
	public boolean getObesityLevel2Line() {
		return obesityLevel2Line;
	}
	public boolean getObesityLevel1Line() {
		return obesityLevel1Line;
	}
	public boolean getTargetLine() {
		return targetLine;
	}
	public boolean getStandardLine() {
		return standardLine;
	}
	public boolean getBeautyLine() {
		return beautyLine;
	}
	public boolean getModelLine() {
		return modelLine;
	}
	public boolean getObesityLine() {
		return obesityLine;
	}
	public boolean getIdealPlusLine() {
		return idealPlusLine;
	}
	public boolean getIdealMinusLine() {
		return idealMinusLine;
	}
	public boolean getSkinnyLine() {
		return skinnyLine;
	}
	public boolean isAverageDailyCalorieLine() {
		return averageDailyCalorieLine;
	}
	public boolean isBasalMetabolismRateLine() {
		return basalMetabolismRateLine;
	}
	public boolean isCalorieTargetLine() {
		return calorieTargetLine;
	}
	public boolean isMaLine() {
		return maLine;
	}
	public int getMaInterval() {
		return maInterval;
	}
	public CalorieAnalysis getCalorieAnalysis() {
		return calorieAnalysis;
	}
	/**
	 * Neither load nor generate sets this; it stays null until the caller sets it, and clones
	 * share the same object.
	 */
	public void setCalorieAnalysis(CalorieAnalysis calorieAnalysis) {
		this.calorieAnalysis = calorieAnalysis;
	}
	public String getStartDate() {
		return startDate;
	}
	public int getDayCount() {
		return dayCount;
	}
	public int getSpace() {
		return space;
	}
	public int getMargin() {
		return margin;
	}
	public int getGraphWidth() {
		return graphWidth;
	}
	public int getGraphHeight() {
		return graphHeight;
	}
	/** 1つのグラフの高さを返します。 */
	public int getScaleHeight(Resources resources) {
		// Reads the dimension on every call; generate stores the result in graphHeight.
		return resources.getDimensionPixelSize(R.dimen.graph_height);
	}
	public int getTopGraphTop() {
		return topGraphTop;
	}
	public int getBottomGraphTop() {
		return bottomGraphTop;
	}
}
