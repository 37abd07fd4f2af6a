/*
 * Dialog button handler that calls c.a(...) with the sign activity as a Context and passes the
 * activity to f.
 */
package app.evtavia;

import android.content.Context;
import android.content.DialogInterface;

import cn.waps.c;

class SignDialogListener implements DialogInterface.OnClickListener
{
	final SignActivity activity;
	
	SignDialogListener(SignActivity a)
	{
		this.activity = a;
	}
	public void onClick(DialogInterface dialog, int which)
	{
    	c.a((Context) activity).f(activity);
	}
}
