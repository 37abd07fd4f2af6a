package app.evtavia;

import android.view.View;

class RemindTypeLabelListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindTypeLabelListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
