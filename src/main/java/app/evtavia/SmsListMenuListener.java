/*
 * Acts on a choice from the SMS item menu: the selected message's text with the saved signature
 * appended is copied, opened in an SMS composer, shared, or its id is added to the favorites list.
 * Config is loaded fresh from DataStore on every click, and selectedSms must already be set by the
 * list's item click.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.entity.AppConfig;
import app.util.DataStore;

class SmsListMenuListener implements DialogInterface.OnClickListener
{
	final SmsListActivity activity;
	
	SmsListMenuListener(SmsListActivity a)
	{
		this.activity = a;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		DataStore ds = new DataStore();
		AppConfig settings = ds.loadConfig(this.activity);
		
		// The signature is concatenated directly, with no separator between message and signature.
		String signContent = activity.selectedSms.getContent() + settings.getSignContent();
		
		// which is the tapped menu position; indexes beyond 3 do nothing.
		switch(which)
		{
			case 0:   //复制短信
        		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        		cm.setText(signContent);
        		Toast.makeText(activity.getApplicationContext(), "短信已复制到剪贴板", Toast.LENGTH_SHORT).show();
        		break;
			
			case 1:    //发送短信
				// smsto: with no number leaves the recipient empty; sms_body prefills the message
				// text.
				Uri smsToUri=Uri.parse("smsto:");
				Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				sendIntent.putExtra("sms_body", signContent);
				activity.startActivity(sendIntent);
				break;
			
			case 2:    //分享
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "祝福分享");
				intent.putExtra(Intent.EXTRA_TEXT, signContent);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
				break;
				
			case 3:    //加入收藏夹
				// Favorites are stored as id strings; null means nothing has been saved yet, so a
				// new list is started.
				List<String> favoritesList = ds.loadFavorites(activity);
				
	        	if(favoritesList==null)
	        	{
	        		Log.d("dd", "收藏夹为空");
	        		favoritesList=new ArrayList<String>();
	        		favoritesList.add(""+activity.selectedSms.getId());
	        		
	        		AlertDialog.Builder builder4 = new AlertDialog.Builder(activity);
	        		builder4.setMessage("已成功添加到收藏夹！");
	        		builder4.setNeutralButton("好的", null);
	        		builder4.show();
	        	}
	        	else if(!favoritesList.contains(""+activity.selectedSms.getId()))
	        	{
	        		Log.d("dd", "已成功添加到收藏夹！");
	        		
	        		favoritesList.add(""+activity.selectedSms.getId());
	        		
	        		AlertDialog.Builder builder4 = new AlertDialog.Builder(activity);
	        		builder4.setMessage("已成功添加到收藏夹！");
	        		builder4.setNeutralButton("好的", null);
	        		builder4.show();
	        	}
	        	else
	        	{
	        		Log.d("dd", "收藏夹里已有该条目！");
	        		
	        		AlertDialog.Builder builder4 = new AlertDialog.Builder(activity);
	        		builder4.setMessage("收藏夹里已有该条目！");
	        		builder4.setNeutralButton("好的", null);
	        		builder4.show();
	        	}
	        	Log.d("tt", "目前总共收藏数:"+favoritesList.size());     			        	     
	        	
	        	// Saved in every branch, even when the list did not change.
	        	ds.saveFavorites(activity, favoritesList);
	        	
				break;
		}
	}
}
