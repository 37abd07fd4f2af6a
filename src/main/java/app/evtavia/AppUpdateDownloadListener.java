/*
 * Update dialog button handler that opens a fixed APK download address with ACTION_VIEW, letting
 * the system pick the app that handles it, started from the about activity.
 */
package app.evtavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AppUpdateDownloadListener implements DialogInterface.OnClickListener
{
	final AboutVersionCheckListener owner;
	
	AppUpdateDownloadListener(AboutVersionCheckListener o)
	{
		this.owner = o;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		Uri uri = Uri.parse("http://updates.example:1086/others/EvtaViaFree.apk");  
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
		owner.activity.startActivity(intent);
	}
}
