/*
 * Tests the solar and lunar date pickers with Robolectric. Each picker is started with year, month
 * and day extras, and its wheel labels are read through the adapter. A wheel is dragged, the
 * choice is confirmed, and the returned intent is fed into AddRemindActivity to check the shown
 * date and the selected fields.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.c;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {

	private static Intent date(int y, int m, int d) {
		return new Intent().putExtra("year", y).putExtra("month", m).putExtra("day", d);
	}

	private static String ymd(Intent i) {
		return i.getIntExtra("year", 0) + "-" + i.getIntExtra("month", 0) + "-" + i.getIntExtra("day", 0);
	}

	private static String[] labels(WheelView w) throws Exception {
		// adapter is a private field of WheelView, so reflection is needed to read it.
		Field f = WheelView.class.getDeclaredField("adapter");
		f.setAccessible(true);
		c adapter = (c) f.get(w);
		String[] out = new String[adapter.count()];
		// Each label is the text of the TextView that itemView builds for index i, for every index
		// below count().
		for (int i = 0; i < out.length; i++) {
			out[i] = ((TextView) adapter.itemView(i, null, null)).getText().toString();
		}
		return out;
	}

	private static void dragOneItemUp(WheelView w) {
		View row = LayoutInflater.from(w.getContext()).inflate(R.layout.wheel_text_item, null);
		row.measure(0, 0);
		// Dragging 1.5 row heights upward from y = 300 advances the wheel by one item, for example
		// from February to March.
		float y = 300, dy = row.getMeasuredHeight() * 1.5f;
		w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y - dy, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y - dy, 0));
	}

	private static AddRemindActivity addWith(Intent picked, Class<?> picker, boolean lunar) {
		AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class).setup().get();
		// Lunar mode must be on before option4 is clicked, because the switch decides which picker
		// class starts.
		if (lunar) {
			add.lunarSwitch.findViewById(R.id.rootbar).performClick();
		}
		add.findViewById(R.id.option4).performClick();
		Intent started = shadowOf(add).getNextStartedActivity();
		// This confirms that the click started the expected picker, YangLiActivity for solar and
		// YinLiActivity for lunar.
		assertEquals(picker.getName(), started.getComponent().getClassName());
		shadowOf(add).receiveResult(started, Activity.RESULT_OK, picked);
		return add;
	}

	@Test
	public void solarPickerFollowsMonthLengthAndHandsBackDate() throws Exception {
		YangLiActivity picker = Robolectric.buildActivity(YangLiActivity.class, date(2024, 2, 10)).setup().get();
		WheelView month = picker.findViewById(R.id.month);
		WheelView day = picker.findViewById(R.id.day);
		// February 2024 has 29 days, so the day wheel starts with 29 items.
		assertEquals(29, labels(day).length);
		dragOneItemUp(month);
		assertEquals("3月", labels(month)[month.getCurrentItem()]);
		// Moving to March rebuilds the day wheel with 31 items.
		assertEquals(31, labels(day).length);
		picker.findViewById(R.id.Bt_Confirm).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		// The day stays 10 across the month change, so the result is 2024-3-10.
		assertEquals("2024-3-10", ymd(result));

		AddRemindActivity add = addWith(result, YangLiActivity.class, false);
		assertEquals("2024-3-10", add.dateText.getText().toString());
	}

	@Test
	public void lunarPickerListsLeapMonthAndReturnsItsCode() throws Exception {
		// Month code 18 asks the lunar picker to start on the leap sixth month of 2025.
		YinLiActivity picker = Robolectric.buildActivity(YinLiActivity.class, date(2025, 18, 1)).setup().get();
		WheelView month = picker.findViewById(R.id.month);
		WheelView day = picker.findViewById(R.id.day);
		String[] months = labels(month);
		assertEquals(13, months.length);
		// Lunar 2025 has 13 months, with the leap month placed right after the sixth month at
		// index 6.
		assertEquals("六月 闰六月 七月", months[5] + " " + months[6] + " " + months[7]);
		assertEquals("闰六月", months[month.getCurrentItem()]);
		String[] days = labels(day);
		// That leap month has 29 days; the wheel starts on 初一, and index 28 is 廿九.
		assertEquals("29 初一 廿九", days.length + " " + days[day.getCurrentItem()] + " " + days[28]);
		picker.findViewById(R.id.Bt_Confirm).performClick();
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("2025-18-1", ymd(result));

		AddRemindActivity add = addWith(result, YinLiActivity.class, true);
		// AddRemindActivity keeps the solar equivalent, 2025-7-25, in its selected fields while
		// the text shows the lunar form.
		assertEquals("2025-7-25", add.selectedYear + "-" + add.selectedMonth + "-" + add.selectedDay);
		assertEquals("农历闰六月初一", add.dateText.getText().toString());
	}
}
