/*
 * Builds the settings screen: onCreate wires each option row and icon to a listener object that
 * receives this activity, loads the AppConfig through DataStore and shows its values through
 * refreshInfo. The two a callbacks store the points count and post a message to the AboutHandler.
 * The message's what code (0 to 3) combines success or failure with updateMode, so updateMode must
 * be set before the request whose result lands there. Dialog 0 is a horizontal progress dialog
 * whose text is progressMessages[messageIndex], refreshed each time it is shown.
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

public class AboutActivity extends Activity implements cn.waps.f {
	
	ProgressDialog progressDialog = null;
	
	ProgressDialog waitDialog = null;

	String baseUrl = "http://files.example:1086/others/EvtaVia2013/";

	/**
	 * dataFiles and progressMessages are parallel by index and messageIndex picks the entry in
	 * both, so it must stay at 0 or 1.
	 */
	String[] dataFiles = { "SmsDB.xml", "sms_category.xml" };

	private String[] progressMessages = { "正在更新短信数据...", "正在更新短信分类..." };
	
	int messageIndex = 0;
	
	/**
	 * Chooses the pair of codes the a callbacks send: 0 gives 0 on success and 2 on failure, 1
	 * gives 1 and 3; any other value leaves what at its default 0.
	 */
	int updateMode = 0;
	
    /**
     * Written before the message is sent, so it already holds the new count when the handler
     * processes that message.
     */
    int pointsValue = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		RelativeLayout relativeLayout1 = (RelativeLayout) this
				.findViewById(R.id.option1);
		relativeLayout1.setOnClickListener(new AboutUpdateClickListener(this));

		RelativeLayout relativeLayout2 = (RelativeLayout) this
				.findViewById(R.id.option2);
		relativeLayout2.setOnClickListener(new AboutOption2ClickListener(this));

		RelativeLayout relativeLayout3 = (RelativeLayout) this
				.findViewById(R.id.option3);
		relativeLayout3.setOnClickListener(new AboutDataSyncClickListener(this));

		RelativeLayout relativeLayout4 = (RelativeLayout) this
				.findViewById(R.id.option4);
		relativeLayout4
				.setOnClickListener(new AboutVersionCheckListener(this));

		RelativeLayout relativeLayout5 = (RelativeLayout) this
				.findViewById(R.id.option5);
		relativeLayout5.setOnClickListener(new AboutOption5ClickListener(this));
		
		RelativeLayout relativeLayout6 = (RelativeLayout) this
				.findViewById(R.id.option_setSign);
		relativeLayout6
				.setOnClickListener(new AboutSignOpenListener(this));

		RelativeLayout relativeLayout7 = (RelativeLayout) this
				.findViewById(R.id.option_removeAd);
		relativeLayout7
				.setOnClickListener(new AboutAdRemoveClickListener(this));

		ImageView img1 = (ImageView) this
				.findViewById(R.id.IV_icon1);
		ImageView img2 = (ImageView) this
				.findViewById(R.id.IV_icon2);
		ImageView img3 = (ImageView) this
				.findViewById(R.id.IV_icon3);
		ImageView img4 = (ImageView) this
				.findViewById(R.id.IV_icon4);
		ImageView img5 = (ImageView) this
				.findViewById(R.id.IV_icon5);
		ImageView img6 = (ImageView) this
				.findViewById(R.id.IV_more);
		
		img1.setOnClickListener(new AboutUriClickListener(this,"http://files.example:1086/others/" + "CalculatorFree.apk"));
		img2.setOnClickListener(new AboutUriClickListener(this,"http://files.example:1086/others/" + "Foyin.apk"));
		img3.setOnClickListener(new AboutUriClickListener(this,"http://files.example:1086/others/" + "Flashlight.apk"));
		img4.setOnClickListener(new AboutUriClickListener(this,"http://files.example:1086/others/" + "KnotGuideFree.apk"));
		img5.setOnClickListener(new AboutUriClickListener(this,"http://files.example:1086/others/" + "Geomancy.apk"));
		img6.setOnClickListener(new AboutWallClickListener(this));
		
		// These fields are declared further down but must be assigned here, before refreshInfo
		// reads them at the end of onCreate.
		dbVersionText = (TextView) this.findViewById(R.id.TV_DBVersion);
		versionText = (TextView) this.findViewById(R.id.TV_Version);
		// Loaded before the switch reads getAutoPush and before refreshInfo, which both depend on
		// it.
		settings = dataStore.loadConfig(this);
		
		SwitchButton switchButton = (SwitchButton) findViewById(R.id.Switch_Push);
		switchButton.setChecked(settings.getAutoPush());
		switchButton.setListener(new AboutSwitchListener(this));
		
		refreshInfo();
	}

	private TextView dbVersionText, versionText;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 0:
			// Only id 0 is built here; any other id returns null, so no dialog is created for it.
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
			// Android caches the dialog after its first creation, so this keeps its text in step
			// when messageIndex changes between showDialog calls.
			progressDialog.setMessage(progressMessages[messageIndex]);
			break;
		}
		super.onPrepareDialog(id, dialog);
	}
	
	
	AppConfig settings;
	
	DataStore dataStore = new DataStore();
	
	/**
	 * Copies the database version, the app's package version and the ad-hiding flag into their
	 * labels; it can be called again after settings change to refresh the screen.
	 */
	final void refreshInfo()
	{
		TextView adRemoveView = (TextView) this
				.findViewById(R.id.TV_AdRemove);
		if(settings!=null){
			dbVersionText.setText(settings.getDbVersionName());
		}
		PackageManager packageManager = this.getPackageManager();
		PackageInfo info;
		try {
			// If the package lookup fails, the version label keeps its previous text.
			info = packageManager.getPackageInfo(this.getPackageName(), 0);
			versionText.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  
		
		if(settings.isHideAD())
		{
			adRemoveView.setText("已启用");
		}
		else
		{
			adRemoveView.setText("未启用");
		}
	}
	
	private Handler handler = new AboutHandler(this);
	
	/**
	 * Runs AboutDbDownloadTask asynchronously with the given URL and returns at once; the result
	 * arrives through the task, not through this method.
	 */
	final void downloadFiles(String updateDbUrl)
	{
		AboutDbDownloadTask task = new AboutDbDownloadTask(this);
		task.execute(updateDbUrl);
	}
	
	/**
	 * The positive button hands off to AboutWallDialogListener, and the negative one to a listener
	 * that does nothing.
	 */
	void showPointsDialog(int points) {
		new AlertDialog.Builder(this).setTitle("需要积分").setMessage(
				"启用移除广告功能需要50积分，您目前积分为" + points + "。立刻免费安装软件赚取积分？").
				setNegativeButton("取消", new AboutDialogNoopListener(this)).setPositiveButton(
						"确定", new AboutWallDialogListener(this)).show();
	}
	
	@Override
	public void a(String error) {
		Log.d("tt", "getUpdatePointsFailed="+error);
		// A new Message starts with what 0, which is the value that stays when updateMode matches
		// neither branch.
		Message msg= new Message();
		if(updateMode==0)
		{
			msg.what = 2;	
		}
		else if(updateMode==1)
		{
			msg.what = 3;
		}
		handler.sendMessage(msg);
		
	}
	
	@Override
	public void a(String currency, int points) {
		Log.d("tt", "arg0="+currency);
		Log.d("tt", "arg1="+points);
		// Stored so the count is still available after this callback returns.
		pointsValue = points;
		Message msg= new Message();
		if(updateMode==0)
		{
			msg.what = 0;
		}
		else if(updateMode==1)
		{
			msg.what = 1;
		}
		handler.sendMessage(msg);
	}
}
