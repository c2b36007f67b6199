/*
 * Holds one record of settings: string values for a set of named lines, graph mode, comparison
 * unit, panel title and info, graph shadow and shape, and top and bottom items with their weight
 * kinds, plus int spans for comparisons and averages and a moving-average interval. It is a plain
 * container: each field has exactly one getter and one setter, nothing is validated, parsed or
 * derived, and a field that is never set stays null for strings and 0 for ints. Because the line
 * and flag settings are strings, their meaning is fixed wherever they are read.
 */
package com.appspot.nagasaki.yuichi.dietviewer.data;

public class StatusData {

	/**
	 * Record id; it is 0 until set, the same default as every other int field here.
	 */
	private int id=0;
	/**
	 * level, kind, item and type are free strings; this class places no limits on their values.
	 */
	private String level=null;
	private String kind=null;
	private String item=null;
	private String type=null;
	/**
	 * The only int among the leading fields; it is stored as given, with no bounds.
	 */
	private int pointX=0;
	private String orientation=null;
	/**
	 * The obesity level lines run from 4 down to 1 as separate fields; setting one affects none of
	 * the others.
	 */
	private String obesityLevel4Line=null;
	private String obesityLevel3Line=null;
	private String obesityLevel2Line=null;
	private String obesityLevel1Line=null;
	/**
	 * Each of these line settings is a separate string with no default, so a caller must treat
	 * null as not set.
	 */
	private String targetLine=null;
	private String standardLine=null;
	private String beautyLine=null;
	private String modelLine=null;
	private String skinnyLine=null;
	private String idealMinusLine=null;
	private String idealPlusLine=null;
	private String obesityLine=null; //肥満線
	private String graphMode=null; //最初に表示するグラフは？
	private String comparisonUnit=null; //何と何を比較するのか？
	/**
	 * The year, month and week comparison spans sit side by side; nothing here checks that they
	 * agree with comparisonUnit or are non-negative.
	 */
	private int yearComparison=0; //何年前と比較？
	private int monthComparison=0; //何ヶ月前と比較？
	private int weekComparison=0; //何週間前と比較？
	/**
	 * The averaging spans follow the same pattern; their setters take parameters named with
	 * Average but write the Standard fields.
	 */
	private int yearStandard=0; //何年基準での平均を出す？
	private int monthStandard=0; //何ヶ月前基準で平均を出す？
	private int weekStandard=0; //何週間前基準で平均を出す？
	private String basalMetabolismRateLine=null; //基礎代謝線
	private String averageDailyCalorieLine=null; //平均一日カロリー線
	private String calorieTargeLine=null; //カロリー目標線
	private String panelTitle=null; //パネルのタイトル（目標　等）
	private String panelInfo=null; //パネルの情報表示（体重　体脂肪　等）
	/**
	 * Graph look and the top and bottom selections are strings with no fixed set of values
	 * enforced here.
	 */
	private String graphShadow=null;
	private String graphShape=null;
	private String topItem=null;
	private String bottomItem=null;
	private String topWeightKind=null;
	private String bottomWeightKind=null;
	/**
	 * Stored as given; zero, the default, and negative values are both accepted.
	 */
	private int maInterval=0; //日単位
	/**
	 * Kept as a string, not a boolean.
	 */
	private String isMaLine=null; //移動平均線の有無
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getKind() {
		return kind;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getPointX() {
		return pointX;
	}
	public void setPointX(int pointX) {
		this.pointX = pointX;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public String getObesityLevel4Line() {
		return obesityLevel4Line;
	}
	public void setObesityLevel4Line(String obesityLevel4Line) {
		this.obesityLevel4Line = obesityLevel4Line;
	}
	public String getObesityLevel3Line() {
		return obesityLevel3Line;
	}
	public void setObesityLevel3Line(String obesityLevel3Line) {
		this.obesityLevel3Line = obesityLevel3Line;
	}
	public String getObesityLevel2Line() {
		return obesityLevel2Line;
	}
	public void setObesityLevel2Line(String obesityLevel2Line) {
		this.obesityLevel2Line = obesityLevel2Line;
	}
	public String getObesityLevel1Line() {
		return obesityLevel1Line;
	}
	public void setObesityLevel1Line(String obesityLevel1Line) {
		this.obesityLevel1Line = obesityLevel1Line;
	}
	public String getTargetLine() {
		return targetLine;
	}
	public void setTargetLine(String targetLine) {
		this.targetLine = targetLine;
	}
	public String getStandardLine() {
		return standardLine;
	}
	public void setStandardLine(String standardLine) {
		this.standardLine = standardLine;
	}
	public String getBeautyLine() {
		return beautyLine;
	}
	public void setBeautyLine(String beautyLine) {
		this.beautyLine = beautyLine;
	}
	public String getModelLine() {
		return modelLine;
	}
	public void setModelLine(String modelLine) {
		this.modelLine = modelLine;
	}
	public String getSkinnyLine() {
		return skinnyLine;
	}
	public void setSkinnyLine(String skinnyLine) {
		this.skinnyLine = skinnyLine;
	}
	public String getIdealMinusLine() {
		return idealMinusLine;
	}
	public void setIdealMinusLine(String idealMinusLine) {
		this.idealMinusLine = idealMinusLine;
	}
	public String getIdealPlusLine() {
		return idealPlusLine;
	}
	public void setIdealPlusLine(String idealPlusLine) {
		this.idealPlusLine = idealPlusLine;
	}
	public String getObesityLine() {
		return obesityLine;
	}
	public void setObesityLine(String obesityLine) {
		this.obesityLine = obesityLine;
	}
	public String getGraphMode() {
		return graphMode;
	}
	public void setGraphMode(String graphMode) {
		this.graphMode = graphMode;
	}
	public String getComparisonUnit() {
		return comparisonUnit;
	}
	public void setComparisonUnit(String comparisonUnit) {
		this.comparisonUnit = comparisonUnit;
	}
	public int getYearComparison() {
		return yearComparison;
	}
	public void setYearComparison(int yearComparison) {
		this.yearComparison = yearComparison;
	}
	public int getMonthComparison() {
		return monthComparison;
	}
	public void setMonthComparison(int monthComparison) {
		this.monthComparison = monthComparison;
	}
	public int getWeekComparison() {
		return weekComparison;
	}
	public void setWeekComparison(int weekComparison) {
		this.weekComparison = weekComparison;
	}
	public int getYearStandard() {
		return yearStandard;
	}
	/**
	 * The parameter is named yearAverage, but the value lands in yearStandard and is read back by
	 * getYearStandard.
	 */
	public void setYearStandard(int yearAverage) {
		this.yearStandard = yearAverage;
	}
	public int getMonthStandard() {
		return monthStandard;
	}
	/**
	 * Likewise stores into monthStandard.
	 */
	public void setMonthStandard(int monthAverage) {
		this.monthStandard = monthAverage;
	}
	public int getWeekStandard() {
		return weekStandard;
	}
	/**
	 * Likewise stores into weekStandard.
	 */
	public void setWeekStandard(int weekAverage) {
		this.weekStandard = weekAverage;
	}
	public String getBasalMetabolismRateLine() {
		return basalMetabolismRateLine;
	}
	public void setBasalMetabolismRateLine(String basalMetabolismRateLine) {
		this.basalMetabolismRateLine = basalMetabolismRateLine;
	}
	public String getAverageDailyCalorieLine() {
		return averageDailyCalorieLine;
	}
	public void setAverageDailyCalorieLine(String averageDailyCalorieLine) {
		this.averageDailyCalorieLine = averageDailyCalorieLine;
	}
	/**
	 * The accessors keep the field's spelling calorieTargeLine, so callers must use that exact
	 * name.
	 */
	public String getCalorieTargeLine() {
		return calorieTargeLine;
	}
	public void setCalorieTargeLine(String calorieTargeLine) {
		this.calorieTargeLine = calorieTargeLine;
	}
	public String getPanelTitle() {
		return panelTitle;
	}
	public void setPanelTitle(String panelTitle) {
		this.panelTitle = panelTitle;
	}
	public String getPanelInfo() {
		return panelInfo;
	}
	public void setPanelInfo(String panelInfo) {
		this.panelInfo = panelInfo;
	}
	public String getGraphShadow() {
		return graphShadow;
	}
	public void setGraphShadow(String graphShadow) {
		this.graphShadow = graphShadow;
	}
	public String getGraphShape() {
		return graphShape;
	}
	public void setGraphShape(String graphShape) {
		this.graphShape = graphShape;
	}
	public String getTopItem() {
		return topItem;
	}
	public void setTopItem(String topItem) {
		this.topItem = topItem;
	}
	public String getBottomItem() {
		return bottomItem;
	}
	public void setBottomItem(String bottomItem) {
		this.bottomItem = bottomItem;
	}
	public String getTopWeightKind() {
		return topWeightKind;
	}
	public void setTopWeightKind(String topWeightKind) {
		this.topWeightKind = topWeightKind;
	}
	public String getBottomWeightKind() {
		return bottomWeightKind;
	}
	public void setBottomWeightKind(String bottomWeightKind) {
		this.bottomWeightKind = bottomWeightKind;
	}
	public int getMaInterval() {
		return maInterval;
	}
	public void setMaInterval(int maInterval) {
		this.maInterval = maInterval;
	}
	/**
	 * Named like a boolean getter but returns the stored string unchanged, including null when
	 * never set.
	 */
	public String isMaLine() {
		return isMaLine;
	}
	/**
	 * Writes the field read by isMaLine; there is no getMaLine.
	 */
	public void setMaLine(String isMaLine) {
		this.isMaLine = isMaLine;
	}
	
}
