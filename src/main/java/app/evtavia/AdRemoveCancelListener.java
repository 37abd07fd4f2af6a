/*
 * Negative button of the ad-removal confirmation built by AdRemoveHandler; it ignores the click
 * and keeps no state.
 */
package app.evtavia;

import android.content.DialogInterface;

class AdRemoveCancelListener implements
		DialogInterface.OnClickListener {
	final AdRemoveHandler handler;

	AdRemoveCancelListener(AdRemoveHandler handler) {
		this.handler=handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
