package app.evtavia;

import android.view.View;

class RemindRepeatButtonListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindRepeatButtonListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(3);
	}
}
