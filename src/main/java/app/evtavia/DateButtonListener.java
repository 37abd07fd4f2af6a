/*
 * Hooks a view click to AddRemindActivity.showDialog(1), leaving the creation of that dialog to
 * the activity's onCreateDialog.
 */
package app.evtavia;

import android.view.View;

/**
 * Shows the activity's managed dialog with id 1.
 */
class DateButtonListener implements View.OnClickListener {
    DateButtonListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    final AddRemindActivity activity;

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
