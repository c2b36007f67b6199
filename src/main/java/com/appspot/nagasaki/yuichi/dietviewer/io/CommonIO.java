/*
 * Writes imported records into the database, one record type per save method, with three merge
 * policies. Weight and calorie rows are updated when a row for the same date, and for weight the
 * same kind, exists. Meals, daily exercises and comments are skipped when a matching one is
 * already in the list set for them. Exercise, food and food category rows are inserted without any
 * check. The matching lists come through the setters and must be set before the matching save is
 * called, and delete empties every table named in TABLES.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io;

import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.CommentData;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.ExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.CommentMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.ExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;

import java.util.List;

/**
 * インポートしたデータを保存します。
 *
 */
public class CommonIO {

	/** ファイル取り込みのときに消去するテーブル */
	private static final String[] TABLES = {"weight", "calorie", "meal", "daily_exercise", "comment", "exercise",
			"food", "food_category", "month", "quarter_average", "year_average", "heavy"};

	private DietViewer dietViewer = null;

	/** 取り込み前のデータ */
	private List<WeightData> weightList = null;
	private List<CalorieData> calorieList = null;
	private List<ExerciseData> exerciseList = null;
	private List<FoodData> foodList = null;
	private List<FoodCategoryData> categoryList = null;

	/** 登録済みのデータ(同じデータは重ねて登録しない) */
	private List<MealData> mealList = null;
	private List<DailyExerciseData> dailyExerciseList = null;
	private List<CommentData> commentList = null;

	public CommonIO(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
	}

	/**
	 * 全データを消去します。
	 */
	public void delete() {
		// All tables are cleared through one writable connection, which is closed in finally even
		// when a delete throws.
		SQLiteDatabase db = dietViewer.getDatabaseHelper().getWritableDatabase();
		try {
			for (String table : TABLES) {
				db.delete(table, null, null);
			}
		} finally {
			db.close();
		}
	}

	/**
	 * 体重を登録します。同じ日付、種類のデータがあれば更新します。
	 */
	public void weightSave(WeightData data) {
		WeightMng mng = new WeightMng(dietViewer);
		// Copying the existing row's id into the incoming data makes update overwrite that row
		// instead of adding a second one for the same date and kind.
		WeightData dayData = mng.getDayData(data.getDate(), data.getWeightKind());
		if (dayData == null) {
			mng.insert(data, data.getDate());
		} else {
			data.setId(dayData.getId());
			mng.update(data);
		}
	}

	/**
	 * カロリーを登録します。同じ日付のデータがあれば更新します。
	 */
	public void save(CalorieData data) {
		CalorieMng mng = new CalorieMng(dietViewer);
		CalorieData dayData = mng.getDayData(data.getDate());
		if (dayData == null) {
			mng.insert(data);
		} else {
			// Same id hand-over as weightSave, keyed by date alone.
			data.setId(dayData.getId());
			mng.update(data);
		}
	}

	/**
	 * 食事を登録します。同じ日時、名前の食事があれば登録しません。
	 */
	public void save(MealData data) {
		// A meal matches only when date, time and name are all equal. A new meal is appended to
		// mealList after insert, so a repeat later in the same import is skipped too.
		for (MealData meal : mealList) {
			if (meal.getDate().equals(data.getDate()) && meal.getTime().equals(data.getTime())
					&& meal.getName().equals(data.getName())) {
				return;
			}
		}
		new MealMng(dietViewer).insert(data);
		mealList.add(data);
	}

	/**
	 * 運動を登録します。同じ日時、名前の運動があれば登録しません。
	 */
	public void save(DailyExerciseData data) {
		// Daily exercises use the same date, time and name match as meals, and are appended the
		// same way.
		for (DailyExerciseData exercise : dailyExerciseList) {
			if (exercise.getDate().equals(data.getDate()) && exercise.getTime().equals(data.getTime())
					&& exercise.getName().equals(data.getName())) {
				return;
			}
		}
		new DailyExerciseMng(dietViewer).insert(data);
		dailyExerciseList.add(data);
	}

	/**
	 * コメントを登録します。同じコメントがあれば登録しません。
	 */
	public void save(CommentData data) {
		// Only the comment text is compared; no other field decides a match.
		for (CommentData comment : commentList) {
			if (comment.getComment().equals(data.getComment())) {
				return;
			}
		}
		new CommentMng(dietViewer).insert(data);
		commentList.add(data);
	}

	/**
	 * 運動マスタを登録します。
	 */
	public void save(ExerciseData data) {
		new ExerciseMng(dietViewer).insert(data);
	}

	/**
	 * 食品カテゴリを登録します。
	 */
	public void save(FoodCategoryData data) {
		new FoodCategoryMng(dietViewer).insert(data);
	}

	/**
	 * 食品を登録します。
	 */
	public void save(FoodData data) {
		new FoodMng(dietViewer).insert(data);
	}

	/**
	 * 取り込みエラーのメッセージを返します。
	 */
	public String errorMessage(String message, String detail) {
		// The detail is appended with no separator, so an empty detail leaves the message
		// unchanged.
		return message + detail;
	}

	public void setWeightList(List<WeightData> weightList) {
		this.weightList = weightList;
	}

	public void setCalorieList(List<CalorieData> calorieList) {
		this.calorieList = calorieList;
	}

	public void setMealList(List<MealData> mealList) {
		this.mealList = mealList;
	}

	public void setDailyExerciseList(List<DailyExerciseData> dailyExerciseList) {
		this.dailyExerciseList = dailyExerciseList;
	}

	public void setCommentList(List<CommentData> commentList) {
		this.commentList = commentList;
	}

	public void setExerciseList(List<ExerciseData> exerciseList) {
		this.exerciseList = exerciseList;
	}

	public void setFoodList(List<FoodData> foodList) {
		this.foodList = foodList;
	}

	public void setCategoryList(List<FoodCategoryData> categoryList) {
		this.categoryList = categoryList;
	}
}
