/*
 * Turns the stored weight records into three slot series for the weight graph: one slot per day
 * for morning only, one for night only, and two per day for both. Each series then gets its own
 * scale ranges, screen positions, moving averages and reference-line positions. create does all of
 * this and must run before any getter, because the lists and the per-kind line set stay null until
 * then. The getters pick a series or its scale by weight kind, and treat any kind other than
 * morning or night as the combined series.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.weight;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.BodyFatAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.WeightAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphProcessInfoData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphWeight;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeight;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightMA;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightPosition;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体重のグラフデータを作成します。
 * 最初の日から今日まで、1日ごとに朝と夜の枠を作ります(1日の並びは朝と夜の2枠、朝だけと夜だけは1枠)。
 * 記録の無い枠は値も座標も持ちません。
 */
public class WeightDataBuilder {
	/** ダイエット体重メイン */
	private DietViewer dietViewer = null;
	/** コンテキスト */
	private GraphContext context = null;
	/** 基礎情報 */
	private BaseData baseData = null;
	/** 体重の解析 */
	private WeightAnalysis weightAnalysis = null;
	/** 体脂肪率の解析 */
	private BodyFatAnalysis bodyFatAnalysis = null;
	/** 朝と夜 */
	private List<GraphWeightData> all = null;
	/** 朝だけ */
	private List<GraphWeightData> am = null;
	/** 夜だけ */
	private List<GraphWeightData> pm = null;
	/** 種類ごとの目盛りの範囲と基準線 */
	private WeightHorizontalLineSet lineSet = null;

	public WeightDataBuilder(DietViewer dietViewer, GraphContext context, BaseData baseData, WeightAnalysis weightAnalysis, BodyFatAnalysis bodyFatAnalysis) {
		this.dietViewer = dietViewer;
		this.context = context;
		this.baseData = baseData;
		this.weightAnalysis = weightAnalysis;
		this.bodyFatAnalysis = bodyFatAnalysis;
	}

	/**
	 * 体重テーブルからグラフデータを作成します。
	 */
	public void create() {
		// 日付と種類(1:朝 2:夜)ごとの記録
		Map<String, WeightData> records = new HashMap<>();
		for (WeightData data : new WeightMng(dietViewer).getList()) {
			// Each key joins the record's date text with a kind suffix. Kind 2 maps to night and
			// every other kind to morning, and a later record with the same date and kind replaces
			// an earlier one in the map.
			records.put(data.getDate() + (data.getWeightKind() == 2 ? GraphPolicy.WEIGHT_KIND_Night : GraphPolicy.WEIGHT_KIND_Morning), data);
		}
		all = new ArrayList<>();
		am = new ArrayList<>();
		pm = new ArrayList<>();
		DateUtils dateUtils = new DateUtils();
		Calendar calendar = dateUtils.getCalendarLite(context.getStartDate());
		// Walks dayCount consecutive calendar days from the start date and looks up both kinds for
		// each day with the same key form; a day with no record still gets its slots, only without
		// a weight.
		for (int i = 0; i < context.getDayCount(); i++) {
			String date = dateUtils.format(calendar.getTime(), DateUtils.DATABASE_DATE_FORMAT);
			WeightData morning = records.get(date + GraphPolicy.WEIGHT_KIND_Morning);
			WeightData night = records.get(date + GraphPolicy.WEIGHT_KIND_Night);
			// Each list gets its own slot objects rather than shared ones. scale later writes
			// positions and moving averages into the slots, and the combined list uses a different
			// scale and averaging window from the morning and night lists.
			all.add(slot(calendar, date, GraphPolicy.WEIGHT_KIND_Morning, morning));
			all.add(slot(calendar, date, GraphPolicy.WEIGHT_KIND_Night, night));
			am.add(slot(calendar, date, GraphPolicy.WEIGHT_KIND_Morning, morning));
			pm.add(slot(calendar, date, GraphPolicy.WEIGHT_KIND_Night, night));
			calendar.add(Calendar.DATE, 1);
		}
		lineSet = new WeightHorizontalLineSet();
		// The second argument is slots per day, so the moving-average window covers the same
		// number of days in the combined list as in the single-kind lists.
		lineSet.setAll(scale(all, 2));
		lineSet.setAm(scale(am, 1));
		lineSet.setPm(scale(pm, 1));
	}

