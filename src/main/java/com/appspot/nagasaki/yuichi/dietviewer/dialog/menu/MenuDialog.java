/*
 * Builds a bottom-sheet menu and dispatches its four entries. The private constructor inflates the
 * sheet and registers this object as the click listener for each entry, and getInstance returns a
 * new menu each time. On a click the sheet is cancelled first. Export, backup sending and import
 * then run only if the storage permission check passes, while item comparison opens without a
 * check.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog.menu;

import android.view.View;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.ImportSheetDialog;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.ItemComparisonDialog;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.SheetDialog;
import com.appspot.nagasaki.yuichi.dietviewer.io.export.ExportCtrl;
import com.appspot.nagasaki.yuichi.dietviewer.util.StorageUtil;

/**
 * メニュー(エクスポート、バックアップ送信、インポート、グラフ項目の比較)のシートです。
 *
 */
public class MenuDialog implements View.OnClickListener {

	private DietViewer dietViewer;
	private SheetDialog sheetDialog;

	private MenuDialog(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
		sheetDialog = new SheetDialog(dietViewer);
		sheetDialog.setContentView(R.layout.menu_dialog_main);
		sheetDialog.findViewById(R.id.menu_export).setOnClickListener(this);
		sheetDialog.findViewById(R.id.menu_send_backup).setOnClickListener(this);
		sheetDialog.findViewById(R.id.menu_import).setOnClickListener(this);
		sheetDialog.findViewById(R.id.menu_item_comparison).setOnClickListener(this);
	}

	public static MenuDialog getInstance(DietViewer dietViewer) {
		return new MenuDialog(dietViewer);
	}

	/**
	 * show
	 */
	public void show() {
		sheetDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The sheet is dismissed before any action, so it closes even when the permission check
		// then fails.
		sheetDialog.cancel();
		switch (v.getId()) {
		case R.id.menu_export:
			if (StorageUtil.checkPermission(dietViewer)) {
				// false runs a plain export; the backup entry passes true to the same ExportCtrl.
				new ExportCtrl(dietViewer).execute(false);
			}
			break;
		case R.id.menu_send_backup:
			if (StorageUtil.checkPermission(dietViewer)) {
				new ExportCtrl(dietViewer).execute(true);
			}
			break;
		case R.id.menu_import:
			if (StorageUtil.checkPermission(dietViewer)) {
				new ImportSheetDialog(dietViewer).show();
			}
			break;
		case R.id.menu_item_comparison:
			ItemComparisonDialog.getInstance(dietViewer).show();
			break;
		}
	}
}
