/*
 * Dialog button handler that switches the activity's tab host to the tab at index 3.
 */
package app.evtavia;

import android.content.DialogInterface;

class TabSwitchClickListener implements DialogInterface.OnClickListener {
	final EvtaViaActivity activity;

	TabSwitchClickListener(EvtaViaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.tabHost.setCurrentTab(3);
	}
}
