package com.appspot.nagasaki.yuichi.dietviewer.dialog.menu;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;

/**
 * メニューです。(issue 6 のメニューが入るまでの最小の代わり)
 */
public class MenuDialog {

	public static MenuDialog getInstance(DietViewer dietViewer) {
		return new MenuDialog();
	}

	public void show() {
	}
}
