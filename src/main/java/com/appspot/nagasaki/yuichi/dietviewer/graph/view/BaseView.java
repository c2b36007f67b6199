/*
 * A FrameLayout whose measured width is forced to the value given by setWidth, while the height
 * spec passes through unchanged; until setWidth is called the width is 0.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * グラフビューを入れる、グラフ全体の幅を持つビューです。
 */
public class BaseView extends FrameLayout {
	/** 幅 */
	private int width = 0;

	public BaseView(Context context) {
		super(context);
	}

	/**
	 * 幅を設定します。
	 */
	public void setWidth(int width) {
		this.width = width;
		// requestLayout makes the new width take effect on the next measure pass.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
	}
}
