/*
 * Persists the auto-push switch: each toggle writes the new state into the shared appConfig and
 * saves the whole config at once through dbHelper.
 */
package app.evtavia;

class AboutCheckCallback implements SwitchListener {

	final CopyOfAboutActivity activity;

	AboutCheckCallback(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggled(Object sender, boolean on) {
		activity.appConfig.setAutoPush(on);
		activity.dbHelper.saveConfig(activity,
				activity.appConfig);
	}
}
