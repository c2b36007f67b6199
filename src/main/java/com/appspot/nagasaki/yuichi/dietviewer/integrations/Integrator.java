/*
 * Shares a backup file with another app through the system share chooser, and getInstance makes a
 * new instance on each call.
 */
package com.appspot.nagasaki.yuichi.dietviewer.integrations;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;

import java.io.File;

/**
 * 他のアプリとの連携を行います。
 *
 */
public class Integrator {

	private DietViewer dietViewer = null;

	private Integrator(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
	}

	public static Integrator getInstance(DietViewer dietViewer) {
		return new Integrator(dietViewer);
	}

	/**
	 * バックアップファイルを共有先の選択画面から送信します。
	 *
	 * @param filePath バックアップファイルのパス
	 */
	public void sendBackup(String filePath) {
		// FileProvider turns the path into a content URI under the authority package name plus
		// .fileprovider, which must match a provider the app declares; the read-permission flag
		// lets the chosen app open that URI.
		Uri uri = FileProvider.getUriForFile(dietViewer, dietViewer.getPackageName() + ".fileprovider", new File(filePath));
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/csv");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		dietViewer.startActivity(Intent.createChooser(intent, dietViewer.getResources().getText(R.string.menu_send_backup)));
	}
}
