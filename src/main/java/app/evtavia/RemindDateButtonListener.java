/*
 * Opens the activity's managed dialog with id 1 when the date button is tapped; showDialog builds
 * it through onCreateDialog the first time.
 */
package app.evtavia;

import android.view.View;

class RemindDateButtonListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindDateButtonListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
