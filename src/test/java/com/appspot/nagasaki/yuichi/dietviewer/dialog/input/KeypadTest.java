/*
 * Exercises the number keypad in two ways. One passes key views straight to a CalcHeight's onClick
 * over an inflated dialog layout. The other shows InputDialogPeriod on a bare activity and presses
 * its OK button.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.number.AbstractCalc;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.number.CalcHeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

	@Test
	public void weightKeypadTakesThreeDigitsOneSeparatorAndTwoDecimals() {
		Context context = RuntimeEnvironment.getApplication();
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_number, null);
		AbstractCalc calc = new CalcHeight(layout, context.getResources(), "kg");
		TextView display = layout.findViewById(R.id.number_TextView);
		assertEquals("0.0", display.getText().toString());
		// Keys 1, 7, 0, 5: the whole part takes three digits, so the 5 is dropped and 170 remains.
		press(layout, calc, R.id.Button01, R.id.Button07, R.id.Button0, R.id.Button05);
		assertEquals("170", display.getText().toString());
		// The second separator is ignored, and of 5, 2, 9 only two decimals are kept: 170.52.
		press(layout, calc, R.id.ButtonKanma, R.id.ButtonKanma, R.id.Button05, R.id.Button02, R.id.Button09);
		assertEquals("170.52", display.getText().toString());
		// C clears the entry, so the next digit starts a new number: 6.
		press(layout, calc, R.id.ButtonC, R.id.Button06);
		assertEquals("6", display.getText().toString());
	}

	@Test
	public void okWithoutKeysGivesZeroAndThePeriodIsAWholeNumber() {
		Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		TextView period = new TextView(activity);
		// A one-element array lets the lambda store the value it receives.
		String[] received = new String[1];
		InputDialogPeriod periodDialog = InputDialogPeriod.getInstance(activity, period, "days", R.string.setting_diet_period);
		periodDialog.setOnSetPeriodListener(value -> received[0] = value);
		periodDialog.show();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The separator key is hidden, so no decimal can be typed for a period.
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ButtonKanma).getVisibility());
		// OK with no key pressed writes "0" into the target TextView and hands the same string to
		// the listener.
		ok(dialog);
		assertEquals("0", period.getText().toString());
		assertEquals("0", received[0]);
	}

	private static void press(View layout, AbstractCalc calc, int... keys) {
		for (int key : keys) {
			calc.onClick(layout.findViewById(key));
		}
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
