/*
 * Converts a solar Calendar through com.nlf.calendar's Solar into a Lunar date, then joins its
 * Chinese month and day names with 农历 and 月.
 */
package app.util;

import java.util.Calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * 把公历日期写成农历文字，如 "农历闰六月初一"。
 */
public class DateFormatter {

	public static String format(Calendar calendar) {
		Lunar lunar = Solar.fromCalendar(calendar).getLunar();
		return "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
	}
}
