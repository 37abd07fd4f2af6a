/*
 * Opens EditRemindActivity's managed dialog 3 when the view it is attached to is clicked.
 */
package app.evtavia;

import android.view.View;

class RemindCategoryButtonListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindCategoryButtonListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(3);
	}
}
