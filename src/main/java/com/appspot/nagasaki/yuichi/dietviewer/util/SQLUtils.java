/*
 * Escapes single quotes for SQL string literals by doubling them, e.g. it's becomes it''s.
 */
package com.appspot.nagasaki.yuichi.dietviewer.util;

public class SQLUtils {

	public String escape(String str) {
		return str.replaceAll("'", "''");
	}
}
