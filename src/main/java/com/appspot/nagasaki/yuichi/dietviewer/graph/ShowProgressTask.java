/*
 * Wraps an AsyncTask so the given dialog is shown in onPreExecute before the background work and
 * dismissed in onPostExecute once the result arrives; subclasses that override either hook must
 * call super to keep this.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * 処理中にプログレスダイアログを表示するタスクです。
 *
 */
public abstract class ShowProgressTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	private ProgressDialog progressDialog = null;

	public ShowProgressTask(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	/** プログレスダイアログを返します。 */
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
	}

	@Override
	protected void onPostExecute(Result result) {
		progressDialog.dismiss();
	}
}
