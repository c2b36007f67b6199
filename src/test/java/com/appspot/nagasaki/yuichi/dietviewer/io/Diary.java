/*
 * Builds the data the io and integration tests start from and offers the small steps they share.
 * These insert a weight row, name the export file, press OK on the latest dialog and read the
 * latest dialog's message. start uses the first activity only to write the base row. A second
 * activity then comes through TestData.startMain, so the graph has loaded before the diary rows
 * are added.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.TestData;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * A user past the wizard with three days of weights, meals and exercises, storage granted, and
 * AsyncTasks run in place.
 */
public class Diary {

	public static DietViewer start() {
		// Granted before any activity starts, so storage checks pass on the first run.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// AsyncTask bodies run on the calling thread; what they post to the main thread still
		// needs an idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		TestData.insertBase(first);
		DietViewer dietViewer = TestData.startMain();
		for (int day = 1; day <= 3; day++) {
			// Dates 20260301 to 20260303; the single digit day keeps this form valid only for days
			// 1 to 9.
			String date = "2026030" + day;
			// Weights 65.5, 65.0 and 64.5, with comments "day 1" to "day 3".
			weight(dietViewer, date, 66 - day * 0.5, "day " + day);
			MealData meal = new MealData();
			meal.setDate(date);
			meal.setTime("080000");
			meal.setKind(1);
			meal.setMealKind(1);
			meal.setName("Rice");
			// Meal calories 301, 302 and 303, one per day.
			meal.setCalorie(300 + day);
			new MealMng(dietViewer).insert(meal);
			DailyExerciseData exercise = new DailyExerciseData();
			exercise.setDate(date);
			exercise.setTime("180000");
			exercise.setName("Walking");
			exercise.setCalorie(100);
			exercise.setMet(3.5);
			exercise.setHour(0.5);
			exercise.setMinute(30);
			new DailyExerciseMng(dietViewer).insert(exercise);
		}
		return dietViewer;
	}

	/**
	 * Fat weight is 20% of kg, matching the fixed body fat of 20; BMI 22 and change 0.5 stay fixed
	 * whatever kg is.
	 */
	public static void weight(DietViewer dietViewer, String date, double kg, String comment) {
		WeightData data = new WeightData();
		data.setDate(date);
		data.setWeight(kg);
		data.setDispWeight(kg);
		data.setUnit("WEIGHT_UNIT_KG");
		data.setBodyFat(20);
		data.setFatWeight(kg * 0.2);
		data.setDispFatWeight(kg * 0.2);
		data.setChangeWeight(0.5);
		data.setDispChangeWeight(0.5);
		data.setBmi(22);
		data.setComment(comment);
		data.setTime("070000");
		// Kind 1 with time 070000, the kind the graph tests read as morning.
		data.setWeightKind(1);
		// The date is set on the row and also passed as insert's date.
		new WeightMng(dietViewer).insert(data, date);
	}

	/** The file an export writes today. */
	public static File exportFile() {
		DateUtils dateUtils = new DateUtils();
		// Under Define.SDCardPath in dietviewer/data, named by today's date as yyyyMMdd with a
		// .csv suffix.
		return new File(Define.SDCardPath + "/dietviewer/data/" + dateUtils.format(dateUtils.getDate(), "yyyyMMdd") + ".csv");
	}

	/** Presses OK on the dialog on top and runs what follows. */
	public static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles so that what the OK click posted runs before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs what is pending, the graph reload included, and returns the message of the dialog on top. */
	public static String alert() {
		// Waiting for the graph loader also idles the main looper, so the dialog the action ends
		// with is showing.
		TestData.waitForGraph();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// AlertDialog puts its message in the standard android.R.id.message view.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}
}
