package com.appspot.nagasaki.yuichi.dietviewer.option;

/**
 * 値が有るか無いかを表すクラス
 */
public class Option<T> {

	private T value = null;

	private Option(T value) {
		this.value = value;
	}

	/** 値の無い Option を返します。 */
	public static <T> Option<T> none() {
		return new Option<T>(null);
	}

	/** 値を持つ Option を返します。null の場合は値の無い Option を返します。 */
	public static <T> Option<T> ofObj(T value) {
		return new Option<T>(value);
	}

	/** 値が有る場合に true を返します。 */
	public boolean isSome() {
		return value != null;
	}

	/** 値を返します。 */
	public T get() {
		return value;
	}
}
