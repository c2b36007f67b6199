/*
 * Describes what a graph shows: the selected item and weight kind, both held as the string
 * constants declared here, plus a spacing value used by animation. It groups items into weight and
 * calorie sets and computes the effective spacing. It also converts items and weight kinds to and
 * from the integer indexes used by combo boxes. getItemIndex/indexToItem and
 * getWeightKindIndex/indexToWeightKind are inverse pairs, so a new constant has to be added to
 * both sides with the same number. clone() gives an independent copy because every field is a
 * String, int or boolean.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import java.util.Set;
import java.util.TreeSet;

public class GraphPolicy implements Cloneable {
	/** [アイテム]体重 */
	public static final String ITEM_Weight = "ITEM_Weight";
	/** [アイテム]体脂肪率 */
	public static final String ITEM_BodyFat = "ITEM_BodyFat";
	/** [アイテム]脂肪量 */
	public static final String ITEM_FatMass = "ITEM_FatMass";
	/** [アイテム]合計 */
	public static final String ITEM_Total = "ITEM_Total";
	/** [アイテム]朝食 */
	public static final String ITEM_Breakfast = "ITEM_Breakfast";
	/** [アイテム]昼食 */
	public static final String ITEM_Lunch = "ITEM_Lunch";
	/** [アイテム]夕食 */
	public static final String ITEM_Dinner = "ITEM_Dinner";
	/** [アイテム]間食 */
	public static final String ITEM_Snack = "ITEM_Snack";
	/** [アイテム]運動 */
	public static final String ITEM_Exercise = "ITEM_Exercise";
	/** [アイテム]累積 */
	public static final String ITEM_Accumulation = "ITEM_Accumulation";	
	/** アイテムが選択されていない状態 */
	public static final String ITEM_None = "ITEM_None";
	/** [体重の種類]１日 */
	public static final String WEIGHT_KIND_OneDay  = "WEIGHT_KIND_OneDay";
	/** [体重の種類]朝 */
	public static final String WEIGHT_KIND_Morning = "WEIGHT_KIND_Morning";
	/** [体重の種類]夜 */
	public static final String WEIGHT_KIND_Night = "WEIGHT_KIND_Night";
	/** 対象アイテム */
	private String item = null;
	/** 体重の種類 */
	private String weightKind = null;
	/** 空間アニメーション用*/
	private int animSpace = 0;
	/**
	 * Doubles whatever spacing getSpace() returns.
	 */
	private boolean is2TimesSpace = false;
	/**
	 * コンストラクタ
	 */
	public GraphPolicy() {
		super();
	}
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public String getWeightKind() {
		return weightKind;
	}
	public void setWeightKind(String weightKind) {
		this.weightKind = weightKind;
	}	
	/**
	 * アニメ用
	 * @param animSpace
	 */
	public void setAnimSpace(int animSpace) {
		this.animSpace = animSpace;
	}
	/**
	 * A non-zero animSpace overrides the caller's space, and is2TimesSpace doubles the chosen
	 * value. With space 10, animSpace 0 and doubling on, the result is 20; with animSpace 15 and
	 * doubling on, it is 30.
	 */
	public int getSpace(int space) {
		if(animSpace != 0) {
			if(is2TimesSpace) {
				return animSpace * 2;
			} else {
				return animSpace;
			}
		} else {
			//アニメーション設定値がない場合はノーマルの幅
			if(is2TimesSpace) {
				return space * 2;
			} else {
				return space;
			}
		}
	}
	public void setIs2TimesSpace(boolean is2TimesSpace) {
		this.is2TimesSpace = is2TimesSpace;
	}
	public boolean is2TimesSpace() {
		return is2TimesSpace;
	}
	/**
	 * カロリー項目か
	 * @return true:カロリー項目 false:カロリー項目以外
	 */
	public boolean isCalorie() {
		// The set is rebuilt on every call. TreeSet.contains throws NullPointerException for a
		// null item, so item must be set before isCalorie() or isWeight() is called; ITEM_None and
		// the weight items give false.
		Set<String> calorieItem = new TreeSet<String>();
		calorieItem.add(GraphPolicy.ITEM_Total);
		calorieItem.add(GraphPolicy.ITEM_Breakfast);
		calorieItem.add(GraphPolicy.ITEM_Lunch);
		calorieItem.add(GraphPolicy.ITEM_Dinner);
		calorieItem.add(GraphPolicy.ITEM_Snack);
		calorieItem.add(GraphPolicy.ITEM_Exercise);				
		calorieItem.add(GraphPolicy.ITEM_Accumulation);
		if(calorieItem.contains(item)) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Only weight, body fat and fat mass count; ITEM_None is in neither group, so callers that
	 * test isWeight and then isCalorie must handle that case.
	 */
	public boolean isWeight() {
		Set<String> weightItem = new TreeSet<String>();
		weightItem.add(GraphPolicy.ITEM_Weight);
		weightItem.add(GraphPolicy.ITEM_BodyFat);
		weightItem.add(GraphPolicy.ITEM_FatMass);
		if(weightItem.contains(item)) {
			return true;
		} else {
			return false;
		}	
	}
	//複製
	@Override
	public GraphPolicy clone() {
		try {
			// Object.clone copies the fields shallowly; since the class implements Cloneable the
			// catch branch is not expected to run, and null is returned only if it does.
			return (GraphPolicy)super.clone();
		} catch(CloneNotSupportedException e) {
		}
		return null;
	}
	/**
	 * 項目のインデックス
	 * @return [ITEM_None:-1][ITEM_Weight:0][ITEM_BodyFat:1][ITEM_FatMass:2][ITEM_Total:3][ITEM_Breakfast:4]
	 * [ITEM_Lunch:5][ITEM_Dinner:6][ITEM_Snack:7][ITEM_Exercise:8][ITEM_Accumulation:9] 
	 */
	public int getItemIndex() {
		//[項目]コンボボックスのセット
		if(item.equals(ITEM_None)) {
			// item must not be null, since equals is called on it; each branch must stay paired
			// with the same case in indexToItem.
			return -1;
		} else if(item.equals(ITEM_Weight)) {
			return 0;
		} else if(item.equals(ITEM_BodyFat)) {
			return 1;
		} else if(item.equals(ITEM_FatMass)) {
			return 2;
		} else if(item.equals(ITEM_Total)) {
			return 3;
		} else if(item.equals(ITEM_Breakfast)) {
			return 4;
		} else if(item.equals(ITEM_Lunch)) {
			return 5;
		} else if(item.equals(ITEM_Dinner)) {
			return 6;
		} else if(item.equals(ITEM_Snack)) {
			return 7;
		} else if(item.equals(ITEM_Exercise)) {
			return 8;
		} else if(item.equals(ITEM_Accumulation)) {
			return 9;
		} else {
			throw new RuntimeException("unknown item:" + item);
		}
	}
	/**
	 * 項目インデックスから文字列へ
	 * @param index インデックス
	 * @return 項目文字列
	 */
	public static String indexToItem(int index) {
		// Inverse of getItemIndex: for example 4 gives ITEM_Breakfast, whose getItemIndex is 4;
		// any index outside -1 to 9 throws.
		switch(index) {
		case -1: return ITEM_None;
		case 0: return ITEM_Weight;
		case 1: return ITEM_BodyFat;
		case 2: return ITEM_FatMass;
		case 3: return ITEM_Total;
		case 4: return ITEM_Breakfast;
		case 5: return ITEM_Lunch;
		case 6: return ITEM_Dinner;
		case 7: return ITEM_Snack;
		case 8: return ITEM_Exercise;
		case 9: return ITEM_Accumulation;
		default: throw new RuntimeException("unknown index:" + index);
		}
	}
	/**
	 * 体重種別のインデックス
	 * @return [WEIGHT_KIND_OneDay:0][WEIGHT_KIND_Morning:1][WEIGHT_KIND_Night:2]
	 */
	public int getWeightKindIndex() {
		//[項目]コンボボックスのセット
		if(weightKind.equals(WEIGHT_KIND_OneDay)) {
			// weightKind must not be null; indexes 0 to 2 must stay paired with indexToWeightKind.
			return 0;
		} else if(weightKind.equals(WEIGHT_KIND_Morning)) {
			return 1;
		} else if(weightKind.equals(WEIGHT_KIND_Night)) {
			return 2;
		} else {
			throw new RuntimeException("unknown item:" + weightKind);
		}
	}	
	/**
	 * 体重種別のインデックスから文字列へ
	 * @param index インデックス
	 * @return 体重種別文字列
	 */
	public static String indexToWeightKind(int index) {
		// Inverse of getWeightKindIndex; any index outside 0 to 2 throws.
		switch(index) {
		case 0: return WEIGHT_KIND_OneDay;
		case 1: return WEIGHT_KIND_Morning;
		case 2: return WEIGHT_KIND_Night;
		default: throw new RuntimeException("unknown index:" + index);
		}
	}	
}
