/*
 * Lunar date picker with year, month and day wheels. In a leap year the month wheel gets a
 * thirteenth entry right after the base month, so wheel indexes and lunar month numbers differ.
 * onCreate maps the month extra to a wheel index, and setupDayWheel maps that index back to get
 * the day count from LunarCalendar. digitToChar spells the year and day labels in Chinese
 * numerals.
 */
package app.evtavia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;

import app.util.LunarCalendar;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.c;

public class YinLiActivity extends Activity {

	boolean scrolling = false;
	int selectedMonth = 0;
	int selectedDay = 0;
	private int maxYear = 2049;
	int minYear = 1950;

	final void setupMonthWheel(WheelView month, int yearIndex) {
		String[] monthStr = new String[] { "正月", "二月", "三月", "四月", "五月", "六月",
				"七月", "八月", "九月", "十月", "冬月", "腊月" };
		String[] allStrArray = monthStr;
		// A getLeapMonth result above zero is treated as the number of that year's leap month.
		int leapInt = LunarCalendar.getLeapMonth(minYear + yearIndex);

		if (leapInt > 0) {
			allStrArray = new String[13];
			int iIndex = 0;
			// Example with leap month 4: the list runs 正月 to 四月, then 闰四月 at index 4, then 五月 to
			// 腊月, for 13 entries.
			for (int i = 0; i < monthStr.length; i++) {
				allStrArray[iIndex] = monthStr[i];
				if (leapInt - 1 == i) {
					iIndex++;
					allStrArray[iIndex] = "闰" + monthStr[i];
				}
				iIndex++;
			}
		}

		c adapterMonth = new c(this, allStrArray);
		adapterMonth.a(R.layout.wheel_text_item);
		adapterMonth.b(R.id.text);
		month.a(adapterMonth);
		month.a(5);
		month.a(true);
		if (selectedMonth < allStrArray.length) {
			month.a(selectedMonth, false);
		} else {
			month.a(allStrArray.length - 1, false);
		}
	}

	final void setupDayWheel(WheelView day, int yearIndex, int month) {
		int lunarYear = minYear + yearIndex;
		int lunarMonth = month + 1;
		int leapMonth = LunarCalendar.getLeapMonth(lunarYear);
		if (leapMonth > 0) {
			// Reverses the month list mapping, since entries after the leap entry sit one index
			// higher. With leap month 4, index 3 gives 4, index 4 (the leap entry) gives 16, and
			// index 5 gives 5.
			if (leapMonth == month) {
				lunarMonth = month + 12;
			} else if (month <= leapMonth) {
				lunarMonth = month + 1;
			} else {
				lunarMonth = month;
			}
		} else {
			lunarMonth = month + 1;
		}
		int dayMax = LunarCalendar.getDaysInMonth(lunarYear, lunarMonth);

		String[] dayStr = new String[dayMax];

		// Day labels run 初一 to 初十, 十一 to 十九, 二十, 廿一 to 廿九, then 三十.
		for (int i = 0; i < dayMax; i++) {
			if (i < 9) {
				dayStr[i] = "初" + digitToChar((i + 1) % 10);
			} else if (i == 9) {
				dayStr[i] = "初十";
			} else if (i < 19) {
				// (i + 1) % 10 picks the units digit, so index 12 (day 13) gives 十三.
				dayStr[i] = "十" + digitToChar((i + 1) % 10);
			} else if (i == 19) {
				dayStr[i] = "二十";
			} else if (i < 29) {
				dayStr[i] = "廿" + digitToChar((i + 1) % 10);
			} else if (i == 29) {
				dayStr[i] = "三十";
			}

		}
		c adapterDay = new c(this, dayStr);
		adapterDay.a(R.layout.wheel_text_item);
		adapterDay.b(R.id.text);
		day.a(adapterDay);
		day.a(5);
		day.a(true);
		if (selectedDay < dayStr.length) {
			day.a(selectedDay, false);
		} else {
			day.a(dayStr.length - 1, false);
		}

	}

