/*
 * Compares the app's versionCode with the code offered remotely. The value b returns for version
 * is split on | into code, name and message, with literal backslash-n sequences turned into line
 * breaks. A higher remote code opens a dialog whose button runs VersionUpdateListener; otherwise a
 * toast reports the app is current.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class VersionCheckListener implements View.OnClickListener {
	final CopyOfAboutActivity activity;

	VersionCheckListener(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String versioninfo=cn.waps.c.a((Context) activity).b("version");
		final int newVersion;
		String verTxt, remoteDesc;
		try {
			newVersion = Integer.parseInt(versioninfo.split("\\|")[0]);
			verTxt = versioninfo.split("\\|")[1].replace("\\n", "\n");
			remoteDesc = versioninfo.split("\\|")[2].replace("\\n", "\n");
		} catch (RuntimeException e) {
			// not fetched yet (null) or not in the form code|name|message
			Toast.makeText(activity, "获取更新信息失败，请稍后再试！", Toast.LENGTH_SHORT).show();
			return;
		}
		PackageManager manager = activity.getPackageManager();
		// Falls back to 1 if the package lookup fails, so any remote code above 1 still prompts.
		int currentVersion = 1;
		try {
			PackageInfo info = manager.getPackageInfo(
					activity.getPackageName(), 0);
			currentVersion = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.d("tt", "newVersion=" + newVersion + ";currentVersion="
				+ currentVersion);
		// Example: installed code 7 with remote 8 prompts; equal codes show the toast.
		if (newVersion > currentVersion)
			new AlertDialog.Builder(activity).setMessage(
					"发现新版本V" + verTxt + "：\n" + remoteDesc)
					.setPositiveButton("更新", new VersionUpdateListener(this))
					.show();
		else {
			Toast.makeText(activity, "当前为最新版本！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
