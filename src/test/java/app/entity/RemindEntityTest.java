/*
 * Checks RemindEntity.computeNextDate for regular kinds 1, 2, 3 and 9 against dates built from
 * today, and checks that a Parcel round trip keeps every field, compared through toString.
 */
package app.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemindEntityTest {
	private static final String[] SPRING_FESTIVALS = { "2024-02-10", "2025-01-29", "2026-02-17",
			"2027-02-06", "2028-01-26", "2029-02-13", "2030-02-03", "2031-01-23", "2032-02-11",
			"2033-01-31", "2034-02-19", "2035-02-08", "2036-01-28", "2037-02-15", "2038-02-04",
			"2039-01-24", "2040-02-12" };

	private static String next(int regular, String key, boolean repeat) {
		RemindEntity r = new RemindEntity();
		r.setRegular(regular);
		r.setRegularKey(key);
		r.setRepeat(repeat);
		return r.computeNextDate();
	}

	private static Calendar today() {
		Calendar c = Calendar.getInstance();
		// Midnight with zero milliseconds makes before() compare whole days, so today itself never
		// counts as passed.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static String fmt(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private static String solarAhead(int month, int day) {
		Calendar c = today();
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DATE, day);
		// If month and day have already passed this year, the expected date moves to next year;
		// for example, 1-1 checked in March expects next year's 1 January.
		if (c.before(today())) {
			c.add(Calendar.YEAR, 1);
		}
		return fmt(c);
	}

	private static String secondSundayOfMay(int year) {
		Calendar c = today();
		c.set(year, Calendar.MAY, 1);
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
			c.add(Calendar.DATE, 1);
		}
		// After reaching the first Sunday, adding 7 gives the second Sunday; if May 1 is a Sunday,
		// the result is May 8.
		c.add(Calendar.DATE, 7);
		return fmt(c);
	}

	@Test
	public void computeNextDatePerRegular() {
		Calendar now = today();
		int m = now.get(Calendar.MONTH) + 1, d = now.get(Calendar.DATE);
		assertEquals(solarAhead(1, 1), next(1, "1-1", true));
		// With repeat on, the year in the key is ignored and only month and day decide the next
		// date.
		assertEquals(solarAhead(12, 31), next(1, "2001-12-31", true));
		// A key equal to today's month and day yields today, not next year.
		assertEquals(fmt(now), next(1, m + "-" + d, true));
		// Without repeat the stored date is returned as is, zero-padded.
		assertEquals("2001-03-04", next(1, "2001-3-4", false));

		String spring = null;
		for (String s : SPRING_FESTIVALS) {
			// Comparing strings works because every entry has the fixed yyyy-MM-dd form; the first
			// one not before today is expected.
			if (spring == null && s.compareTo(fmt(now)) >= 0) {
				spring = s;
			}
		}
		assertEquals(spring, next(2, "1-1", true));
		// Month code 18 is the leap sixth month, so 2025-18-1 maps to the solar day 2025-07-25.
		assertEquals("2025-07-25", next(2, "2025-18-1", false));

		String sunday = secondSundayOfMay(now.get(Calendar.YEAR));
		if (sunday.compareTo(fmt(now)) < 0) {
			sunday = secondSundayOfMay(now.get(Calendar.YEAR) + 1);
		}
		assertEquals(sunday, next(3, "5-2-0", true));
		assertEquals(fmt(now), next(9, "1-1", true));
	}

	@Test
	public void parcelRoundTripKeepsEveryField() {
		RemindEntity r = new RemindEntity();
		r.setTitle("妈妈生日");
		r.setDate("2025-07-25");
		r.setSmsCategory(7);
		r.setType(1);
		r.setRegular(2);
		r.setRegularKey("2025-18-1");
		r.setRepeat(false);
		r.setOnTop(true);
		Parcel p = Parcel.obtain();
		r.writeToParcel(p, 0);
		// The Parcel must be rewound to the start before reading, or createFromParcel would read
		// from the end of the written data.
		p.setDataPosition(0);
		assertEquals(r.toString(), RemindEntity.CREATOR.createFromParcel(p).toString());
	}
}
