/*
 * Lists the SMS categories from DataStore in a ListView. buildAdapterData turns each ImageEntity
 * into a map whose "jieri" and "img" keys bind to a row's text view and image view. categories
 * must be loaded before buildAdapterData runs.
 */
package app.evtavia;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.entity.ImageEntity;
import app.util.DataStore;

public class CategoriesActivity extends ActivityGroup {

	List categories = null;

	private List buildAdapterData() {
		List result = new ArrayList();
		for (ImageEntity category : (List<ImageEntity>) categories) {
			Map item = new HashMap();
			item.put("jieri", category.getName());
			// Looks up the entity's image name as a drawable at runtime; a name with no match
			// yields 0.
			item.put("img", this.getResources().getIdentifier(
					category.getImgUri(), "drawable", getPackageName()));
			result.add(item);
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.categories);

		DataStore dataStore = new DataStore();
		categories = dataStore.loadSmsCategories(this);
		ListView listView = (ListView) findViewById(R.id.LV_JieRiList);
		// The key array and the view id array are matched by position, so changing one means
		// changing the other.
		SimpleAdapter listAdapter = new SimpleAdapter(this, buildAdapterData(),
				R.layout.category_list_item, new String[] { "jieri", "img" },
				new int[] { R.id.TV_JieRi, R.id.IV_Img });
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
		TopBar topBar = (TopBar) findViewById(R.id.main_topSearchBar);
		topBar.setListener(new SearchNavigator(this));
	}
}
