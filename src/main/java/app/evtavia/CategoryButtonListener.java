/*
 * Hooks a view click to AddRemindActivity.showDialog(3); the platform asks the activity's
 * onCreateDialog to build that dialog on first use.
 */
package app.evtavia;

import android.view.View;

/**
 * Shows the activity's managed dialog with id 3.
 */
class CategoryButtonListener implements View.OnClickListener {

    CategoryButtonListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    final AddRemindActivity activity;

    @Override
    public void onClick(View v) {
        activity.showDialog(3);
    }

}
