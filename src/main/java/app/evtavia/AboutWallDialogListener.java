/*
 * A dialog button listener that makes the same c.a(activity).f(activity) call as
 * AboutWallClickListener, whichever button was pressed.
 */
package app.evtavia;

import android.content.Context;
import android.content.DialogInterface;

import cn.waps.c;

class AboutWallDialogListener implements DialogInterface.OnClickListener
{
	final AboutActivity activity;
	
	AboutWallDialogListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
    	c.a((Context) activity).f(activity); 
	}
}
