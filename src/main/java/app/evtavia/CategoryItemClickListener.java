/*
 * Opens the message list for a tapped category, passing that category's id and an empty keyword
 * string. CLEAR_TOP removes any activities above an existing list screen instead of stacking
 * another one.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.entity.ImageEntity;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoriesActivity activity;

	CategoryItemClickListener(CategoriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, SmsListActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("category", ((ImageEntity) activity.categories.get(position)).getId());
		intent.putExtra("keywords", "");
		activity.startActivity(intent);
	}
}
