/*
 * Each test seeds weights and calorie totals dated relative to today. It then runs
 * GraphContext.generate and GraphDataDirector.execute on the test thread and reads the builders'
 * lists. A fresh GraphContext is made for each test, and the activity serves as the database
 * source.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.TestData;
import com.appspot.nagasaki.yuichi.dietviewer.data.CalorieData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.data.GraphWeightData;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules the graph rests on, through GraphContext.generate and GraphDataDirector.execute as the
 * loader runs them: scaling to the graph height, morning/night kinds, an empty database.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphDataDirectorTest {
	private DietViewer dietViewer;
	private GraphContext context;

	@Before
	public void setUp() {
		// 基本情報が無いので初期設定へ進み、グラフは読み込まれない
		dietViewer = Robolectric.buildActivity(DietViewer.class).setup().get();
		// Written after startup, so the graph is built only by load below.
		TestData.insertBase(dietViewer);
		context = new GraphContext();
	}

	@Test
	public void pointsLieInsideTheGraphAndAHigherValueIsHigherUp() throws Exception {
		// Two days ago morning 60, yesterday morning 70 and night 65; kind 1 is morning and 2
		// night.
		weight(2, 1, 60.0);
		weight(1, 1, 70.0);
		weight(1, 2, 65.0);
		// Yesterday 1500, today 2500; the day two days ago has no total.
		calorie(1, 1500);
		calorie(0, 2500);
		GraphDataDirector director = load();

		// 1日の並び: 2日前の朝, 夜, 1日前の朝, 夜, 今日の朝, 夜
		List<GraphWeightData> weights = director.getWeightDataBuilder().getList(GraphPolicy.WEIGHT_KIND_OneDay);
		// Indices follow the one-day order: 0 is two days ago morning, 2 yesterday morning, 3
		// yesterday night.
		int y60 = y(weights.get(0), GraphPolicy.ITEM_Weight);
		int y70 = y(weights.get(2), GraphPolicy.ITEM_Weight);
		int y65 = y(weights.get(3), GraphPolicy.ITEM_Weight);
		// Screen y grows downward, so a larger weight has a smaller y: 70 above 65 above 60.
		assertTrue(y70 < y65 && y65 < y60);
		assertTrue(0 <= y70 && y60 <= context.getGraphHeight());

		List<? extends AbstractGraphData> calories = director.getCalorieDataBuilder().getList();
		// Index 0 is two days ago, so 1 is yesterday's 1500 and 2 today's 2500.
		int y1500 = y(calories.get(1), GraphPolicy.ITEM_Total);
		int y2500 = y(calories.get(2), GraphPolicy.ITEM_Total);
		assertTrue(y2500 < y1500);
		assertTrue(0 <= y2500 && y1500 <= context.getGraphHeight());
	}

	@Test
	public void morningAndNightWeightsGoToTheirOwnKind() throws Exception {
		weight(1, 1, 70.0);
		weight(1, 2, 65.0);
		// Only a night weight today; with the earliest weight yesterday, each kind covers two
		// days.
		weight(0, 2, 64.0);
		GraphDataDirector director = load();

		List<GraphWeightData> morning = director.getAllAM();
		List<GraphWeightData> night = director.getAllPM();
		assertEquals(70.0, morning.get(0).getGraphWeight().getWeight(), 0);
		// Today has no morning weight, so its slot holds null.
		assertNull(morning.get(1).getGraphWeight());
		assertEquals(65.0, night.get(0).getGraphWeight().getWeight(), 0);
		assertEquals(64.0, night.get(1).getGraphWeight().getWeight(), 0);
		// 1日の並びは朝と夜の2枠
		List<GraphWeightData> oneDay = director.getWeightDataBuilder().getList(GraphPolicy.WEIGHT_KIND_OneDay);
		// Two days times the morning and night slots gives 4.
		assertEquals(4, oneDay.size());
		assertEquals(GraphPolicy.WEIGHT_KIND_Night, oneDay.get(1).getWeightKind());
		assertEquals(65.0, oneDay.get(1).getGraphWeight().getWeight(), 0);
		// Index 2 is today's morning, which has no weight.
		assertNull(oneDay.get(2).getGraphWeight());
	}

	/**
	 * Builds the context and then the director from what the database holds now.
	 */
	private GraphDataDirector load() {
		context.generate(dietViewer);
		GraphDataDirector director = new GraphDataDirector();
		director.execute(dietViewer, context);
		return director;
	}

	private static int y(AbstractGraphData data, String item) {
		// The point's y for that item, in the graph's coordinates bounded by getGraphHeight.
		return data.getPointY(item).get();
	}

	/**
	 * Kind 1 is stored at 07:00 and any other kind at 21:00; the date is today minus daysAgo.
	 */
	private void weight(int daysAgo, int kind, double kg) throws Exception {
		WeightData data = new WeightData();
		data.setWeight(kg);
		data.setDispWeight(kg);
		data.setUnit("WEIGHT_UNIT_KG");
		data.setComment("");
		data.setTime(kind == 1 ? "07:00" : "21:00");
		data.setWeightKind(kind);
		new WeightMng(dietViewer).insert(data, new DateUtils().getDate(new DateUtils().dbDate(), -daysAgo));
	}

	private void calorie(int daysAgo, double total) throws Exception {
		CalorieData data = new CalorieData();
		data.setDate(new DateUtils().getDate(new DateUtils().dbDate(), -daysAgo));
		data.setCalorie(total);
		new CalorieMng(dietViewer).insert(data);
	}
}
