/*
 * Checks that Calculation's month, quarter and year averages come from the weight rows of their
 * period. It also checks that a quarter row is removed once its last weight is deleted.
 */
package com.appspot.nagasaki.yuichi.dietviewer.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.db.MonthMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.QuarterAverageMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.YearAverageMng;
import com.appspot.nagasaki.yuichi.dietviewer.io.Diary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

	@Test
	public void averagesTakeTheWeightsOfTheirPeriodAndFollowDeletes() {
		// Rows as an upgraded database holds them: year and month columns left at 0.
		DietViewer dietViewer = Robolectric.buildActivity(DietViewer.class).setup().get();
		Diary.weight(dietViewer, "20260301", 65, "");
		Diary.weight(dietViewer, "20260320", 67, "");
		// A weight of 0 on the 31st; the March average 66 = (65 + 67) / 2 shows it is left out.
		Diary.weight(dietViewer, "20260331", 0, "");
		Diary.weight(dietViewer, "20260402", 70, "");
		Calculation calculation = new Calculation(dietViewer);

		// Month 2 updates the "202603" row, so months are counted from 0 here.
		calculation.updateMonth(2026, 2);
		calculation.updateQuarterAverage(2026);
		calculation.updateYear(2026);
		assertEquals(66, new MonthMng(dietViewer).getMonthData("202603").getWeight(), 0);
		// Quarter 0 is January to March, giving 66; quarter 1 holds only the April weight, 70.
		assertEquals(66, new QuarterAverageMng(dietViewer).getData(2026, 0).getWeight(), 0);
		assertEquals(70, new QuarterAverageMng(dietViewer).getData(2026, 1).getWeight(), 0);
		// 67.3333 = (65 + 67 + 70) / 3 = 202 / 3, taken over the weights themselves and not over
		// the quarter averages, which would give 68.
		assertEquals(67.3333, new YearAverageMng(dietViewer).getData(2026).getWeight(), 0);

		SQLiteDatabase db = dietViewer.getDatabaseHelper().getWritableDatabase();
		db.delete("weight", "date = ?", new String[] {"20260402"});
		db.close();
		// Month 3 is April; with its only weight gone the quarter row is removed rather than kept
		// at 0.
		calculation.updateQuarter(2026, 3);
		assertNull(new QuarterAverageMng(dietViewer).getData(2026, 1));
	}
}
