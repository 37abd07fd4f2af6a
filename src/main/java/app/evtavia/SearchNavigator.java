package app.evtavia;

import android.content.Intent;

/**
 * Top bar callback: onActionClick opens the search screen, and onBackClick does nothing.
 */
class SearchNavigator implements TopBarListener {
	final CategoriesActivity activity;

	SearchNavigator(CategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionClick() {
		// 搜索
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onBackClick() {
	}
}
