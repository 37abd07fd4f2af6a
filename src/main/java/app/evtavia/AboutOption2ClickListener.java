/*
 * A view click listener that keeps the AboutActivity it was built with and takes no action on
 * click.
 */
package app.evtavia;

import android.view.View;

class AboutOption2ClickListener implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutOption2ClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		
	}
}
