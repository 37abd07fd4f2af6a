package app.evtavia;

import android.view.View;

/**
 * Shows the activity's managed dialog with id 1.
 */
class DialogOneListener implements View.OnClickListener {
    DialogOneListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    final AddRemindActivity activity;

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
