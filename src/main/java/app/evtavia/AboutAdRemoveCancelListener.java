/*
 * A dialog button listener built around an AboutHandler; its click handler takes no action of its
 * own.
 */
package app.evtavia;

import android.content.DialogInterface;

class AboutAdRemoveCancelListener implements
		DialogInterface.OnClickListener {
	final AboutHandler owner;

	AboutAdRemoveCancelListener(AboutHandler owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
