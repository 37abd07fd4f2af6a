/*
 * Closes the YinLi picker without setting a result, which the caller sees as RESULT_CANCELED.
 */
package app.evtavia;

import android.view.View;

class YinLiCancelClickListener implements View.OnClickListener
{
	final YinLiActivity activity;
	
	YinLiCancelClickListener(YinLiActivity a)
	{
		this.activity = a;
	}
	
	public void onClick(View v)
	{
		activity.finish();	
	}
}
