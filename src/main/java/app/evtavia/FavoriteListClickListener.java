/*
 * Handles the favourites screen's edit bar. The action button opens AboutActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, which reuses an instance already in the task and closes the activities
 * above it. Toggling edit mode only stores the flag in activity.editMode.
 */
package app.evtavia;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class FavoriteListClickListener implements
	EditBarListener{

	final FavoriteListActivity activity;

	FavoriteListClickListener(FavoriteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionClick(View v) {
		Log.d("tt", "leftclick");
		Intent it=new Intent(activity,AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(it);
	}

	@Override
	public void onEditModeChanged(View v, boolean isEditMode) {
		Log.d("tt", "rightclick");
		activity.editMode=isEditMode;
	}
}
