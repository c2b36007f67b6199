package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.main.Main;
import com.appspot.nagasaki.yuichi.dietviewer.upgrade.Version;
import com.appspot.nagasaki.yuichi.dietviewer.util.StorageUtil;
import com.google.android.material.snackbar.Snackbar;

/**
 * メイン画面です。
 *
 */
public class DietViewer extends AbstractDBActivity {

	/** 入力画面(体重・食事・運動)のリクエストコード */
	private static final int REQUEST_SAVE = 1;

	/** 初期設定ウィザードのリクエストコード */
	private static final int REQUEST_WIZARD = 2;

	/** サインインのリクエストコード */
	private static final int REQUEST_SIGNIN = 3;

	private Main main = null;

	/**
	 * 初期化処理を行います。
	 *
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dietviewer_main);
		main = new Main(this);
		// 再生成では、復元されたバーがそのまま使われる
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.bottom_app_bar_container, BottomAppBarFragment.getInstance(this)).commit();
		}

		BaseData baseData = new BaseMng(this).getBaseData();
		if (baseData == null) {
			// 基本情報が無い場合は初期設定
			WizardActivity.createListActivityIntent(this, REQUEST_WIZARD);
		} else {
			if (!baseData.getPassword().equals("")) {
				SigninActivity.createListActivityIntent(this, REQUEST_SIGNIN);
			}
			new Version(this).update();
			main.home();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ウィザードは結果を返さないため、基本情報の有無で完了を判断する
		if (requestCode == REQUEST_WIZARD && new BaseMng(this).getBaseData() != null) {
			main.home();
		}
		// 入力画面から戻ったらホームを読み直す
		if (requestCode == REQUEST_SAVE) {
			main.getContext().setReacquisition(true);
			main.repaint();
		}
	}

	/**
	 * 保存領域の権限が拒否された場合は、権限が必要な旨を表示します。
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == StorageUtil.REQUEST_PERMISSION
				&& (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			Snackbar.make(findViewById(R.id.content_main), R.string.need_authority, Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * メイン画面の表示を管理するオブジェクトを返します。
	 *
	 * @return Main
	 */
	public Main getMain() {
		return main;
	}
}