	// 1枠のデータ
	private GraphWeightData slot(Calendar calendar, String date, String weightKind, WeightData data) {
		GraphWeightData graphData = new GraphWeightData();
		graphData.setDate(date);
		// Year, month, day and day of year are copied from the calendar as it stands;
		// Calendar.MONTH counts from 0, so January is stored as 0.
		graphData.setDayOfWeek(new DateUtils().getDispDayOfWeek(dietViewer.getResources(), calendar.get(Calendar.DAY_OF_WEEK)));
		graphData.setIntYear(calendar.get(Calendar.YEAR));
		graphData.setIntMonth(calendar.get(Calendar.MONTH));
		graphData.setIntDay(calendar.get(Calendar.DATE));
		graphData.setIntDayOfYear(calendar.get(Calendar.DAY_OF_YEAR));
		graphData.setWeightKind(weightKind);
		// Only a slot with a record gets a GraphWeight, and the rest keep null, which scale, info
		// and average all test to skip empty slots.
		if (data != null) {
			GraphWeight graphWeight = new GraphWeight();
			graphWeight.setWeight(data.getWeight());
			graphWeight.setBodyFat(data.getBodyFat());
			graphWeight.setFatWeight(data.getFatWeight());
			graphData.setGraphWeight(graphWeight);
		}
		return graphData;
	}

	// 目盛りの範囲、座標、移動平均、基準線
	private WeightHorizontalLine scale(List<GraphWeightData> list, int slotsPerDay) {
		WeightHorizontalLine line = new WeightHorizontalLine();
		line.setInfo(GraphPolicy.ITEM_Weight, info(list, GraphPolicy.ITEM_Weight));
		line.setInfo(GraphPolicy.ITEM_BodyFat, info(list, GraphPolicy.ITEM_BodyFat));
		line.setInfo(GraphPolicy.ITEM_FatMass, info(list, GraphPolicy.ITEM_FatMass));
		// Window length in slots: an interval of 7 gives 7 slots for a morning or night list and
		// 14 for the combined list.
		int interval = context.getMaInterval() * slotsPerDay;
		for (int i = 0; i < list.size(); i++) {
			GraphWeightData data = list.get(i);
			if (data.getGraphWeight() == null) {
				continue;
			}
			data.setScale(position(data.getGraphWeight(), line));
			// The window ends at slot i and reaches back interval minus one slots, so interval 14
			// at i 20 spans slots 7 to 20; average clamps a negative start to 0.
			GraphWeightMA ma = average(list, i - interval + 1, i);
			data.setGraphWeightMA(ma);
			data.setMaScale(position(ma, line));
		}

		// Every reference line gets a Y position here whether or not it is switched on. Only
		// switched-on lines widened the range in info, so a hidden line can fall outside the drawn
		// range.
		GraphProcessInfoData weight = line.getInfo(GraphPolicy.ITEM_Weight);
		LinePointWeight linePointWeight = new LinePointWeight();
		linePointWeight.setObesityLevel4PointY(context.getPointY(weightAnalysis.getObesityLevel4(), weight));
		linePointWeight.setObesityLevel3PointY(context.getPointY(weightAnalysis.getObesityLevel3(), weight));
		linePointWeight.setObesityLevel2PointY(context.getPointY(weightAnalysis.getObesityLevel2(), weight));
		linePointWeight.setObesityLevel1PointY(context.getPointY(weightAnalysis.getObesityLevel1(), weight));
		linePointWeight.setTargetPointY(context.getPointY(weightAnalysis.getTarget(), weight));
		linePointWeight.setStandardPointY(context.getPointY(weightAnalysis.getStandard(), weight));
		linePointWeight.setBeautyPointY(context.getPointY(weightAnalysis.getBeauty(), weight));
		linePointWeight.setModelPointY(context.getPointY(weightAnalysis.getModel(), weight));
		line.setLinePointWeight(linePointWeight);

		// Body fat reference lines are placed against the body fat range, not the weight range.
		GraphProcessInfoData bodyFat = line.getInfo(GraphPolicy.ITEM_BodyFat);
		LinePointBodyFat linePointBodyFat = new LinePointBodyFat();
		linePointBodyFat.setObesityLinePointY(context.getPointY(bodyFatAnalysis.getObesity().doubleValue(), bodyFat));
		linePointBodyFat.setIdealPlusLinePointY(context.getPointY(bodyFatAnalysis.getIdealPlusLine().doubleValue(), bodyFat));
		linePointBodyFat.setIdealMinusLinePointY(context.getPointY(bodyFatAnalysis.getIdealMinusLine().doubleValue(), bodyFat));
		linePointBodyFat.setSkinnyLinePointY(context.getPointY(bodyFatAnalysis.getSkinnyLine().doubleValue(), bodyFat));
		line.setLinePointBodyFat(linePointBodyFat);
		return line;
	}

