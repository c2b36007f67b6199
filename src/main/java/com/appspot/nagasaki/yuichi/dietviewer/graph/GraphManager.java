/*
 * Drives the graph screen, keeping the GraphContext and GraphView taken from the main screen and
 * starting a loader that fetches graph data. create() stores the given context and loads at once.
 * repaint() re-reads context and view from the main screen and regenerates the context. It then
 * either reloads data or only redraws, with an optional animation. Every repaint path sets the
 * base view width to the context's graph width.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.graph.anim.UpDown;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphView;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

public class GraphManager {
	/** 
	 * ダイエット体重メイン 
	 */
	private DietViewer dietViewer = null;
	/** コンテキスト */
	private GraphContext context = null;
	/** グラフビュー */
	private GraphView graphView = null;
	
	/**
	 * コンストラクタ
	 */
	public GraphManager(DietViewer dietViewer) {
		super();
		this.dietViewer = dietViewer;
	}
	/**
	 * アクティビティ生成時に呼ばれる
	 * @param context コンテキスト
	 */
	public void create(GraphContext context) {
		//初期化
		this.context = context;
		graphView = dietViewer.getMain().getGraphView();
		load();
	}
	/**
	 * 再描画
	 * レンダリング設定後に呼び出す
	 */
	public void repaint() {
		// Context and view are fetched again here rather than reused from create(), so repaint()
		// follows whatever the main screen holds now.
		context = dietViewer.getMain().getContext();
		graphView = dietViewer.getMain().getGraphView();
		context.generate(dietViewer);
		//業務的再処理か、アニメーションか
		if(context.isReacquisition()) {
			//データ再取得
			dataRepaint();
		} else {
			//アニメーション
			animChange();
		}
	}
	private void animChange() {
		String animation = StringUtils.nullToBlank(context.getAnimation());
		// Any value other than ANIMATION_UpDown takes the plain repaint branch.
		if(animation.equals("ANIMATION_UpDown")) {
			//縦アニメーション
			UpDown upDown = new UpDown(dietViewer);
			upDown.execute();
			dietViewer.getMain().getBaseView().setWidth(context.getGraphWidth());
		} else {
			graphView.repaint();
			dietViewer.getMain().getBaseView().setWidth(context.getGraphWidth());
		}
	}
	private void dataRepaint() {
		//データ再取得
		dietViewer.getMain().getBaseView().setWidth(context.getGraphWidth());
		load();
	}
	/**
	 * ローダ起動
	 */
	private void load() {
		//グラフデータの取得
		GraphWaitTaskLoader graphWaitTaskLoader = new GraphWaitTaskLoader(dietViewer, context, graphView);
		// restartLoader with the fixed id 1 discards a running load with that id and starts a new
		// one, so repeated repaints do not stack loaders.
		dietViewer.getSupportLoaderManager().restartLoader(1, null, graphWaitTaskLoader);
	}
}
