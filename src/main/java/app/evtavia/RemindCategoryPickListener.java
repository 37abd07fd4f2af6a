/*
 * Applies a list pick: the ImageEntity at index which in smsCategories supplies the name shown in
 * smsCategoryView and the id kept as its tag.
 */
package app.evtavia;

import android.content.DialogInterface;

import app.entity.ImageEntity;

class RemindCategoryPickListener implements
		DialogInterface.OnClickListener {
	final EditRemindActivity activity;

	RemindCategoryPickListener(EditRemindActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.smsCategoryView.setText(((ImageEntity) activity.smsCategories.get(which)).getName());
		// The id is boxed as an Integer, so code that reads the tag must cast it back to Integer.
		activity.smsCategoryView.setTag(Integer.valueOf(((ImageEntity) activity.smsCategories.get(which)).getId()));
	}
}
