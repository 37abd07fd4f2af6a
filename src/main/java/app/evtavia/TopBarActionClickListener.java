/*
 * Forwards taps on the top bar's action button to its listener; with no listener, taps are
 * ignored.
 */
package app.evtavia;

import android.view.View;

class TopBarActionClickListener implements View.OnClickListener
{
	final TopBar bar;
	
	TopBarActionClickListener(TopBar b)
	{
		this.bar = b;
	}
	
	@Override
	public void onClick(View v)
	{
		if(bar.listener != null)
		   bar.listener.onActionClick();
	}
}
