package app.evtavia;

import android.view.View;

/**
 * Shows the activity's managed dialog with id 2.
 */
class DialogTwoListener implements View.OnClickListener {

    final AddRemindActivity activity;

    DialogTwoListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
