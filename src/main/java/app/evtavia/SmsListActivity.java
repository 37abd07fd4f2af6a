/*
 * Lists notes for a category or for a keyword search, both taken from the launching Intent. It
 * loads them through DataStore.loadBooks and maps each content string to the "sms" key of a
 * SimpleAdapter row. A category of -1 titles the bar as search results; otherwise the title is the
 * matching category name. Row taps and choices from onCreateDialog's menu go to listeners given
 * this activity.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.entity.AppConfig;
import app.entity.ImageEntity;
import app.entity.NoteEntity;
import app.util.DataStore;

public class SmsListActivity extends Activity {
	
	private String keywords;
	private int category;
	ArrayList smsList = null;
	
	NoteEntity selectedSms;
	
	AppConfig adInfo = null;
	
	/**
	 * Returns null for a missing or empty list, a case onCreate never reaches because it returns
	 * early; each map's "sms" key matches the from array of the SimpleAdapter.
	 */
	private List  buildSmsMaps()
	{
		if (smsList == null || smsList.size() == 0) {
			return null;
		}
		List  list = new ArrayList();
		
		for (NoteEntity b : (ArrayList<NoteEntity>)smsList) {
			Map  m = new HashMap();
			m.put("sms", b.getContent());
			list.add(m);
		}
		return list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_list);
		
		category = this.getIntent().getIntExtra("category", -1);
		keywords = this.getIntent().getStringExtra("keywords");
		
		Log.d("tt","category="+category);
		Log.d("tt","keywords="+keywords);
		
		TopBar topSearchBar = (TopBar) this.findViewById(R.id.list_topSearchBar);
		topSearchBar.setListener(new SmsListNavigationListener(SmsListActivity.this));
		
		DataStore db = new DataStore();
		
		adInfo = db.loadConfig(this);
		
		String title = "";
		List categories = db.loadSmsCategories(this);
		// An id with no matching category leaves the title empty.
		if(category != -1){
			for(ImageEntity i:(List<ImageEntity>)categories){
				if(i.getId() == category){
					title = i.getName();
					break;
				}
			}
		}else{
			// -1 means search mode: the bar reads 搜索结果 (search results) and only the keywords
			// narrow the load.
			title = "搜索结果";
		}
		
		topSearchBar.setTitle(title);
			
		smsList = (ArrayList)db.loadBooks(this, -1, category,"", keywords);
	
		LinearLayout tipLayout =  (LinearLayout) this.findViewById(R.id.LL_Tip);	
		
		// With nothing to show, the tip is made visible and onCreate stops, so no adapter, click
		// listener or ad block is set up.
		if(smsList == null || smsList.size() == 0){
			tipLayout.setVisibility(View.VISIBLE);
			return;
		}else{
			tipLayout.setVisibility(View.GONE);
		}
		
		ListView listView = (ListView) this.findViewById(R.id.LV_smsList);
		listView.setAdapter(new SimpleAdapter(this,buildSmsMaps(),R.layout.sms_list_item,
				new String[]{"sms"},new int[]{R.id.TV_Sms}));
		
		listView.setOnItemClickListener(new SmsListItemClickListener(SmsListActivity.this));
		
		if(adInfo.isHideAD() == false){
		LinearLayout adspace = (LinearLayout) this.findViewById(R.id.myAd);
		cn.waps.c.a(this).a(Color.argb(0, 0xE4, 0x32, 00));
		cn.waps.c.a(this).b(Color.WHITE);
		cn.waps.c.a(this).a(this,adspace,10);
		}

	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		// selectedSms must be non-null here; the menu is shown directly and its choices go to
		// SmsListMenuListener.
		Log.d("tt", "clickid="+selectedSms.getId());
		
		new AlertDialog.Builder(this)
		.setTitle("我要...")
		.setItems(new String[]{"复制","通过短信发送","其他方式分享","添加到收藏"}, 
				new SmsListMenuListener(SmsListActivity.this))
		.show();
         
        return super.onCreateDialog(id);
	}
	
}
