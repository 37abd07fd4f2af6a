/*
 * On each broadcast it checks that auto push is on in the config. It then merges the default and
 * user reminds, keeps those from 0 to 3 days away, sorts them with RemindDateComparator and posts
 * one notification per remind, numbered from 1 upward.
 */
package app.evtavia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.AppConfig;
import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.RemindDateComparator;
import app.util.RemindUtil;

public class BlessReceiver extends BroadcastReceiver {

	private RemindDateComparator comparator = new RemindDateComparator();

	/**
	 * The notification text depends on days: 0 means today, 1 means tomorrow, and any other value
	 * is put in front of the title as a count, so 2 gives a two-days-ahead title with an empty
	 * body.
	 */
	private void showNotification(Context context, String title, long days,
			int id) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.icon,
				"祝福通节日提醒", when);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		String contentTitle;
		String contentText;
		if (days == 0) {
			contentTitle = "今天是 " + title;
			contentText = "送上你的祝福吧";
		} else if (days == 1) {
			contentTitle = "明天是 " + title;
			contentText = "抢先送上你的祝福吧";
		} else {
			contentTitle = days + "天后是 " + title;
			contentText = "";
		}
		Intent notificationIntent = new Intent(context, EvtaViaActivity.class);
		// Every notification uses request code 0 and an equal intent, so they all share one
		// PendingIntent that opens EvtaViaActivity.
		PendingIntent contentItent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_ONE_SHOT);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentItent);
		// Posting with an id already shown replaces that notification, so each run overwrites the
		// previous run's notifications that have the same numbers.
		nm.notify(id, notification);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("tt", "BlessReceiver----onReceive");

		DataStore ds = new DataStore();
		AppConfig settings = ds.loadConfig(context);
		
		if (!settings.getAutoPush()) {
			return;
		}

		ArrayList<RemindEntity> remindList = new ArrayList<RemindEntity>();

		// The user reminds are appended into the default list, so that list becomes the merged
		// set.
		List defaultRemindList = ds.loadDefaultReminds(context);

		List myRemindList = ds.loadReminds(context);

		if (myRemindList != null) {
			defaultRemindList.addAll(myRemindList);
		}

		// Collect the reminds due within the next three days
		for (RemindEntity remindEntity : (List<RemindEntity>) defaultRemindList) {
			try {
				long days = RemindUtil.daysBetween(remindEntity.getDate());
				// The window is inclusive at both ends; dates already past give negative days and
				// are dropped, and dates that fail to parse are skipped.
				if (days >= 0 && days <= 3) {
					remindList.add(remindEntity);
				}
			} catch (ParseException e1) {
			}
		}

		Collections.sort(remindList, comparator);

		if (remindList != null && remindList.size() > 0) {
			// Numbering restarts at 1 on every broadcast, in sorted order.
			int messageId = 1;
			for (RemindEntity remindEntity : remindList) {
				long days = 0;
				try {
					// The count is taken again for the text; if parsing fails it falls back to 0.
					days = RemindUtil.daysBetween(remindEntity.getDate());
				} catch (ParseException e1) {
				}
				showNotification(context, remindEntity.getTitle(), days,
						messageId++);
			}
		}
	}
}
