package app.evtavia;

import android.view.View;

class AboutNoopClickListener2 implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutNoopClickListener2(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		
	}
}
