/*
 * Forwards back taps on the top bar to its listener; with no listener, taps are ignored.
 */
package app.evtavia;

import android.view.View;

class TopBarBackClickListener implements View.OnClickListener
{
	final TopBar bar;
	
	TopBarBackClickListener(TopBar t)
	{
		this.bar = t;
	}
	
	@Override
	public void onClick(View v)
	{
		if(bar.listener != null)
		   bar.listener.onBackClick();			
	}
}
