package app.evtavia;

import android.content.Context;
import android.content.DialogInterface;

import cn.waps.c;

class AboutRateDialogListener implements DialogInterface.OnClickListener
{
	final AboutActivity activity;
	
	AboutRateDialogListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
    	c.a((Context) activity).f(activity); 
	}
}
