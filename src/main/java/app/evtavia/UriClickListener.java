/*
 * Opens a fixed address with ACTION_VIEW, letting the system pick a handler.
 */
package app.evtavia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UriClickListener implements View.OnClickListener {
	Uri uri;
	final CopyOfAboutActivity activity;

	public UriClickListener(CopyOfAboutActivity activity,String uri) {
		this.activity=activity;
		// The string is parsed once here, so every click reuses the same Uri.
		this.uri = Uri.parse(uri);
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
	}
}