	// 記録のある枠と表示する基準線の最小値と最大値から目盛りの範囲
	private GraphProcessInfoData info(List<GraphWeightData> list, String item) {
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		// Shown reference lines seed the range first, so the scale stretches to keep them visible
		// even when no record comes near them; lines at 60 and 70 with records from 62 to 68 give
		// a range of 60 to 70.
		for (double line : lines(item)) {
			min = Math.min(min, line);
			max = Math.max(max, line);
		}
		for (GraphWeightData data : list) {
			if (data.getGraphWeight() != null) {
				min = Math.min(min, value(data.getGraphWeight(), item));
				max = Math.max(max, value(data.getGraphWeight(), item));
			}
		}
		// With no shown line and no recorded slot the extremes never move and min stays above max,
		// so the range falls back to 0 to 0.
		if (min > max) {
			min = 0;
			max = 0;
		}
		return context.createProcessInfo(min, max);
	}

	// 表示する基準線の値
	private List<Double> lines(String item) {
		// Fat mass, and any item other than weight and body fat, has no reference lines, so its
		// range comes from the records alone.
		List<Double> lines = new ArrayList<>();
		if (item.equals(GraphPolicy.ITEM_Weight)) {
			add(lines, context.getObesityLevel4Line(), weightAnalysis.getObesityLevel4());
			add(lines, context.getObesityLevel3Line(), weightAnalysis.getObesityLevel3());
			add(lines, context.getObesityLevel2Line(), weightAnalysis.getObesityLevel2());
			add(lines, context.getObesityLevel1Line(), weightAnalysis.getObesityLevel1());
			add(lines, context.getTargetLine(), weightAnalysis.getTarget());
			add(lines, context.getStandardLine(), weightAnalysis.getStandard());
			add(lines, context.getBeautyLine(), weightAnalysis.getBeauty());
			add(lines, context.getModelLine(), weightAnalysis.getModel());
		} else if (item.equals(GraphPolicy.ITEM_BodyFat)) {
			add(lines, context.getObesityLine(), bodyFatAnalysis.getObesity().doubleValue());
			add(lines, context.getIdealPlusLine(), bodyFatAnalysis.getIdealPlusLine().doubleValue());
			add(lines, context.getIdealMinusLine(), bodyFatAnalysis.getIdealMinusLine().doubleValue());
			add(lines, context.getSkinnyLine(), bodyFatAnalysis.getSkinnyLine().doubleValue());
		}
		return lines;
	}

	private void add(List<Double> lines, boolean show, double value) {
		if (show) {
			lines.add(value);
		}
	}

