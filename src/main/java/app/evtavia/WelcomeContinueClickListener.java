package app.evtavia;

import android.content.Intent;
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
		
		@SuppressWarnings("rawtypes")
		Class currentClass = EvtaViaActivity.class;

		Intent intent = new Intent();  
	    intent.setClass(activity, currentClass);
	    activity.setResult(1002);  
	    activity.finish();
	}
}
