package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.csv.BasicCSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVReader;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodData;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.upgrade.FoodKindDbList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 基本食品登録
 *
 * The asset named by Define.getCalorieListName() (src/main/assets/caorie_list.csv or
 * caorie_list_jp.csv) is UTF-8 CSV, one record per line, in two forms:
 *   "kind","name"            a food category; kind is a FoodKindDbList id (1 to 21)
 *   "kind","name","calorie"  a food of that kind; calorie is an int (kcal per usual portion)
 * Each category line is followed by its foods.
 */
public class BaseFoodCtrl {

	/**
	 * アクティビティ
	 */
	private AbstractDBActivity dbActivity = null;

	/**
	 * コンストラクタ
	 *
	 * @param dbActivity アクティビティ
	 */
	public BaseFoodCtrl(AbstractDBActivity dbActivity) {
		this.dbActivity = dbActivity;
	}

	/**
	 * 食品区分と食品が未登録なら、基本食品リストを登録する
	 */
	public void execute() {
		FoodCategoryMng categoryMng = new FoodCategoryMng(dbActivity);
		// 登録済み（削除されていない区分がある）なら何もしない
		if (categoryMng.isFoodData()) {
			return;
		}
		FoodMng foodMng = new FoodMng(dbActivity);
		Locale locale = dbActivity.getResources().getConfiguration().locale;
		CSVUtility utility = new BasicCSVUtility();
		CSVReader csv = null;

		try {
			csv = utility.createCSVReader(new BufferedReader(new InputStreamReader(
					dbActivity.getAssets().open(new Define(dbActivity).getCalorieListName()), "UTF-8")));

			String[] contents;
			while ((contents = csv.readRecord()) != null) {
				int kind = Integer.parseInt(contents[0]);
				if (contents.length == 2) {
					//食品区分
					FoodCategoryData category = new FoodCategoryData();
					category.setKind(kind);
					category.setName(contents[1]);
					category.setSequence(FoodKindDbList.id2Index(kind, locale));
					category.setDeleteFlag("0");
					categoryMng.insert(category);
				} else {
					//食品
					FoodData food = new FoodData();
					food.setKind(kind);
					food.setName(contents[1]);
					food.setCalorie(Integer.parseInt(contents[2]));
					food.setUseCount(0);
					// use_time is NOT NULL, so an empty text stands for "never used".
					food.setUseTime("");
					foodMng.insert(food);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			if (csv != null) {
				try {
					csv.close();
				} catch (IOException e) {
					// suppress
				}
			}
		}
	}
}
