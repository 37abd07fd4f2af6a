/*
 * On a view click, gets the object that c.a returns for the activity and calls its f method with
 * the activity.
 */
package app.evtavia;

import android.content.Context;
import android.view.View;

import cn.waps.c;

class AboutWallClickListener implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutWallClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
    	c.a((Context) activity).f(activity);  
	}
}
