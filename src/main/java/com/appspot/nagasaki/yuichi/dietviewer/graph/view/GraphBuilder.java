/*
 * Base for graph parts that draw into the graph view. init stores the view, data, context, policy,
 * paint and graph top, derives the resources, colors and a WideProcess helper from them, and only
 * then calls construct. Subclasses may therefore rely on every field being set inside construct,
 * and alternate switches what they draw afterwards.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.ColorResource;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphContext;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphDataDirector;
import com.appspot.nagasaki.yuichi.dietviewer.graph.GraphPolicy;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.LinePaint;

/**
 * グラフの部品の基底です。init で描画に使う値を受け取ります。
 */
public abstract class GraphBuilder {
	/** コンテキスト */
	protected GraphContext context = null;
	/** リソース */
	protected Resources resources = null;
	/** グラフの上端 */
	protected int graphTop = 0;
	/** 描画する項目 */
	protected GraphPolicy policy = null;
	/** ペイント */
	protected LinePaint linePaint = null;
	/** 色 */
	protected ColorResource cResource = null;
	/** グラフビュー */
	protected GraphView graphView = null;
	/** グラフデータ */
	protected GraphDataDirector graphDataDirector = null;
	/** データの無い部分の描画 */
	protected WideProcess wideProcess = null;

	/**
	 * 描画に使う値を設定し、construct()を呼びます。
	 */
	public void init(GraphView graphView, GraphDataDirector graphDataDirector, GraphContext context, GraphPolicy policy, LinePaint linePaint, int graphTop) {
		this.graphView = graphView;
		this.graphDataDirector = graphDataDirector;
		this.context = context;
		this.policy = policy;
		this.linePaint = linePaint;
		this.graphTop = graphTop;
		// Resources must be read before ColorResource is built, since it is created from them.
		resources = graphView.getResources();
		cResource = new ColorResource(resources);
		wideProcess = new WideProcess();
		// construct runs last so it sees every field above already assigned.
		construct();
	}

	/** 描画の準備をします。 */
	public abstract void construct();

	/** 描画の切り替えをします。 */
	public abstract void alternate();
}
