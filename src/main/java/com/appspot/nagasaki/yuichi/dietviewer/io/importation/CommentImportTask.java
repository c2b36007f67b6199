/*
 * Reads a comment CSV file on a background thread, skips its header row, turns each later row into
 * a CommentData through the version-specific parser and passes it to CommonIO.save, publishing
 * progress per row. Rows that fail to parse are written to an error log file and collected in
 * errorList. onPostExecute then shows either a finish message with the display file name, or the
 * failure message followed by the first collected errors. count returns the raw record count of
 * the same file.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.app.ProgressDialog;
import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.csv.BasicCSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVReader;
import com.appspot.nagasaki.yuichi.dietviewer.csv.CSVUtility;
import com.appspot.nagasaki.yuichi.dietviewer.data.CommentData;
import com.appspot.nagasaki.yuichi.dietviewer.db.CommentMng;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.io.CommonIO;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 食事コメントCSVファイルから食事コメントを取り込むタスククラス.
 *
 */
public class CommentImportTask extends AbstractImport<Void, Integer, Void> {
	private DietViewer dietViewer = null;
	private Resources res = null;

	/**
	 * Counts data rows after the header, starting at 1, so the first data row is labelled row 1 in
	 * error entries and progress.
	 */
	private int countValue = 1;
	private String path = null;
	private List<String> errorList = null;
	/**
	 * Stays null on full success; importExec sets it on a fatal exception or when any row failed,
	 * which switches onPostExecute to the error form.
	 */
	private String message = null;
	private String dispFileName = null;
	private CommonIO commonIO = null;
	private String csvVersion = null;

	CommentImportTask(ProgressDialog progressDialog,
			DietViewer dietViewer, String path, String dispFileName, String csvVersion) {
		super(progressDialog);
		this.dietViewer = dietViewer;
		this.path = path;
		this.dispFileName = dispFileName;
		this.csvVersion = csvVersion;
		errorList = new ArrayList<String>();
		res = dietViewer.getResources();
		commonIO = new CommonIO(dietViewer);
	}

	@Override
	protected void onPostExecute(Void param) {
		super.onPostExecute(param);
		Resources res = this.dietViewer.getResources();
		if (message != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(message);
			sb.append("\n\n");
			// At most five error entries are appended; with eight failed rows, only the first five
			// appear and the rest are only in the log file.
			for (int i = 0; i < 5; i++) {
				if (i >= errorList.size()) {
					break;
				}
				sb.append(errorList.get(i));
				sb.append("\n\n");
			}
			message = sb.toString();
		} else {
			message = res.getText(R.string.import_export_import_finish).toString() + "\n\n"
					+  res.getText(R.string.file_name).toString() + this.dispFileName + "\n";
		}

		DialogBuilder builder = new DialogBuilder(this.dietViewer);
		builder.showAlert(message);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		this.getProgressDialog().setProgress(values[0]);
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The existing comment list is handed to CommonIO before importExec, so every save in the
		// loop runs with it already set.
		this.commonIO.setCommentList(new CommentMng(this.dietViewer).getList());

		this.importExec();

		return null;
	}

