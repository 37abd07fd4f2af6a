/*
 * Pins LunarCalendar's solar and lunar conversions at known dates around a lunar new year and
 * around the leap sixth month of 2025, where month code 18 (12 + leap month 6) sits between months
 * 6 and 7.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LunarCalendarTest {

	@Test
	public void solarToLunarAcrossNewYearAndLeapMonth() {
		assertEquals("2027-1-1", LunarCalendar.solarToLunar(2027, 2, 6));
		// solarToLunar writes numbers unpadded while lunarToSolar pads to two digits. 2025-01-28
		// is the last day of lunar 2024, so the next day is the new year.
		assertEquals("2024-12-29", LunarCalendar.solarToLunar(2025, 1, 28));
		assertEquals("2025-6-30", LunarCalendar.solarToLunar(2025, 7, 24));
		assertEquals("2025-18-1", LunarCalendar.solarToLunar(2025, 7, 25));
		assertEquals("2025-7-1", LunarCalendar.solarToLunar(2025, 8, 23));
	}

	@Test
	public void lunarToSolarWithLeapCodeAndRollOver() {
		assertEquals(6, LunarCalendar.getLeapMonth(2025));
		assertEquals(0, LunarCalendar.getLeapMonth(2024));
		assertEquals(29, LunarCalendar.getDaysInMonth(2025, 18));
		assertEquals(30, LunarCalendar.getDaysInMonth(2025, 6));
		assertEquals("2025-06-25", LunarCalendar.lunarToSolar(2025, 6, 1));
		assertEquals("2025-07-25", LunarCalendar.lunarToSolar(2025, 18, 1));
		assertEquals("2025-08-23", LunarCalendar.lunarToSolar(2025, 18, 30));
		assertEquals("2025-01-29", LunarCalendar.lunarToSolar(2024, 12, 30));
		assertEquals("2027-02-06", LunarCalendar.lunarToSolar(2027, 1, 1));
	}
}
