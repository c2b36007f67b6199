/*
 * Builds and hands out the data for the weight, body-fat and calorie graphs. execute() reads the
 * base data once and creates the analyses. Depending on the context's graph mode string, it then
 * builds either the normal builders (normal and item-comparison modes) or the time-series
 * comparison builders, leaving the other pair null. Later getters dispatch on the same mode and on
 * the GraphPolicy item to one of those builders. So execute() must run first, and the getters must
 * be called with a mode matching that run. The is...Enabled and isWeight methods report which
 * builders exist by checking them for null.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.BodyFatAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.WeightAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.calorie.CalorieComparisonDataBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.graph.calorie.CalorieDataBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.graph.calorie.LinePointCalorie;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.weight.LinePointBodyFat;
import com.appspot.nagasaki.yuichi.dietviewer.graph.weight.LinePointWeight;
import com.appspot.nagasaki.yuichi.dietviewer.graph.weight.WeightComparisonDataBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.graph.weight.WeightDataBuilder;

import java.util.List;

public class GraphDataDirector {
	/** 体重のデータ作成 */
	private WeightDataBuilder weightDataBuilder = null;
	/** 体重の比較データ作成 */
	private WeightComparisonDataBuilder weightComparisonDataBuilder = null;	
	/** カロリーのデータ作成 */
	private CalorieDataBuilder calorieDataBuilder = null;
	/** カロリーの比較データ作成 */
	private CalorieComparisonDataBuilder calorieComparisonDataBuilder = null;
	/** データベースの値 */
	private BaseData baseData = null;
	
	/**
	 * Package-private entry point. The builder fields are not cleared here, so a second call with
	 * a different mode leaves the previous mode's builders in place alongside the new ones; an
	 * unrecognised mode builds nothing.
	 */
	void execute(DietViewer dietViewer, GraphContext context) {
		//基礎情報取得
		BaseMng baseMng = new BaseMng(dietViewer);
		baseData = baseMng.getBaseData();

		//データ解析
		WeightAnalysis weightAnalysis = new WeightAnalysis(baseData);
		BodyFatAnalysis bodyFatAnalysis = new BodyFatAnalysis(baseData);
		CalorieAnalysis calorieAnalysis = new CalorieAnalysis(dietViewer);
		// The calorie analysis is stored on the context in every mode, before any builder is
		// created.
		context.setCalorieAnalysis(calorieAnalysis);
		// Modes are compared as literal strings; normal and item-comparison modes share the same
		// builders.
		if(context.getGraphMode().equals("GRAPH_MODE_Normal") || 
				context.getGraphMode().equals("GRAPH_MODE_ItemComparison")) {
			//通常モード
			weightDataBuilder = new WeightDataBuilder(dietViewer, context, baseData, weightAnalysis, bodyFatAnalysis);
			// Each builder's create() runs right after construction, so its data is ready before
			// any getter asks for lines or lists.
			weightDataBuilder.create();
			calorieDataBuilder = new CalorieDataBuilder(dietViewer, baseData, context);
			calorieDataBuilder.create();
		} else if(context.getGraphMode().equals("GRAPH_MODE_TimeSeriesComparison")) {
			//比較モード
			weightComparisonDataBuilder = new WeightComparisonDataBuilder(dietViewer, context, baseData, weightAnalysis, bodyFatAnalysis);
			weightComparisonDataBuilder.create();
			calorieComparisonDataBuilder = new CalorieComparisonDataBuilder(dietViewer, context, baseData);
			calorieComparisonDataBuilder.create();
		}
	}
	/**
	 * 体重の比較が使えるか
	 * @return true:使える false:使えない
	 */
	public boolean isWeightComparisonEnabled() {
		// True only after execute() ran in time-series comparison mode.
		if(weightComparisonDataBuilder == null) {
			return false;
		} else {
			return true;
		}
	}
	public boolean isCalorieComparisonEnabled() {
		if(calorieComparisonDataBuilder == null) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * True only after execute() ran in normal or item-comparison mode; isWeight() answers the same
	 * condition for the weight builder.
	 */
	public boolean isCalorieEnabled() {
		if(calorieDataBuilder == null) {
			return false;
		} else {
			return true;
		}
	}
	public BaseData getBaseData() {
		return baseData;
	}
	
	/**
	 * Picks the weight line from the builder matching the mode; an unknown mode throws, and a mode
	 * different from the one execute() used reaches a null builder.
	 */
	public LinePointWeight getLinePoint(GraphContext context, GraphPolicy graphPolicy) {
		LinePointWeight linePoint = null;
		//[ライン取得]----------------------------------------------------------------------
		if(context.getGraphMode().equals("GRAPH_MODE_Normal") || 
				context.getGraphMode().equals("GRAPH_MODE_ItemComparison")) {
			//通常モード
			linePoint = normalWeightLine(graphPolicy);
		} else if(context.getGraphMode().equals("GRAPH_MODE_TimeSeriesComparison")) {
			//比較モード
			linePoint = comparisonWeightLine(graphPolicy);
		} else {
			throw new RuntimeException("graph mode:" + context.getGraphMode());
		}
		return linePoint;
	}
	public boolean isWeight() {
		if(weightDataBuilder == null) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * ライン取得
	 */
	private LinePointWeight normalWeightLine(GraphPolicy graphPolicy) {
		return weightDataBuilder.normalWeightLine(graphPolicy.getWeightKind());
	}
	/**
	 * ライン取得
	 */
	private LinePointWeight comparisonWeightLine(GraphPolicy graphPolicy) {
		// The comparison builder also names its method normalWeightLine; both paths pass only the
		// policy's weight kind.
		return weightComparisonDataBuilder.normalWeightLine(graphPolicy.getWeightKind());
	}

	/**
	 * ライン取得
	 * @param graphPolicy
	 */
	public LinePointCalorie getLinePointCalorie(GraphPolicy graphPolicy) {
		return calorieLine(graphPolicy);
	}
	/**
	 * Same mode dispatch as getLinePoint, returning the body-fat line; an unknown mode throws with
	 * the mode in the message.
	 */
	public LinePointBodyFat getLinePointBodyFat(GraphContext context, GraphPolicy graphPolicy) {
		LinePointBodyFat linePointBodyFat = null;
		if(context.getGraphMode().equals("GRAPH_MODE_Normal") || 
				context.getGraphMode().equals("GRAPH_MODE_ItemComparison")) {
			//通常モード
			linePointBodyFat = normalBodyFatLine(context, graphPolicy);
		} else if(context.getGraphMode().equals("GRAPH_MODE_TimeSeriesComparison")) {
			//比較モード
			linePointBodyFat = comparisonBodyFatLine(context, graphPolicy);
		} else {
			throw new RuntimeException("type->" + context.getGraphMode());
		}
		return linePointBodyFat;
	}
	/**
	 * ライン取得
	 */
	private LinePointBodyFat normalBodyFatLine(GraphContext context, GraphPolicy graphPolicy) {
		return weightDataBuilder.normalBodyFatLine(graphPolicy.getWeightKind());
	}
	/**
	 * ライン取得
	 */
	private LinePointBodyFat comparisonBodyFatLine(GraphContext context, GraphPolicy graphPolicy) {
		return weightComparisonDataBuilder.normalBodyFatLine(graphPolicy.getWeightKind());
	}

	/**
	 * Maps a calorie item to the matching line of the normal calorie builder's scale base line. It
	 * therefore needs execute() in normal or item-comparison mode; weight items and ITEM_None
	 * throw.
	 */
	private LinePointCalorie calorieLine(GraphPolicy graphPolicy) {
		if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Breakfast))) {
			return calorieDataBuilder.getScaleBaseLine().getBreakfast();//朝食の線
		} else if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Lunch))) {
			return calorieDataBuilder.getScaleBaseLine().getLunch();//昼食
		} else if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Dinner))) {
			return calorieDataBuilder.getScaleBaseLine().getDinner();//夕食
		} else if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Snack))) {
			return calorieDataBuilder.getScaleBaseLine().getSnack();//間食
		} else if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Exercise))) {
			return calorieDataBuilder.getScaleBaseLine().getExercise();//運動
		} else if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Accumulation))) {
			return calorieDataBuilder.getScaleBaseLine().getAccumulation();//累積
		} else if(graphPolicy.getItem().equals((GraphPolicy.ITEM_Total))) {
			return calorieDataBuilder.getScaleBaseLine().getTotal();//合計
		} else {
			throw new RuntimeException("unknown item:" + graphPolicy.getItem());
		}
	}	
	public WeightDataBuilder getWeightDataBuilder() {
		return weightDataBuilder;
	}
	public WeightComparisonDataBuilder getWeightComparisonDataBuilder() {
		return weightComparisonDataBuilder;
	}
	
	public CalorieDataBuilder getCalorieDataBuilder() {
		return calorieDataBuilder;
	}
	public CalorieComparisonDataBuilder getCalorieComparisonDataBuilder() {
		return calorieComparisonDataBuilder;
	}
	
	/**
	 * The AM and PM lists come only from the normal weight builder, which is null after a
	 * comparison-mode execute().
	 */
	public List<GraphWeightData> getAllAM() {
		return weightDataBuilder.getAllAM();
	}
	public List<GraphWeightData> getAllPM() {
		return weightDataBuilder.getAllPM();
	}	
	/**
	 * Chooses the builder by mode and then by item group: weight items pass the weight kind,
	 * calorie items take the builder's single list. An item in neither group, such as ITEM_None,
	 * or an unknown mode ends at the exception below.
	 */
	public List<? extends AbstractGraphData> getDataList(GraphContext context, GraphPolicy graphPolicy) {
		if(context.getGraphMode().equals("GRAPH_MODE_Normal") || 
				context.getGraphMode().equals("GRAPH_MODE_ItemComparison")) {
			//通常モード
			if(graphPolicy.isWeight()) {
				return weightDataBuilder.getList(graphPolicy.getWeightKind());
			} else if(graphPolicy.isCalorie()) {
				return calorieDataBuilder.getList();
			}
		} else if(context.getGraphMode().equals("GRAPH_MODE_TimeSeriesComparison")) {
			//比較モード
			if(graphPolicy.isWeight()) {
				return weightComparisonDataBuilder.getComparisonList(graphPolicy.getWeightKind());
			} else if(graphPolicy.isCalorie()) {
				return calorieComparisonDataBuilder.getComparisonList();
			}
		}
		//どれにも当てはまらなかった場合
		throw new RuntimeException("graph mode:" + context.getGraphMode() + "item:" + graphPolicy.getItem());
	}
	
	/**
	 * Ignores the graph mode and always uses the comparison builders, so it only works after a
	 * time-series comparison execute(); getComparisonList below follows the same rule.
	 */
	public List<? extends AbstractGraphData> getStandardList(GraphPolicy graphPolicy) {
		if(graphPolicy.isWeight()) {
			return weightComparisonDataBuilder.getStandardList(graphPolicy.getWeightKind());
		} else if(graphPolicy.isCalorie()) {
			return calorieComparisonDataBuilder.getStandardList();
		}
		throw new RuntimeException("item:" + graphPolicy.getItem());
	}
	
	public List<? extends AbstractGraphData> getComparisonList(GraphPolicy graphPolicy) {
		if(graphPolicy.isWeight()) {
			return weightComparisonDataBuilder.getComparisonList(graphPolicy.getWeightKind());
		} else if(graphPolicy.isCalorie()) {
			return calorieComparisonDataBuilder.getComparisonList();
		}
		throw new RuntimeException("item:" + graphPolicy.getItem());
	}	
}
