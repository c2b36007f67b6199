/*
 * Checks whether external storage is mounted and handles the write-storage permission for the
 * DietViewer activity. checkPermission returns true only when the permission is already granted;
 * otherwise it starts an asynchronous permission request and returns false. The outcome then
 * arrives in the activity's permission callback, identified by REQUEST_PERMISSION.
 */
package com.appspot.nagasaki.yuichi.dietviewer.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.google.android.material.snackbar.Snackbar;

public class StorageUtil {
    public static final String Kanma = ",";

    // Checks if external storage is available for read and write
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts as writable; a read-only mount returns false here.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    // Checks if external storage is available to at least read
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ) {
            return true;
        }
        return false;
    }

    /**
     * Request code passed to requestPermissions; the activity's result callback receives it to
     * recognize this request.
     */
    public static final int REQUEST_PERMISSION = 1000;

    public static boolean checkPermission(DietViewer dietViewer) {
        // Check whether this app has write external storage permission or not.
        int writeExternalStoragePermission = ActivityCompat.checkSelfPermission(dietViewer, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If write external storage permission is granted.
        if(writeExternalStoragePermission== PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Request user to grant write external storage permission.
            requestStoragePermission(dietViewer);
            return false;
        }
    }

    private static void requestStoragePermission(DietViewer dietViewer) {
        String[] persimissons = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Both branches request the permission. Only the branch where no rationale is suggested
        // first shows the need_authority Snackbar on the content_main view.
        if (ActivityCompat.shouldShowRequestPermissionRationale(dietViewer, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(dietViewer, persimissons, REQUEST_PERMISSION);
        } else {
            // 権限が必要な旨を表示してから要求する
            Snackbar.make(dietViewer.findViewById(R.id.content_main), R.string.need_authority, Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(dietViewer, persimissons, REQUEST_PERMISSION);
        }
    }

	/**
	 * The version tag constants hold strings identical to their own names.
	 */
	public static final String DoubleQuotes = "\"";
	public static final String Score_Version_1_0_0 = "Score_Version_1_0_0";
	public static final String Exercise_Version_1_0_0 = "Exercise_Version_1_0_0";
	public static final String Book_Version_1_0_0 = "Book_Version_1_0_0";
	public static final String Temporary_Score_Version_1_0_0 = "Temporary_Score_Version_1_0_0";
}
