/*
 * Runs the base food import twice under the Japanese locale qualifier and checks that the data
 * lands once, in list order. Boiled rice gets sequence 0 and its Japanese name, there are 21
 * categories, and the food count stays the same after the second run.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import static org.junit.Assert.assertEquals;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.FoodCategoryData;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.upgrade.FoodKindDbList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseFoodCtrlTest {

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseListIsStoredInItsOrderOnlyOnce() {
		DietViewer dietViewer = Robolectric.buildActivity(DietViewer.class).setup().get();
		new BaseFoodCtrl(dietViewer).execute();
		// Counted between the two runs, so a second execute that appended foods would break the
		// last assertion.
		int foods = new FoodMng(dietViewer).getList().size();
		new BaseFoodCtrl(dietViewer).execute();

		FoodCategoryData rice = new FoodCategoryMng(dietViewer).getData(FoodKindDbList.FOOD_ID_Boiled_rice);
		assertEquals(0, rice.getSequence());
		assertEquals("ご飯", rice.getName());
		assertEquals(21, new FoodCategoryMng(dietViewer).getList().size());
		assertEquals(foods, new FoodMng(dietViewer).getList().size());
	}
}
