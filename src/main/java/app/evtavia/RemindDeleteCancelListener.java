/*
 * Negative button of the delete-reminder confirmation; ignoring the click leaves the stored
 * reminders untouched.
 */
package app.evtavia;

import android.content.DialogInterface;

class RemindDeleteCancelListener implements
		DialogInterface.OnClickListener {
	final RemindDeleteClickListener owner;

	RemindDeleteCancelListener(RemindDeleteClickListener owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
