/*
 * Tests the daily reminder chain. BlessService schedules a repeating alarm aimed at BlessReceiver,
 * and BootBroadcastReceiver starts the service again after boot. BlessReceiver posts a
 * notification for a user reminder due the next day, unless auto-push is turned off in the stored
 * AppConfig. Reminders are written straight into myreminds.xml with XmlCodec, so the receiver
 * reads them from the same file the app uses.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.entity.AppConfig;
import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.XmlCodec;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void ownRemindDueTomorrowIsNotifiedUnlessAutoPushIsOff() throws Exception {
		// The key is year-month-day with a one-based, unpadded month; for example, Calendar month
		// index 2 is written as 3.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		RemindEntity remind = new RemindEntity();
		remind.setTitle("小明生日");
		remind.setRegular(1);
		remind.setRegularKey(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-"
				+ tomorrow.get(Calendar.DAY_OF_MONTH));
		try (OutputStream out = app.openFileOutput("myreminds.xml", Context.MODE_PRIVATE)) {
			out.write(new XmlCodec().serializeReminds(Collections.singletonList(remind))
					.getBytes(StandardCharsets.UTF_8));
		}
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		new BlessReceiver().onReceive(app, new Intent());
		List<String> titles = new ArrayList<String>();
		// Titles from every posted notification are collected, so the check passes whatever else
		// is posted, and on failure the message lists them all.
		for (Notification n : shadowOf(nm).getAllNotifications())
			titles.add(String.valueOf(shadowOf(n).getContentTitle()));
		assertTrue(titles.toString(), titles.contains("明天是 小明生日"));

		// Clearing first makes the zero count below reflect only the second broadcast.
		nm.cancelAll();
		// The config is loaded, changed and saved back whole, so the other settings keep their
		// values.
		AppConfig config = new DataStore().loadConfig(app);
		config.setAutoPush(false);
		new DataStore().saveConfig(app, config);
		new BlessReceiver().onReceive(app, new Intent());
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void blessServiceSetsDailyEightOClockAlarmAndBootStartsIt() {
		Robolectric.buildService(BlessService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm =
				shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The interval is one day in milliseconds: 24*60*60*1000 = 86,400,000.
		assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
		Calendar trigger = Calendar.getInstance();
		trigger.setTimeInMillis(alarm.getTriggerAtMs());
		// The first trigger falls exactly at 8:00 local time.
		assertEquals(8, trigger.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, trigger.get(Calendar.MINUTE));
		assertEquals(BlessReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(BlessService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
