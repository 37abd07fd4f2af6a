/*
 * Handles the top bar of the remind detail screen. The action button opens EditRemindActivity for
 * result with the current remind. Back hands the remind to the caller only when the activity's
 * modified flag is set, then closes the screen.
 */
package app.evtavia;

import android.app.Activity;
import android.content.Intent;

/**
 * 调度详细页面导航事件处理器
 */
class RemindDetailNavigationListener implements
        TopBarListener {
    final RemindDetailActivity activity;

    RemindDetailNavigationListener(RemindDetailActivity act) {
        this.activity = act;
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(activity, EditRemindActivity.class);
        intent.putExtra("remind", activity.remind);
        activity.startActivityForResult(intent, activity.modifyRequestCode);
    }

    @Override
    public void onBackClick() {
        if (activity.modified) {
            Intent intent = activity.getIntent();
            // The remind is put on the intent that launched this activity, and the result is set
            // before finish() so it is delivered with the close.
            intent.putExtra("modifiedremind", activity.remind);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        // When modified is false no result is set, so the caller receives RESULT_CANCELED.
        activity.finish();
    }
}
