/*
 * Checks DateUtil's greeting against every local hour and checks its time format, by moving the
 * JVM's default zone; the zone in place before each test is restored after it.
 */
package com.brasanix.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** The home screen's welcome greeting and the local times that lists and replies are labelled with. */
public class DateUtilTest {
	private final TimeZone saved = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(saved);
	}

	/** Sets the local clock to half past the given hour by choosing the zone's offset. */
	private static void clockAt(int hour) {
		long utcMinute = System.currentTimeMillis() / 60000 % 1440;
		// Gives an offset from 0 to 1439 minutes that puts the local minute at hour:30. For
		// example, at 10:00 UTC (minute 600) with hour 3: 210 - 600 = -390, and -390 + 1440 =
		// 1050, so GMT+17:30 and 03:30 local. The half hour leaves a margin before the hour
		// changes while the test runs.
		long offset = ((hour * 60 + 30 - utcMinute) % 1440 + 1440) % 1440;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
	}

	@Test
	public void theGreetingFollowsTheLocalHour() {
		String[] byHour = new String[24];
		Arrays.fill(byHour, 0, 6, "你好");
		Arrays.fill(byHour, 6, 11, "早上好");
		Arrays.fill(byHour, 11, 14, "中午好");
		Arrays.fill(byHour, 14, 20, "下午好");
		Arrays.fill(byHour, 20, 24, "晚上好");
		for (int hour = 0; hour < 24; hour++) {
			clockAt(hour);
			assertEquals("hour " + hour, byHour[hour], DateUtil.greeting());
		}
	}

	@Test
	public void timesAreLocalDatesToTheMinute() {
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		// 11:40:59 UTC plus 8 hours is 19:40; the seconds are dropped.
		assertEquals("2026/03/01 19:40", DateUtil.formatTime(Instant.parse("2026-03-01T11:40:59Z").toEpochMilli()));
		String before = DateUtil.formatTime(System.currentTimeMillis());
		String now = DateUtil.currentTime();
		// The minute may roll over between calls, so either reading is accepted.
		assertTrue(now, now.equals(before) || now.equals(DateUtil.formatTime(System.currentTimeMillis())));
	}
}
