package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * 開始されると読み込みを実行するローダです。読み込み済みなら、その結果を渡します。
 *
 * @param <D> 読み込み結果
 */
public abstract class AbstractAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

	/** 読み込み結果 */
	private D result = null;

	public AbstractAsyncTaskLoader(Context context) {
		super(context);
	}

	@Override
	public void deliverResult(D data) {
		result = data;
		super.deliverResult(data);
	}

	/**
	 * 開始時に、読み込み済みなら結果を渡し、まだなら読み込みを実行します。
	 */
	@Override
	protected void onStartLoading() {
		if (result != null) {
			deliverResult(result);
		} else {
			forceLoad();
		}
	}
}
