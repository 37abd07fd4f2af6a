/*
 * Exit button handler that sets the activity's exiting flag, makes the library call below, then
 * finishes the activity.
 */
package app.evtavia;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final EvtaViaActivity activity;

	ExitClickListener(EvtaViaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exiting = true;
		cn.waps.c.a(activity).d();
		activity.finish();
	}
}
