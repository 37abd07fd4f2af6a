/*
 * Negative-button handler for a dialog shown by CopyOfAboutActivity; the click does nothing beyond
 * the dialog closing.
 */
package app.evtavia;

import android.content.DialogInterface;

class AboutDialogCancelListener implements
		DialogInterface.OnClickListener {

	final CopyOfAboutActivity activity;

	AboutDialogCancelListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
