/*
 * Shows a keypad dialog for entering a decimal value and writes the confirmed, formatted number
 * into the TextView given to the constructor. The constructor inflates the dialog layout once into
 * dialogView, and both show() and the OK listener read that view, so the keypad edits and the OK
 * handler see the same number text view. show() builds a CalcBodyFat over that layout, sets the
 * title and opens the dialog with the OK listener. It then fills in the unit label and attaches
 * the calc to every keypad button.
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
import com.appspot.nagasaki.yuichi.dietviewer.dialog.number.CalcBodyFat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class InputDialogBodyFat {
	/**
	 * Runs on OK: reads the keypad's number text, normalises it through BigDecimal and
	 * DecimalFormat, and replaces the target TextView's text with the result.
	 */
	private DialogInterface.OnClickListener onClickOk = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			TextView numberText = (TextView)dialogView.findViewById(R.id.number_TextView);
			String value = numberText.getText().toString();		
			// BigDecimal rejects an empty string with NumberFormatException, so an untouched
			// display is replaced by the decimal_zero resource first.
			if("".equals(value)) {
				value = context.getResources().getText(R.string.decimal_zero).toString();
			}
			BigDecimal bd = new BigDecimal(value);
			DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.JAPAN);
			// Japanese-locale symbols fix '.' as the separator whatever the device locale; the
			// pattern drops trailing zeros and keeps at most two fraction digits, so 20.50 becomes
			// "20.5" and 20.0 becomes "20".
			DecimalFormat df = new DecimalFormat("###.##", dfs);
			String wk = df.format(bd.doubleValue());
			
			textView.setText(wk);		
		}
	};
	private Context context;
	private TextView textView;
	private String unit;
	private View dialogView;
	private int titleId;
	public InputDialogBodyFat(Context context, TextView textView, String unit, int titleId) {
		this.context = context;
		this.textView = textView;
		this.unit = unit;
		this.titleId = titleId;
		LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext()); 
		dialogView = inflater.inflate(R.layout.dialog_number, null);  
	}
	public static InputDialogBodyFat getInstance(Context context, TextView textView, String unit, int title) {
		return new InputDialogBodyFat(context, textView, unit, title);
	}
	public void show() {
		// A new calc is made on each show() call, so its first-press state starts fresh, while the
		// inflated view and the text it already holds are reused.
		AbstractCalc calc = new CalcBodyFat(dialogView, context.getResources(), unit);
		calc.setTitle(titleId);
		DialogBuilder.getInstance(context).showCustom(dialogView, onClickOk);
		
		//単位表示
		TextView tvUnit = (TextView)dialogView.findViewById(R.id.TextViewUnit);
		if(tvUnit != null) {
			tvUnit.setText(unit);
		}
	    Button button1 = (Button)dialogView.findViewById(R.id.Button01);
	    Button button2 = (Button)dialogView.findViewById(R.id.Button02);
	    Button button3 = (Button)dialogView.findViewById(R.id.Button03);
	    Button button4 = (Button)dialogView.findViewById(R.id.Button04);
	    Button button5 = (Button)dialogView.findViewById(R.id.Button05);
	    Button button6 = (Button)dialogView.findViewById(R.id.Button06);
	    Button button7 = (Button)dialogView.findViewById(R.id.Button07);
	    Button button8 = (Button)dialogView.findViewById(R.id.Button08);
	    Button button9 = (Button)dialogView.findViewById(R.id.Button09);
	    Button button0 = (Button)dialogView.findViewById(R.id.Button0);
	    Button buttonC = (Button)dialogView.findViewById(R.id.ButtonC);
	    Button buttonKanma = (Button)dialogView.findViewById(R.id.ButtonKanma);
	    // The buttonKanma key is optional in the layout; when present it is made visible, since
	    // CalcBodyFat accepts the kanma resource as the separator key.
	    if(buttonKanma != null) {
	    	buttonKanma.setVisibility(View.VISIBLE);
	    }
	    // The same calc instance listens to every key, so any state it keeps is shared across the
	    // digits, clear and separator.
	    button1.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button2.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button3.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button4.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button5.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button6.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button7.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button8.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button9.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    button0.setOnClickListener(calc);		    		    		    		    		    		    		    		    		    
	    buttonC.setOnClickListener(calc);
	    if(buttonKanma != null) {
		    buttonKanma.setOnClickListener(calc);	    
	    }		    	
	}

}
