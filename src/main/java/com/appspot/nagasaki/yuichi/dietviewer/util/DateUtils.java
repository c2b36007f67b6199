/*
 * Converts between the yyyyMMdd date strings used in the database, Date and Calendar objects, and
 * display strings. Display methods pick a Japanese pattern when the default locale equals
 * Locale.JAPAN or Locale.JAPANESE, and a month/day/year pattern otherwise. Methods taking year,
 * month and day integers build their Calendar through cal, so those months are 0-based Calendar
 * months, while yyyyMMdd strings carry 1-based months. Bad input is handled differently per
 * method: some throw RuntimeException, some throw ParseException, and some fall back to the
 * current time.
 */
package com.appspot.nagasaki.yuichi.dietviewer.util;

import android.content.res.Resources;

import com.appspot.nagasaki.yuichi.dietviewer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final String JAPAN_FORMAT = "yyyy年MM月dd日 (E)";
	private static final String OVERSEA_FORMAT = "MM/dd/yyyy (E)";
	/**
	 * The Japanese formatter shows the weekday in parentheses. sdfOversea omits it, unlike
	 * OVERSEA_FORMAT, so methods that use sdfOversea print only month/day/year.
	 */
	private static SimpleDateFormat sdfJp = new SimpleDateFormat(JAPAN_FORMAT);
	private static SimpleDateFormat sdfOversea = new SimpleDateFormat("MM/dd/yyyy");
	private static SimpleDateFormat sdfDefault = new  SimpleDateFormat(DEFAULT_FORMAT);

	/** 時刻のフォーマット hh:mm */
	private static SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm");

	/** データベースに保存される日時フォーマット */
	public static final String DATABASE_DATE_FORMAT = "yyyyMMdd";

	/** インスタンス生成 */
	public static DateUtils getInstance() {
		// Each call creates a new object; instances hold no fields, so any instance behaves the
		// same.
		return new DateUtils();
	}

	/**
	 * 朝時間（5～15時）か
	 * @return
	 * 朝時間か
	 */
	public boolean isMorningTime() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Uses the 24-hour field, so hours 5 through 14 count as morning and 15:00 does not.
		return 5 <= hour && hour < 15;
	}

	public static String getStrToday() {
		Date date = new Date();
		Locale locale = Locale.getDefault();
		// Only these two exact locales get the Japanese pattern; any other locale, including other
		// Japanese variants, falls through to month/day/year.
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			return sdfJp.format(date);
		}
		return sdfOversea.format(date);
	}

	public String getStrTodayTime(int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		// Calendar is lenient by default, so out-of-range values roll over: minute 75 becomes 15
		// minutes past the next hour. For example, arguments 7 and 5 give "07:05".
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		return format(calendar.getTime(), "HH:mm");
	}

	public String getStrTime(){
		Calendar calendar = Calendar.getInstance();
		return format(calendar.getTime(), "HH:mm");
	}

	public String getStrTodayTime(String time, String sec){
		SimpleDateFormat sdf = new SimpleDateFormat("YYYYMMddHHmmss");
		try {
			// The two strings are concatenated and parsed as one 14-character year-to-second
			// value. Only the time part is returned; a parse failure prints the trace and yields
			// "".
			return format(sdf.parse(time+sec), "HH:mm:ss");
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getStrTodayTime(){
		Date date = new Date();
		return sdfTime.format(date);
	}

	public String dbToDisp(String dbDate) {
		// tryParse wraps a ParseException in a RuntimeException, so a malformed database string
		// throws here instead of returning a fallback.
		Date date = tryParse(dbDate, DATABASE_DATE_FORMAT);
		Locale locale = Locale.getDefault();
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			return sdfJp.format(date);
		}
		return sdfOversea.format(date);
	}

	public static String displayDate(Date date) {
		Locale locale = Locale.getDefault();
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			return sdfJp.format(date);
		}
		return sdfOversea.format(date);
	}

	public String displayDate(int year, int month, int day) {
		// The month goes straight into Calendar.MONTH, so 0 means January; the time of day stays
		// at the current time.
		Calendar calendar = cal(year, month, day);
		Date date = calendar.getTime();
		Locale locale = Locale.getDefault();
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			return sdfJp.format(date);
		}
		return sdfOversea.format(date);
	}

	public static Calendar before30Calendar() {
		Calendar cal = Calendar.getInstance();
		// Only the year changes; month, day and the current time of day are kept.
		cal.add(Calendar.YEAR, -30);
		return cal;
	}

	/** 四半期の表示文字列（0～3） */
	public String getDispQuarter(Resources resources, int quarter) {
		// Valid quarters are 0 to 3; any other value returns an empty string.
		if (quarter == 0) return resources.getText(R.string.quarter_1).toString();
		if (quarter == 1) return resources.getText(R.string.quarter_2).toString();
		if (quarter == 2) return resources.getText(R.string.quarter_3).toString();
		if (quarter == 3) return resources.getText(R.string.quarter_4).toString();
		return "";
	}

	/** 曜日の表示文字列（Calendar.DAY_OF_WEEK） */
	public String getDispDayOfWeek(Resources resources, int dayOfWeek) {
		// Expects Calendar.SUNDAY through Calendar.SATURDAY (1 to 7); other values return "".
		switch (dayOfWeek) {
			case Calendar.SUNDAY:
				return resources.getText(R.string.sunday).toString();
			case Calendar.MONDAY:
				return resources.getText(R.string.monday).toString();
			case Calendar.TUESDAY:
				return resources.getText(R.string.tuesday).toString();
			case Calendar.WEDNESDAY:
				return resources.getText(R.string.wednesday).toString();
			case Calendar.THURSDAY:
				return resources.getText(R.string.thursday).toString();
			case Calendar.FRIDAY:
				return resources.getText(R.string.friday).toString();
			case Calendar.SATURDAY:
				return resources.getText(R.string.saturday).toString();
			default:
				return "";
		}
	}

	/** 月の表示文字列（1～12） */
	public String getDispMonth(Resources resources, int month) {
		// Unlike cal, this month is 1-based: 1 maps to month_1 and 12 to month_12.
		switch (month) {
			case 1:
				return resources.getText(R.string.month_1).toString();
			case 2:
				return resources.getText(R.string.month_2).toString();
			case 3:
				return resources.getText(R.string.month_3).toString();
			case 4:
				return resources.getText(R.string.month_4).toString();
			case 5:
				return resources.getText(R.string.month_5).toString();
			case 6:
				return resources.getText(R.string.month_6).toString();
			case 7:
				return resources.getText(R.string.month_7).toString();
			case 8:
				return resources.getText(R.string.month_8).toString();
			case 9:
				return resources.getText(R.string.month_9).toString();
			case 10:
				return resources.getText(R.string.month_10).toString();
			case 11:
				return resources.getText(R.string.month_11).toString();
			case 12:
				return resources.getText(R.string.month_12).toString();
			default:
				return "";
		}
	}

	public Date date(int year, int month, int day) {
		Calendar calendar = cal(year, month, day);
		return calendar.getTime();
	}

	/** 年月日から文字列（Locale） */
	public String stringDate(int year, int month, int day) {
		Calendar calendar = cal(year, month, day);
		Date date = calendar.getTime();
		Locale locale = Locale.getDefault();
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			// Uses the pattern constants directly, so the non-Japanese result includes the weekday
			// in parentheses, unlike displayDate.
			return format(date, JAPAN_FORMAT);
		}
		return format(date, OVERSEA_FORMAT);
	}

	/** 年月日からDBの文字列 */
	public String dbDate(int year, int month, int day) {
		Calendar calendar = cal(year, month, day);
		Date date = calendar.getTime();
		// The 0-based month comes out 1-based in the string: month 0 and day 15 produce the year
		// followed by "0115".
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		return sdf.format(date);
	}

	/** DBの日付文字列からCalendar */
	public Calendar dbDateToCalendar(String dbDate) {
		// Parsing gives midnight of that day; a malformed string throws RuntimeException from
		// tryParse.
		Date date = tryParse(dbDate, DATABASE_DATE_FORMAT);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/** 今日の日付からDBの文字列 */
	public String dbDate() {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		long time = new Date().getTime();
		// SimpleDateFormat.format accepts a Number as epoch milliseconds, so the long is formatted
		// like a Date.
		return sdf.format(time);
	}

	/** Calendar */
	public Calendar cal(int year, int month, int day) {
		// Only the date fields are set, so hour, minute, second and millisecond keep the current
		// time. Leniency lets day 0 become the last day of the previous month and month 12 become
		// January of the next year.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, day);
		return calendar;
	}

	/** Date -> Calendar */
	public Calendar date2Calendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/** 今日のCalendar */
	public Calendar getCalendar() {
		return Calendar.getInstance();
	}

	/** 文字列（yyyyMMdd）のカレンダー */
	public Calendar getCalendar(String yyyyMMdd) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		Calendar cal = Calendar.getInstance();
		try {
			long time = sdf.parse(yyyyMMdd).getTime();
			cal.setTimeInMillis(time);
			return cal;
		} catch (ParseException e) {
			// On a parse failure the current date and time are returned instead of an error.
			return Calendar.getInstance();
		}
	}

	/**
	 * 日付（時分秒切り捨てる）
	 * 文字列（yyyyMMdd）からカレンダーを取得
	 * @param yyyyMMdd
	 * @return
	 */
	public Calendar getCalendarLite(String yyyyMMdd) {
		// The input needs at least 8 characters and digits in those positions; otherwise substring
		// or parseInt throws. The month is converted to 0-based, and all time fields are cleared
		// so the result is midnight.
		String year = yyyyMMdd.substring(0, 4);
		String month = yyyyMMdd.substring(4, 6);
		String day =  yyyyMMdd.substring(6, 8);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Integer.parseInt(year));
		calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		calendar.set(Calendar.DATE, Integer.parseInt(day));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	public String getYearMonth(int year, int month, int date) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		// The day is set too, so an overflowing day such as 32 moves the result into the next
		// month.
		calendar.set(Calendar.DATE, date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		return sdf.format(calendar.getTime());
	}

	/**
	 * 差分日数
	 * @param startYMD 開始日（yyyyMMdd）
	 * @param today
	 * @return 日数
	 */
	public int differenceDays(String startYMD, Date today) {
		String year = startYMD.substring(0, 4);
		String month = startYMD.substring(4, 6);
		String day =  startYMD.substring(6, 8);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Integer.parseInt(year));
		calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		calendar.set(Calendar.DATE, Integer.parseInt(day));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// The start is midnight of startYMD, taken from the same fixed-position parsing as
		// getCalendarLite.
		long start = calendar.getTime().getTime();
		long diff = today.getTime() - start;//差分timestampミリ秒
		// Integer division truncates toward zero: a today 2 days and 10 hours after the start
		// gives 2, and a today before the start gives a negative or zero count.
		return (int) (diff / (60 * 60 * 1000 * 24));
	}

	/** 今日のDate */
	public Date getDate() {
		return Calendar.getInstance().getTime();
	}

	/** 今日の年 */
	public int getYear(){
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 今日のDBの文字列 */
	public String today() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		// Gives the same yyyyMMdd string for the current day as dbDate().
		return sdf.format(calendar.getTime());
	}

	/** 文字列からDate */
	public Date string2Date(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		try {
			return sdf.parse(dateString);
		} catch (ParseException e) {
			// A malformed string silently yields the current date and time.
			return getDate();
		}
	}

	public Date string2DateErr(String dateString) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		try {
			String year = dateString.substring(0, 4);
			String month = dateString.substring(4, 6);
			String day =  dateString.substring(6, 8);
			calendar.set(Calendar.YEAR, Integer.parseInt(year));
			calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
			calendar.set(Calendar.DATE, Integer.parseInt(day));
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		} catch (Exception e) {
			// Any failure from substring or parseInt, including a null input whose message becomes
			// "null", is reported as a ParseException at offset 0.
			throw new ParseException(String.valueOf(dateString), 0);
		}
		return calendar.getTime();
	}

	/**
	 * 当月の最小日（DBの yyyyMMdd）
	 * @param date
	 * @return yyyyMMdd
	 * @throws ParseException
	 */
	public String getActualMinimum(String date) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		Date d = sdf.parse(date);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(d.getTime());
		// Moves to day 1 of the parsed month; a parse failure propagates as ParseException.
		calendar.set(Calendar.DATE, 1);
		return sdf.format(calendar.getTime());
	}

	public String getActualMaximum(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		Date d;
		try {
			d = sdf.parse(date);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(d.getTime());
		// getActualMaximum accounts for month length and leap years, so a February in a leap year
		// yields day 29.
		calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
		return sdf.format(calendar.getTime());
	}

	/**
	 * 日数を加算する
	 * @param date yyyyMMdd
	 * @param add 加算日数
	 * @return 	yyyyMMdd
	 * @throws ParseException 形式エラー
	 */
	public String getDate(String date, int add) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		Date d = sdf.parse(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(d.getTime());
		// Adding days rolls across month and year boundaries: day 31 of January plus 1 gives
		// "…0201". A negative add subtracts days.
		calendar.add(Calendar.DATE, add);
		return sdf.format(calendar.getTime());
	}

	public String localeDate(String yyyyMMdd, Locale locale) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		Date date;
		try {
			date = sdf.parse(yyyyMMdd);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return localeDate(date, locale);
	}

	public String localeDate(Date date, Locale locale) {
		SimpleDateFormat sdf;
		// Only an exact Locale.JAPAN match gets the numeric pattern. Other locales get the day, an
		// abbreviated month name in that locale, and the year.
		if (locale.equals(Locale.JAPAN)) {
			sdf = new SimpleDateFormat("yyyy/MM/dd", locale);
		} else {
			sdf = new SimpleDateFormat("d MMM yyyy", locale);
		}
		return sdf.format(date);
	}

	public String localeMonthDay(String date, Locale locale){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		Date d = null;
		try {
			// Parse errors are ignored here and d stays null.
			d = sdf.parse(date);
		} catch (Exception e) {
		}
		SimpleDateFormat fdf;
		if (locale.equals(Locale.JAPAN)) {
			fdf = new SimpleDateFormat("yyyy年MM月", locale);
		} else {
			fdf = new SimpleDateFormat("MMM yyyy", locale);
		}
		return fdf.format(d);
	}

	public String localeMonth(String date, Locale locale) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		Date d = null;
		try {
			d = sdf.parse(date);
		} catch (Exception e) {
		}
		SimpleDateFormat fdf;
		if (locale.equals(Locale.JAPAN)) {
			fdf = new SimpleDateFormat("M月", locale);
		} else {
			fdf = new SimpleDateFormat("MMM", locale);
		}
		return fdf.format(d);
	}

	public String format(Date date, String format) {
		// A new formatter is built on each call with the default locale, so the shared static
		// formatters are not involved.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	public static Date tryParse(String str, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			return sdf.parse(str);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	public int age(String birthday) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);

		Calendar target = Calendar.getInstance();
		try {
			// If parsing fails, target stays at the current time.
			target.setTime(sdf.parse(birthday));
		} catch (Exception e) {
		}
		Calendar today = Calendar.getInstance();

		// The year difference is reduced by one when the birthday has not yet come this year.
		// Clearing YEAR on both calendars compares only month, day and time. On the birthday
		// itself the parsed birthday is midnight, earlier than the current time, so no decrement
		// happens.
		int age = today.get(Calendar.YEAR) - target.get(Calendar.YEAR);
		target.clear(Calendar.YEAR);
		today.clear(Calendar.YEAR);

		if (target.after(today)) {
			age--;
		}
		return age;
	}

	/** 今月の最小日 */
	public String getNowMonthMin(int year, int monthOfYear) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		// monthOfYear is 0-based; the result is the yyyyMMdd string of day 1 of that month.
		Calendar calendar = cal(year, monthOfYear, 1);
		calendar.set(Calendar.DATE, 1);
		return sdf.format(calendar.getTime());
	}

	/** 次月の最小日 */
	public String getNextMonthMin(int year, int monthOfYear) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATABASE_DATE_FORMAT);
		Calendar calendar = cal(year, monthOfYear, 1);
		// Adding a month rolls the year, so monthOfYear 11 gives day 1 of January in the following
		// year.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DATE, 1);
		return sdf.format(calendar.getTime());
	}

	/**
	 * 比較月（ループ番号を逆順の月に変換する）
	 * @param forloop forループ番号
	 * @return 0月～11月
	 */
	public static int getComparisonMonth(int forloop) {
		// Equivalent to 11 minus forloop for 0 to 11; any other value throws RuntimeException.
		if (forloop == 0) return 11;
		if (forloop == 1) return 10;
		if (forloop == 2) return 9;
		if (forloop == 3) return 8;
		if (forloop == 4) return 7;
		if (forloop == 5) return 6;
		if (forloop == 6) return 5;
		if (forloop == 7) return 4;
		if (forloop == 8) return 3;
		if (forloop == 9) return 2;
		if (forloop == 10) return 1;
		if (forloop == 11) return 0;
		throw new RuntimeException();
	}
}
