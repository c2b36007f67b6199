/*
 * A Material bottom sheet dialog with no behaviour of its own; its constructor only forwards the
 * context.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 画面下から表示するシートダイアログです。
 *
 */
public class SheetDialog extends BottomSheetDialog {

	public SheetDialog(Context context) {
		super(context);
	}
}
