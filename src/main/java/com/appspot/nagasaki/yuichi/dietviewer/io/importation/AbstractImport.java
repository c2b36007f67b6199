/*
 * Base for import tasks that run behind a progress dialog; ImportCtrl.start sets the dialog's
 * maximum from count before execute.
 */
package com.appspot.nagasaki.yuichi.dietviewer.io.importation;

import android.app.ProgressDialog;

import com.appspot.nagasaki.yuichi.dietviewer.graph.ShowProgressTask;

/**
 * インポートタスクの基底クラスです。
 *
 */
public abstract class AbstractImport<Params, Progress, Result> extends ShowProgressTask<Params, Progress, Result> {

	public AbstractImport(ProgressDialog progressDialog) {
		super(progressDialog);
	}

	/** 進捗の最大値にするファイルの件数を返します。 */
	public abstract int count(String path);
}
