/*
 * Lets a second view open dialog id 1, so both the label and the button reach the same dialog that
 * the activity manages.
 */
package app.evtavia;

import android.view.View;

/**
 * Shows managed dialog 1, the same one DateButtonListener opens.
 */
class DateLabelListener implements View.OnClickListener {

    DateLabelListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    final AddRemindActivity activity;

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
