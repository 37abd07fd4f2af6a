package app.evtavia;

import android.view.View;

/**
 * Shows managed dialog 1, the same one DialogOneListener opens.
 */
class DialogOneSecondListener implements View.OnClickListener {

    DialogOneSecondListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    final AddRemindActivity activity;

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
