package app.evtavia;

import android.content.DialogInterface;

class DialogCancelListener implements
		DialogInterface.OnClickListener {
	final AboutHandler owner;

	DialogCancelListener(AboutHandler owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
