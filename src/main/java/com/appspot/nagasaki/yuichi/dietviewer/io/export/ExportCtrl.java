/*
 * Starts a full export of every stored table to a dated CSV file. With send set, execute exports
 * straight away. Otherwise it shows a confirmation dialog whose positive button calls back into
 * onClick, which exports with send off. doAction sizes a progress dialog from the total record
 * count of eight tables, builds the file path and hands both to an ExportTask that writes the file
 * in the background. weightOutput writes only the weight section, synchronously, to the same dated
 * path.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.export;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CalorieMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.CommentMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.DailyExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.ExerciseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.MealMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.List;

/**
 * 全体エクスポート
 *
 */
public class ExportCtrl implements android.content.DialogInterface.OnClickListener {

	/**
	 * 体重データエクスポート
	 */
	public static final int EXPORT_Weight = 0;

	/**
	 * アプリケーション
	 */
	private DietViewer dietViewer = null;

	/**
	 * コンストラクタ
	 *
	 * @param dietViewer アプリケーション
	 */
	public ExportCtrl(final DietViewer dietViewer) {
		// Used as the context for every database manager, for the dialogs and for the package name
		// in the file path.
		this.dietViewer = dietViewer;
	}

	/**
	 * エクスポートを実行する
	 */
	public void execute(final boolean send) {
		// The send path skips confirmation. Otherwise this object is passed as the dialog
		// listener, so the export continues only through onClick.
		if (send) {
			this.doAction(send);
		} else {
			//確認ダイアログを表示する
			DialogBuilder.getInstance(dietViewer).showConfirm(R.string.import_export_export_warning,  this);
		}

	}

	/**
	 * 全データを書き込む
	 */
	private void doAction(final boolean send) {
		DialogBuilder dialogBuilder = new DialogBuilder(dietViewer);
		// The progress maximum is the sum from count(), and the task reports one step per written
		// row, so the bar is full once every row is out.
		ProgressDialog progressDialog = dialogBuilder.getProgress(R.string.import_export_export_wait, ProgressDialog.STYLE_HORIZONTAL, count());

		// The name depends only on the current day, and FileOutputStream without append truncates,
		// so a second export on the same day replaces the first file.
		String filePath = this.getFilePath();
		ExportTask exportTask = new ExportTask(progressDialog, dietViewer, filePath, send);
		exportTask.execute();

	}

	/**
	 * データ数をカウント
	 *
	 */
	private int count() {
		int count = 0;

		// These queries match the ones ExportTask writes from, so the total agrees with the rows
		// reported: 10 weights, 4 calorie days and 6 meals, with the other tables empty, give a
		// maximum of 20.
		count += new WeightMng(dietViewer).getList().size();
		count += new CalorieMng(dietViewer).selectList(null, null).size();

		count += new MealMng(dietViewer).selectList(null).size();
		count += new DailyExerciseMng(dietViewer).selectList(null).size();

		count += new FoodCategoryMng(dietViewer).all().size();

		count += new FoodMng(dietViewer).getList().size();
		count += new ExerciseMng(dietViewer).getList().size();

		count += new CommentMng(dietViewer).getList().size();

		return count;
	}


	/**
	 * 体重登録の情報を書き込む
	 */
	public void weightOutput() {
		// 体重情報を読み取る
		List<WeightData> weightInformationList = new WeightMng(dietViewer).getList();
		PrintWriter out = null;
		try {
			// 日付はファイル名になってる
			String filePath = getFilePath();

			File file = new File(filePath);
			out = new PrintWriter(new FileOutputStream(file));
			// Same version header as the weight section that ExportTask writes first.
			out.println("1.0.1");

			DateUtils dateUtils = new DateUtils();

			for (WeightData weightInformation : weightInformationList) {
				// Calendar.MONTH is zero-based, so January is written as 0.
				Calendar calendar = dateUtils.getCalendarLite(weightInformation.getDate());
				// Every field is wrapped in double quotes, and quotes inside the comment are
				// doubled, CSV style, so a comment of say "hi" is written as "say ""hi""".
				out.println(("\"" + weightInformation.getDate()) + "\"" +
						",\"" + calendar.get(Calendar.YEAR) + "\"" +
						",\"" + calendar.get(Calendar.MONTH) + "\"" +
						",\"" + calendar.get(Calendar.DAY_OF_MONTH) + "\"" +
						",\"" + calendar.get(Calendar.DAY_OF_WEEK) + "\"" +
						",\"" + weightInformation.getWeight() + "\"" +
						",\"" + weightInformation.getDispWeight() + "\"" +
						",\"" + weightInformation.getFatWeight() + "\"" +
						",\"" + weightInformation.getDispFatWeight() + "\"" +
						",\"" + (weightInformation.getBodyFat()) + "\"" +
						",\"" + weightInformation.getChangeWeight() + "\"" +
						",\"" + weightInformation.getChangeFatWeight() + "\"" +
						",\"" + weightInformation.getChangeBodyFat() + "\"" +
						",\"" + weightInformation.getBmi() + "\"" +
						",\"" + weightInformation.getUnit() + "\"" +
						",\"" + (weightInformation.getComment().replace("\"", "\"\"")) + "\"" +
						",\"" + (weightInformation.getTime()) + "\"" +
						",\"" + weightInformation.getWeightKind() + "\"");
			}
			out.close();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			try {
				out.close();
			} catch (Exception ex) {
				// 何もしない
			}
		}
	}

	public String getFilePath() {
		DateUtils dateUtils = new DateUtils();
		// File name is the current day as yyyyMMdd plus .csv, placed under SDCardPath, then the
		// last segment of the package name, then data.
		String fileName = dateUtils.format(dateUtils.getDate(), "yyyyMMdd") + ".csv";
		String filePath = Define.SDCardPath + File.separator + StringUtils.getLastPackage(this.dietViewer.getPackageName()) + File.separator + "data";
		File fPath = new File(filePath);
		// Creates the whole directory chain when the path is not already a directory, so the
		// FileOutputStream opened later has a parent to write into.
		if (fPath.isDirectory() != true) {
			fPath.mkdirs();
		}
		return filePath + File.separator + fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The negative button does nothing. The confirmation route always passes false, so it
		// never sends the file.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			this.doAction(false);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
