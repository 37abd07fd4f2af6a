/*
 * Dialog button handler that does nothing, since the dialog closes on its own after the click.
 */
package app.evtavia;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
	final EvtaViaActivity activity;

	EmptyClickListener(EvtaViaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
