/*
 * Wraps a Resources object and returns color ints for the app's charts and indicators, each getter
 * looking up one color resource by id. getAmColor is the one exception: it returns the fixed
 * Color.RED without using resources. Three getters take a GraphPolicy item name, cover different
 * sets of items, and throw RuntimeException for a name they do not cover. Apart from getAmColor,
 * every getter does its lookup on each call; nothing is cached.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.res.Resources;
import android.graphics.Color;

import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;

/**
 * 色情報を取得します。
 *
 */
public class ColorResource {
	/**
	 * Used for every lookup for the life of the instance. A null here makes each resource-backed
	 * getter throw NullPointerException.
	 */
	private Resources resources = null;

	public ColorResource(Resources resources) {
		this.resources = resources;
	}

	/**
	 * 色（Red）を取得します。
	 *
	 * @return 色
	 */
	public int getAmColor() {
		// Unlike every other color here, this one does not come from resources, so changing the
		// color resources does not affect it.
		return Color.RED;
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getPmColor() {
		// Resources.getColor throws Resources.NotFoundException if the id has no color entry; the
		// same holds for every resource-backed getter.
		return resources.getColor(R.color.weight_kind_pm);
	}

	/**
	 * 色を取得します。（肥満レベル4）
	 *
	 * @return 色
	 */
	public int getObesityLevel4Color() {
		// The four obesity-level getters differ only in their resource id, with levels 4 down to 1
		// each mapped to their own entry.
		return resources.getColor(R.color.obesity_level4);
	}

	/**
	 * 色を取得します。（肥満レベル3）
	 *
	 * @return 色
	 */
	public int getObesityLevel3Color() {
		return resources.getColor(R.color.obesity_level3);
	}

	/**
	 * 色を取得します。（肥満レベル2）
	 *
	 * @return 色
	 */
	public int getObesityLevel2Color() {
		return resources.getColor(R.color.obesity_level2);
	}

	/**
	 * 色を取得します。（肥満レベル1）
	 *
	 * @return 色
	 */
	public int getObesityLevel1Color() {
		return resources.getColor(R.color.obesity_level1);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getTargetColor() {
		return resources.getColor(R.color.target);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getStandardColor() {
		return resources.getColor(R.color.standard);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getBeautyColor() {
		return resources.getColor(R.color.beauty);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getModelColor() {
		return resources.getColor(R.color.model);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getObesityColor() {
		return resources.getColor(R.color.obesity);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getIdealMinusColor() {
		return resources.getColor(R.color.ideal_minus);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getIdealPlusColor() {
		return resources.getColor(R.color.ideal_plus);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getSkinnyColor() {
		return resources.getColor(R.color.skinny);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getAverageDailyCalorieColor() {
		return resources.getColor(R.color.average_daily_calorie);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getBasalMetabolismRateColor() {
		return resources.getColor(R.color.basal_metabolism_rate);
	}

	/**
	 * 色を取得します。
	 *
	 * @return 色
	 */
	public int getCalorieTargetColor() {
		return resources.getColor(R.color.calorie_targe);
	}

	/**
	 * グラフ濃い色を取得します。
	 *
	 * @return 色
	 */
	public int getGraphVeryDarkColor(String item) {
		// Covers only weight, body fat and fat mass. The meal, exercise, accumulation and total
		// items throw, with the item name as the message. The comparison calls item.equals, so a
		// null item throws NullPointerException.
		if (item.equals(GraphPolicy.ITEM_Weight)) {
			return resources.getColor(R.color.graph_weight_very_dark);
		} else if (item.equals(GraphPolicy.ITEM_BodyFat)) {
			return resources.getColor(R.color.graph_body_fat_very_dark);
		} else if (item.equals(GraphPolicy.ITEM_FatMass)) {
			return resources.getColor(R.color.graph_fat_mass_very_dark);
		} else {
			throw new RuntimeException(item);
		}
	}

	/**
	 * グラフ比較区間を分かりやすくするための色を取得します。
	 *
	 * @return 色
	 */
	public int getComparisonColor() {
		return resources.getColor(R.color.graph_comparison);
	}

	/**
	 * 移動平均線の色を取得します。
	 *
	 * @return 色
	 */
	public int getMaColor() {
		return resources.getColor(R.color.ma_line);
	}

	/**
	 * グラフの縦軸基準線の色を取得します。
	 *
	 * @return 色
	 */
	public int getBaseLineColor() {
		return resources.getColor(R.color.graph_base_line);
	}

	/**
	 * グラフの横軸基準線の色を取得します。
	 *
	 * @return 色
	 */
	public int getEvenLineColor() {
		return resources.getColor(R.color.graph_even_line);
	}

	/**
	 * グラフの薄い色を取得します。
	 *
	 * @return 色
	 */
	public int getGraphLightColor(String item) {
		// Covers the same ten items as getGraphColor, but an unmatched item throws with no
		// message. An item added to only one of these two methods throws in the other.
		if (item.equals(GraphPolicy.ITEM_Weight)) {
			return resources.getColor(R.color.graph_weight_light);
		} else if (item.equals(GraphPolicy.ITEM_BodyFat)) {
			return resources.getColor(R.color.graph_body_fat_light);
		} else if (item.equals(GraphPolicy.ITEM_FatMass)) {
			return resources.getColor(R.color.graph_fat_mass_light);
		} else if (item.equals(GraphPolicy.ITEM_Breakfast)) {
			return resources.getColor(R.color.graph_breakfast_light);
		} else if (item.equals(GraphPolicy.ITEM_Lunch)) {
			return resources.getColor(R.color.graph_lunch_light);
		} else if (item.equals(GraphPolicy.ITEM_Dinner)) {
			return resources.getColor(R.color.graph_dinner_light);
		} else if (item.equals(GraphPolicy.ITEM_Snack)) {
			return resources.getColor(R.color.graph_snack_light);
		} else if (item.equals(GraphPolicy.ITEM_Exercise)) {
			return resources.getColor(R.color.graph_exercise_light);
		} else if (item.equals(GraphPolicy.ITEM_Accumulation)) {
			return resources.getColor(R.color.graph_accumulation_light);
		} else if (item.equals(GraphPolicy.ITEM_Total)) {
			return resources.getColor(R.color.graph_total_light);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * グラフの色を取得します。
	 *
	 * @return 色
	 */
	public int getGraphColor(String item) {
		// Same item-to-color mapping as getGraphLightColor, using the darker resource for each
		// item. An unmatched item throws with the item name as the message.
		if (item.equals(GraphPolicy.ITEM_Weight)) {
			return resources.getColor(R.color.graph_weight);
		} else if (item.equals(GraphPolicy.ITEM_BodyFat)) {
			return resources.getColor(R.color.graph_body_fat);
		} else if (item.equals(GraphPolicy.ITEM_FatMass)) {
			return resources.getColor(R.color.graph_fat_mass);
		} else if (item.equals(GraphPolicy.ITEM_Breakfast)) {
			return resources.getColor(R.color.graph_breakfast);
		} else if (item.equals(GraphPolicy.ITEM_Lunch)) {
			return resources.getColor(R.color.graph_lunch);
		} else if (item.equals(GraphPolicy.ITEM_Dinner)) {
			return resources.getColor(R.color.graph_dinner);
		} else if (item.equals(GraphPolicy.ITEM_Snack)) {
			return resources.getColor(R.color.graph_snack);
		} else if (item.equals(GraphPolicy.ITEM_Exercise)) {
			return resources.getColor(R.color.graph_exercise);
		} else if (item.equals(GraphPolicy.ITEM_Accumulation)) {
			return resources.getColor(R.color.graph_accumulation);
		} else if (item.equals(GraphPolicy.ITEM_Total)) {
			return resources.getColor(R.color.graph_total);
		} else {
			throw new RuntimeException(item);
		}
	}

	/**
	 * 影の色を取得します。
	 *
	 * @return 色
	 */
	public int getShadowColor() {
		return resources.getColor(R.color.shadow);
	}

	/**
	 * @return resources
	 */
	public Resources getResources() {
		// Gives callers the same Resources object, so they can read other values without needing a
		// separate context.
		return resources;
	}
}
