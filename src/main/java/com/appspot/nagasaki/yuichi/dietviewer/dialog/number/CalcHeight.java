/*
 * Computes the next display text of the height keypad from the current text and the pressed key,
 * using the same rules as the body-fat keypad but allowing three integer digits and two fraction
 * digits.
 */
package com.appspot.nagasaki.yuichi.dietviewer.dialog.number;

import android.content.res.Resources;
import android.view.View;

import com.appspot.nagasaki.yuichi.dietviewer.R;

public class CalcHeight extends AbstractCalc {

	/** フラグ 一回目だけ価をリセットさせるために使用 */
	private boolean initializeFlg = false;
	/** リソース */
	private Resources resources = null;

	/**
	 * コンストラクタ
	 * @param layout 親ビュー
	 */
	public CalcHeight(View layout, Resources resources, String unit) {
		super(layout, resources, unit);
		this.resources = resources;
	}

	/**
	 * 値の取得
	 */
	@Override
	public String getValue(String currentValue, String newValue, String resetValue) {
		// Only the first non-separator press replaces the shown text; later presses go through the
		// rules below.
		if(initializeFlg == false) {
			initializeFlg = true;
			if(!newValue.equals(resources.getText(R.string.kanma).toString())) {
				return newValue;
			}
		}
		
		// 0の場合は、新しい値に置き換え
		if(currentValue.equals(resources.getText(R.string.decimal_zero).toString()) && 
				!newValue.equals(resources.getText(R.string.kanma).toString())) {
			return newValue;
		}
		// 「。」の場合
		if(resources.getText(R.string.kanma).toString().equals(newValue) && currentValue.indexOf(resources.getText(R.string.kanma).toString()) > 0) {
			return currentValue;	// 無視
		}
				
		if(currentValue.indexOf(resources.getText(R.string.kanma).toString()) < 0) {
			// A digit is appended while the text is at most two characters, so "17"+"0" gives
			// "170" but "170"+"5" stays "170"; "170" plus the separator still gives "170.".
			if(	currentValue.length() <= 2						||
				resources.getText(R.string.kanma).toString().equals(newValue)) {
				return currentValue + newValue;
			} else {
				return currentValue;		// 3桁以上ならば、以後の値はリセットのみ
			}
		} else {
			String wk = currentValue.substring(currentValue.indexOf(resources.getText(R.string.kanma).toString()), currentValue.length());
			// wk starts at the separator, so "170.5"+"2" gives "170.52" and any further digit is
			// refused.
			if(wk.length() <= 2) {	
				return currentValue + newValue;
			} else {
				return currentValue;//値をリセット
			}
		}
	}
}
