package com.appspot.nagasaki.yuichi.dietviewer;

/**
 * Holds the tag shared by the application's debug log output.
 */
public class Constants {
	/**
	 * デバッグログ用 TAG 定数
	 */
	public static final String TAG = "uchilab";
}
