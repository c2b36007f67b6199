/*
 * Holds shared BigDecimal constants for the whole numbers six to eleven, one hundred and one
 * thousand, built once from int values so callers can reuse them.
 */
package com.appspot.nagasaki.yuichi.dietviewer.util;

import java.math.BigDecimal;

/**
 * よく使う BigDecimal の定数
 */
public class DecimalUtils {
	public static final BigDecimal SIX = new BigDecimal(6);
	public static final BigDecimal SEVEN = new BigDecimal(7);
	public static final BigDecimal EIGHT = new BigDecimal(8);
	public static final BigDecimal NINE = new BigDecimal(9);
	public static final BigDecimal TEN = new BigDecimal(10);
	public static final BigDecimal ELEVEN = new BigDecimal(11);
	public static final BigDecimal HUNDRED = new BigDecimal(100);
	public static final BigDecimal THOUSAND = new BigDecimal(1000);
}
