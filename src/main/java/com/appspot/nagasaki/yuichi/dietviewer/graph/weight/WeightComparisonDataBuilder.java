/*
 * Produces the two series of a period-over-period weight graph from one WeightDataBuilder. The
 * comparison series is that builder's list as it stands, and the standard series is the same list
 * moved later by the comparison span. create must run first, because every other method reads
 * lists and scales that only create builds. Scale ranges and reference lines come from the wrapped
 * builder, so both series share one scale.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.weight;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.BodyFatAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.WeightAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightData;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重の時系列比較のグラフデータを作成します。
 * 比較対象は表示期間の並び、基準は比較単位(年、月、週)だけ前の並びを同じ位置にずらしたものです。
 */
public class WeightComparisonDataBuilder {
	/** コンテキスト */
	private GraphContext context = null;
	/** 表示期間のデータ作成 */
	private WeightDataBuilder weightDataBuilder = null;

	public WeightComparisonDataBuilder(DietViewer dietViewer, GraphContext context, BaseData baseData, WeightAnalysis weightAnalysis, BodyFatAnalysis bodyFatAnalysis) {
		this.context = context;
		weightDataBuilder = new WeightDataBuilder(dietViewer, context, baseData, weightAnalysis, bodyFatAnalysis);
	}

	/** グラフデータを作成します。 */
	public void create() {
		weightDataBuilder.create();
	}

	/** 体重の基準線を返します。 */
	public LinePointWeight normalWeightLine(String weightKind) {
		return weightDataBuilder.normalWeightLine(weightKind);
	}

	/** 体脂肪率の基準線を返します。 */
	public LinePointBodyFat normalBodyFatLine(String weightKind) {
		return weightDataBuilder.normalBodyFatLine(weightKind);
	}

	/** 比較対象の並びを返します。 */
	public List<? extends AbstractGraphData> getComparisonList(String weightKind) {
		return weightDataBuilder.getList(weightKind);
	}

	/** 基準の並びを返します。 */
	public List<? extends AbstractGraphData> getStandardList(String weightKind) {
		List<GraphWeightData> list = weightDataBuilder.getList(weightKind);
		// The shift counts slots, not days, because the list holds dayCount entries for morning or
		// night and twice that for both; 7 comparison days over 30 days gives 7 for a morning list
		// of 30 and 14 for the combined list of 60.
		int shift = context.getComparisonDays() * list.size() / context.getDayCount();
		List<GraphWeightData> standard = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			// The first shift positions get an empty entry with no recorded weight, and the later
			// positions reuse the very objects of the comparison list.
			standard.add(i < shift ? new GraphWeightData() : list.get(i - shift));
		}
		return standard;
	}
}
