package com.appspot.nagasaki.yuichi.dietviewer.dialog.number;

import android.content.res.Resources;
import android.view.View;

import com.appspot.nagasaki.yuichi.dietviewer.R;

/**
 * Keypad rule for height: at most three integer digits, and the text from the separator onward may
 * grow to three characters, after which further digits are ignored.
 */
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
	public String getValue(String story, String newValue, String resetValue) {
		// The first key press replaces the preset display instead of appending to it, unless that
		// key is the separator.
		if(initializeFlg == false) {
			initializeFlg = true;
			if(!newValue.equals(resources.getText(R.string.kanma).toString())) {
				return newValue;
			}
		}
		
		// 0の場合は、新しい値に置き換え
		if(story.equals(resources.getText(R.string.decimal_zero).toString()) && 
				!newValue.equals(resources.getText(R.string.kanma).toString())) {
			return newValue;
		}
		// 「。」の場合
		if(resources.getText(R.string.kanma).toString().equals(newValue) && story.indexOf(resources.getText(R.string.kanma).toString()) > 0) {
			return story;	// 無視
		}
				
		if(story.indexOf(resources.getText(R.string.kanma).toString()) < 0) {
			// Example: "17" + "0" gives "170"; a further digit on "170" is ignored, but the
			// separator may still be appended.
			if(	story.length() <= 2						||
				resources.getText(R.string.kanma).toString().equals(newValue)) {
				return story + newValue;
			} else {
				return story;		// 3桁以上ならば、以後の値はリセットのみ
			}
		} else {
			String wk = story.substring(story.indexOf(resources.getText(R.string.kanma).toString()), story.length());
			if(wk.length() <= 2) {	
				return story + newValue;
			} else {
				return story;//値をリセット
			}
		}
	}
}
