/*
 * Shows a sheet dialog for choosing a file to import from the app's data directory, then starts
 * ImportCtrl with the chosen name and that directory. The constructor inflates the layout, wires
 * the import and clear buttons, makes sure the directory exists, lists its files and binds them to
 * a dropdown; show then displays the sheet.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.io.importation.ImportCtrl;
import com.appspot.nagasaki.yuichi.dietviewer.util.StringUtils;

import java.io.File;

public class ImportSheetDialog {

	private String[]  fileList               = null;
	private String    dispDirectoryName      = null;
	private DietViewer dietViewer;
	private SheetDialog sheetDialog;

	// ファイルIO関連
	private AutoCompleteTextView importFilesAutoComplete;

	/*
	 * イベントリスナー
	 *
	 */

	/**
	 * File選択のイベントリスナー
	 */
	private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
	};


	/**
	 * ImportSheetDialog
	 */
	public ImportSheetDialog(final DietViewer dietViewer) {
		this.dietViewer = dietViewer;
		sheetDialog = new SheetDialog(dietViewer);
		sheetDialog.setContentView(R.layout.import_dialog_main);

		Button importButton = (Button) sheetDialog.findViewById(R.id.import_button);
		importButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// キャンセル
				sheetDialog.cancel();
				// The name is read from the dropdown text when pressed, so a typed name is used as
				// well as a picked one; the directory is the one set in setPath.
				new ImportCtrl(dietViewer, importFilesAutoComplete.getText().toString(),dispDirectoryName).execute();
			}
		});
		Button clearButton = (Button) sheetDialog.findViewById(R.id.clear_button);
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sheetDialog.cancel();
			}
		});

		// ファイルリスト表示
		this.setPath();
		// setPath must run first, since it assigns dispDirectoryName used here.
		File file = new File(dispDirectoryName);
		// list() gives null when the path cannot be listed, and the empty array then leaves the
		// dropdown with no entries.
		fileList = (file.list() == null) ? new String[] {} : file.list();
		this.files();

	}

	/**
	 * files
	 */
	private void files() {
		ArrayAdapter<String> list = new ArrayAdapter<String>(dietViewer, R.layout.list_item,fileList);

		importFilesAutoComplete = (AutoCompleteTextView)sheetDialog.findViewById(R.id.import_files_dropdown);
		importFilesAutoComplete.setAdapter(list);
		importFilesAutoComplete.setOnItemClickListener(onItemClick);
	}

	/**
	 * 表示パス
	 */
	private void setPath() {
		// The path is the storage root, then the last part of the package name, then data.
		dispDirectoryName = Define.SDCardPath + File.separator + StringUtils.getLastPackage(dietViewer.getPackageName()) + File.separator + "data";
		File file = new File(dispDirectoryName);
		// Creates the directory and any missing parents when it is absent.
		if (file.isDirectory() == false) {
			file.mkdirs();
		}

	}

	/**
	 * show
	 */
	public void show() {
		sheetDialog.show();
	}


}
