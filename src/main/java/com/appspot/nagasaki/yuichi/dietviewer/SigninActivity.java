/*
 * Password gate that finishes when the typed text equals the password stored in BaseData, and
 * otherwise shows an error toast and stays open. The sign-in button and the Enter key run the same
 * check, each loading BaseData through a new BaseMng on every attempt. Callers start it with
 * createListActivityIntent, which uses startActivityForResult. No result is set, so the caller
 * learns of a successful sign-in only from the activity finishing.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.google.android.material.textfield.TextInputEditText;

/**
 * パスワードを入力してサインインする画面です。
 *
 */
public class SigninActivity extends AbstractDBActivity {

	/**
	 * Set in onCreate and used only by the Enter-key path to hide the soft keyboard.
	 */
	private InputMethodManager inputMethodManager = null;

	private TextInputEditText passwordEditText = null;

	private View.OnClickListener onClickSignin = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			BaseMng baseMng = new BaseMng(SigninActivity.this);
			BaseData baseData = baseMng.getBaseData();
			// String.equals makes this an exact, case-sensitive match of the whole text, including
			// any spaces.
			if (baseData.getPassword().equals(passwordEditText.getText().toString())) {
				finish();
			} else {
				Toast.makeText(SigninActivity.this, getResources().getText(R.string.password_error).toString(), Toast.LENGTH_SHORT).show();
			}
		}

	};

	private View.OnKeyListener onSignin = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Checking only ACTION_DOWN stops one Enter press from running the check twice, once
			// for key down and again for key up.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					BaseMng baseMng = new BaseMng(SigninActivity.this);
					BaseData baseData = baseMng.getBaseData();
					if (baseData.getPassword().equals(passwordEditText.getText().toString())) {
						// Only the Enter path hides the keyboard before finishing; the button path
						// finishes directly.
						inputMethodManager.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
						finish();
					} else {
						Toast.makeText(SigninActivity.this, getResources().getText(R.string.password_error).toString(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Returns false for every key, Enter included, so the text field's own key handling
			// still runs.
			return false;
		}
	};

	/**
	 * The request code is passed through unchanged, so the caller can recognize this activity in
	 * onActivityResult.
	 */
	public static void createListActivityIntent(DietViewer dietViewer, int requestCode) {
		Intent intent = new Intent(dietViewer, SigninActivity.class);
		dietViewer.startActivityForResult(intent, requestCode);
	}

	/**
	 * 初期化処理を行います。
	 *
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signin_main);

		// ViewをIDから取得する
		inputMethodManager =(InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);

		passwordEditText = findViewById(R.id.password_edit_text);
		// The key listener is attached to the password field itself, so Enter only submits while
		// that field has focus.
		passwordEditText.setOnKeyListener(onSignin);

		Button signin = findViewById(R.id.signin_button);
		signin.setOnClickListener(onClickSignin);

	}

}