	private void importExec() {
		String rowLabel = res.getText(R.string.row).toString();
		String label = "";

		CSVUtility csvUtility = new BasicCSVUtility();
		CSVReader reader = null;
		FileReader fr = null;
		BufferedReader br = null;
		boolean createErrorFileFlag = false;

		PrintWriter pw = null;
		try {
			fr = new FileReader(path);
			br = new BufferedReader(fr);
			reader = csvUtility.createCSVReader(br);
			// FileOutputStream without append truncates the log, so a previous log is overwritten
			// on every run, even one with no errors.
			pw = new PrintWriter(new FileOutputStream(
					Define.SDCardPath + File.separator + StringUtils.getLastPackage(this.dietViewer.getPackageName()) + File.separator + Define.ImportError));

			String[] record = null;
			boolean headerSkipped = false;
			while ((record = reader.readRecord()) != null) {
				// 先頭行は見出しのため読み飛ばす
				if (!headerSkipped) {
					headerSkipped = true;
					continue;
				}
				try {
					CommentData entity = null;

					// Only the version string "Comment1.0.0" selects a parser here.
					if (this.csvVersion.equals("Comment1.0.0")) {
						entity = getData1_0_0(record, commonIO, res);
					}
					commonIO.save(entity);

				} catch (IllegalArgumentException e) {
					// A label such as "<row text> :3//" plus a newline precedes the message, and
					// the same text goes to both the log and errorList.
					label = rowLabel + " :" + countValue + "//\n";
					pw.println(label + e.getMessage());
					errorList.add(label + e.getMessage());
					createErrorFileFlag = true;
				} catch (ArrayIndexOutOfBoundsException e) {
					label = rowLabel + " :" + countValue + "//\n";
					pw.println(label + res.getText(R.string.error_import_array).toString());
					errorList.add(label + res.getText(R.string.error_import_array).toString());
					createErrorFileFlag = true;
				}
				// Progress is published for every data row, failed or not, before the counter
				// advances.
				this.publishProgress(countValue);
				countValue++;
			}
		} catch (Exception e) {
			// Any other exception, such as an unreadable file, ends the whole import; rows saved
			// before it are not undone.
			message = res.getText(R.string.error_part_failed).toString() + "\n\n" + e.getMessage();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception e2) {}
			}
			if (fr != null) {
				try {
					fr.close();
				} catch (Exception e3) {}
			}
			if (pw != null) {
				try {
					pw.close();
				} catch (Exception e4) {}
			}
		}
		// A recorded row error replaces message, including one set by a later fatal exception, so
		// the user is pointed to the log path instead.
		if (createErrorFileFlag) {
			message = res.getText(R.string.error_part_failed).toString() + "\n\nlog :"
					+ Define.SDCardPath + File.separator + StringUtils.getLastPackage(this.dietViewer.getPackageName()) + File.separator + Define.ImportError;
		}
	}

	/**
	 * ver1.0.0のエンティティ生成.
	 * @param record 1レコード
	 * @param commonIO コモンIO
	 * @param res リソース
	 * @return 食事コメントデータ
	 * @throws IllegalArgumentException データ不正
	 */
	public static CommentData getData1_0_0(String[] record, CommonIO commonIO, Resources res) throws IllegalArgumentException {
		// Fewer than two columns throws ArrayIndexOutOfBoundsException directly, so importExec
		// reports it with the array error text instead of the generic import error.
		if (record.length < 2) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// A non-numeric ID makes parseInt throw, and the catch rewraps that as
		// IllegalArgumentException with CommonIO's formatted message. Columns after the second are
		// ignored.
		try {
			CommentData entity = new CommentData();
			// ID
			int id = Integer.parseInt(record[0]);
			entity.setId(id);

			// コメント
			entity.setComment(record[1]);

			return entity;
		} catch (Exception e) {
			throw new IllegalArgumentException(commonIO.errorMessage(res.getText(R.string.error_import).toString(), ""));
		}
	}

	/**
	 * レコード数を数える.
	 * @param path ファイルパス
	 * @return レコード数
	 */
	@Override
	public int count(String path) {
		CSVUtility csvUtility = new BasicCSVUtility();
		CSVReader reader = null;
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader(path);
			br = new BufferedReader(fr);
			reader = csvUtility.createCSVReader(br);
			// The header is counted too, so a header plus three comment rows returns 4.
			int rec = 0;
			while(reader.readRecord() != null) {
				rec++;
			}
			return rec;
		} catch (Exception e) {
			// Any failure is rethrown unchecked; the finally block still closes the readers first.
			throw new RuntimeException(e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception e2) {}
			}
			if (fr != null) {
				try {
					fr.close();
				} catch (Exception e3) {}
			}
		}
	}

}
