/*
 * Shares DataStore.DEFAULT_SIGN as plain text with a subject line, through a system chooser titled
 * with the activity's title.
 */
package app.evtavia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.DataStore;

/**
 * 推荐给好友：以文字分享软件介绍和下载地址
 */
class AboutOption5ClickListener implements View.OnClickListener
{
	final Activity activity;
	
	AboutOption5ClickListener(Activity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "推荐给好友");
		intent.putExtra(Intent.EXTRA_TEXT, DataStore.DEFAULT_SIGN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// createChooser lists every app that accepts ACTION_SEND of text/plain, instead of going
		// to a default one.
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}
}
