/*
 * Negative button of the database-update prompt; the click does nothing and no download starts.
 */
package app.evtavia;

import android.content.DialogInterface;

class DbUpdateCancelListener implements
		DialogInterface.OnClickListener {
	final DbUpdateClickListener owner;

	DbUpdateCancelListener(DbUpdateClickListener owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
