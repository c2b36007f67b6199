/*
 * Base activity that gives each subclass its own DatabaseHelper. The helper is built from the
 * application context during onCreate and closed in onDestroy. Subclasses can use
 * getDatabaseHelper only after super.onCreate has run.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractDBActivity extends AppCompatActivity {
	private DatabaseHelper databaseHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createDatabase( );
	}

	/* (非 Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * データベースを作成します。
	 *
	 */
	private void createDatabase() {
		// The null check keeps a repeated call from replacing a helper that is already open.
		if (databaseHelper == null) {
			databaseHelper = new DatabaseHelper(getApplicationContext());
		}
	}

	/* (非 Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (databaseHelper != null) {
			databaseHelper.close();
		}
	}

	/**
	 * Returns null if it is called before onCreate has created the helper.
	 */
	public DatabaseHelper getDatabaseHelper() {
		return databaseHelper;
	}
}
