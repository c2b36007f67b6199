package com.appspot.nagasaki.yuichi.dietviewer.main;

import android.view.View;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.view.DietPlan;
import com.appspot.nagasaki.yuichi.dietviewer.view.Information;

/**
 * メイン画面のページ(ホーム、ダイエットプラン、インフォメーション)を切り替えます。
 *
 */
public class Main {

	private DietViewer dietViewer = null;

	public Main(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
	}

	/**
	 * ホーム画面を表示します。
	 */
	public void home() {
		show(R.id.home_main_layout);
	}

	/**
	 * ダイエットプランを表示します。
	 */
	public void dietPlan() {
		show(R.id.diet_plan_main_layout);
		DietPlan.getInstance(dietViewer).render();
	}

	/**
	 * インフォメーションを表示します。
	 */
	public void information() {
		show(R.id.information_main_layout);
		Information.getInstance(dietViewer).render();
	}

	// 指定したページだけを表示
	private void show(int id) {
		int[] pages = {R.id.home_main_layout, R.id.diet_plan_main_layout, R.id.information_main_layout};
		for (int page : pages) {
			dietViewer.findViewById(page).setVisibility(page == id ? View.VISIBLE : View.GONE);
		}
	}
}
