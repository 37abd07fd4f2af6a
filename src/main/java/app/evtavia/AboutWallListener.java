/*
 * On a view click, passes the activity to f on the cn.waps.c instance obtained through a for this
 * context.
 */
package app.evtavia;

import android.content.Context;
import android.view.View;

class AboutWallListener implements View.OnClickListener {
	final CopyOfAboutActivity activity;

	AboutWallListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		cn.waps.c.a((Context) activity).f(activity);
	}
}
