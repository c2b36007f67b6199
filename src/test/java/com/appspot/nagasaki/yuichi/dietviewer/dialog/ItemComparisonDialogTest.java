/*
 * Opens the item-comparison sheet from the main screen's menu, picks items by calling the
 * dropdowns' click listeners, and applies them. It then checks the graph context, the stored
 * status row and a freshly started main activity. Applying with the first row picked in both item
 * dropdowns is refused with a toast and leaves the sheet open.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.TestData;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatusData;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatusMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.menu.MenuDialog;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemComparisonDialogTest {

	@Test
	public void chosenItemsAreDrawnKeptAndSurviveARestart() {
		// The first activity is only used to write the base row; the one started next finds it and
		// loads the graph.
		TestData.insertBase(Robolectric.buildActivity(DietViewer.class).setup().get());
		DietViewer dietViewer = TestData.startMain();
		MenuDialog.getInstance(dietViewer).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_item_comparison).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();

		pick(sheet, R.id.top_items_dropdown, 0);
		pick(sheet, R.id.bottom_items_dropdown, 0);
		sheet.findViewById(R.id.apply_button).performClick();
		assertEquals(dietViewer.getString(R.string.select_graph_item), ShadowToast.getTextOfLatestToast());
		assertTrue(sheet.isShowing());

		// Rows 1 and 2 map to body fat and fat mass, and row 1 of the weight-kind list to morning,
		// as the assertions below show.
		pick(sheet, R.id.top_items_dropdown, 1);
		pick(sheet, R.id.bottom_items_dropdown, 2);
		pick(sheet, R.id.bottom_weight_kind_dropdown, 1);
		sheet.findViewById(R.id.apply_button).performClick();
		// Apply reloads the graph on the loader's thread, so the context is read only after
		// waiting.
		TestData.waitForGraph();

		GraphContext context = dietViewer.getMain().getContext();
		assertEquals(GraphPolicy.ITEM_BodyFat, context.getTopPolicy().getItem());
		assertEquals(GraphPolicy.ITEM_FatMass, context.getBottomPolicy().getItem());
		StatusData status = new StatusMng(dietViewer).getData();
		assertEquals(GraphPolicy.ITEM_BodyFat, status.getTopItem());
		assertEquals(GraphPolicy.WEIGHT_KIND_Morning, status.getBottomWeightKind());

		// A new activity reads the choices back from the status row, including the graph mode that
		// apply set.
		DietViewer restarted = TestData.startMain();
		GraphContext restored = restarted.getMain().getContext();
		assertEquals(GraphPolicy.ITEM_BodyFat, restored.getTopPolicy().getItem());
		assertEquals(GraphPolicy.ITEM_FatMass, restored.getBottomPolicy().getItem());
		assertEquals(GraphPolicy.WEIGHT_KIND_Morning, restored.getBottomPolicy().getWeightKind());
		assertEquals("GRAPH_MODE_ItemComparison", restored.getGraphMode());
	}

	// Picks a row of the dropdown, as a tap on it does.
	private static void pick(Dialog sheet, int id, int position) {
		// The view is found in the sheet's own layout, not the activity's.
		AutoCompleteTextView view = sheet.findViewById(id);
		// Passes a null parent and uses the position as the id too, so this works only while the
		// listener reads neither.
		view.getOnItemClickListener().onItemClick(null, view, position, position);
	}
}
