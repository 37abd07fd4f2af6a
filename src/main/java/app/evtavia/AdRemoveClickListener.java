/*
 * Starts ad removal from a view click. If appConfig already reports ads hidden, it only shows the
 * date removal took effect. Otherwise it opens a non-cancelable progress dialog that stays until
 * AdRemoveHandler dismisses syncDialog.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

class AdRemoveClickListener implements View.OnClickListener {
	final CopyOfAboutActivity activity;

	AdRemoveClickListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appConfig.isHideAD())
			new AlertDialog.Builder(activity)
					.setMessage(
							"广告移除功能已启用："
									+ "\n生效日期"
									+ activity.appConfig
											.getRemoveAdDate()
									+ "，有效期一个月。")
					.setPositiveButton("知道了", null).show();
		else {
			// requestType 0 tags this call; AdRemoveConfirmListener sets 1 before its own call, so
			// the value tells which of the two is outstanding.
			activity.requestType = 0;
			activity.syncDialog = ProgressDialog.show(activity, "提示", "请稍后...",
					true);
			activity.syncDialog.setCancelable(false);
			cn.waps.c.a((Context) activity).a(
					((cn.waps.f) activity));
		}
	}
}
