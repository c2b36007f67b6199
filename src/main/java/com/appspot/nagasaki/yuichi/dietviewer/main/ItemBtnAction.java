/*
 * Applies a chosen pair of graph items and weight kinds to the top and bottom policies of a shared
 * GraphContext. It then saves the same choice, together with the current graph mode, to the stored
 * status and triggers a repaint. The repaint goes through Main, whose graph manager exists only
 * after the home screen has been shown once.
 */
package com.appspot.nagasaki.yuichi.dietviewer.main;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.data.StatusData;
import com.appspot.nagasaki.yuichi.dietviewer.db.StatusMng;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;

/**
 * グラフ項目の比較で選んだ項目を上下のグラフに反映します。
 *
 */
public class ItemBtnAction {

	private DietViewer dietViewer = null;
	private GraphContext context = null;

	public ItemBtnAction(DietViewer dietViewer, GraphContext context) {
		this.dietViewer = dietViewer;
		this.context = context;
	}

	/**
	 * 上下のグラフの項目と体重の種類を設定し、ステータスに保存して再描画します。
	 *
	 * @param topItem 上のグラフの項目
	 * @param bottomItem 下のグラフの項目
	 * @param topWeightKind 上のグラフの体重の種類
	 * @param bottomWeightKind 下のグラフの体重の種類
	 */
	public void doAction(String topItem, String bottomItem, String topWeightKind, String bottomWeightKind) {
		context.getTopPolicy().setItem(topItem);
		context.getTopPolicy().setWeightKind(topWeightKind);
		context.getBottomPolicy().setItem(bottomItem);
		context.getBottomPolicy().setWeightKind(bottomWeightKind);

		// The stored status is read first, so only the graph mode and these four fields are
		// changed on the object handed back to update.
		StatusMng statusMng = new StatusMng(dietViewer);
		StatusData statusData = statusMng.getData();
		statusData.setGraphMode(context.getGraphMode());
		statusData.setTopItem(topItem);
		statusData.setBottomItem(bottomItem);
		statusData.setTopWeightKind(topWeightKind);
		statusData.setBottomWeightKind(bottomWeightKind);
		statusMng.update(statusData);

		// 目盛りも選んだ項目で作り直す
		context.setReacquisition(true);
		// Main.repaint refreshes the home cards as well as the graph.
		dietViewer.getMain().repaint();
	}
}
