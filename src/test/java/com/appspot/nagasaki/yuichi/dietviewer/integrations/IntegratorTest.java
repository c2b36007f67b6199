/*
 * Exports a backup and checks that the activity launches a share chooser. The chooser wraps an
 * ACTION_SEND whose stream is a content URI for the exported CSV, and the test checks that the
 * file exists.
 */
package com.appspot.nagasaki.yuichi.dietviewer.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.appspot.nagasaki.yuichi.dietviewer.Define;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.io.Diary;
import com.appspot.nagasaki.yuichi.dietviewer.io.export.ExportCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class IntegratorTest {

	@Test
	public void sendBackupStartsTheShareChooserWithTheFile() {
		// Define reads the storage path once per run; on a device it never changes.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(Define.SDCardPath));
		DietViewer dietViewer = Diary.start();

		// With true the export ends in a share intent; Diary.start runs AsyncTasks in place, so
		// one idle finishes it.
		new ExportCtrl(dietViewer).execute(true);
		shadowOf(Looper.getMainLooper()).idle();

		Intent chooser = shadowOf(dietViewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The path is the provider's backup root plus the CSV name built by exportFile.
		assertEquals("content://com.appspot.nagasaki.yuichi.dietviewer.fileprovider/backup/"
				+ Diary.exportFile().getName(), uri.toString());
		assertTrue(Diary.exportFile().isFile());
	}
}
