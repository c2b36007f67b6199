/*
 * Picks an import task from the first field of a CSV file's first record and starts it with a
 * horizontal progress dialog. Format 1.0.1 first asks for confirmation, and onClick starts
 * ImportTask when the positive button is pressed. Calorie, meal and exercise formats go to
 * CalorieImportTask and the comment format to CommentImportTask. A missing file or an unknown
 * format only shows an alert.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.csv.BasicCSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVReader;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * インポート
 *
 */
public class ImportCtrl implements DialogInterface.OnClickListener {

	private DietViewer dietViewer = null;

	/** ファイル名 */
	private String fileName = null;

	/** ファイルパス */
	private String path = null;

	public ImportCtrl(DietViewer dietViewer, String fileName, String dirName) {
		this.dietViewer = dietViewer;
		this.fileName = fileName;
		this.path = dirName + File.separator + fileName;
	}

	/**
	 * ファイルの形式を判定してインポートを実行する
	 */
	public void execute() {
		DialogBuilder dialogBuilder = DialogBuilder.getInstance(dietViewer);
		// The name check short-circuits before the file system is touched; an empty name would
		// otherwise leave path pointing at the directory, which isFile also rejects.
		if (fileName.length() == 0 || !new File(path).isFile()) {
			dialogBuilder.showAlert(R.string.import_export_import_not_found);
			return;
		}

		String version = version();
		if (version.equals("1.0.1")) {
			// 全データを置き換えるので確認する
			dialogBuilder.showConfirm(R.string.import_export_import_warning, this);
		} else if (version.equals("Calorie1.0.0") || version.equals("Calorie1.0.1") || version.equals("Meal1.0.0")
				|| version.equals("Exercise1.0.0") || version.equals("Exercise1.0.1")) {
			start(new CalorieImportTask(getProgress(), dietViewer, path, fileName));
		} else if (version.equals("Comment1.0.0")) {
			start(new CommentImportTask(getProgress(), dietViewer, path, fileName, version));
		} else {
			dialogBuilder.showAlert(R.string.import_export_import_unknown);
		}
	}

	/**
	 * 先頭のレコードからファイルの形式を取得する
	 */
	private String version() {
		try (CSVReader reader = new BasicCSVUtility().createCSVReader(new FileReader(path))) {
			String[] record = reader.readRecord();
			// 空のファイルは不明な形式
			if (record == null || record.length == 0) {
				// An empty string matches no known format, so execute shows the unknown-format
				// alert.
				return "";
			}
			return record[0];
		} catch (IOException e) {
			// A read failure is rethrown unchecked and execute lets it propagate.
			throw new RuntimeException(e);
		}
	}

	/** インポート中のプログレスダイアログを返します。 */
	private ProgressDialog getProgress() {
		return DialogBuilder.getInstance(dietViewer).getProgress(R.string.import_export_import_wait, ProgressDialog.STYLE_HORIZONTAL, 0);
	}

	/** ファイルの件数を最大値にしてタスクを開始します。 */
	private void start(AbstractImport<Void, Integer, Void> task) {
		// The maximum is set before execute so the dialog shows the right total from the first
		// progress update.
		task.getProgressDialog().setMax(task.count(path));
		task.execute();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			start(new ImportTask(getProgress(), dietViewer, path, fileName));
		}
	}
}
