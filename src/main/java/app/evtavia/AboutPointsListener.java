/*
 * Dialog-button counterpart of AboutWallListener: a click calls f with the activity on the
 * cn.waps.c instance obtained through a.
 */
package app.evtavia;

import android.content.Context;
import android.content.DialogInterface;

class AboutPointsListener implements
		DialogInterface.OnClickListener {

	final CopyOfAboutActivity activity;

	AboutPointsListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		cn.waps.c.a((Context) activity).f(activity);
	}
}
