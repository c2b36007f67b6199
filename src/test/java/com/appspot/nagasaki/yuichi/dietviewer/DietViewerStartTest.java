/*
 * Checks which screen DietViewer starts: the wizard when nothing is stored, the main screen once a
 * base row exists, and the sign-in screen when that row holds a password, where only the matching
 * password finishes sign-in.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;

import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DietViewerStartTest {

	@Test
	public void freshInstallOpensTheWizard() {
		DietViewer dietViewer = Robolectric.buildActivity(DietViewer.class).setup().get();
		// With no stored data the launch starts the wizard, so its intent is the next started
		// activity.
		Intent started = shadowOf(dietViewer).getNextStartedActivity();
		assertEquals(WizardActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void storedBaseRowStartsTheMainScreenAndStoresTheVersion() {
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		// Takes the first launch's wizard intent so the null check below sees only what the second
		// start does.
		shadowOf(first).getNextStartedActivity();
		TestData.insertBase(first);
		DietViewer dietViewer = TestData.startMain();
		assertNull(shadowOf(dietViewer).getNextStartedActivity());
		assertEquals("3.3.4", new BaseMng(dietViewer).getBaseData().getVersion());
	}

	@Test
	public void storedPasswordGuardsTheStart() {
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		shadowOf(first).getNextStartedActivity();
		TestData.insertBase(first);
		SQLiteDatabase db = first.getDatabaseHelper().getWritableDatabase();
		// Writes the password straight into the base table.
		db.execSQL("update base set password = ?", new Object[] {"secret"});
		db.close();
		DietViewer dietViewer = TestData.startMain();
		Intent started = shadowOf(dietViewer).getNextStartedActivity();
		assertEquals(SigninActivity.class.getName(), started.getComponent().getClassName());

		// Built with the started intent so SigninActivity gets the same extras DietViewer gave it.
		SigninActivity signin = Robolectric.buildActivity(SigninActivity.class, started).setup().get();
		EditText password = signin.findViewById(R.id.password_edit_text);
		Button button = signin.findViewById(R.id.signin_button);
		password.setText("wrong");
		button.performClick();
		// A wrong password keeps the activity open and shows the password_error toast.
		assertFalse(signin.isFinishing());
		assertEquals(signin.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
		password.setText("secret");
		button.performClick();
		assertTrue(signin.isFinishing());
	}
}
