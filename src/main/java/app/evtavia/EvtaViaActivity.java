/*
 * Main tab host: onCreate builds four tabs, warns when any core dataset is missing, shows the
 * welcome screen until it has been confirmed once, fills the ad area unless ads are hidden and
 * starts BlessService. The back key is intercepted to ask for confirmation before exiting. The
 * settings loaded in onCreate are reused in onActivityResult to record that the welcome screen was
 * seen.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

import app.entity.AppConfig;
import app.util.DataStore;

public class EvtaViaActivity extends TabActivity {

	TabHost tabHost;
	Boolean exiting = false;

	private View createTabIndicator(String tip, int resId) {
		View result = LayoutInflater.from(this).inflate(R.layout.tab_indicator,
				null);
		TextView tv = (TextView) result.findViewById(R.id.tv_tab);
		tv.setText(tip);
		ImageView iv = (ImageView) result.findViewById(R.id.iv_tab);
		iv.setImageResource(resId);
		return result;
	}

	private void addTab(String indicator, int imgResId, Intent intent) {
		TabHost.TabSpec spec = tabHost.newTabSpec(indicator).setIndicator(
				createTabIndicator(indicator, imgResId)).setContent(intent);
		tabHost.addTab(spec);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		// The back key is consumed for both down and up events, but the dialog opens only on the
		// first down, so key repeats and key up open no more dialogs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			result = true;
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				new AlertDialog.Builder(this).setTitle("退出").setMessage(
						"确定退出吗？").setNegativeButton("取消",
						new EmptyClickListener(this)).setPositiveButton("确定",
						new ExitClickListener(this)).show();
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	private AppConfig settings;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {
		// 1001 is the request code used for WelcomeActivity, and only result code 1002 turns the
		// welcome screen off and saves that choice.
		if (requestCode == 1001 && resultCode == 1002) {
			settings.setShowWelcome(false);
			DataStore dataStore = new DataStore();
			dataStore.saveConfig(this, settings);
		}
	}
	
	private LinearLayout adContainer;

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		
		// The ad area shows in portrait and is hidden otherwise; this relies on adContainer having
		// been set in onCreate.
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){    
			adContainer.setVisibility(View.VISIBLE);
        }else{    
        	adContainer.setVisibility(View.GONE);
        }
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		cn.waps.c.a(this);
		cn.waps.c.a(this).i(this);
		setContentView(R.layout.frame);

		tabHost = getTabHost();

		addTab("提醒", R.drawable.tab5_selector, new Intent(this,
				RemindsActivity.class));

		addTab("短信", R.drawable.tab1_selector, new Intent(this,
				CategoriesActivity.class));

		addTab("收藏", R.drawable.tab2_selector, new Intent(this,
				FavoriteListActivity.class));

		addTab("设置", R.drawable.tab4_selector, new Intent(this,
				AboutActivity.class));

		// Index 0 is the first tab added, the reminds tab.
		tabHost.setCurrentTab(0);

		DataStore dataStore = new DataStore();
		List smsNotes = dataStore
				.loadBooks(this, -1, -1, "", "");
		List smsCategories = dataStore
				.loadSmsCategories(this);
		List defaultReminds = dataStore
				.loadDefaultReminds(this);

		// If any of the three datasets is null or empty, an alert appears whose button goes to
		// TabSwitchClickListener.
		if (smsNotes == null || smsNotes.size() < 1
				|| smsCategories == null || smsCategories.size() < 1
				|| defaultReminds == null || defaultReminds.size() < 1) {
			new AlertDialog.Builder(this).setMessage("数据库不完整，请重新更新数据库！")
					.setNeutralButton("确定", new TabSwitchClickListener(this))
					.show();
		}

		// Loaded here because both the welcome check and the ad decision below read it.
		settings = dataStore.loadConfig(this);

		if (settings.getShowWelcome()) {
			Intent intent = new Intent();
			intent.setClass(EvtaViaActivity.this, WelcomeActivity.class);
			this.startActivityForResult(intent, 1001);
		}
		
		adContainer = (LinearLayout)findViewById(R.id.myAd);
		if(!settings.isHideAD())
        {
             cn.waps.c.a(this).a(Color.argb(0, 228, 50, 0)); 
             cn.waps.c.a(this).b(Color.WHITE);  
             cn.waps.c.a(this).a(this, adContainer,10);
        }
			
		// This is called on every launch; if the service is already running, Android calls only
		// onStart, so the alarm is not registered again.
		startService(new Intent(this, BlessService.class));  
		Log.d("tt", "EvtaViaActivity----启动服务BlessService");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
