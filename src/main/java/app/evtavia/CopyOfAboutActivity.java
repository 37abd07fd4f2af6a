/*
 * Runs the About and settings screen. onCreate binds each option row and app icon to its own
 * listener class, loads the AppConfig through DataStore, and fills the version labels through
 * refreshView. A database update runs in DbDownloadTask and shows progress dialog 0, whose text
 * comes from progressMessages at messageIndex. The two a callbacks store the returned point total
 * and turn requestType into a message code that they post to the AdRemoveHandler. Because of that,
 * requestType must be set before the request that leads to those callbacks.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.entity.AppConfig;
import app.util.DataStore;

public class CopyOfAboutActivity extends Activity implements cn.waps.f {

	AppConfig appConfig;

	// 新版本文件加下载相关的信息
	ProgressDialog progressDialog = null;
	ProgressDialog syncDialog = null;
	String baseUrl = "http://apps.example:1086/others/EvtaVia/";
	/**
	 * dataFileNames and progressMessages are read at the same index, so the two arrays must keep
	 * the same order and length.
	 */
	String[] dataFileNames = { "SmsDB.xml", "sms_category.xml" };
	private String[] progressMessages = { "正在更新短信数据...", "正在更新短信分类..." };
	/**
	 * Index into progressMessages, read by onCreateDialog and onPrepareDialog; any value other
	 * than 0 or 1 would throw there.
	 */
	int messageIndex = 0;
	/**
	 * Chooses the codes the a callbacks post: 0 gives 0 on success or 2 on failure, and 1 gives 1
	 * or 3. Any other value leaves msg.what at its default of 0.
	 */
	int requestType = 0;
	/**
	 * Last total set by a(String, int), ready to pass to showPointsDialog.
	 */
	int points = 0;

	private TextView dbVersionView;
	private TextView versionView;

	/**
	 * 刷新视图信息，在信息变化时更新
	 */
	final void refreshView() {
		// 去广告
		TextView tv = (TextView) findViewById(R.id.TV_AdRemove);
		if (appConfig != null) {
			dbVersionView.setText(appConfig.getDbVersionName());
		}
		// 当前版本
		PackageManager manager = this.getPackageManager();
		PackageInfo info;
		try {
			// Flag 0 asks only for basic package info of this app's own package; a
			// NameNotFoundException is only printed, so the version label keeps its layout text.
			info = manager.getPackageInfo(this.getPackageName(), 0);
			versionView.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The ad-removal label follows the hide-ad flag of the loaded config, so refreshView must
		// run again after that flag changes.
		if (appConfig.isHideAD()) {
			tv.setText("已启用");
		} else {
			tv.setText("未启用");
		}
	}

	DataStore dbHelper = new DataStore();

	// 积分相关
	void showPointsDialog(int points) {
		// The message embeds the given point count. The positive button hands off to
		// AboutPointsListener and the negative one to AboutDialogCancelListener.
		new AlertDialog.Builder(this)
				.setTitle("需要积分")
				.setMessage(
						"启用移除广告功能需要50积分，您目前积分为" + points
								+ "。立刻免费安装软件赚取积分？")
				.setNegativeButton("取消", new AboutDialogCancelListener(this))
				.setPositiveButton("确定", new AboutPointsListener(this)).show();
	}

	final void startUpdate(String url) {
		// The download task is given this activity and the url, and it works with the progress
		// dialog and views from there.
		new DbDownloadTask(this).execute(url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);

		RelativeLayout addRemoveRL = (RelativeLayout) findViewById(R.id.option1);

		addRemoveRL.setOnClickListener(new DbUpdateClickListener(this));

		RelativeLayout noopRL = (RelativeLayout) findViewById(R.id.option2);
		noopRL.setOnClickListener(new AboutNoopClickListener(this));

		RelativeLayout offersRL = (RelativeLayout) findViewById(R.id.option3);

		offersRL.setOnClickListener(new AboutOffersClickListener(this));

		RelativeLayout checkVersionRL = (RelativeLayout) findViewById(R.id.option4);

		checkVersionRL.setOnClickListener(new VersionCheckListener(this));
		RelativeLayout shareWithFriendRL = (RelativeLayout) findViewById(R.id.option5);

		shareWithFriendRL.setOnClickListener(new AboutOption5ClickListener(this));
		
		RelativeLayout fingerSmsRL = (RelativeLayout) findViewById(R.id.option_setSign);
		fingerSmsRL.setOnClickListener(new SignLinkListener(this));
		
		
		// 去广告按钮点击事件
		RelativeLayout removeAdLay = (RelativeLayout) findViewById(R.id.option_removeAd);

		removeAdLay.setOnClickListener(new AdRemoveClickListener(this));

		ImageView iv1 = (ImageView) findViewById(R.id.IV_icon1);
		ImageView iv2 = (ImageView) findViewById(R.id.IV_icon2);
		ImageView iv3 = (ImageView) findViewById(R.id.IV_icon3);
		ImageView iv4 = (ImageView) findViewById(R.id.IV_icon4);
		ImageView iv5 = (ImageView) findViewById(R.id.IV_icon5);

		ImageView moreView = (ImageView) findViewById(R.id.IV_more);

		iv1.setOnClickListener(new UriClickListener(this, "http://apps.example:1086/others/"
				+ "CalculatorFree.apk"));
		iv2.setOnClickListener(new UriClickListener(this, "http://apps.example:1086/others/"
				+ "Foyin.apk"));
		iv3.setOnClickListener(new UriClickListener(this, "http://apps.example:1086/others/"
				+ "Flashlight.apk"));
		iv4.setOnClickListener(new UriClickListener(this, "http://apps.example:1086/others/"
				+ "KnotGuideFree.apk"));
		iv5.setOnClickListener(new UriClickListener(this, "http://apps.example:1086/others/"
				+ "Geomancy.apk"));

		moreView.setOnClickListener(new AboutWallListener(this));
		// 数据库版本
		dbVersionView = (TextView) findViewById(R.id.TV_DBVersion);
		versionView = (TextView) findViewById(R.id.TV_Version);

		// The config must be loaded here, before the push switch and refreshView read it.
		appConfig = dbHelper.loadConfig(this);
		SwitchButton pushSwitchButton = (SwitchButton) findViewById(R.id.Switch_Push);
		pushSwitchButton.setChecked(appConfig.getAutoPush());
		pushSwitchButton.setListener(new AboutCheckCallback(this));
		refreshView();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			// Dialog 0 is the update progress bar; it can't be cancelled, so the user can't
			// dismiss it during a download.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(progressMessages[messageIndex]);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.show();
			dialog = progressDialog;
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 0:
			// onCreateDialog runs only the first time for an id, so the text is set again here on
			// each showing to pick up a changed messageIndex.
			progressDialog.setMessage(progressMessages[messageIndex]);
			break;
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void a(String error) {
		Log.d("tt", "getUpdatePointsFailed=" + error);
		Message msg = new Message();
		// The failure callback maps requestType to code 2 or 3 and leaves points unchanged.
		if (requestType == 0) {
			msg.what = 2;
		} else if (requestType == 1) {
			msg.what = 3;
		}
		
		handler.sendMessage(msg);
	}

	@Override
	public void a(String info, int newPoints) {
		Log.d("tt", "arg0=" + info);
		Log.d("tt", "arg1=" + newPoints);
		// The new total is stored before the message is posted, so the handler reads the updated
		// value.
		points = newPoints;

		Message msg = new Message();
		if (requestType == 0) {
			msg.what = 0;
		} else if (requestType == 1) {
			msg.what = 1;
		}
		
		handler.sendMessage(msg);
	}

	/**
	 * Both a callbacks post here, so their results are handled on the thread that built the
	 * activity rather than the one that made the call.
	 */
	private Handler handler = new AdRemoveHandler(this);
}
