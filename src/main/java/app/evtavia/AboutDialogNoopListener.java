/*
 * Dialog button handler that does nothing on click, leaving the dialog to close by its default
 * handling.
 */
package app.evtavia;

import android.content.DialogInterface;

class AboutDialogNoopListener implements DialogInterface.OnClickListener
{
	final AboutActivity activity;
	
	AboutDialogNoopListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		
	}
}
