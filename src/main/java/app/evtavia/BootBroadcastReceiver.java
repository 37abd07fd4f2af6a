/*
 * Starts BlessService whenever this receiver gets a broadcast, without checking the action.
 */
package app.evtavia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override  
	public void onReceive(Context context, Intent intent) {  
		context.startService(new Intent(context, BlessService.class));
		Log.d("tt", "开机BlessService服务自动启动.....");
	}  
}
