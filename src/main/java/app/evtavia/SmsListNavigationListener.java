/*
 * Top bar handler for SmsListActivity: back finishes the activity, and the action button has no
 * effect.
 */
package app.evtavia;

class SmsListNavigationListener implements TopBarListener
{
	final SmsListActivity activity;
	
	SmsListNavigationListener(SmsListActivity a)
	{
		this.activity = a;
	}	
	
	@Override
	public void onActionClick()
	{
		
	}

	@Override
	public void onBackClick()
	{
		activity.finish();
	}
}
