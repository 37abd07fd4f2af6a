/*
 * Tests date rules that depend on the current day. The ad-free period is read through
 * AppConfig.isHideAD, RemindUtil.daysBetween counts days from today, and RemindDateComparator
 * orders reminds. Every date comes from day(offset) relative to the run-time clock, so the tests
 * hold on any date. The daysBetween test swaps the JVM's default time zone and restores it in
 * finally, since later tests share it.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.entity.AppConfig;
import app.entity.RemindEntity;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Now, moved by whole calendar days in the default zone with the time of day kept.
	 */
	private static Calendar day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return c;
	}

	private static String ymd(Calendar c) {
		// A new formatter each call, so it formats in whatever default zone is set at that moment.
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private static boolean hidesAd(String removeAdDate) {
		AppConfig config = new AppConfig();
		config.setRemoveAdDate(removeAdDate);
		return config.isHideAD();
	}

	@Test
	public void adsStayHiddenFromStartThroughOneMonth() {
		assertTrue(hidesAd(ymd(day(0))));
		Calendar monthAgo = day(0);
		monthAgo.add(Calendar.MONTH, -1);
		// The last hidden day is the start plus one month, inclusive. This equals today only when
		// subtracting the month kept the day of month. On 31 March the start falls on 28 or 29
		// February, which ends before today, so ads are expected to show.
		boolean endsToday = monthAgo.get(Calendar.DAY_OF_MONTH) == day(0).get(Calendar.DAY_OF_MONTH);
		assertEquals(endsToday, hidesAd(ymd(monthAgo)));
		monthAgo.add(Calendar.DAY_OF_MONTH, -1);
		assertFalse(hidesAd(ymd(monthAgo)));
		// Empty, null, unparsable and future start dates all count as not hidden.
		assertFalse(hidesAd(""));
		assertFalse(hidesAd(null));
		assertFalse(hidesAd("soon"));
		assertFalse(hidesAd(ymd(day(1))));
	}

	@Test
	public void daysBetweenCountsWholeDaysFromToday() throws Exception {
		assertEquals(0, RemindUtil.daysBetween(ymd(day(0))));
		assertEquals(1, RemindUtil.daysBetween(ymd(day(1))));
		assertEquals(3, RemindUtil.daysBetween(ymd(day(3))));
		assertTrue(RemindUtil.daysBetween(ymd(day(-1))) < 0);
		// One of the two zones is on summer time at any date, so a change of clocks lies in range.
		TimeZone saved = TimeZone.getDefault();
		try {
			for (String zone : new String[] { "America/New_York", "Australia/Sydney" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(zone));
				// Covering more than a year either side puts both clock changes of each zone in
				// range. Every offset must come back exactly, including across 23- and 25-hour
				// days.
				for (int k = -400; k <= 400; k++)
					assertEquals(zone + " " + k, k, RemindUtil.daysBetween(ymd(day(k))));
			}
		} finally {
			TimeZone.setDefault(saved);
		}
	}

	@Test
	public void remindsAheadSortBeforePastOnesWithSmallerDayCountFirst() {
		RemindEntity[] reminds = new RemindEntity[5];
		// The expected order is the array's own: today, 3 and 10 days ahead, then the past ones
		// with -5 before -1.
		int[] offsets = { 0, 3, 10, -5, -1 };
		for (int i = 0; i < offsets.length; i++) {
			Calendar c = day(offsets[i]);
			reminds[i] = new RemindEntity();
			reminds[i].setTitle("r" + offsets[i]);
			reminds[i].setRegular(1);
			// Calendar.MONTH counts from 0, hence the +1; month and day are not padded.
			reminds[i].setRegularKey(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
					+ c.get(Calendar.DAY_OF_MONTH));
		}
		// Every element starts away from its sorted place; a list from Arrays.asList has a fixed
		// size but allows sort.
		List<RemindEntity> sorted = Arrays.asList(reminds[4], reminds[2], reminds[0], reminds[3], reminds[1]);
		sorted.sort(new RemindDateComparator());
		assertArrayEquals(reminds, sorted.toArray());
	}
}
