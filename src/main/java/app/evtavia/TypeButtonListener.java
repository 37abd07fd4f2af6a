/*
 * Hooks a view click to AddRemindActivity.showDialog(2), leaving the creation of that dialog to
 * the activity.
 */
package app.evtavia;

import android.view.View;

/**
 * Shows the activity's managed dialog with id 2.
 */
class TypeButtonListener implements View.OnClickListener {

    final AddRemindActivity activity;

    TypeButtonListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
