/*
 * Checks for a newer app build when tapped: parses a code|name|message string from
 * c.a(...).b("evtavia_version"), reads the installed versionCode from PackageManager, and shows an
 * update dialog only when the remote code is higher. A missing or malformed string ends with a
 * toast instead.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.waps.c;

class AboutVersionCheckListener implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutVersionCheckListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		String evtaviaVersion = c.a((Context) activity).b("evtavia_version");
    	int newVersionCode;
    	String newVersionName, newMessage;
    	try
    	{
    		newVersionCode = Integer.parseInt(evtaviaVersion.split("\\|")[0]);  
    		// Turns literal backslash-n pairs in the text into real line breaks for the dialog.
    		newVersionName = evtaviaVersion.split("\\|")[1].replace("\\n", "\n");
    		newMessage = evtaviaVersion.split("\\|")[2].replace("\\n", "\n");  
    	}
    	catch (RuntimeException e)
    	{
    		// Not fetched yet (null) or not in the form code|name|message
    		Toast.makeText(activity, "获取更新信息失败，请稍后再试！", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	// Stays 1 if the package lookup fails, so any remote code above 1 still prompts.
    	int currentVersionCode = 1;
    	PackageManager manager;  
        PackageInfo info = null;  
        manager = activity.getPackageManager();  
        
        try 
        {  
            info = manager.getPackageInfo(activity.getPackageName(), 0);  
            currentVersionCode = info.versionCode;
        } 
        catch (PackageManager.NameNotFoundException e) 
        {  
        	e.printStackTrace();
        }
        
    	Log.d("tt","newVersion="+newVersionCode+";currentVersion="+currentVersionCode); 
    	
    	// Example: remote 12 against installed 11 shows the dialog; 11 against 11 shows the toast.
    	if(newVersionCode > currentVersionCode)
    	{
    		new AlertDialog.Builder(activity)
    		.setMessage("发现新版本V" + newVersionName  + "：\n" + newMessage)
    		.setPositiveButton("更新", new  AppUpdateDownloadListener(this))
    		.show(); 
    	}
    	else
    	{
    		Toast.makeText(activity, "当前为最新版本！", Toast.LENGTH_SHORT).show();
    	}
	}
}
