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
		final int newVersion = Integer.parseInt(versioninfo.split("\\|")[0]);
		String verTxt = versioninfo.split("\\|")[1].replace("\\n", "\n");
		String remoteDesc = versioninfo.split("\\|")[2].replace("\\n", "\n");
		PackageManager manager = activity.getPackageManager();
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
