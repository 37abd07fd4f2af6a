/*
 * Its only work happens in onCreate, which registers a daily repeating RTC alarm that broadcasts
 * to BlessReceiver, starting at 08:00 today. The other callbacks only log, and onBind returns
 * null, so clients cannot bind to it.
 */
package app.evtavia;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class BlessService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("tt", "service---onCreate");
		
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, BlessReceiver.class);
		// Calling this again yields an equal PendingIntent, so setRepeating replaces the earlier
		// alarm instead of adding a second one.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);

		// Daily check at 08:00
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 8);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
	
		// If 08:00 has already passed today, the start time lies in the past and the first alarm
		// fires right away; RTC alarms do not wake the device.
		alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),   
		        AlarmManager.INTERVAL_DAY, pi);  
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("tt", "service---onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Log.d("tt", "service---onStart");
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d("tt", "service---onUnbind");
		return super.onUnbind(intent);
	}
}
