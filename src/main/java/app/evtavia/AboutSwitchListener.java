/*
 * Stores the switch's new state as the auto-push setting and saves the whole settings object right
 * away.
 */
package app.evtavia;

class AboutSwitchListener implements SwitchListener
{
	final AboutActivity activity;
	
	AboutSwitchListener(AboutActivity act)
	{
		this.activity = act;
	}
	
	public void onToggled(Object v, boolean isOpen)
	{
		activity.settings.setAutoPush(isOpen);
		
    	activity.dataStore.saveConfig(activity, activity.settings);
	}
}
