/*
 * Writes every table into one CSV file on a background thread and then reports the result. Each
 * section begins with its own header line and is followed by one quoted row per record. After
 * every row, countValue is published as progress, so the dialog sized by ExportCtrl.count()
 * advances one step per record. When writing finishes, the file path is either handed to the
 * integrator to send or shown in an alert with a finish message.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.export;

import android.app.ProgressDialog;
import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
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
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.graph.ShowProgressTask;
import com.appspot.nagasaki.yuichi.dietviewer.integrations.Integrator;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.List;

public class ExportTask extends ShowProgressTask<Void, Integer, Void> {

	/**
	 * アプリケーション
	 */
	private DietViewer dietViewer = null;

	/**
	 * ファイルパス
	 */
	private String filePath;

	/**
	 * 送信だったら
	 */
	private boolean shouldSend = false;

	/**
	 * Shared by every weightRow call so a new DateUtils is not created per row.
	 */
	private DateUtils dateUtils = null;

	/**
	 * コンストラクタ
	 *
	 */
	ExportTask(final ProgressDialog progressDialog, final DietViewer dietViewer, final String filePath, final boolean shouldSend) {
		// The progress dialog goes to the superclass and is fetched later through
		// getProgressDialog when progress is updated.
		super(progressDialog);
		this.dietViewer = dietViewer;
		this.filePath = filePath;
		this.shouldSend = shouldSend;
		this.dateUtils = new DateUtils();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// 会話ダイアログを表示
		if (shouldSend) {
			// When sending, no completion alert is shown; the path is passed to sendBackup
			// instead.
			Integrator.getInstance(dietViewer).sendBackup(filePath);
		} else {
			Resources resources = dietViewer.getResources();
			// Message is the finish text, a blank line, then the file-name label immediately
			// followed by the path.
			String message = resources.getText(R.string.import_export_export_finish).toString();
			message += "\n\n";
			message += resources.getText(R.string.file_name).toString() + filePath + "\n";
			// ダイアログで表示
			DialogBuilder.getInstance(dietViewer).showAlert(message);
		}

	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// Each publishProgress call passes a single count, so only the first value is used.
		getProgressDialog().setProgress(values[0]);
	}

	/**
	 * Starts at 1, so the first row reports 1 and the last reports the total: 3 weight rows then 2
	 * calorie rows publish 1, 2, 3, 4, 5. ExportCtrl creates a new task for each export, so the
	 * count never carries over.
	 */
	private int countValue = 1;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Void doInBackground(Void... params) {
		PrintWriter out = null;
		try {
			File file = new File(filePath);
			// Opens without append, so an existing file at this path is truncated before the
			// sections are written.
			out = new PrintWriter(new FileOutputStream(file));

			// This call order fixes the section order in the file, with each section's header line
			// marking where it starts. It differs from the order in count(), but the row total is
			// the same.
			weight(out);
			calorie(out);
			meal(out);
			dailyExercise(out);
			comment(out);
			exercise(out);
			foodCategory(out);
			food(out);

			out.close();
		} catch (Exception ex) {
			// Any failure, including I/O, is rethrown unchecked from the background thread.
			throw new RuntimeException(ex);
		} finally {
			try {
				out.close();
			} catch (Exception ex) {
				// 何もしない
			}
		}
		return null;
	}

	/**
	 * 食品
	 *
	 * @param out
	 */
	private void food(PrintWriter out) {
		FoodMng mng = new FoodMng(dietViewer);
		List<FoodData> list = mng.getList();

		// The header names the section and its format version; every food row written below it
		// follows that format.
		out.println("FoodList1.0.0");

		for (FoodData data : list) {
			out.println(foodRow(data));
			publishProgress(countValue);
			countValue += 1;
		}

	}

	/**
	 * 食品を行にする
	 *
	 * @param data
	 * @return
	 */
	private String foodRow(FoodData data) {
		// Each field is quoted, quotes inside the name are doubled, and the row ends with a
		// trailing comma. Id 5, kind 2, name Tea "X", calorie 30, use count 4 and use time 7 give
		// "5","2","Tea ""X""","30","4","7",
		return "\"" + data.getId() + "\"" +
				",\"" + data.getKind() + "\"" +
				",\"" + data.getName().replace("\"", "\"\"") + "\"" +
				",\"" + data.getCalorie() + "\"" +
				",\"" + data.getUseCount() + "\"" +
				",\"" + data.getUseTime() + "\"" +
				",";
	}

	/**
	 * 食品カテゴリ
	 *
	 * @param out
	 */
	private void foodCategory(PrintWriter out) {
		FoodCategoryMng mng = new FoodCategoryMng(dietViewer);
		List<FoodCategoryData> list = mng.all();

		out.println("FoodCategoryList1.0.0");

		for (FoodCategoryData data : list) {
			out.println(foodCategoryRow(data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * 食品カテゴリを行にする
	 *
	 * @param data
	 * @return
	 */
	private String foodCategoryRow(FoodCategoryData data) {
		// Rows come from all(), the same call count() uses, and carry the sequence and delete flag
		// alongside the name.
		return "\"" + data.getId() + "\"" +
				",\"" + data.getKind() + "\"" +
				",\"" + data.getName().replace("\"", "\"\"") + "\"" +
				",\"" + data.getSequence() + "\"" +
				",\"" + data.getDeleteFlag() + "\"" +
				",";
	}

	/**
	 * エクササイズ
	 *
	 * @param out
	 */
	private void exercise(PrintWriter out) {
		ExerciseMng mng = new ExerciseMng(dietViewer);
		List<ExerciseData> list = mng.getList();

		out.println("ExerciseList1.0.1");

		for (ExerciseData data : list) {
			out.println(exerciseRow(data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * エクササイズを行にする
	 *
	 * @param data
	 * @return
	 */
	private String exerciseRow(ExerciseData data) {
		// Exercise master rows: id, name, MET value and use time, using the same quoting and
		// trailing comma.
		return "\"" + data.getId() + "\"" +
				",\"" + data.getName().replace("\"", "\"\"") + "\"" +
				",\"" + data.getMet() + "\"" +
				",\"" + data.getUseTime() + "\"" +
				",";
	}

	/**
	 * コメント
	 *
	 * @param out
	 */
	private void comment(PrintWriter out) {
		CommentMng mng = new CommentMng(dietViewer);
		List<CommentData> list = mng.getList();

		out.println("Comment1.0.0");

		for (CommentData data : list) {
			out.println(commentRow(data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * コメントを行にする
	 *
	 * @param data
	 * @return
	 */
	private String commentRow(CommentData data) {
		// Only the comment text needs quote doubling; the id is written as is.
		return "\"" + data.getId() + "\""
				+ ",\"" + data.getComment().replace("\"", "\"\"") + "\""
				+ ",";
	}


	/**
	 * 日々の運動
	 * @param out
	 */
	private void dailyExercise(PrintWriter out) {
		DailyExerciseMng exerciseMng = new DailyExerciseMng(dietViewer);
		// selectList(null) is the same call count() makes, so this section's rows and its progress
		// steps agree.
		List<DailyExerciseData> list = exerciseMng.selectList(null);

		out.println("Exercise1.0.1");

		for (DailyExerciseData data : list) {
			out.println(dailyExerciseRow(data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * 運動を行にする
	 *
	 * @param data
	 * @return
	 */
	private String dailyExerciseRow(DailyExerciseData data) {
		// Rows record one exercise entry each: date, time, name, calories, MET value, then
		// duration as hour and minute.
		return "\"" + data.getId() + "\""
			+ ",\"" + data.getDate() + "\""
			+ ",\"" + data.getTime() + "\""
			+ ",\"" + data.getName().replace("\"", "\"\"") + "\""
			+ ",\"" + data.getCalorie() + "\""
			+ ",\"" + data.getMet() + "\""
			+ ",\"" + data.getHour() + "\""
			+ ",\"" + data.getMinute() + "\""
			+ ",";
	}


	/**
	 * 食事
	 *
	 * @param out
	 */
	private void meal(PrintWriter out) {
		MealMng mealMng = new MealMng(dietViewer);
		List<MealData> list = mealMng.selectList(null);

		out.println("Meal1.0.0");

		for (MealData data : list) {
			out.println(mealRow(data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * 食事を行にする
	 *
	 * @param data
	 * @return
	 */
	private String mealRow(MealData data) {
		// Both a kind and a meal kind are written, ahead of the name and calories.
		return "\"" + data.getId() + "\""
			+ ",\"" + data.getDate() + "\""
			+ ",\"" + data.getTime() + "\""
			+ ",\"" + data.getKind() + "\""
			+ ",\"" + data.getMealKind() + "\""
			+ ",\"" + data.getName().replace("\"", "\"\"") + "\""
			+ ",\"" + data.getCalorie() + "\""
			+ ",";
	}


	/**
	 * カロリー
	 *
	 * @param out
	 */
	private void calorie(PrintWriter out) {
		CalorieMng calorieMng = new CalorieMng(dietViewer);
		// Same query with two null arguments that count() uses for the calorie total.
		List<CalorieData> list = calorieMng.selectList(null, null);

		out.println("Calorie1.0.1");

		for (CalorieData data : list) {
			out.println(calorieRow(data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * カロリーを行にする
	 *
	 * @param data
	 * @return
	 */
	private String calorieRow(CalorieData data) {
		// Columns are the date and its parts, then the total and per-meal calories plus exercise,
		// then a matching set of change values.
		return ("\"" + data.getDate()) + "\"" +
				",\"" + data.getYear() + "\"" +
				",\"" + data.getMonth() + "\"" +
				",\"" + data.getDay() + "\"" +
				",\"" + data.getDayOfWeek() + "\"" +

				",\"" + data.getCalorie() + "\"" +
				",\"" + data.getCalorieBreakfast() + "\"" +
				",\"" + data.getCalorieLunch() + "\"" +
				",\"" + data.getCalorieDinner() + "\"" +
				",\"" + data.getCalorieSnack() + "\"" +
				",\"" + data.getCalorieExercise() + "\"" +

				",\"" + data.getChange() + "\"" +
				",\"" + data.getChangeBreakfast() + "\"" +
				",\"" + data.getChangeLunch() + "\"" +
				",\"" + data.getChangeDinner() + "\"" +
				",\"" + data.getChangeSnack() + "\"" +
				",\"" + data.getChangeExercise() + "\"" +
				",";
	}


	/**
	 * 体重
	 *
	 * @param out
	 */
	private void weight(PrintWriter out) {
		WeightMng weightMng = new WeightMng(dietViewer);
		List<WeightData> list = weightMng.getList();

		// Unlike the other sections, the weight header is a bare version string with no section
		// name, the same line weightOutput writes.
		out.println("1.0.1");

		for (WeightData data : list) {
			out.println(weightRow(dateUtils, data));
			publishProgress(countValue);
			countValue += 1;
		}
	}

	/**
	 * 体重を行にする
	 *
	 * @param data
	 * @return
	 */
	private String weightRow(DateUtils dateUtils, WeightData data) {
		// The year, month, day and weekday columns are derived from the stored date here, with the
		// month zero-based as Calendar gives it.
		Calendar calendar = dateUtils.getCalendarLite(data.getDate());
		return ("\"" + data.getDate()) + "\"" +
				",\"" + calendar.get(Calendar.YEAR) + "\"" +
				",\"" + calendar.get(Calendar.MONTH) + "\"" +
				",\"" + calendar.get(Calendar.DAY_OF_MONTH) + "\"" +
				",\"" + calendar.get(Calendar.DAY_OF_WEEK) + "\"" +

				",\"" + data.getWeight() + "\"" +
				",\"" + data.getDispWeight() + "\"" +
				",\"" + data.getFatWeight() + "\"" +
				",\"" + data.getDispFatWeight() + "\"" +
				",\"" + (data.getBodyFat()) + "\"" +

				",\"" + data.getChangeWeight() + "\"" +
				",\"" + data.getChangeFatWeight() + "\"" +
				",\"" + data.getChangeBodyFat() + "\"" +

				",\"" + data.getBmi() + "\"" +
				",\"" + data.getUnit() + "\"" +
				",\"" + (data.getComment().replace("\"", "\"\"")) + "\"" +
				",\"" + (data.getTime()) + "\"" +
				",\"" + data.getWeightKind() + "\"";
	}

}
