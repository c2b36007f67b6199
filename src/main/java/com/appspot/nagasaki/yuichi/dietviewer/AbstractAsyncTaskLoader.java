package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * 開始されると読み込みを実行するローダです。
 *
 * @param <D> 読み込み結果
 */
public abstract class AbstractAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

	public AbstractAsyncTaskLoader(Context context) {
		super(context);
	}

	/**
	 * 開始時に読み込みを実行します。
	 */
	@Override
	protected void onStartLoading() {
		forceLoad();
	}
}
