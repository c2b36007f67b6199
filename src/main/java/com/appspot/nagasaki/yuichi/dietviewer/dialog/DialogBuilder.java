/*
 * Builds and shows the app's dialogs for one context: alerts, confirmations, a custom view, a date
 * view, single-choice and plain item lists, and a progress dialog. Most methods build a
 * MaterialAlertDialogBuilder, store it and show it at once, while showDate, showChoice and
 * showList create a MyAlertDialog and keep it in the dialog field so dismiss and getDialog can
 * reach the last one opened. Resource-id overloads look up the text and hand off to the string
 * versions. getInstance makes a new builder on every call.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *
 * DialogBuilder
 *
 */
public class DialogBuilder {

	/**
	 * Context used to create every dialog and view and to resolve string resources.
	 */
	private Context context = null;
	private AlertDialog.Builder alertDialogBuilder;
	/**
	 * Last MyAlertDialog opened by showDate, showChoice or showList; builder-based dialogs never
	 * set it, so dismiss acts only on those three.
	 */
	private MyAlertDialog dialog = null;

	/**
	 * コンストラクタ
	 */
	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * getInstance
	 * @param ctx
	 * @return
	 */
	public static DialogBuilder getInstance(Context ctx) {
		return new DialogBuilder(ctx);
	}

	/**
	 * showCustom
	 * @param view
	 * @param okListener
	 */
	public void showCustom(View view, DialogInterface.OnClickListener okListener) {
		// OK passes the press to okListener; the neutral Cancel button has no listener, so it only
		// closes the dialog.
		alertDialogBuilder = new MaterialAlertDialogBuilder(context).setPositiveButton(R.string.ok, okListener)
				.setNeutralButton(R.string.cancel, null).setView(view);
		alertDialogBuilder.show();
	}

	/**
	 * showConfirm2
	 * @param messageId
	 * @param okListener
	 */
	public void showConfirm2(int messageId, DialogInterface.OnClickListener okListener) {
		Resources res = context.getResources();
		showConfirm2(res.getString(messageId), okListener);
	}

	/**
	 * showConfirm2
	 * @param message
	 * @param okListener
	 */
	public void showConfirm2(String message, DialogInterface.OnClickListener okListener) {
		alertDialogBuilder = new MaterialAlertDialogBuilder(context).setMessage(message).setPositiveButton(R.string.ok, okListener)
				.setNegativeButton(R.string.cancel, null);
		alertDialogBuilder.show();
	}

	/**
	 * showDate
	 * @param title
	 * @param view
	 * @param okListener
	 */
	public void showDate(String title, View view, DialogInterface.OnClickListener okListener) {
		dialog = new MyAlertDialog(context);
		dialog.setView(view);
		dialog.setTitle(title);
		// The same okListener is given to both buttons, so it must tell OK from Cancel by the
		// which argument it receives.
		dialog.setButton(context.getResources().getText(R.string.ok).toString(), okListener);
		dialog.setButton2(context.getResources().getText(R.string.cancel).toString(), okListener);
		dialog.show();
	}

	/**
	 * getProgress
	 * @param title int
	 * @param style int
	 * @param max int
	 * @return ProgressDialog
	 */
	public ProgressDialog getProgress(int title, int style, int max) {
		// Returns the dialog without showing it, so the caller shows it and moves its progress up
		// to max. setCancelable(false) stops back presses from closing it, so the caller must
		// dismiss it.
		ProgressDialog p = new ProgressDialog(context);
		p.setTitle(context.getResources().getText(title).toString());
		p.setProgressStyle(style);
		p.setMax(max);
		p.setCancelable(false);
		return p;
	}

	/**
	 * showChoice
	 * @param title int
	 * @param item_array String[]
	 * @param okListener DialogInterface.OnClickListener
	 * @param listener OnItemClickListener
	 */
	public void showChoice(int title, String[] item_array, DialogInterface.OnClickListener okListener, AdapterView.OnItemClickListener listener) {
		dialog = new MyAlertDialog(context);
		dialog.setTitle(context.getResources().getText(title).toString());
		dialog.setButton(context.getResources().getText(R.string.ok).toString(), okListener);
		// The list runs in single-choice mode, so the item listener sees each tap while OK passes
		// the press to okListener.
		dialog.setView(this.getChoiceListView(item_array, listener));
		dialog.show();
	}

