/*
 * Applies a choice from the type list. The same index reads a display name and a value, so the two
 * arrays must match in order and length. The value becomes typeView's tag, which RemindSaveAction
 * parses as an integer.
 */
package app.evtavia;

import android.content.DialogInterface;

class RemindTypeSelectListener implements
		DialogInterface.OnClickListener {
	final EditRemindActivity activity;

	RemindTypeSelectListener(EditRemindActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.typeView.setText(activity.getResources().getStringArray(R.array.remind_typename_list)[which]);
		activity.typeView.setTag(activity.getResources().getStringArray(R.array.remind_typevalue_list)[which]);
	}
}
