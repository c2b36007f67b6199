/*
 * Opens the menu on a diary seeded by Diary.start(), taps export and confirms. It then reads the
 * written CSV back and checks the version line, the first weight row and each section header at
 * its index. It also checks that the closing alert mentions the file path.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.menu.MenuDialog;
import com.appspot.nagasaki.yuichi.dietviewer.io.Diary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExportTaskTest {

	@Test
	public void exportWritesEverySectionAndNamesTheFile() throws Exception {
		DietViewer dietViewer = Diary.start();

		MenuDialog.getInstance(dietViewer).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_export).performClick();
		Diary.confirm();
		String alert = Diary.alert();

		File file = Diary.exportFile();
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals("1.0.1", lines.get(0));
		assertTrue(lines.get(1).startsWith("\"20260301\",\"2026\",\"2\",\"1\",\"1\",\"65.5\""));
		assertEquals("Calorie1.0.1", lines.get(4));
		assertEquals("Meal1.0.0", lines.get(5));
		assertEquals("Exercise1.0.1", lines.get(9));
		assertEquals(List.of("Comment1.0.0", "ExerciseList1.0.1", "FoodCategoryList1.0.0", "FoodList1.0.0"),
				lines.subList(13, lines.size()));
		assertTrue(alert, alert.contains(file.getPath()));
	}
}
