/*
 * Checks whether a newer database is offered. The value b returns for db_version is split into
 * code, name and message. A code higher than the one stored in appConfig opens a confirmation
 * whose positive button starts the download chain; otherwise a toast says the database is current.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class DbUpdateClickListener implements View.OnClickListener {

	final CopyOfAboutActivity activity;

	DbUpdateClickListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String dbinfo=cn.waps.c.a((Context) activity).b("db_version");
		final int remoteVersion;
		String verTxt, remoteDesc;
		try {
			remoteVersion = Integer.parseInt(dbinfo.split("\\|")[0]);
			verTxt = dbinfo.split("\\|")[1];
			remoteDesc = dbinfo.split("\\|")[2];
		} catch (RuntimeException e) {
			// not fetched yet (null) or not in the form code|name|message
			Toast.makeText(activity, "获取更新信息失败，请稍后再试！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Example: stored code 3 with remote 4 prompts, remote 3 does not. With appConfig null the
		// prompt is skipped and the up-to-date toast shows.
		if (activity.appConfig != null && activity.appConfig.getDbVersionCode() < remoteVersion)
			new AlertDialog.Builder(activity).setMessage(
					"数据库有新版本" + verTxt + "，更新吗？\n" + remoteDesc)
					.setNegativeButton("取消", new DbUpdateCancelListener(this))
					.setPositiveButton("确定", new DbUpdateConfirmListener(this))
					.show();
		else {
			Toast.makeText(activity, "数据库目前已为最新版本！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
