/*
 * On confirm, downloads the file whose URL is baseUrl plus the dataFiles entry at messageIndex,
 * all read from the about activity.
 */
package app.evtavia;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener
{
	final AboutUpdateClickListener owner;
			
	UpdateConfirmListener(AboutUpdateClickListener a)
	{
		this.owner = a;
	}
	
	public void onClick(DialogInterface dialog,int whichButton) 
	{  
		owner.activity.downloadFiles(owner.activity.baseUrl+owner.activity.dataFiles[owner.activity.messageIndex]);      				
	}
}
