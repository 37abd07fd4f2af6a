/*
 * Continue button on the welcome screen: sets result code 1002 for the caller and closes the
 * screen with the enteralpha and exitalpha animations.
 */
package app.evtavia;

import android.view.View;

class WelcomeContinueClickListener implements View.OnClickListener
{
	final WelcomeActivity activity;
	
	WelcomeContinueClickListener(WelcomeActivity a)
	{
		this.activity = a;
	}
	
	public void onClick(View v)
	{
		activity.overridePendingTransition(R.anim.enteralpha,  R.anim.exitalpha);

	    activity.setResult(1002);  
	    activity.finish();
	}
}
