/*
 * Passes taps on the edit bar's action view to its listener along with the tapped view; ignored
 * when none is set.
 */
package app.evtavia;

import android.view.View;

class TopEditBarActionClickListener implements View.OnClickListener
{
	final TopEditBar bar;
	
	TopEditBarActionClickListener(TopEditBar b)
	{
		this.bar = b;
	}
	
	@Override
	public void onClick(View v)
	{
		if(bar.listener != null)
		   bar.listener.onActionClick(v);
	}
}
