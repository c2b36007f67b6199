package com.appspot.nagasaki.yuichi.dietviewer.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * ボトムバーのボタンを出し入れするアニメーションです。
 */
public class ViewAnimation {

	/** アニメーションの時間(ミリ秒) */
	private static final int DURATION = 200;

	/** 開いたときのメインボタンの角度 */
	private static final float ROTATION = 135f;

	/**
	 * ビューを隠した状態にします。
	 *
	 * @param v ビュー
	 */
	public static void initShowOut(View v) {
		v.setVisibility(View.GONE);
		v.setAlpha(0f);
	}

	/**
	 * ビューを下から表示します。
	 *
	 * @param v ビュー
	 */
	public static void showIn(View v) {
		v.setVisibility(View.VISIBLE);
		v.setAlpha(0f);
		v.setTranslationY(v.getHeight());
		// A showOut still running must not hide the view at its end.
		v.animate().setDuration(DURATION).translationY(0).alpha(1f).setListener(null).start();
	}

	/**
	 * ビューを下へ隠します。
	 *
	 * @param v ビュー
	 */
	public static void showOut(final View v) {
		v.animate().setDuration(DURATION).translationY(v.getHeight()).alpha(0f)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						v.setVisibility(View.GONE);
					}
				}).start();
	}

	/**
	 * メインボタンを回転させ、新しい状態を返します。
	 *
	 * @param v メインボタン
	 * @param rotate true: 開いた状態にする
	 * @return 新しい状態
	 */
	public static boolean rotateFab(View v, boolean rotate) {
		v.animate().setDuration(DURATION).rotation(rotate ? ROTATION : 0f).start();
		return rotate;
	}
}
