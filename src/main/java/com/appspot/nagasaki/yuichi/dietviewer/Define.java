/*
 * Holds app-wide constants, namely the external-storage root path, the import-error file name, and
 * the CSV separator and quote characters. It also picks the calorie-list CSV name from the locale
 * of the DB activity passed to the constructor.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.os.Environment;

import java.util.Locale;

/**
 * アプリケーションに渡ってあまり変更されない設定値の定義クラスです。
 *
 */
public class Define {
	/**
	 * Evaluated once, when the class is initialized, so it reflects the storage path at that
	 * moment.
	 */
	public static final String SDCardPath = Environment.getExternalStorageDirectory().getPath();

	//インポート時のエラーファイル名
	public static final String ImportError = "import_error.txt";

	private static final String CalorieListJp = "caorie_list_jp.csv";
	private static final String CalorieList = "caorie_list.csv";

	public static final String Kanma = ",";
	public static final String DoubleQuotes = "\"";

	private AbstractDBActivity dbActivity = null;

	public Define(AbstractDBActivity activity) {
		this.dbActivity = activity;
	}

	/**
	 * ロケールに応じたカロリーリストのファイル名を返します。
	 * @return 日本ロケールでは日本用、それ以外では通常のファイル名
	 */
	public String getCalorieListName() {
		// Only an exact Locale.JAPAN match (language ja and country JP) selects the Japanese list.
		// A ja locale with any other country, or with no country, gets the general file.
		if (this.dbActivity.getResources().getConfiguration().locale.equals(Locale.JAPAN)) {
			return CalorieListJp;
		} else {
			return Define.CalorieList;
		}
	}
}
