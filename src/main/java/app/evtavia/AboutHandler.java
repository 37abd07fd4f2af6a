/*
 * Handles message codes from the about screen, always closing a showing wait dialog first. Code 0
 * checks the point balance. Code 1 records today's date as the ad-removal start and saves the
 * settings. Codes 2 and 3 report a failed point fetch or a failed point deduction.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DataStore;

class AboutHandler extends Handler {
	final AboutActivity activity;

	/**
	 * The implicit Handler constructor binds this handler to the looper of the thread that creates
	 * it, so its dialogs are built on that thread.
	 */
	AboutHandler(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.waitDialog != null && activity.waitDialog.isShowing())
			activity.waitDialog.dismiss();
		// Code 0: under 50 points goes to showPointsDialog; otherwise the user
		// confirms spending 50.
		if (msg.what == 0) {
			// 获取可以使用的积分
			if (activity.pointsValue < 50)
				activity.showPointsDialog(activity.pointsValue);
			else
				new AlertDialog.Builder(activity)
						.setMessage("启用移除广告功能需要花费50积分，开启后可以免受广告打扰，有效期一个月。您目前有"
								+ activity.pointsValue + "积分，确定启用吗？")
						.setNegativeButton("取消", new AboutAdRemoveCancelListener(this))
						.setPositiveButton("确定", new AboutAdRemoveConfirmListener(this))
						.show();
		}
		if (msg.what == 1) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			// With null settings nothing is saved and no confirmation dialog appears.
			if (activity.settings != null) {
				activity.settings.setRemoveAdDate(sdf.format(date));
				DataStore ds = new DataStore();
				ds.saveConfig(activity, activity.settings);

				activity.refreshInfo();
				new AlertDialog.Builder(activity)
						.setMessage("恭喜，移除广告功能已启用！请重新启动应用。")
						.setPositiveButton("好的", null).show();
			}
		} else if (msg.what == 2)
			new AlertDialog.Builder(activity).setMessage("获取积分失败！请重试。")
					.setPositiveButton("好的", null).show();
		else if (msg.what == 3)
			new AlertDialog.Builder(activity).setMessage("扣除积分失败！请重试。")
					.setPositiveButton("好的", null).show();
	}
}
