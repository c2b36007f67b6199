/*
 * Test helpers shared by the activity tests. insertBase writes one base row through BaseMng and
 * reads it back. startMain builds the main activity, then blocks in waitForGraph until
 * GraphView.waiting turns false.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphView;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts DietViewer and waits for the home graph's loader, which reads the database on its own
 * thread. Seeds the base row as the first-run wizard stores it: 170 cm, 65 kg, target 60 kg, 90 days.
 */
public class TestData {

	public static BaseData insertBase(AbstractDBActivity activity) {
		BaseData base = new BaseData();
		base.setHeight(170);
		base.setDispHeight(170);
		base.setHeightUnit("HEIGHT_UNIT_CM");
		base.setWeightUnit("WEIGHT_UNIT_KG");
		base.setSex("SEX_Male");
		base.setBirthDate("19800101");
		base.setActivityMultiplier("ACTIVITY_MULTIPLIER_Sedentary");
		base.setCurrentWeight(65);
		base.setDispCurrentWeight(65);
		base.setTargetWeight(60);
		base.setDispTargetWeight(60);
		base.setDietPeriod(90);
		base.setPeriod(365);
		base.setRelevantDate("20260101");
		base.setInputSystem("INPUT_SYSTEM_TWICE");
		base.setVersion("3.3.3");
		new BaseMng(activity).insert(base);
		// Returns the row read back from the database, not the object built above, so callers see
		// what BaseMng actually stored.
		return new BaseMng(activity).getBaseData();
	}

	public static DietViewer startMain() {
		DietViewer dietViewer = Robolectric.buildActivity(DietViewer.class).setup().get();
		waitForGraph();
		return dietViewer;
	}

	public static void waitForGraph() {
		// Polls up to 1000 times with a 10 ms sleep between tries, so it gives up after about ten
		// seconds plus the time spent idling.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!GraphView.waiting) {
				// Once the loader is done, one more simulated second lets delayed main-thread
				// posts run before the caller looks at the screen.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Reached only when waiting never turned false within the 1000 tries.
		fail("the graph did not load");
	}
}
