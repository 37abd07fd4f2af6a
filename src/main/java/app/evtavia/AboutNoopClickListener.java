/*
 * Click handler that does nothing; the activity reference it keeps is never read.
 */
package app.evtavia;

import android.view.View;

class AboutNoopClickListener implements View.OnClickListener {
	final CopyOfAboutActivity activity;

	AboutNoopClickListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
