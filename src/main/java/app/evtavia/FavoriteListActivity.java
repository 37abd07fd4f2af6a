/*
 * Shows the user's favourite notes. Each favourite id loaded from DataStore is looked up with
 * loadBooks, and the content of the first match fills a one-column SimpleAdapter list. onResume
 * repeats the load so the list reflects changes made while the screen was away, and it swaps the
 * top bar listener for FavoriteNavigationListener. When there are no favourites, a tip layout
 * shows instead of the list.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.entity.AppConfig;
import app.entity.NoteEntity;
import app.util.DataStore;

public class FavoriteListActivity extends Activity {

	boolean editMode;

	/**
	 * Ids are stored as strings and parsed to int. favorites holds one NoteEntity per id that
	 * loadBooks found, so it can be shorter than favoriteIds.
	 */
	List favoriteIds = null;
	List favorites = null;
	NoteEntity currentSms = null;
	private ListView smsListView = null;
	List listItems = null;
	SimpleAdapter adapter = null;

	LinearLayout tipLayout = null;
	AppConfig appConfig = null;

	/**
	 * Each row map has only the "sms" key, which the adapter binds to TV_Sms; row positions match
	 * favorites.
	 */
	private List buildListItems() {
		List items = new ArrayList();
		for (Iterator it = favorites.iterator(); it.hasNext();) {
			NoteEntity smsEntity = (NoteEntity) it.next();
			Map map = new HashMap();
			map.put("sms", smsEntity.getContent());
			items.add(map);
		}

		return items;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.favoritelist);

		TopEditBar topBar = (TopEditBar) this.findViewById(R.id.list_topeditBar);
		topBar.setListener(new FavoriteListClickListener(this));

		DataStore dataStore = new DataStore();
		appConfig = dataStore.loadConfig(this);
		favoriteIds = dataStore.loadFavorites(this);

		tipLayout = (LinearLayout) findViewById(R.id.LL_Tip);

		// On null or an empty list, smsListView, listItems and adapter stay null after onCreate.
		if (favoriteIds == null || favoriteIds.size() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {

			tipLayout.setVisibility(View.GONE);
			favorites = new ArrayList();
			for (Iterator it = favoriteIds.iterator(); it.hasNext();) {
				String id = (String) it.next();

				List tmpList = dataStore.loadBooks(this,
						Integer.parseInt(id), -1, "", "");
				// Only the first result is kept, and ids with no match are dropped from the list.
				if (tmpList != null && tmpList.size() > 0) {
					favorites.add(tmpList.get(0));
				}
			}

			smsListView = (ListView) this.findViewById(R.id.LV_smsList);
			listItems = buildListItems();
			adapter = new SimpleAdapter(this, listItems,
					R.layout.sms_list_item, new String[] { "sms" },
					new int[] { R.id.TV_Sms });
			smsListView.setAdapter(adapter);

			smsListView
					.setOnItemClickListener(new FavoriteItemClickListener(this));
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// The action menu is shown directly here; the chosen index goes to FavoriteActionListener.
		new AlertDialog.Builder(this).setTitle("我要...").setItems(
				new String[] { "复制", "通过短信发送", "其他方式分享", },
				new FavoriteActionListener(this)).show();

		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		Log.d("tt", "resume");
		super.onResume();
		TopEditBar topBar = (TopEditBar) this.findViewById(R.id.list_topeditBar);
		// onResume also runs right after onCreate, so this listener replaces the one set there on
		// every start.
		topBar.setListener(new FavoriteNavigationListener(this));

		DataStore dataStore = new DataStore();
		favoriteIds = dataStore.loadFavorites(this);

		if (favoriteIds == null || favoriteIds.size() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
			((ListView) this.findViewById(R.id.LV_smsList)).setAdapter(null);
		} else {

			tipLayout.setVisibility(View.GONE);
			favorites = new ArrayList();
			for (Iterator it = favoriteIds.iterator(); it.hasNext();) {
				// The load is rebuilt from scratch each time, so an id that no longer parses as an
				// int throws here just as in onCreate.
				String id = (String) it.next();

				List tmpList = dataStore.loadBooks(this,
						Integer.parseInt(id), -1, "", "");
				if (tmpList != null && tmpList.size() > 0) {
					favorites.add(tmpList.get(0));
				}
			}

			smsListView = (ListView) this.findViewById(R.id.LV_smsList);
			listItems = buildListItems();
			adapter = new SimpleAdapter(this, listItems,
					R.layout.sms_list_item, new String[] { "sms" },
					new int[] { R.id.TV_Sms });
			smsListView.setAdapter(adapter);

			smsListView
					.setOnItemClickListener(new FavoriteItemClickHandler(this));
		}
	}

}
