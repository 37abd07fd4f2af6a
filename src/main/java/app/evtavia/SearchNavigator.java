package app.evtavia;

import android.content.Intent;

/**
 * Top bar callback: onOpen opens the search screen, and onClose does nothing.
 */
class SearchNavigator implements ListStateCallback {
	final CategoriesActivity activity;

	SearchNavigator(CategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		// 搜索
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void onClose() {
	}
}
