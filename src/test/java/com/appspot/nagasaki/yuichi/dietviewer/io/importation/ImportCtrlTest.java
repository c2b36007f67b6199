/*
 * Round-trips diary data between the CSV export and the importer, driving ImportCtrl either
 * through the menu's import sheet or directly with a file name and folder. Files come from an
 * export or are written by hand. The tests then check the databases, the import_error.txt log
 * under Define.SDCardPath and the alert text. Importing a whole backup asks for confirmation
 * before the alert, while the hand-written calorie file goes straight to its alert.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.data.CommentData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.CommentMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.menu.MenuDialog;
import com.appspot.nagasaki.yuichi.dietviewer.io.Diary;
import com.appspot.nagasaki.yuichi.dietviewer.io.export.ExportCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportCtrlTest {

	@Test
	public void editedBackupImportsBackThroughTheMenuAndReportsBadRows() throws Exception {
		DietViewer dietViewer = Diary.start();
		// Confirming and taking the alert here clears the export's dialogs before the import opens
		// its own.
		new ExportCtrl(dietViewer).execute(false);
		Diary.confirm();
		Diary.alert();
		File file = Diary.exportFile();
		List<String> lines = Files.readAllLines(file.toPath());
		// Changes the first weight row's 65.5 pair to 64.0, which must come back as the first
		// weight after import.
		lines.set(1, lines.get(1).replace("\"65.5\",\"65.5\"", "\"64.0\",\"64.0\""));
		int meals = lines.indexOf("Meal1.0.0") + 1;
		// Both rows go in at the same index, so the id 9 row ends up first. Neither is stored,
		// since the meal count stays at the exported 3.
		lines.add(meals, "\"8\",\"20260304\",\"120000\",\"1\",\"2\",\"Bread\",\"abc\",");
		lines.add(meals, "\"9\",\"20260304\",\"190000\",\"1\",\"3\",\"Soup\",\"1.5\",");
		Files.write(file.toPath(), lines);
		// Added after the export, so this weight is not in the file. The weight count of 3
		// afterwards shows that this import replaces weights instead of adding to them.
		Diary.weight(dietViewer, "20260310", 70, "");

		MenuDialog.getInstance(dietViewer).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_import).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		((AutoCompleteTextView) sheet.findViewById(R.id.import_files_dropdown)).setText(file.getName());
		sheet.findViewById(R.id.import_button).performClick();
		Diary.confirm();
		String alert = Diary.alert();

		List<WeightData> weights = new WeightMng(dietViewer).getList();
		assertEquals(3, weights.size());
		assertEquals(64.0, weights.get(0).getWeight(), 0);
		assertEquals(65.0, weights.get(1).getWeight(), 0);
		assertEquals("day 1", weights.get(0).getComment());
		assertEquals(3, new MealMng(dietViewer).selectList(null).size());
		assertEquals(3, new DailyExerciseMng(dietViewer).selectList(null).size());
		// There is one log entry per rejected row: the row number, then the import error text,
		// each followed by a newline.
		String error = dietViewer.getString(R.string.row) + " :%d//\n" + dietViewer.getString(R.string.error_import) + "\n";
		assertEquals(String.format(error, 4) + String.format(error, 5),
				new String(Files.readAllBytes(Paths.get(Define.SDCardPath, "dietviewer", "import_error.txt"))));
		assertTrue(alert, alert.startsWith(dietViewer.getString(R.string.error_part_failed)));
	}

	@Test
	public void calorieFileMergesWithoutWipingTheWeights() throws Exception {
		DietViewer dietViewer = Diary.start();
		File file = new File(Diary.exportFile().getParentFile(), "calorie.csv");
		file.getParentFile().mkdirs();
		// The file holds only Calorie and Meal sections. The 3 seeded weights stay, the 20260302
		// calorie total is taken, and the two meal rows raise the meal count from 3 only to 4.
		Files.write(file.toPath(), List.of("Calorie1.0.1",
				"\"20260302\",\"2026\",\"2\",\"2\",\"2\",\"1500.0\",\"400.0\",\"500.0\",\"600.0\",\"0.0\",\"100.0\","
						+ "\"0.0\",\"0.0\",\"0.0\",\"0.0\",\"0.0\",\"0.0\",",
				"Meal1.0.0",
				"\"1\",\"20260301\",\"080000\",\"1\",\"1\",\"Rice\",\"301\",",
				"\"2\",\"20260302\",\"120000\",\"1\",\"2\",\"Noodles\",\"500\","));

		new ImportCtrl(dietViewer, file.getName(), file.getParent()).execute();
		String alert = Diary.alert();

		assertTrue(alert, alert.startsWith(dietViewer.getString(R.string.import_export_import_finish)));
		assertEquals(3, new WeightMng(dietViewer).getList().size());
		assertEquals(1500.0, new CalorieMng(dietViewer).getDayData("20260302").getCalorie(), 0);
		assertEquals(4, new MealMng(dietViewer).selectList(null).size());
	}

	@Test
	public void anImportThatCannotWriteItsLogEndsWithAMessage() throws Exception {
		DietViewer dietViewer = Diary.start();
		File file = new File(Diary.exportFile().getParentFile(), "calorie.csv");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), List.of("Calorie1.0.1"));
		// a folder where the log file should be
		File log = new File(Define.SDCardPath, "dietviewer/import_error.txt");
		// Any existing file is deleted first, since mkdirs cannot turn an existing file into a
		// folder.
		log.delete();
		log.mkdirs();

		try {
			new ImportCtrl(dietViewer, file.getName(), file.getParent()).execute();
		} finally {
			// Removes the empty folder even if execute throws, so later tests can write the log
			// again.
			log.delete();
		}

		String alert = Diary.alert();
		// The file is only a header, yet the import still ends with the partial failure message
		// because the log could not be written.
		assertTrue(alert, alert.startsWith(dietViewer.getString(R.string.error_part_failed)));
	}

	@Test
	public void theFirstRecordChoosesTheImport() throws Exception {
		DietViewer dietViewer = Diary.start();
		File dir = Diary.exportFile().getParentFile();
		dir.mkdirs();
		// The first line names the section, so a Comment header imports comments, while an unknown
		// header yields only the unknown-file message.
		Files.write(Paths.get(dir.getPath(), "comments.csv"), List.of("Comment1.0.0", "\"1\",\"Good day\","));
		Files.write(Paths.get(dir.getPath(), "other.csv"), List.of("Other1.0.0"));

		new ImportCtrl(dietViewer, "comments.csv", dir.getPath()).execute();
		Diary.alert();
		assertEquals("Good day", new CommentMng(dietViewer).getList().get(0).getComment());

		new ImportCtrl(dietViewer, "other.csv", dir.getPath()).execute();
		assertEquals(dietViewer.getString(R.string.import_export_import_unknown), Diary.alert());
	}

	@Test
	public void textWithQuotesAndCommasSurvivesTheRoundTrip() {
		DietViewer dietViewer = Diary.start();
		// Holds quotes, a comma and a newline together; each would split or end a field unless the
		// export escapes it.
		String text = "he said \"hi\", ok\nbye";
		CommentData comment = new CommentData();
		comment.setComment(text);
		new CommentMng(dietViewer).insert(comment);
		Diary.weight(dietViewer, "20260305", 64, text);
		new ExportCtrl(dietViewer).execute(false);
		Diary.confirm();
		Diary.alert();

		new ImportCtrl(dietViewer, Diary.exportFile().getName(), Diary.exportFile().getParent()).execute();
		// Importing the whole backup asks for confirmation, just as in the menu-driven import.
		Diary.confirm();
		String alert = Diary.alert();

		assertTrue(alert, alert.startsWith(dietViewer.getString(R.string.import_export_import_finish)));
		assertEquals(text, new CommentMng(dietViewer).getList().get(0).getComment());
		assertEquals(text, new WeightMng(dietViewer).getDayData("20260305", 1).getComment());
	}
}
