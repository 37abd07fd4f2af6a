/*
 * Runnable that opens EvtaViaActivity and finishes the start screen so Back does not return to it.
 */
package app.evtavia;

import android.content.Intent;

class StartRedirect implements Runnable
{
	final StartActivity activity;
	
	StartRedirect(StartActivity a)
	{
		this.activity = a;
	}
	
	public void run() 
	{
		Intent intent = new Intent(activity,EvtaViaActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
