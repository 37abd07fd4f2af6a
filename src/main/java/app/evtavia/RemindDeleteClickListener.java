/*
 * Asks the user to confirm deleting the reminder being edited; only the positive button, handled
 * by RemindDeleteConfirmListener, changes stored data.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.view.View;

class RemindDeleteClickListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindDeleteClickListener(EditRemindActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setMessage("确定删除祝福提醒？")
				.setNegativeButton("取消", new RemindDeleteCancelListener(this))
				.setPositiveButton("确定", new RemindDeleteConfirmListener(this)).show();
	}
}