	// from～toの記録のある枠の平均
	private GraphWeightMA average(List<GraphWeightData> list, int from, int to) {
		GraphWeightMA ma = new GraphWeightMA();
		int count = 0;
		// Only slots with a record count toward the average. count is at least 1 here because
		// scale calls this only when the slot at to has a record.
		for (int j = Math.max(0, from); j <= to; j++) {
			GraphWeight graphWeight = list.get(j).getGraphWeight();
			if (graphWeight != null) {
				ma.setWeight(ma.getWeight() + graphWeight.getWeight());
				ma.setBodyFat(ma.getBodyFat() + graphWeight.getBodyFat());
				ma.setFatWeight(ma.getFatWeight() + graphWeight.getFatWeight());
				count++;
			}
		}
		// Each component is divided by the same count, so weight, body fat and fat weight always
		// average over the same set of slots.
		ma.setWeight(ma.getWeight() / count);
		ma.setBodyFat(ma.getBodyFat() / count);
		ma.setFatWeight(ma.getFatWeight() / count);
		return ma;
	}

	// 値の座標
	private GraphWeightPosition position(AbstractGraphWeight graphWeight, WeightHorizontalLine line) {
		GraphWeightPosition position = new GraphWeightPosition();
		position.setWeightY(context.getPointY(graphWeight.getWeight(), line.getInfo(GraphPolicy.ITEM_Weight)));
		position.setBodyFatY(context.getPointY(graphWeight.getBodyFat(), line.getInfo(GraphPolicy.ITEM_BodyFat)));
		position.setFatMassY(context.getPointY(graphWeight.getFatWeight(), line.getInfo(GraphPolicy.ITEM_FatMass)));
		return position;
	}

	// 項目の値
	private double value(AbstractGraphWeight graphWeight, String item) {
		// Any item other than body fat or fat mass reads the weight.
		if (item.equals(GraphPolicy.ITEM_BodyFat)) {
			return graphWeight.getBodyFat();
		} else if (item.equals(GraphPolicy.ITEM_FatMass)) {
			return graphWeight.getFatWeight();
		}
		return graphWeight.getWeight();
	}

	// 種類の目盛りの範囲と基準線
	private WeightHorizontalLine lineOf(String weightKind) {
		// Morning maps to the morning-only line set, night to the night-only one, and any other
		// kind to the combined one, the same mapping as getList.
		if (weightKind.equals(GraphPolicy.WEIGHT_KIND_Morning)) {
			return lineSet.getAm();
		} else if (weightKind.equals(GraphPolicy.WEIGHT_KIND_Night)) {
			return lineSet.getPm();
		}
		return lineSet.getAll();
	}

	/** 体重の基準線を返します。 */
	public LinePointWeight normalWeightLine(String weightKind) {
		return lineOf(weightKind).getLinePointWeight();
	}

	/** 体脂肪率の基準線を返します。 */
	public LinePointBodyFat normalBodyFatLine(String weightKind) {
		return lineOf(weightKind).getLinePointBodyFat();
	}

	/** 項目と種類の目盛りの範囲を返します。 */
	public GraphProcessInfoData getProcessInfo(String item, String weightKind) {
		// Returns null for an item that scale never stored; scale stores weight, body fat and fat
		// mass.
		return lineOf(weightKind).getInfo(item);
	}

	/** 朝だけの並びを返します。 */
	public List<GraphWeightData> getAllAM() {
		return am;
	}

	/** 夜だけの並びを返します。 */
	public List<GraphWeightData> getAllPM() {
		return pm;
	}

	/** 種類の並びを返します。 */
	public List<GraphWeightData> getList(String weightKind) {
		if (weightKind.equals(GraphPolicy.WEIGHT_KIND_Morning)) {
			return am;
		} else if (weightKind.equals(GraphPolicy.WEIGHT_KIND_Night)) {
			return pm;
		}
		return all;
	}
}
