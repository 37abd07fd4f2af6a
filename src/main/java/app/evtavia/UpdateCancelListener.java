/*
 * Cancel-button handler for the data update dialog; it does nothing, so the dialog just closes.
 */
package app.evtavia;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener
{
	final AboutUpdateClickListener owner;
	
	UpdateCancelListener(AboutUpdateClickListener a)
	{
		this.owner = a;
	}
	
	public void onClick(DialogInterface dialog,int whichButton) 
	{
    	
    }
}
