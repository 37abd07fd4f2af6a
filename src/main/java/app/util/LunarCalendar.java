/*
 * Each method maps the app's month code to the library's form or back, then does one library
 * lookup.
 */
package app.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

/**
 * 农历与公历互转。月份编码：1-12 为普通月份，闰月记为 月份+12（闰四月为 16）。
 * 历法计算交给 com.nlf.calendar，它以负数记闰月。
 */
public class LunarCalendar {

	/** 公历（月份从 1 起）转农历，返回 "年-月-日" */
	public static String solarToLunar(int year, int month, int day) {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		int lunarMonth = lunar.getMonth();
		// A library leap month comes back negative, for example -6, and 12 - (-6) gives the app
		// code 18.
		return lunar.getYear() + "-" + (lunarMonth < 0 ? 12 - lunarMonth : lunarMonth) + "-" + lunar.getDay();
	}

	/** 农历转公历，返回 yyyy-MM-dd；超过当月天数的日子顺延到下个月 */
	public static String lunarToSolar(int year, int month, int day) {
		Solar first = Lunar.fromYmd(year, toLibraryMonth(month), 1).getSolar();
		// The day is reached by stepping day - 1 solar days from day 1, so (2025, 18, 1) returns
		// the leap sixth month's first day, 2025-07-25.
		return first.next(day - 1).toYmd();
	}

	/** 农历年的闰月，没有闰月为 0 */
	public static int getLeapMonth(int year) {
		return LunarYear.fromYear(year).getLeapMonth();
	}

	/** 农历月的天数，29 或 30 */
	public static int getDaysInMonth(int year, int month) {
		return LunarMonth.fromYm(year, toLibraryMonth(month)).getDayCount();
	}

	private static int toLibraryMonth(int month) {
		// Codes 13 to 24 become negative: 18 becomes -6, while 1 to 12 pass through unchanged.
		return month > 12 ? 12 - month : month;
	}
}
