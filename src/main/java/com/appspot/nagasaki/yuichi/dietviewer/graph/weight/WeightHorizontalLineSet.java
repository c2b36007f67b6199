package com.appspot.nagasaki.yuichi.dietviewer.graph.weight;

/**
 * あらゆるデータを持っている
 *
 */
public class WeightHorizontalLineSet {
	/**
	 * 全部
	 */
	private WeightHorizontalLine all = null;

	/**
	 * 午前のみ
	 */
	private WeightHorizontalLine am = null;

	/**
	 * 午後のみ
	 */
	private WeightHorizontalLine pm = null;

	/**
	 * コンストラクタ
	 *
	 */
	public WeightHorizontalLineSet() {
		// All three start as empty instances, so the getters return non-null until a setter
		// replaces them. The setters accept any value, including null.
		super();
		this.all = new WeightHorizontalLine();
		this.am = new WeightHorizontalLine();
		this.pm = new WeightHorizontalLine();
	}

	/**
	 * 全部を返す
	 *
	 * @return 全部
	 */
	public WeightHorizontalLine getAll() {
		return all;
	}

	/**
	 * 全部を設定する
	 *
	 * @param all 全部
	 */
	public void setAll(final WeightHorizontalLine all) {
		this.all = all;
	}

	/**
	 * 午前のみを返す
	 *
	 * @return 午前のみ
	 */
	public WeightHorizontalLine getAm() {
		return am;
	}

	/**
	 * 午前のみを設定する
	 *
	 * @param am 午前のみ
	 */
	public void setAm(final WeightHorizontalLine am) {
		this.am = am;
	}

	/**
	 * 午後のみを返す
	 *
	 * @return 午後のみ
	 */
	public WeightHorizontalLine getPm() {
		return pm;
	}

	/**
	 * 午後のみを設定する
	 *
	 * @param pm 午後のみ
	 */
	public void setPm(final WeightHorizontalLine pm) {
		this.pm = pm;
	}


}
