/*
 * Opens EditRemindActivity's managed dialog 1 when the view it is attached to is clicked.
 */
package app.evtavia;

import android.view.View;

class RemindDateLabelListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindDateLabelListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
