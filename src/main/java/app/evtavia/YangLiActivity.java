/*
 * Gregorian date picker built from year, month and day wheels. onCreate turns the year, month and
 * day extras into zero-based wheel positions and fills the year wheel for 1950 to 2049. It then
 * builds the month and day wheels through the setup methods, and the day count depends on the
 * chosen year and month. Listeners are registered only after all three wheels are filled, and each
 * receives this activity and the wheels it needs.
 */
package app.evtavia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.c;

public class YangLiActivity extends Activity {
	/**
	 * selectedMonth and selectedDay are zero-based indexes into the month and day wheels.
	 */
	boolean scrolling = false;
	int selectedMonth = 0;
	int selectedDay = 0;
	private int maxYear = 2049;
	int minYear = 1950;

	/**
	 * Builds twelve labels from 1月 to 12月. A stored month index of 12 or more is clamped to the
	 * last entry, 12月.
	 */
	final void setupMonthWheel(WheelView month, int yearIndex) {
		String[] monthStr = new String[] { "1月", "2月", "3月", "4月", "5月", "6月",
				"7月", "8月", "9月", "10月", "11月", "12月" };
		c adapterMonth = new c(this, monthStr);
		adapterMonth.a(R.layout.wheel_text_item);
		adapterMonth.b(R.id.text);
		month.a(adapterMonth);
		month.a(5);
		month.a(true);
		if (selectedMonth < monthStr.length) {
			month.a(selectedMonth, false);
		} else {
			month.a(monthStr.length - 1, false);
		}
	}

	final void setupDayWheel(WheelView day, int yearIndex, int month) {
		// yearIndex is the offset from minYear and month is zero-based. The string is
		// year-(month+1)-01, and lenient parsing accepts a single-digit month.
		int year = minYear + yearIndex;
		int m = month + 1;
		String selectedDate = year + "-" + m + "-" + "01";
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date customDate = null;
		try {
			customDate = df.parse(selectedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		if (customDate != null) {
			calendar.setTime(customDate);
		}

		// Takes the month length from the parsed date. If parsing fails, the calendar keeps the
		// current date and that month's length is used. For example, yearIndex 50 and month 1 give
		// 2000-2-01 and 29 days.
		int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		String[] dayStr = new String[dayMax];
		for (int i = 0; i < dayMax; i++) {
			dayStr[i] = (i + 1) + "日";
		}
		c adapterDay = new c(this, dayStr);
		adapterDay.a(R.layout.wheel_text_item);
		adapterDay.b(R.id.text);
		day.a(adapterDay);
		day.a(5);
		day.a(true);
		// A day past the end of the month is clamped to its last day, so selectedDay 30 in
		// February 2001 selects 28日.
		if (selectedDay < dayStr.length) {
			day.a(selectedDay, false);
		} else {
			day.a(dayStr.length - 1, false);
		}

	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yangli_layout);
		getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		Intent parent = getIntent();
		// Missing extras default to the first year and to month 1 and day 1, which become index 0
		// after subtracting 1.
		int year = parent.getIntExtra("year", minYear);
		int yearIndex = year - minYear;
		selectedMonth = parent.getIntExtra("month", 1) - 1;
		selectedDay = parent.getIntExtra("day", 1) - 1;
		// Years outside 1950 to 2049 are pinned. Earlier years start at 1950 January 1, and later
		// ones at 2049 December 31 (index 99, month 11, day 30).
		if (year < minYear) {
			selectedMonth = 0;
			selectedDay = 0;
			yearIndex = 0;
		} else if (year > maxYear) {
			yearIndex = (maxYear - minYear);
			selectedMonth = 11;
			selectedDay = 30;
		}

		final WheelView yearWheel = (WheelView) findViewById(R.id.year);

		// Builds 100 labels, where index i shows year 1950 + i, so yearIndex is directly a wheel
		// position.
		String[] years = new String[maxYear - minYear + 1];

		for (int i = 0; i < (maxYear - minYear + 1); i++) {
			years[i] = (minYear + i) + "年";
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
		// Passes selectedMonth from the extras, so the initial day count matches the initial
		// month.
		setupDayWheel(day, yearIndex, selectedMonth);

		yearWheel.a(new YangLiYearChangeListener(this, month, day));
		yearWheel.a(new YangLiYearScrollListener(this, month, yearWheel,
				day));
		month.a(new YangLiMonthChangeListener(this, day,
				yearWheel, month));

		month.a(new YangLiMonthScrollListener(this, day,
				yearWheel, month));
		day.a(new YangLiDayChangeListener(this, day));
		day.a(new YangLiDayScrollListener(this, day));

		RelativeLayout confirmButton = (RelativeLayout) findViewById(R.id.Bt_Confirm);
		confirmButton.setOnClickListener(new YangLiConfirmClickListener(this,
				month, yearWheel, day));

		RelativeLayout cancelButton = (RelativeLayout) findViewById(R.id.Bt_Cancel);
		cancelButton.setOnClickListener(new YangLiCancelClickListener(this));

	}

}
