/*
 * Shows a sheet where the user picks a graph item and weight kind for the top and the bottom
 * graph, then switches the shared graph context to item comparison and draws both. The four
 * position fields start from the saved top and bottom GraphPolicy indices, are changed by the
 * dropdown listeners, and are read by the apply button. The weight-kind selector of each half is
 * shown only for item indices 0 to 2, both on open and on each pick. In the constructor the
 * layouts must be found before the visibility listeners run, and the positions must be loaded
 * before the dropdowns set their text.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.main.ItemBtnAction;
import com.google.android.material.textfield.TextInputLayout;

public class ItemComparisonDialog {

	/**
	 * Indices into items for the top and bottom graph; -1 leaves the dropdown text empty.
	 */
	private int topItemsPosition, bottomItemsPosition;
	/**
	 * Indices into weightKinds; they are passed on even when the weight-kind selector is hidden.
	 */
	private int topWeightKindsPosition, bottomWeightKindsPosition;
	private String[] items, weightKinds;
	private TextInputLayout topWeightKindLayout, bottomWeightKindLayout;
	private DietViewer dietViewer;
	private SheetDialog sheetDialog;

	/*
	 * イベントリスナー
	 *
	 */

	/**
	 * items選択のイベントリスナー
	 */
	private AdapterView.OnItemClickListener onItemClickTop = new AdapterView.OnItemClickListener() {
			// Stores the pick and shows the weight-kind field only for indices 0, 1 and 2, so
			// index 3 hides it. The constructor also calls this with null parent and view, which
			// it does not read.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				topItemsPosition = position;

				if(topItemsPosition == 0 || topItemsPosition == 1 || topItemsPosition == 2){
					topWeightKindLayout.setVisibility(View.VISIBLE);
				}else{
					topWeightKindLayout.setVisibility(View.GONE);
				}
			}
	};
	/**
	 * Same rule as the top listener, for the bottom graph.
	 */
	private AdapterView.OnItemClickListener onItemClickBottom = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bottomItemsPosition = position;
				if(bottomItemsPosition == 0 || bottomItemsPosition == 1 || bottomItemsPosition == 2){
					bottomWeightKindLayout.setVisibility(View.VISIBLE);
				}else{
					bottomWeightKindLayout.setVisibility(View.GONE);
				}
			}
	};

	/**
	 * WeightKinds選択のイベントリスナー
	 */
	private AdapterView.OnItemClickListener onWeightKindClickTop = new AdapterView.OnItemClickListener() {
			// Records the weight kind index; apply reads it through GraphPolicy.indexToWeightKind.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				topWeightKindsPosition = position;
			}
	};
	private AdapterView.OnItemClickListener onWeightKindClickBottom = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bottomWeightKindsPosition = position;
			}
	};

	/**
	 * ItemComparisonDialog
	 */
	public ItemComparisonDialog(DietViewer dietViewer) {

		this.dietViewer = dietViewer;
		sheetDialog = new SheetDialog(dietViewer);
		sheetDialog.setContentView(R.layout.item_dialog_main);

		Button applyButton = (Button) sheetDialog.findViewById(R.id.apply_button);
		applyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both halves at index 0 are rejected with a toast and the sheet stays open, so at
				// least one must move off index 0.
				if (topItemsPosition == 0 && bottomItemsPosition == 0) {

					Toast.makeText(dietViewer, R.string.select_graph_item, Toast.LENGTH_SHORT).show();
					return;
				}

				GraphContext graphContext = dietViewer.getMain().getContext();

				// The mode is set before the action runs, so ItemBtnAction sees the comparison
				// mode in the shared context.
				graphContext.setGraphMode("GRAPH_MODE_ItemComparison");
				// 表示
				ItemBtnAction action = new ItemBtnAction(dietViewer,graphContext);
				// Indices map to GraphPolicy values in the order top item, bottom item, top weight
				// kind, bottom weight kind.
				action.doAction(GraphPolicy.indexToItem(topItemsPosition),
								GraphPolicy.indexToItem(bottomItemsPosition),
								GraphPolicy.indexToWeightKind(topWeightKindsPosition),
								GraphPolicy.indexToWeightKind(bottomWeightKindsPosition)
										);
				// キャンセル
				sheetDialog.cancel();
			}
		});
		Button cancelButton = (Button) sheetDialog.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sheetDialog.cancel();
			}
		});

		// 初期化
		Resources resources = dietViewer.getResources();
		// The dropdown positions index these resource arrays, so their order must match what
		// GraphPolicy.indexToItem and indexToWeightKind expect.
		items   = resources.getStringArray(R.array.item_array);
		weightKinds = resources.getStringArray(R.array.weight_kind_array);

		GraphContext graphContext = dietViewer.getMain().getContext();
		GraphPolicy top = graphContext.getTopPolicy();
		// The saved policies seed the selections, so reopening the sheet shows the current graph
		// choices.
		topItemsPosition = top.getItemIndex();
		topWeightKindsPosition = top.getWeightKindIndex();
		GraphPolicy bottom = graphContext.getBottomPolicy();
		bottomItemsPosition = bottom.getItemIndex();
		bottomWeightKindsPosition = bottom.getWeightKindIndex();

		topWeightKindLayout = (TextInputLayout) sheetDialog.findViewById(R.id.top_weight_kind);
		bottomWeightKindLayout = (TextInputLayout) sheetDialog.findViewById(R.id.bottom_weight_kind);
		// The selectors open shown or hidden as for the saved items.
		onItemClickTop.onItemClick(null, null, topItemsPosition, 0);
		onItemClickBottom.onItemClick(null, null, bottomItemsPosition, 0);


		// Runs after the positions are loaded, so each dropdown shows the saved text before its
		// adapter is set.
		this.topItems();
		this.bottomItems();
		this.topWeightKinds();
		this.bottomWeightKinds();

	}

	/**
	 * items / weightKinds のドロップダウン設定
	 */
	private void topItems() {
		ArrayAdapter<String> topList = new ArrayAdapter<String>(dietViewer, R.layout.list_item,items);
		AutoCompleteTextView topItemsAutoComplete = (AutoCompleteTextView)sheetDialog.findViewById(R.id.top_items_dropdown);
		// -1 stands for no saved item and leaves the field blank instead of indexing the array.
		if(topItemsPosition != -1)
			topItemsAutoComplete.setText(items[topItemsPosition]);
		topItemsAutoComplete.setAdapter(topList);
		topItemsAutoComplete.setOnItemClickListener(onItemClickTop);
	}
	private void bottomItems() {
		ArrayAdapter<String> bottomList = new ArrayAdapter<String>(dietViewer, R.layout.list_item,items);
		AutoCompleteTextView bottomItemsAutoComplete = (AutoCompleteTextView)sheetDialog.findViewById(R.id.bottom_items_dropdown);
		if(bottomItemsPosition != -1)
			bottomItemsAutoComplete.setText(items[bottomItemsPosition]);
		bottomItemsAutoComplete.setAdapter(bottomList);
		bottomItemsAutoComplete.setOnItemClickListener(onItemClickBottom);
	}
	private void topWeightKinds() {
		ArrayAdapter<String> topWeightKindList = new ArrayAdapter<String>(dietViewer, R.layout.list_item,weightKinds);
		AutoCompleteTextView topWeightKindsAutoComplete = (AutoCompleteTextView)sheetDialog.findViewById(R.id.top_weight_kind_dropdown);
		// The saved weight kind index is used directly, so it must lie within weightKinds.
		topWeightKindsAutoComplete.setText(weightKinds[topWeightKindsPosition]);
		topWeightKindsAutoComplete.setAdapter(topWeightKindList);
		topWeightKindsAutoComplete.setOnItemClickListener(onWeightKindClickTop);
	}
	private void bottomWeightKinds() {
		ArrayAdapter<String> bottomWeightKindList = new ArrayAdapter<String>(dietViewer, R.layout.list_item,weightKinds);
		AutoCompleteTextView bottomWeightKindsAutoComplete = (AutoCompleteTextView)sheetDialog.findViewById(R.id.bottom_weight_kind_dropdown);
		bottomWeightKindsAutoComplete.setText(weightKinds[bottomWeightKindsPosition]);
		bottomWeightKindsAutoComplete.setAdapter(bottomWeightKindList);
		bottomWeightKindsAutoComplete.setOnItemClickListener(onWeightKindClickBottom);
	}

	/**
	 * getInstance
	 * @param dietViewer DietViewer
	 * @return ItemComparisonDialog
	 */
	public static ItemComparisonDialog getInstance(DietViewer dietViewer) {

		// Each call builds a new dialog that reads the current graph context afresh.
		return new ItemComparisonDialog(dietViewer);
	}

	/**
	 * show
	 */
	public void show() {

		sheetDialog.show();
	}

}
