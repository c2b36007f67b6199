/*
 * Drives the home screen and SaveActivity through Robolectric the way a user would, then checks
 * the stored rows. Each test starts from setUp's main screen with a base row, opens entry screens
 * through the main button, and calls idle after clicks so posted work and animations finish before
 * asserting. Saved weights, meals and exercises are read back through the Mng classes, and graph
 * fragments are drawn onto a bitmap to run their drawing code.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.DailyExerciseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.MealData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.ExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MonthMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatisticsSaveMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.io.importation.BaseFoodCtrl;
import com.appspot.nagasaki.yuichi.dietviewer.save.DailyGraphFragment;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The bottom bar's three entry jobs (weight, meal, exercise), started as a user does after the
 * wizard: main button, entry button, SaveActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

	/**
	 * Home screen under test, started after the base row exists; open clicks its buttons.
	 */
	private DietViewer dietViewer;
	private String today;
	private String yesterday;

	@Before
	public void setUp() throws Exception {
		// A first launch gives insertBase an activity to work with; the home screen under test
		// then comes from startMain.
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		TestData.insertBase(first);
		dietViewer = TestData.startMain();
		// Both dates come from DateUtils in the database date format, so they match stored row
		// dates.
		today = new DateUtils().dbDate();
		yesterday = new DateUtils().getDate(today, -1);
	}

	@Test
	public void weightIsSavedForTodayAndASecondSaveUpdatesTheRow() {
		// Weight rows are read by day and kind, so the test picks the kind by the same morning
		// test it expects the save to use.
		int kind = new DateUtils().isMorningTime() ? 1 : 2;
		WeightMng weightMng = new WeightMng(dietViewer);
		// Yesterday's 65.0 kg row is the base for the change values: 64.5 - 65.0 = -0.5 now, and
		// 64.0 - 65.0 = -1.0 after the second save.
		weightMng.insert(weight(yesterday, 65.0, kind), yesterday);

		SaveActivity save = open(R.id.weight_button);
		((EditText) save.findViewById(R.id.weight_edit)).setText("64.5");
		// 22 % through the body fat keypad
		save.findViewById(R.id.body_fat_text).performClick();
		Dialog keypad = ShadowDialog.getLatestDialog();
		// Two presses of the same key give the "22" asserted below.
		keypad.findViewById(R.id.Button02).performClick();
		keypad.findViewById(R.id.Button02).performClick();
		((AlertDialog) keypad).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the dialog's result reach the body fat text before it is read.
		idle();
		assertEquals("22", ((TextView) save.findViewById(R.id.body_fat_text)).getText().toString());
		save.findViewById(R.id.save_button).performClick();
		assertTrue(save.isFinishing());

		WeightData saved = weightMng.getDayData(today, kind);
		assertEquals(64.5, saved.getWeight(), 0);
		assertEquals(22, saved.getBodyFat(), 0);
		// Fat weight is weight times body fat: 64.5 x 0.22 = 14.19.
		assertEquals(14.19, saved.getFatWeight(), 0.001);
		assertEquals(22.32, saved.getBmi(), 0);
		assertEquals(-0.5, saved.getChangeWeight(), 0);
		// The save also fills the month row for today's first six characters and one statistics
		// row.
		assertNotNull(new MonthMng(dietViewer).getMonthData(today.substring(0, 6)));
		assertEquals(1, new StatisticsSaveMng(dietViewer).getList().size());
		// back on the home page
		dietViewer.onActivityResult(1, Activity.RESULT_CANCELED, null);
		TestData.waitForGraph();
		// After the return with request code 1, the home page's condition shows the saved weight
		// with its kg unit.
		assertEquals("64.5kg", ((TextView) dietViewer.findViewById(R.id.weight_condition)
				.findViewById(R.id.condition_top_value_text)).getText().toString());

		SaveActivity second = open(R.id.weight_button);
		((EditText) second.findViewById(R.id.weight_edit)).setText("64.0");
		second.findViewById(R.id.save_button).performClick();

		// Two rows, yesterday's and today's, show the second save updated today's row instead of
		// adding a third.
		assertEquals(2, weightMng.getList().size());
		assertEquals(64.0, weightMng.getDayData(today, kind).getWeight(), 0);
		assertEquals(-1.0, weightMng.getDayData(today, kind).getChangeWeight(), 0);
	}

	@Test
	public void mealsAreAddedListedAndDeletedAndTheCalorieRowFollows() {
		// Run first so the categories addMeal picks from hold foods.
		new BaseFoodCtrl(dietViewer).execute();
		SaveActivity save = open(R.id.meal_button);

		addMeal(save, 0, 0);
		addMeal(save, 1, 1);
		ListView list = (ListView) save.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		List<MealData> meals = new MealMng(save).getList(today);
		// getList's order is not assumed, so each meal is found by its kind: 0 for breakfast and 1
		// for lunch, as passed to addMeal.
		MealData breakfast = meals.get(0).getMealKind() == 0 ? meals.get(0) : meals.get(1);
		MealData lunch = meals.get(0).getMealKind() == 1 ? meals.get(0) : meals.get(1);
		CalorieData calorie = new CalorieMng(save).getDayData(today);
		assertEquals(breakfast.getCalorie() + lunch.getCalorie(), calorie.getCalorie(), 0);

		// delete the breakfast row: the list, the calorie row and the graph follow
		int position = ((MealData) list.getAdapter().getItem(0)).getMealKind() == 0 ? 0 : 1;
		// The adapter's order is not assumed either; getView builds a fresh row for the breakfast
		// position whose delete button acts like a shown row's.
		list.getAdapter().getView(position, null, list).findViewById(R.id.delete_button).performClick();
		idle();

		assertEquals(1, new MealMng(save).getList(today).size());
		calorie = new CalorieMng(save).getDayData(today);
		assertEquals(0, calorie.getCalorieBreakfast(), 0);
		assertEquals(lunch.getCalorie(), calorie.getCalorieLunch(), 0);
		assertEquals(lunch.getCalorie(), calorie.getCalorie(), 0);
		Fragment graph = save.getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(graph instanceof DailyGraphFragment);
		// Drawn after the delete so the graph's drawing runs with the changed data.
		draw(graph.getView());
	}

	@Test
	public void anExerciseOf30MinutesGivesTheDaysExerciseCalories() {
		// Yesterday's 100 exercise calories give the change asserted below: 114 - 100 = 14.
		CalorieData before = new CalorieData();
		before.setDate(yesterday);
		before.setCalorieExercise(100);
		new CalorieMng(dietViewer).insert(before);
		SaveActivity save = open(R.id.exercise_button);

		shadowOf(save).clickMenuItem(R.id.action_add);
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.exercise_name_edit)).setText("Walking");
		((EditText) input.findViewById(R.id.met_edit)).setText("3.5");
		((EditText) input.findViewById(R.id.minute_edit)).setText("30");
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		// MET x kg x hours, with the base row's 65 kg: 3.5 x 65 x 0.5 = 113.75
		List<DailyExerciseData> exercises = new DailyExerciseMng(save).getList(today);
		assertEquals(1, exercises.size());
		assertTrue(new DailyExerciseMng(save).isDailyExerciseData());
		// The 113.75 calories are stored as 114, a whole number.
		assertEquals(114, exercises.get(0).getCalorie(), 0);
		assertEquals(1, ((ListView) save.findViewById(R.id.list)).getAdapter().getCount());
		assertNotNull(new ExerciseMng(save).getData("Walking"));
		CalorieData calorie = new CalorieMng(save).getDayData(today);
		assertEquals(114, calorie.getCalorieExercise(), 0);
		assertEquals(14, calorie.getChangeExercise(), 0);
		// hour and minute each hold the whole time
		assertEquals(0.5, exercises.get(0).getHour(), 0);
		assertEquals(30, exercises.get(0).getMinute(), 0);

		// deleting it empties the list and the day's exercise calories
		ListView list = save.findViewById(R.id.list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.delete_button).performClick();
		idle();
		assertEquals(0, new DailyExerciseMng(save).getList(today).size());
		assertFalse(new DailyExerciseMng(save).isDailyExerciseData());
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, new CalorieMng(save).getDayData(today).getCalorieExercise(), 0);
	}

	@Test
	public void theMainButtonOpensAndTheBackdropClosesTheEntryButtons() {
		View weightLayout = dietViewer.findViewById(R.id.fab_weight_layout);
		assertEquals(View.GONE, weightLayout.getVisibility());
		// The fab shows the entry buttons and the backdrop; a backdrop click hides both again.
		dietViewer.findViewById(R.id.fab).performClick();
		idle();
		assertEquals(View.VISIBLE, weightLayout.getVisibility());
		dietViewer.findViewById(R.id.back_drop).performClick();
		idle();
		assertEquals(View.GONE, weightLayout.getVisibility());
		assertEquals(View.GONE, dietViewer.findViewById(R.id.back_drop).getVisibility());

		// The bottom navigation's information item swaps the home layout for the information
		// layout.
		shadowOf(dietViewer).clickMenuItem(R.id.navigation_information);
		assertEquals(View.VISIBLE, dietViewer.findViewById(R.id.information_main_layout).getVisibility());
		assertEquals(View.GONE, dietViewer.findViewById(R.id.home_main_layout).getVisibility());
	}

	@Test
	public void theBarAndTheEntryScreensSurviveARecreate() {
		ActivityController<DietViewer> home = Robolectric.buildActivity(DietViewer.class).setup();
		TestData.waitForGraph();
		// After recreation the main activity must hold one fragment, not a second copy.
		home.recreate();
		TestData.waitForGraph();
		dietViewer = home.get();
		assertEquals(1, dietViewer.getSupportFragmentManager().getFragments().size());
		assertNotNull(open(R.id.weight_button).findViewById(R.id.weight_edit));

		new BaseFoodCtrl(dietViewer).execute();
		// The kind extra selects the entry screen: 1 gives the meal screen and 2 the exercise
		// screen, as the dialogs found below show.
		Intent intent = new Intent(dietViewer, SaveActivity.class).putExtra("kind", 1);
		ActivityController<SaveActivity> controller = Robolectric.buildActivity(SaveActivity.class, intent).setup();
		shadowOf(controller.get()).clickMenuItem(R.id.action_add);
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		((Spinner) input.findViewById(R.id.category_spinner)).setSelection(0);
		idle();
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof DailyGraphFragment);
		// The graph shown after adding a meal must still be in the container after recreation and
		// draw without error.
		SaveActivity meal = controller.recreate().get();
		idle();
		Fragment graph = meal.getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(graph instanceof DailyGraphFragment);
		draw(graph.getView());
		// Back from the graph returns to the list, which shows the one meal added before
		// recreation.
		meal.onBackPressed();
		idle();
		assertEquals(1, ((ListView) meal.findViewById(R.id.list)).getAdapter().getCount());

		intent.putExtra("kind", 2);
		// Recreated before use to check that the exercise add dialog still opens afterwards.
		SaveActivity exercise = Robolectric.buildActivity(SaveActivity.class, intent).setup().recreate().get();
		shadowOf(exercise).clickMenuItem(R.id.action_add);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exercise_name_edit));
	}

	private SaveActivity open(int buttonId) {
		// The fab opens the entry buttons first, and idle lets their show animation run.
		dietViewer.findViewById(R.id.fab).performClick();
		idle();
		dietViewer.findViewById(buttonId).performClick();
		// SaveActivity is started for result, so the intent comes from the for-result queue with
		// its request code.
		ShadowActivity.IntentForResult started = shadowOf(dietViewer).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		// Built from that intent so SaveActivity gets the extras the button set.
		SaveActivity save = Robolectric.buildActivity(SaveActivity.class, started.intent).setup().get();
		idle();
		return save;
	}

	/** 食事の種類と食事区分を選び、その区分の先頭の食品を追加して一覧に戻ります。 */
	private void addMeal(SaveActivity save, int mealKind, int category) {
		// The add menu item opens the input dialog, read as the latest dialog.
		shadowOf(save).clickMenuItem(R.id.action_add);
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		((Spinner) input.findViewById(R.id.meal_kind_spinner)).setSelection(mealKind);
		((Spinner) input.findViewById(R.id.category_spinner)).setSelection(category);
		// Lets the spinner selections take effect before the dialog is confirmed.
		idle();
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Confirming a meal shows DailyGraphFragment; back returns to the list for the next call.
		assertTrue(save.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DailyGraphFragment);
		save.onBackPressed();
		idle();
	}

	/**
	 * Builds a kg weight row with the same stored and displayed weight and a fixed time, for
	 * inserting directly through WeightMng.
	 */
	private static WeightData weight(String date, double kg, int kind) {
		WeightData data = new WeightData();
		data.setWeight(kg);
		data.setDispWeight(kg);
		data.setUnit("WEIGHT_UNIT_KG");
		data.setDate(date);
		data.setComment("");
		data.setTime("070000");
		data.setWeightKind(kind);
		return data;
	}

	private static void draw(View view) {
		// A view not yet laid out has zero size, so it gets 480 x 640 before being drawn onto a
		// bitmap of that size.
		view.layout(0, 0, 480, 640);
		view.draw(new Canvas(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)));
	}

	private static void idle() {
		// Robolectric holds main-looper work posted by clicks and animations until the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
