/*
 * Sends the user to a fixed download address for the application package through an ACTION_VIEW
 * intent, leaving the browser or another handler to fetch it.
 */
package app.evtavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class VersionUpdateListener implements
		DialogInterface.OnClickListener {
	final VersionCheckListener owner;

	VersionUpdateListener(VersionCheckListener owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("http://apps.example:1086/others/EvtaViaFree.apk");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		owner.activity.startActivity(it);
	}
}
