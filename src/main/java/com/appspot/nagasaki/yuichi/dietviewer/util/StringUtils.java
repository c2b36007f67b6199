/*
 * String helpers for empty checks, labeled output and cutting decimal strings. Decimals are
 * shortened by truncation, never rounding.
 */
package com.appspot.nagasaki.yuichi.dietviewer.util;

/**
 * 文字列ユーティリティ.
 */
public class StringUtils {

	/** nullまたは文字サイズが0か */
	public static boolean isEmpty(String string) {
		if (string == null || string.length() == 0) {
			return true;
		}
		return false;
	}

	/** ラベル名 : 文字列 */
	public String colon(String label, String value) {
		return delimits(label, " : ", value);
	}

	/** 文字と文字を区切り文字で区切って連結する */
	private String delimits(String first, String delimit, String second) {
		return first + delimit + second;
	}

	/** クラス名から最後のパッケージ名を取り出す */
	public static String getLastPackage(String className) {
		int last = className.lastIndexOf(".");
		// lastIndexOf returns -1 when there is no dot, so the whole string is returned. For
		// "a.b.C" the result is "C".
		return className.substring(last+1, className.length());
	}

	/**
	 * 小数点第n位まで表示するように文字列を切って戻してあげる。文字列を受け取る。（小数点はそのまま表示する）
	 * @param target
	 * @param decimalPointIndex 小数点第n位 1とか2とか
	 * @return
	 */
	public String scale(String target, int decimalPointIndex) {
		int pointIndex = target.indexOf(".");
		if (pointIndex < 0) {
			return target;
		}
		String head = target.substring(0, pointIndex);
		String tail = target.substring(pointIndex + 1, target.length());
		// The decimal part is cut, not rounded: "3.14159" with 2 gives "3.14". A string with fewer
		// digits, or ending in a dot, is returned with its tail unchanged.
		String newTail = tail.length() > decimalPointIndex ? tail.substring(0, decimalPointIndex) : tail;
		return head + "." + newTail;
	}

	/**
	 * 整数部が２桁以下なら小数点第２位まで、３桁以上なら小数点第１位までを表示する
	 * @param d   値
	 * @return 切り詰めた文字列
	 */
	public String format(double d) {
		String str = String.valueOf(d);

		int indexPoint = str.indexOf(".");
		if (indexPoint < 0) {
			return str;
		}

		String beforeDot = str.substring(0, indexPoint);
		String afterDot = str.substring(indexPoint + 1, str.length());

		// The minus sign is counted in beforeDot, so a negative value's length is one more than
		// its digit count. Integer parts of one or two digits keep two decimals: 12.345 gives
		// "12.34" and -5.678 gives "-5.67".
		if ((d >= 0 && beforeDot.length() == 1) || (d < 0 && beforeDot.length() == 2)) {
			if (afterDot.length() > 2) {
				return beforeDot + "." + afterDot.substring(0, 2);
			} else {
				return str;
			}
		} else if ((d >= 0 && beforeDot.length() == 2) || (d < 0 && beforeDot.length() == 3)) {
			if (afterDot.length() > 2) {
				return beforeDot + "." + afterDot.substring(0, 2);
			} else {
				return str;
			}
		} else if (beforeDot.length() >= 3) {
			if (afterDot.length() > 1) {
				return beforeDot + "." + afterDot.substring(0, 1);
			} else {
				return str;
			}
		} else {
			return str;
		}
	}

    /**
     * null -> ""
     * @param in 入力
     * @return 出力
     */
    public static String nullToBlank(String in){
        return in == null ? "" : in;
    }
}
