/*
 * Deletes the edited reminder: loads the stored list, removes activity.remindEntity, saves the
 * rest, then returns RESULT_OK with a null modifiedremind extra to the caller.
 */
package app.evtavia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import java.util.List;

import app.entity.RemindEntity;
import app.util.DataStore;

class RemindDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final RemindDeleteClickListener owner;

	RemindDeleteConfirmListener(RemindDeleteClickListener owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DataStore dbHelper = new DataStore();
		List<RemindEntity> remindEntities = dbHelper
				.loadReminds(owner.activity);
		// Stops without saving when nothing is stored or when no element equals remindEntity under
		// RemindEntity's equals.
		if (remindEntities == null
				|| !remindEntities.remove(owner.activity.remindEntity)) {
			Toast.makeText(owner.activity, "无法删除！", Toast.LENGTH_SHORT).show();
			return;
		}
		dbHelper.saveReminds(owner.activity,
				remindEntities);
		Intent intent = owner.activity.getIntent();
		// A null entity signals deletion, whereas RemindSaveAction puts the edited entity under
		// the same key.
		intent.putExtra("modifiedremind", (Parcelable) null);
		owner.activity.setResult(Activity.RESULT_OK, intent);
		owner.activity.finish();
	}
}
