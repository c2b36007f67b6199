/*
 * Seeds weights, calories and graph settings through a first activity, then starts the main screen
 * with TestData.startMain. The home page is checked by drawing the window into a bitmap and
 * counting pixels of exact resource colours inside each graph's band. A touch must then draw the
 * pointer line, and a night weight must appear only after a repaint that reacquires data. The
 * helpers insert rows dated relative to today through the Mng classes.
 */
package com.appspot.nagasaki.yuichi.dietviewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.TestData;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatusData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatusMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphScroll;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The home page: DietViewer started after the wizard loads the graphs and fills the cards.
 * The screen is drawn into a bitmap (target/home.png) and read by colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	@Test
	public void homePageShowsTheGraphsAndTheLatestValues() throws Exception {
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		TestData.insertBase(first);
		status(first);
		// Mornings are recorded 40, 20, 1 and 0 days back, plus a night reading yesterday. The
		// cards compare like with like: 64.8 minus yesterday's morning 65.0 gives -0.2kg, and
		// later today's night 64.6 minus yesterday's night 65.4 gives -0.8kg.
		weight(first, 40, 1, 66.0, 25.0);
		weight(first, 20, 1, 65.6, 24.8);
		weight(first, 1, 1, 65.0, 24.5);
		weight(first, 1, 2, 65.4, 24.6);
		weight(first, 0, 1, 64.8, 24.2);
		calorie(first, 1, 1800);
		// Today's 2000 against yesterday's 1800 gives the +200kcal change on the calorie card.
		calorie(first, 0, 2000);

		DietViewer dietViewer = TestData.startMain();
		Main main = dietViewer.getMain();
		GraphContext context = main.getContext();
		GraphScroll graphScroll = main.getGraphScroll();
		Bitmap screen = screen(dietViewer, "home.png");

		// 重さは上、体脂肪率は下、移動平均線と目標体重の線(緑)
		int top = context.getTopGraphTop();
		int bottom = context.getBottomGraphTop();
		int height = context.getGraphHeight();
		assertTrue(count(screen, 0, screen.getWidth(), top, top + height, color(dietViewer, R.color.graph_weight)) > 0);
		assertTrue(count(screen, 0, screen.getWidth(), bottom, bottom + height, color(dietViewer, R.color.graph_body_fat)) > 0);
		assertTrue(count(screen, 0, screen.getWidth(), top, top + height, color(dietViewer, R.color.ma_line)) > 0);
		assertTrue(greenPixels(screen, top, top + height) > 0);
		// 最新の日が見えている(右端までスクロール)
		assertEquals(main.getBaseView().getWidth() - graphScroll.getWidth(), graphScroll.getScrollX());
		// カード
		assertEquals("64.8kg", text(dietViewer, R.id.weight_condition, R.id.condition_top_value_text));
		assertEquals("-0.2kg", text(dietViewer, R.id.weight_condition, R.id.condition_changed_value_text));
		assertEquals("24.2%", text(dietViewer, R.id.body_fat_condition, R.id.condition_top_value_text));
		assertEquals("2000kcal", text(dietViewer, R.id.total_calorie_condition, R.id.condition_top_value_text));
		assertEquals("+200kcal", text(dietViewer, R.id.total_calorie_condition, R.id.condition_changed_value_text));

		// 触れた日に縦線
		int x = context.getMargin() + (context.getDayCount() - 3) * context.getSpace() * 2 + context.getSpace() - graphScroll.getScrollX();
		graphScroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, top + 10, 0));
		screen = screen(dietViewer, "home_touch.png");
		// Only columns x-1 and x are counted, so the pointer must fill more than half the band
		// height there.
		assertTrue(count(screen, x - 1, x + 1, top, top + height, color(dietViewer, R.color.pointer)) > height / 2);

		// データを読み直さない再描画(アニメーション設定なし)
		main.repaint();

		// 今日の夜の体重を追加して再描画: 今日の朝の枠から右に線が延びる
		int morning = x + 2 * context.getSpace() * 2 - context.getSpace() / 2;
		int night = morning + context.getSpace();
		// Before the night weight exists, no pixel in weight colour lies in that span.
		assertEquals(0, count(screen, morning + 2, night + 1, top, top + height, color(dietViewer, R.color.graph_weight)));
		weight(dietViewer, 0, 2, 64.6, 24.0);
		// Without this flag, repaint redraws from the data already loaded, as in the call above,
		// so the new row would not appear.
		context.setReacquisition(true);
		main.repaint();
		// Waits for the graph work to finish before the window is captured again.
		TestData.waitForGraph();
		screen = screen(dietViewer, "home_repaint.png");
		assertTrue(count(screen, morning + 2, night + 1, top, top + height, color(dietViewer, R.color.graph_weight)) > 0);
		assertEquals("64.6kg", text(dietViewer, R.id.weight_condition, R.id.condition_top_value_text));
		assertEquals("-0.8kg", text(dietViewer, R.id.weight_condition, R.id.condition_changed_value_text));
	}

	@Test
	public void emptyDatabaseShowsNoPoints() throws Exception {
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		TestData.insertBase(first);

		DietViewer dietViewer = TestData.startMain();
		Bitmap screen = screen(dietViewer, "home_empty.png");

		// グラフの範囲(カードのアイコンは除く)
		int bottom = dietViewer.getMain().getGraphView().getHeight();
		assertEquals(0, count(screen, 0, screen.getWidth(), 0, bottom, color(dietViewer, R.color.graph_weight)));
		assertEquals(0, count(screen, 0, screen.getWidth(), 0, bottom, color(dietViewer, R.color.graph_body_fat)));
		// With no weights, the card's top value area is hidden.
		assertFalse(dietViewer.findViewById(R.id.weight_condition).findViewById(R.id.condition_top).isShown());
	}

	/**
	 * Draws the whole decor view at its laid-out size. The PNG copy needs an existing target
	 * folder, or FileOutputStream throws.
	 */
	private static Bitmap screen(DietViewer dietViewer, String name) throws Exception {
		View root = dietViewer.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return bitmap;
	}

	private static int count(Bitmap bitmap, int left, int right, int top, int bottom, int color) {
		int count = 0;
		// Columns are clamped to the bitmap but rows are not, so top and bottom must lie inside it
		// or getPixel throws. The right and bottom ends are exclusive, and only exact colour
		// matches count, so blended edge pixels are missed.
		for (int x = Math.max(0, left); x < Math.min(right, bitmap.getWidth()); x++) {
			for (int y = top; y < bottom; y++) {
				if (bitmap.getPixel(x, y) == color) {
					count++;
				}
			}
		}
		return count;
	}

	// 目標体重の線(緑)の画素。細い線は背景と混ざるので緑が強い画素を数える
	private static int greenPixels(Bitmap bitmap, int top, int bottom) {
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = top; y < bottom; y++) {
				int pixel = bitmap.getPixel(x, y);
				// For example, a pixel of red 90, green 150, blue 100 counts, since green leads
				// both by more than 30; white or grey never counts.
				if (Color.green(pixel) - Color.red(pixel) > 30 && Color.green(pixel) - Color.blue(pixel) > 30) {
					count++;
				}
			}
		}
		return count;
	}

	private static int color(DietViewer dietViewer, int id) {
		// Forces full alpha so the value compares equal to the opaque pixels read back from the
		// ARGB bitmap.
		return dietViewer.getResources().getColor(id) | 0xFF000000;
	}

	private static String text(DietViewer dietViewer, int card, int id) {
		return ((TextView) dietViewer.findViewById(card).findViewById(id)).getText().toString();
	}

	private static void weight(DietViewer dietViewer, int daysAgo, int kind, double kg, double bodyFat) throws Exception {
		WeightData data = new WeightData();
		data.setWeight(kg);
		data.setDispWeight(kg);
		data.setUnit("WEIGHT_UNIT_KG");
		data.setBodyFat(bodyFat);
		data.setFatWeight(kg * bodyFat / 100);
		data.setDispFatWeight(kg * bodyFat / 100);
		// 2.89 is 1.7 squared, giving the BMI for a 1.7 m height. Fat weight follows the
		// percentage: 64.8 kg at 24.2% is about 15.68 kg.
		data.setBmi(kg / 2.89);
		data.setComment("");
		// Kind 1 is written as the 07:00 reading; any other kind is written as 21:00.
		data.setTime(kind == 1 ? "07:00" : "21:00");
		data.setWeightKind(kind);
		new WeightMng(dietViewer).insert(data, new DateUtils().getDate(new DateUtils().dbDate(), -daysAgo));
	}

	private static void calorie(DietViewer dietViewer, int daysAgo, double total) throws Exception {
		CalorieData data = new CalorieData();
		data.setDate(new DateUtils().getDate(new DateUtils().dbDate(), -daysAgo));
		data.setCalorie(total);
		// The total is split a quarter, a quarter and a half, so 2000 gives 500, 500 and 1000,
		// with a fixed 200 for exercise.
		data.setCalorieBreakfast(total / 4);
		data.setCalorieLunch(total / 4);
		data.setCalorieDinner(total / 2);
		data.setCalorieExercise(200);
		new CalorieMng(dietViewer).insert(data);
	}

	// 移動平均線と目標体重の線だけを表示する設定
	private static void status(DietViewer dietViewer) {
		StatusMng statusMng = new StatusMng(dietViewer);
		// The default row is inserted first so that getData has a row to change and update can
		// write it back.
		statusMng.insertDefault();
		StatusData status = statusMng.getData();
		status.setTargetLine("true");
		status.setMaLine("true");
		statusMng.update(status);
	}
}