	/**
	 * okボタン
	 */
	public void showAlert(String message) {
		alert(message, null);
	}

	/**
	 * okボタン
	 */
	public void showAlert(String message, String title) {
		alert(message, title);
	}

	/**
	 * okボタン
	 */
	public void showAlert(int messageId) {
		// -1 is the marker for no title, handled by the branch in showAlert(int, int).
		showAlert(messageId, -1);
	}

	/**
	 * okボタン
	 */
	public void showAlert(int messageId, int titleId) {

		// A titleId of -1 builds the dialog without a title, so a real resource id is needed only
		// when a title is wanted.
		if(titleId == -1) {
			alertDialogBuilder = new  MaterialAlertDialogBuilder(context)
			.setMessage(messageId)
			.setPositiveButton(R.string.ok, null);
		} else {
			alertDialogBuilder = new  MaterialAlertDialogBuilder(context)
			.setTitle(titleId)
			.setMessage(messageId)
			.setPositiveButton(R.string.ok, null);
		}

		// 表示
		alertDialogBuilder.show();
	}

	/**
	 * alert
	 * @param message String
	 * @param title String
	 */
	private void alert(String message, String title) {
		// showAlert(String) passes a null title here, which leaves the dialog without title text.
		alertDialogBuilder = new  MaterialAlertDialogBuilder(context)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(R.string.ok, null);
		// 表示
		alertDialogBuilder.show();
	}

	/**
	 * showConfirm
	 * @param message int
	 * @param okListener OnClickListener
	 */
	public void showConfirm(int message, DialogInterface.OnClickListener okListener) {
		Resources res = context.getResources();
		showConfirm(res.getString(message), okListener);
	}

	/**
	 * showConfirm
	 * @param message String
	 * @param okListener OnClickListener
	 */
	public void showConfirm(String message, DialogInterface.OnClickListener okListener) {
		// Cancel has no listener and only closes the dialog; okListener runs only on OK.
		alertDialogBuilder = new MaterialAlertDialogBuilder(context).setMessage(message).setPositiveButton(R.string.ok, okListener)
				.setNegativeButton(R.string.cancel, null);

		alertDialogBuilder.show();
	}


	/**
	 * showList
	 * @param title int
	 * @param item_array String[]
	 * @param listener OnItemClickListener
	 */
	public void showList(int title, String[] item_array, AdapterView.OnItemClickListener listener) {
		dialog = new MyAlertDialog(context);
		// A title of -1 skips the title lookup, so the list appears untitled.
		if(title != -1)
			dialog.setTitle(context.getResources().getText(title).toString());
		dialog.setView(this.getListView(item_array, listener));
		dialog.show();
	}

	/**
	 * dismiss
	 */
	public void dismiss() {
		// Acts on the dialog kept by the last showDate, showChoice or showList call on this
		// instance.
		dialog.dismiss();
	}

	/**
	 * getDialog
	 * @return
	 */
	public MyAlertDialog getDialog() {
		return dialog;
	}

	/**
	 * getListView
	 * @param itemArray String[]
	 * @param listener OnItemClickListener
	 * @return ListView
	 */
	private ListView getListView(String[] itemArray, AdapterView.OnItemClickListener listener) {
		// The array is copied into an ArrayList that backs the adapter.
		ArrayList<String> list = new ArrayList<String>(Arrays.asList(itemArray));

		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(
								context,
								android.R.layout.simple_list_item_1,
								list));
		listView.setOnItemClickListener(listener);

		listView.setScrollingCacheEnabled(false);

		return listView;
	}

	/**
	 * getChoiceListView
	 * @param itemArray String[]
	 * @param listener OnItemClickListener
	 * @return ListView
	 */
	private ListView getChoiceListView(String[] itemArray, AdapterView.OnItemClickListener listener) {
		ListView listView = new ListView(context);
		// The multiple-choice row layout draws a check mark, and single-choice mode keeps at most
		// one row checked.
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_multiple_choice, itemArray));
		// Rows do not take focus, so taps reach the item click listener.
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(listener);
		return listView;
	}


}
