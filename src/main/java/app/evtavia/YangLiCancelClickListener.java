/*
 * Closes the YangLi picker without setting a result, which the caller sees as RESULT_CANCELED.
 */
package app.evtavia;

import android.view.View;

class YangLiCancelClickListener implements View.OnClickListener
{
	final YangLiActivity activity;
	
	YangLiCancelClickListener(YangLiActivity a)
	{
		this.activity = a;
	}
	
	public void onClick(View v)
	{
		activity.finish();	
	}
}
