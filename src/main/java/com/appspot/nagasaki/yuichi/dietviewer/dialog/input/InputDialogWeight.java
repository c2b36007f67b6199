/*
 * Shows the number-pad layout as a custom dialog for entering a weight in the caller's display
 * unit. The constructor inflates the layout. show binds a CalcHeight to the digit, clear and
 * decimal keys and opens the dialog through DialogBuilder. The OK handler formats the typed value,
 * sets it on the caller's TextView and passes it to the listener. setOnSetWeightListener must be
 * called before OK is pressed, since the handler calls the listener without a check.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog.input;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.number.AbstractCalc;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.number.CalcHeight;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 体重入力のテンキーダイアログを表示し、OK で値を TextView に設定してリスナーに渡します。
 */
public class InputDialogWeight {
	/**
	 * 体重設定後のリスナー
	 */
	public interface OnSetWeightListener {
		/**
		 * @param weight 表示単位の体重
		 */
		void onSetWeight(String weight);
	}

	/**
	 * OK で表示欄の値を小数第2位までにして textView に設定し、リスナーを呼びます。
	 */
	private DialogInterface.OnClickListener onClickOk = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			TextView numberText = (TextView)dialogView.findViewById(R.id.number_TextView);
			String value = numberText.getText().toString();
			// 空のときは InputDialogBodyFat と同じく decimal_zero とする
			if("".equals(value)) {
				value = context.getResources().getText(R.string.decimal_zero).toString();
			}
			BigDecimal bd = new BigDecimal(value);
			// Japanese symbols fix the decimal separator as a period, whatever the device locale.
			DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.JAPAN);
			// "###.##" keeps at most two decimals, drops trailing zeros and rounds with
			// DecimalFormat's default HALF_EVEN: "65.50" gives "65.5", "65.0" gives "65" and
			// 65.125 gives "65.12".
			DecimalFormat df = new DecimalFormat("###.##", dfs);
			String wk = df.format(bd.doubleValue());

			textView.setText(wk);
			onSetWeightListener.onSetWeight(wk);
		}
	};
	private Context context;
	private TextView textView;
	private String unit;
	private View dialogView;
	private int titleId;
	private OnSetWeightListener onSetWeightListener;

	public InputDialogWeight(Context context, TextView textView, String unit, int titleId) {
		this.context = context;
		this.textView = textView;
		this.unit = unit;
		this.titleId = titleId;
		LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
		// Inflated once per instance with the application context and no parent; show keeps using
		// this same view.
		dialogView = inflater.inflate(R.layout.dialog_number, null);
	}

	public static InputDialogWeight getInstance(Context context, TextView textView, String unit, int title) {
		return new InputDialogWeight(context, textView, unit, title);
	}

	/**
	 * 体重設定後のリスナーを設定します。
	 */
	public void setOnSetWeightListener(OnSetWeightListener listener) {
		this.onSetWeightListener = listener;
	}

	public void show() {
		// 整数3桁、小数2桁までの入力は CalcHeight の決まりと同じ
		AbstractCalc calc = new CalcHeight(dialogView, context.getResources(), unit);
		calc.setTitle(titleId);
		// The unit and key listeners are attached after the dialog opens, and all of them act on
		// this same dialogView.
		DialogBuilder.getInstance(context).showCustom(dialogView, onClickOk);

		//単位表示
		TextView tvUnit = (TextView)dialogView.findViewById(R.id.TextViewUnit);
		tvUnit.setText(unit);
		int[] keys = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05,
				R.id.Button06, R.id.Button07, R.id.Button08, R.id.Button09, R.id.Button0, R.id.ButtonC};
		for(int key : keys) {
			dialogView.findViewById(key).setOnClickListener(calc);
		}
		// Only this dialog makes the decimal key visible and sends it to the calculator, which is
		// what allows fractional input.
		Button buttonKanma = (Button)dialogView.findViewById(R.id.ButtonKanma);
		buttonKanma.setVisibility(View.VISIBLE);
		buttonKanma.setOnClickListener(calc);
	}

}
