/*
 * Click handler on the about screen that opens SignActivity with an explicit Intent, keeping the
 * about screen on the back stack.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;

class AboutSignOpenListener implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutSignOpenListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent();  
        intent.setClass(activity, SignActivity.class);  //要跳转的Activity  
        activity.startActivity(intent);  
	}
}
