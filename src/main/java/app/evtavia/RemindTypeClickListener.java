/*
 * Fills the reminder type field from two parallel string arrays. The same index gives both the
 * shown name and the stored tag value, so both arrays must keep one order and length.
 */
package app.evtavia;

import android.content.DialogInterface;

class RemindTypeClickListener implements DialogInterface.OnClickListener {
	final AddRemindActivity activity;

	RemindTypeClickListener(AddRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.typeText.setText(activity.getResources().getStringArray(R.array.remind_typename_list)[which]);
		activity.typeText.setTag(activity.getResources().getStringArray(R.array.remind_typevalue_list)[which]);
	}
}
