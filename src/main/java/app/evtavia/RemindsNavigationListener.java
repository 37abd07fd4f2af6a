/*
 * Handles the top bar of the reminds list. The action button opens AddRemindActivity for result
 * under addRequestCode. Back starts WelcomeActivity as a new activity without finishing this one.
 */
package app.evtavia;

import android.content.Intent;

/**
 * 调度导航事件处理器
 */
class RemindsNavigationListener implements
        TopBarListener {
    final RemindsActivity activity;

    RemindsNavigationListener(RemindsActivity act) {
        this.activity = act;
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(activity, AddRemindActivity.class);
        activity.startActivityForResult(intent, activity.addRequestCode);
    }

    @Override
    public void onBackClick() {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }
}
