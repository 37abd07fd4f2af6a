/*
 * Checks for a newer data version when tapped: reads a code|name|message string from
 * c.a(...).b("db_version"), compares its code with the stored one, and offers an update dialog or
 * shows a toast.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.waps.c;

class AboutUpdateClickListener implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutUpdateClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		String dbVersion = c.a((Context) activity).b("db_version");
		
		int newDbVersionCode;
		String newDbVersionName, newDbVersionMessage;
		try
		{
			// split takes a regex, so the bar is escaped; "5|v2|fixes" gives code 5, name "v2" and
			// message "fixes".
			newDbVersionCode = Integer.parseInt(dbVersion.split("\\|")[0]);
			newDbVersionName = dbVersion.split("\\|")[1]; 
			newDbVersionMessage = dbVersion.split("\\|")[2];
		}
		catch (RuntimeException e)
		{
			// Not fetched yet (null) or not in the form code|name|message
			Toast.makeText(activity, "获取更新信息失败，请稍后再试！", Toast.LENGTH_SHORT).show();
			return;
		}
    	
    	// Null settings fall through to the up-to-date toast, and equal codes also count as
    	// current.
    	if(activity.settings!=null && activity.settings.getDbVersionCode()<newDbVersionCode)
    	{  		
    		new AlertDialog.Builder(activity)
    		.setMessage("数据库有新版本"+newDbVersionName+"，更新吗？\n"+newDbVersionMessage)
    		.setNegativeButton("取消", new UpdateCancelListener(this))
    		.setPositiveButton("确定", new UpdateConfirmListener(this))
    		.show();
    	}
    	else
    	{
    		Toast.makeText(activity, "数据库目前已为最新版本！", Toast.LENGTH_SHORT).show();
    	}
	}
}
