/*
 * Inserts four morning weights for early January 2026, opens the information page and checks each
 * derived value against them. It then adds an evening weight with a statistics_save marker. The
 * next display must pick up the new current weight and clear the marker.
 */
package com.appspot.nagasaki.yuichi.dietviewer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractDBActivity;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.TestData;
import com.appspot.nagasaki.yuichi.dietviewer.analysis.BMI;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatisticsSaveMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	@Test
	public void showsTheValuesComputedFromTheRecords() {
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		TestData.insertBase(first);
		weight(first, "20260101", "070000", 1, 65.0, 0, 0);
		weight(first, "20260102", "070000", 1, 66.2, 0, 1.2);
		weight(first, "20260103", "070000", 1, 64.1, 0, -2.1);
		// Only the last day has a body fat value, which the page shows as the current 22.5%.
		weight(first, "20260104", "070000", 1, 64.5, 22.5, 0.4);
		DietViewer dietViewer = TestData.startMain();
		dietViewer.getMain().information();

		assertEquals("64.50kg", text(dietViewer, R.id.NowWeightText));
		assertEquals("22.5%", text(dietViewer, R.id.NowBodyFatText));
		// BMI 22.32 (male): above the standard line 22
		assertEquals("Obesity level 1", text(dietViewer, R.id.StateText));
		assertEquals("60.00kg", text(dietViewer, R.id.TargetText));
		// This is the current 64.5 minus the target 60.0; the maximum-weight difference below is
		// 64.5 minus 66.2.
		assertEquals("+4.5kg", text(dietViewer, R.id.TargetDiff));
		assertEquals("63.57kg", text(dietViewer, R.id.StandardText));
		assertEquals("66.20kg", text(dietViewer, R.id.MaxWeightText));
		assertEquals("-1.7kg", text(dietViewer, R.id.MaxWeightDiff));
		assertEquals("64.10kg", text(dietViewer, R.id.MinWeightText));
		// These are the largest rise and fall among the change values, 1.2 and -2.1.
		assertEquals("1.20kg", text(dietViewer, R.id.PlusVaritationText));
		assertEquals("-2.10kg", text(dietViewer, R.id.MinusVaritationText));

		// 新しい体重は statistics_save の行があると次の表示で現在体重に反映される
		weight(dietViewer, "20260104", "200000", 2, 63.9, 22.0, -0.6);
		new StatisticsSaveMng(dietViewer).insert("20260104");
		dietViewer.getMain().information();
		assertEquals("63.90kg", text(dietViewer, R.id.NowWeightText));
		// The display consumes the marker, so getList returns null afterwards.
		assertNull(new StatisticsSaveMng(dietViewer).getList());
	}

	private static void weight(AbstractDBActivity activity, String date, String time, int kind, double kg, double bodyFat, double change) {
		WeightData data = new WeightData();
		data.setWeight(kg);
		data.setDispWeight(kg);
		data.setUnit("WEIGHT_UNIT_KG");
		data.setBodyFat(bodyFat);
		// BMI is computed through the BMI class for the activity rather than passed in.
		data.setBmi(new BMI(activity).calc(kg));
		data.setChangeWeight(change);
		data.setDispChangeWeight(change);
		data.setComment("");
		data.setTime(time);
		data.setWeightKind(kind);
		new WeightMng(activity).insert(data, date);
	}

	private static String text(DietViewer dietViewer, int id) {
		return ((TextView) dietViewer.findViewById(id)).getText().toString();
	}
}
