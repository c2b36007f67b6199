/*
 * Plays a 500 ms vertical grow-in on the main graph view: it requests a redraw, pins the scale
 * pivot to the view's bottom edge, collapses the height to zero and animates it back to full size.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.anim;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphView;

/**
 * グラフを下から伸ばして表示する縦アニメーションです。データは読み直しません。
 */
public class UpDown {
	/** ダイエット体重メイン */
	private DietViewer dietViewer = null;

	public UpDown(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
	}

	/**
	 * アニメーションを開始します。終わるとグラフは元の大きさで描画されています。
	 */
	public void execute() {
		GraphView graphView = dietViewer.getMain().getGraphView();
		graphView.repaint();
		graphView.setPivotY(graphView.getHeight());
		graphView.setScaleY(0f);
		graphView.animate().scaleY(1f).setDuration(500);
	}
}
