/*
 * Tracks the current and previous point while a polyline is drawn. The current X starts at the
 * given base X, and both Y values start empty. setY shifts a present value by the graph top, so 50
 * with a graph top of 300 becomes 350, while an empty value stays empty.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts;

import com.appspot.nagasaki.yuichi.dietviewer.option.Option;

/**
 * 折れ線を描く途中の位置です。Yはグラフの上端を足したビューの座標で持ちます。
 */
public class GraphDrawInfo {
	/** 今のX */
	private int x = 0;
	/** 今のY */
	private Option<Integer> y = Option.none();
	/** 前のX */
	private int prevX = 0;
	/** 前のY */
	private Option<Integer> prevY = Option.none();
	/** グラフの上端 */
	private int graphTop = 0;

	/**
	 * @param baseX 最初のX
	 * @param height グラフの高さ
	 * @param graphTop グラフの上端
	 */
	public GraphDrawInfo(int baseX, int height, int graphTop) {
		this.x = baseX;
		this.graphTop = graphTop;
	}

	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	/** グラフ内のYを設定します。 */
	public void setY(Option<Integer> y) {
		this.y = y.isSome() ? Option.ofObj(y.get() + graphTop) : y;
	}
	public Option<Integer> getY() {
		return y;
	}
	public Option<Integer> getPrevY() {
		return prevY;
	}
	/**
	 * Unlike setY, this adds no graph top, so the value is expected already in view coordinates.
	 */
	public void setPrevY(int prevY) {
		this.prevY = Option.ofObj(prevY);
	}
	public int getPrevX() {
		return prevX;
	}
	public void setPrevX(int prevX) {
		this.prevX = prevX;
	}
	/** 今のデータのXを線の終点にします(Xはそのまま使います)。 */
	public void setStartX() {
	}
}
