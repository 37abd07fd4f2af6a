/*
 * Handles results of the ad-removal flow. Every message first dismisses any showing syncDialog,
 * then msg.what picks the step. With 0, activity.points is checked against the cost of 50, sending
 * the user either to the points dialog or to a confirmation. With 1, today is recorded as the
 * removal date, the config is saved and the view refreshed. Values 2 and 3 report failures to get
 * or to deduct points.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DataStore;

class AdRemoveHandler extends Handler {

	final CopyOfAboutActivity activity;

	AdRemoveHandler(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.syncDialog != null
				&& activity.syncDialog.isShowing()) {
			activity.syncDialog.dismiss();
		}
		if (msg.what == 0) {
			// Example: with 30 points the points dialog opens; with 50 or more the confirmation
			// offers to spend 50.
			if (activity.points < 50) {
				activity.showPointsDialog(activity.points);
			} else {
				new AlertDialog.Builder(activity).setMessage(
						"启用移除广告功能需要花费50积分，开启后可以免受广告打扰，有效期一个月。"
								+ "您目前有" + activity.points + "积分，确定启用吗？")
						.setNegativeButton("取消", new AdRemoveCancelListener(this))
						.setPositiveButton("确定", new AdRemoveConfirmListener(this))
						.show();
			}
		}
		if (msg.what == 1) {
			DateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd");
			final Date curDate = new Date();
			// With appConfig null nothing is saved and no dialog appears, though syncDialog was
			// already dismissed above.
			if (activity.appConfig != null) {
				// The stored value is a yyyy-MM-dd string of the current day, which
				// AdRemoveClickListener later shows as the start of the one-month period.
				activity.appConfig.setRemoveAdDate(formatter
						.format(curDate));
				new DataStore().saveConfig(activity,
						activity.appConfig);
				activity.refreshView();

				new AlertDialog.Builder(activity).setMessage(
						"恭喜，移除广告功能已启用！请重新启动应用。")
						.setPositiveButton("好的", null).show();
			}
		} else if (msg.what == 2) {
			new AlertDialog.Builder(activity).setMessage(
					"获取积分失败！请重试。").setPositiveButton("好的", null)
					.show();
		} else if (msg.what == 3) {
			new AlertDialog.Builder(activity).setMessage(
					"扣除积分失败！请重试。").setPositiveButton("好的", null)
					.show();
		}
	}
}
