/*
 * Copies the chosen category into the reminder form. The button index picks an entry of
 * smsCategories, whose name becomes the text and whose id is kept as an Integer tag.
 */
package app.evtavia;

import android.content.DialogInterface;

import app.entity.ImageEntity;

class RemindCategoryClickListener implements DialogInterface.OnClickListener {
	final AddRemindActivity activity;

	RemindCategoryClickListener(AddRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.categoryText.setText(((ImageEntity) activity.smsCategories.get(which)).getName());
		activity.categoryText.setTag(Integer.valueOf(((ImageEntity) activity.smsCategories.get(which)).getId()));
	}
}
