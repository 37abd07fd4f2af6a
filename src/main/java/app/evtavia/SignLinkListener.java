/*
 * Opens SignActivity from the about screen with an explicit intent and no extras.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;

class SignLinkListener implements View.OnClickListener {
	final CopyOfAboutActivity activity;

	SignLinkListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(activity, SignActivity.class);
		activity.startActivity(it);
	}
}
