/*
 * Opens the activity's managed dialog with id 2 when the type button is tapped.
 */
package app.evtavia;

import android.view.View;

class RemindTypeButtonListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindTypeButtonListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(2);
	}
}
