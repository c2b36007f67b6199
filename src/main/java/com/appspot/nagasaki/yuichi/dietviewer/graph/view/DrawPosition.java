package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

/**
 * 描画する枠の範囲(全ての枠)と、最初の枠のX座標です。
 * 見えていない枠も描くので、スクロールの端をまたぐ線も途切れません。
 */
public class DrawPosition {
	/** 1枠の幅 */
	private int space = 0;
	/** 最初の枠のX座標(枠の中央) */
	private int base = 0;
	/** 最初の枠 */
	private int start = 0;
	/** 最後の枠 */
	private int end = 0;

	/**
	 * @param margin 左の余白
	 * @param space 1枠の幅
	 * @param size 枠の数
	 */
	public DrawPosition(int margin, int space, int size) {
		this.space = space;
		start = 0;
		end = size - 1;
		base = margin + space / 2;
	}

	public int getSpace() {
		return space;
	}
	public int getBase() {
		return base;
	}
	public int getStart() {
		return start;
	}
	public int getEnd() {
		return end;
	}
}
