/*
 * Reacts to the favorites edit bar. The action button opens AboutActivity. Edit-mode toggles are
 * copied into the activity's editMode, which the item click listeners read to choose between the
 * action dialog and the delete prompt.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;

/**
 * 导航栏点击事件处理器
 */
class FavoriteNavigationListener implements
        EditBarListener {
    final FavoriteListActivity activity;

    FavoriteNavigationListener(FavoriteListActivity act) {
        this.activity = act;
    }

    @Override
    public void onActionClick(View target) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an AboutActivity already in the task and closes the
        // activities above it.
        Intent intent = new Intent(activity, AboutActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onEditModeChanged(View target, boolean editMode) {
        activity.editMode = editMode;
    }
}