	/**
	 * Maps a digit 0 to 9 to its Chinese numeral, with 0 as 零. Any other value returns a space.
	 */
	public char digitToChar(int n) {
		char charN = ' ';
		switch (n) {
		case 0:
			charN = '零';
			break;
		case 1:
			charN = '一';
			break;
		case 2:
			charN = '二';
			break;
		case 3:
			charN = '三';
			break;
		case 4:
			charN = '四';
			break;
		case 5:
			charN = '五';
			break;
		case 6:
			charN = '六';
			break;
		case 7:
			charN = '七';
			break;
		case 8:
			charN = '八';
			break;
		case 9:
			charN = '九';
			break;
		}
		return charN;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yinli_layout);
		getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		Intent parent = getIntent();
		int year = parent.getIntExtra("year", minYear);
		int yearIndex = year - minYear;
		// The month extra uses lunar numbering, where the leap month is written as its base month
		// plus 12.
		int selectMonthOfLunar = parent.getIntExtra("month", 1);
		// Computed from the raw year, before the range check below.
		int leapMonthOfYear = LunarCalendar.getLeapMonth(year);
		Log.d("tt", "leapMonth=" + leapMonthOfYear + ";lmonth="
				+ selectMonthOfLunar);
		if (leapMonthOfYear > 0) {
			// The equality test must come before the greater-than test, because leap plus 12 is
			// also greater than the leap month. With leap month 4, extra 3 gives index 2, 16 gives
			// index 4, and 6 gives index 6 (六月).
			if (selectMonthOfLunar <= leapMonthOfYear) {
				// 比闰月要小
				selectedMonth = selectMonthOfLunar - 1;
			} else if (selectMonthOfLunar == leapMonthOfYear + 12) {
				// 正好是闰月
				selectedMonth = leapMonthOfYear;
			} else if (selectMonthOfLunar > leapMonthOfYear) {
				// 比闰月要大
				selectedMonth = selectMonthOfLunar;
			}
		} else {
			selectedMonth = selectMonthOfLunar - 1;
		}

		selectedDay = parent.getIntExtra("day", 1) - 1;

		if (year < minYear) {
			selectedMonth = 0;
			selectedDay = 0;
			yearIndex = 0;
		} else if (year > maxYear) {
			yearIndex = (maxYear - minYear);
			selectedMonth = 0;
			selectedDay = 0;
		}

		final WheelView yearWheel = (WheelView) findViewById(R.id.year);

		String[] years = new String[maxYear - minYear + 1];

		for (int i = 0; i < (maxYear - minYear + 1); i++) {
			years[i] = "";
			// Turns each decimal digit of the year into a numeral, so 1950 is labelled 一九五零年.
			for (int k = 0; k < String.valueOf(minYear + i).length(); k++) {
				years[i] += digitToChar(Integer.parseInt(String.valueOf(String
						.valueOf(minYear + i).charAt(k))));
			}
			years[i] += "年";
		}
		yearWheel.a(5);

		c adapter = new c(this, years);

		adapter.a(R.layout.wheel_text_item);
		adapter.b(R.id.text);
		yearWheel.a(adapter);
		yearWheel.a(yearIndex, false);

		final WheelView month = (WheelView) findViewById(R.id.month);
		setupMonthWheel(month, yearIndex);
		final WheelView day = (WheelView) findViewById(R.id.day);
		// Passes the wheel index, not the lunar month number, and setupDayWheel converts it.
		setupDayWheel(day, yearIndex, selectedMonth);

		yearWheel.a(new YinLiYearChangeListener(this, month, day));
		yearWheel.a(new YinLiYearScrollListener(this, month, yearWheel,
				day));
		month.a(new YinLiMonthChangeListener(this, day,
				yearWheel, month));
		month.a(new YinLiMonthScrollListener(this, day,
				yearWheel, month));
		day.a(new YinLiDayChangeListener(this, day));
		day.a(new YinLiDayScrollListener(this, day));

		RelativeLayout confirmButton = (RelativeLayout) findViewById(R.id.Bt_Confirm);
		confirmButton.setOnClickListener(new YinLiConfirmClickListener(this,
				month, yearWheel, day));

		RelativeLayout cancelButton = (RelativeLayout) findViewById(R.id.Bt_Cancel);
		cancelButton.setOnClickListener(new YinLiCancelClickListener(this));

	}
}
