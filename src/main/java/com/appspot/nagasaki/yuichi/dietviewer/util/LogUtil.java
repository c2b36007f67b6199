/*
 * Logging helpers that write under Constants.TAG. time measures intervals through the shared
 * static start, so initTime should run before the first time call; otherwise the first interval is
 * measured from epoch zero.
 */
package com.appspot.nagasaki.yuichi.dietviewer.util;

import android.util.Log;

import com.appspot.nagasaki.yuichi.dietviewer.Constants;

/**
 * ログ出力.
 * adb logcat -v long -s uchilab:I
 */
public class LogUtil {

	private static long start;

	public static void info(Object... formatArgs) {

		StringBuilder sb = new StringBuilder();
		// Arguments are joined with " : " between them, and nothing follows the last one.
		for(int i = 0; i < formatArgs.length; i++) {
			sb.append(formatArgs[i]);
			if (i != formatArgs.length - 1) {
				sb.append(" : ");
			}
		}
		Log.i(Constants.TAG, sb.toString());
	}

	@SuppressWarnings("unused")
	public static void trace(String msg) {
		try {
			// Throwing and catching here captures the caller's stack trace, which is then logged
			// at error level.
			throw new Exception(msg);
		} catch (Exception e) {
			Log.e(Constants.TAG, "", e);
		}
	}

	public static void delay(int millis) {
		try {
			// An interruption is printed and swallowed, so the sleep ends early without
			// rethrowing.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void delayAndLabel(int millis, Object... args) {
		info(args);
		delay(millis);
	}

	public static void time(String name) {
		info(name, System.currentTimeMillis() - start);
		start = System.currentTimeMillis();
	}

	public static void initTime() {
		start = System.currentTimeMillis();
	}
}
