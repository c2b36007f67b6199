package com.appspot.nagasaki.yuichi.dietviewer.dialog.number;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appspot.nagasaki.yuichi.dietviewer.R;

/**
 * テンキーの入力を受け取り、表示欄の値を更新します。
 * 表示欄に入る値の決まりはサブクラスの getValue が決めます。
 */
public abstract class AbstractCalc implements View.OnClickListener {

	/** 親ビュー */
	private View layout = null;
	/** 表示欄 */
	private TextView numberText = null;
	/** C キーで戻す値 */
	private String resetValue = null;

	/**
	 * コンストラクタ
	 * 表示欄を C キーと同じ値 (decimal_zero) で始めます。
	 * @param layout 親ビュー
	 * @param resources リソース
	 * @param unit 単位
	 */
	public AbstractCalc(View layout, Resources resources, String unit) {
		this.layout = layout;
		this.numberText = (TextView)layout.findViewById(R.id.number_TextView);
		this.resetValue = resources.getText(R.string.decimal_zero).toString();
		numberText.setText(resetValue);
	}

	/**
	 * タイトルを設定します。
	 * @param titleId タイトルの文字列リソース
	 */
	public void setTitle(int titleId) {
		TextView title = (TextView)layout.findViewById(R.id.TextViewTitle);
		title.setText(titleId);
	}

	/**
	 * キーが押されたときに表示欄の値を更新します。
	 */
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.ButtonC) {
			numberText.setText(resetValue);
			return;
		}
		String currentValue = numberText.getText().toString();
		String newValue = ((Button)view).getText().toString();
		numberText.setText(getValue(currentValue, newValue, resetValue));
	}

	/**
	 * 押されたキーを加えた後の表示欄の値を返します。
	 * @param currentValue 今の表示欄の値
	 * @param newValue 押されたキーの文字
	 * @param resetValue C キーで戻す値
	 * @return 新しい表示欄の値
	 */
	public abstract String getValue(String currentValue, String newValue, String resetValue);
}
