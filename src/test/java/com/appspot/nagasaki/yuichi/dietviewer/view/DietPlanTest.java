/*
 * Opens the diet plan page on a diary with base data and edits target weight and period through
 * the keypad dialogs. It checks that the daily limit follows each edit and that the values reach
 * the base table and survive a restart. A second test checks the basal metabolism formula for a
 * woman outside Japan.
 */
package com.appspot.nagasaki.yuichi.dietviewer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.TestData;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.CalorieAnalysis;
import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {

	@Test
	public void targetAndPeriodAreEditedThroughTheKeypadsAndKept() {
		TestData.insertBase(Robolectric.buildActivity(DietViewer.class).setup().get());
		DietViewer dietViewer = TestData.startMain();
		dietViewer.getMain().dietPlan();
		assertEquals(View.VISIBLE, dietViewer.findViewById(R.id.diet_plan_main_layout).getVisibility());
		assertEquals(View.GONE, dietViewer.findViewById(R.id.home_main_layout).getVisibility());
		// 65 kg -> 60 kg in 90 days: 7200 kcal per kg, 400 kcal a day below the daily average
		int average = new CalorieAnalysis(65, "19800101", 170, "SEX_Male", "ACTIVITY_MULTIPLIER_Sedentary", Locale.getDefault()).getAverageDailyCalorie();
		assertEquals("60.0", text(dietViewer, R.id.target_weight_text));
		assertEquals("kg", text(dietViewer, R.id.target_weight_unit_text));
		assertEquals("90", text(dietViewer, R.id.diet_period_text));
		assertEquals(String.valueOf(average - 400), text(dietViewer, R.id.limit_calorie_text));

		dietViewer.findViewById(R.id.target_weight_layout).performClick();
		// Keys 5 and 8 give 58. Losing 7 kg over 90 days at 7200 kcal per kg means 560 kcal a day
		// below average.
		enter(R.id.Button05, R.id.Button08);
		assertEquals("58", text(dietViewer, R.id.target_weight_text));
		assertEquals(String.valueOf(average - 560), text(dietViewer, R.id.limit_calorie_text));
		dietViewer.findViewById(R.id.diet_period_layout).performClick();
		// Keys 1, 2 and 0 give 120 days, so the same 7 kg gives 7 times 7200 over 120, which is
		// 420 kcal a day.
		enter(R.id.Button01, R.id.Button02, R.id.Button0);
		assertEquals("120", text(dietViewer, R.id.diet_period_text));
		assertEquals(String.valueOf(average - 420), text(dietViewer, R.id.limit_calorie_text));

		BaseData base = new BaseMng(dietViewer).getBaseData();
		assertEquals(58.0, base.getTargetWeight(), 0);
		assertEquals(58.0, base.getDispTargetWeight(), 0);
		assertEquals(120, base.getDietPeriod());
		// Height is checked too, so saving the plan must leave the other base fields unchanged.
		assertEquals(170.0, base.getHeight(), 0);
		assertEquals(170.0, base.getDispHeight(), 0);

		DietViewer restarted = TestData.startMain();
		restarted.getMain().dietPlan();
		// Right after entry the text is 58 as typed, while a restarted page formats the stored
		// value as 58.0.
		assertEquals("58.0", text(restarted, R.id.target_weight_text));
		assertEquals("120", text(restarted, R.id.diet_period_text));
	}

	@Test
	public void femaleBasalRateOutsideJapanUsesTheAgeCoefficient47() {
		int age = new DateUtils().age("19800101");
		CalorieAnalysis analysis = new CalorieAnalysis(60, "19800101", 160, "SEX_Female", "ACTIVITY_MULTIPLIER_Sedentary", Locale.US);
		// The formula is 9.6 per kg, plus 665, plus 1.7 per cm, minus 4.7 per year of age. At age
		// 46 this gives 576 + 665 + 272 - 216.2 = 1296.8, truncated to 1296.
		assertEquals((int) (9.6 * 60 + 665.0 + 1.7 * 160 - 4.7 * age), analysis.getBasalMetabolismRate());
	}

	/** 最後に開いたテンキーダイアログでキーを押して OK します。 */
	private static void enter(int... keys) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int key : keys) {
			dialog.findViewById(key).performClick();
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper lets the dialog's posted updates reach the page before its texts
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(DietViewer dietViewer, int id) {
		return ((TextView) dietViewer.findViewById(id)).getText().toString();
	}
}
