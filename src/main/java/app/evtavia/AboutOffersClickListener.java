/*
 * On a view click, calls e on the cn.waps.c instance obtained through a, with this activity as the
 * context.
 */
package app.evtavia;

import android.content.Context;
import android.view.View;

class AboutOffersClickListener implements View.OnClickListener {
	final CopyOfAboutActivity activity;

	AboutOffersClickListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		cn.waps.c.a((Context) activity).e();
	}
}
