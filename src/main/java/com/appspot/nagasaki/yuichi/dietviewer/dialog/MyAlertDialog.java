/*
 * A plain AlertDialog subclass that adds no behaviour and only passes the context to the
 * superclass.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * DialogBuilder が生成するアラートダイアログです。
 *
 */
public class MyAlertDialog extends AlertDialog {

	public MyAlertDialog(Context context) {
		super(context);
	}
}
