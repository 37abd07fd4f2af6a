/*
 * Handles the top bar of the search screen. The action button opens SmsListActivity with category
 * -1 and the typed keywords; back simply finishes the search screen.
 */
package app.evtavia;

import android.content.Intent;

/**
 * 搜索页面导航事件处理器
 */
class SearchNavigationListener implements
        TopBarListener {
    final SearchActivity activity;

    SearchNavigationListener(SearchActivity act) {
        this.activity = act;
    }

    @Override
    public void onActionClick() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an SmsListActivity already in the task and closes any
        // activities above it.
        Intent intent = new Intent(activity, SmsListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("category", -1);
        intent.putExtra("keywords", activity.keywordEdit.getText().toString());
        activity.startActivity(intent);
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
