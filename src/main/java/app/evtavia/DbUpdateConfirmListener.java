/*
 * Starts the download chain at the file messageIndex points to; DbDownloadTask resets that index
 * to 0 whenever a previous chain ended.
 */
package app.evtavia;

import android.content.DialogInterface;

class DbUpdateConfirmListener implements
		DialogInterface.OnClickListener {
	final DbUpdateClickListener owner;
	DbUpdateConfirmListener(DbUpdateClickListener owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.startUpdate(owner.activity.baseUrl
				+ owner.activity.dataFileNames[owner.activity.messageIndex]);
	}
}
