/*
 * Tests the SMS category list, the per-category SMS list, search and the row menu, and holds
 * helpers shared with other tests. Expected data comes from the raw asset files, read with regexes
 * that require the elements to be written with no whitespace between them. rows inflates each
 * adapter view to read its text. The last test shows that files written to private storage are
 * used in place of the assets.
 */
package app.evtavia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class SmsListTest {

	/**
	 * Asks the adapter for a new view at each position, so it works whether or not the ListView
	 * has laid out any rows; a missing adapter gives an empty list.
	 */
	static List<String> rows(Activity a, int listId, int textId) {
		ListView lv = (ListView) a.findViewById(listId);
		List<String> r = new ArrayList<String>();
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			r.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(textId)).getText().toString());
		}
		return r;
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.TV_Title)).getText().toString();
	}

	/**
	 * category and id are regex fragments, so \\d+ matches any value and 1|2|4 matches several;
	 * matches are returned in file order from the assets/SmsDB.xml in the working directory, not
	 * from private storage.
	 */
	static List<String> assetSms(String category, String id) throws Exception {
		String xml = new String(Files.readAllBytes(Paths.get("assets/SmsDB.xml")), "UTF-8");
		// Group 1 is the id, group 2 the content and group 3 the category; only the content is
		// kept.
		Matcher m = Pattern.compile("<id>(" + id + ")</id><title>[^<]*</title><content>([^<]*)</content><category>("
				+ category + ")</category>").matcher(xml);
		List<String> r = new ArrayList<String>();
		while (m.find()) {
			r.add(m.group(2));
		}
		return r;
	}

	static SmsListActivity smsList(Intent intent) {
		return Robolectric.buildActivity(SmsListActivity.class, intent).setup().get();
	}

	/**
	 * Performs an item click with equal position and id and returns the dialog that click opened.
	 */
	static AlertDialog menuOfRow(SmsListActivity a, int row) {
		((ListView) a.findViewById(R.id.LV_smsList)).performItemClick(null, row, row);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void categoriesListOpensSmsListOfCategoryAndSearch() throws Exception {
		CategoriesActivity cats = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
		String xml = new String(Files.readAllBytes(Paths.get("assets/sms_category.xml")), "UTF-8");
		Matcher m = Pattern.compile("<id>(\\d+)</id><name>([^<]*)</name>").matcher(xml);
		ListView lv = (ListView) cats.findViewById(R.id.LV_JieRiList);
		List<String> names = new ArrayList<String>();
		// Index i follows the category order of the asset file, and the final names comparison
		// checks that the adapter uses the same order.
		for (int i = 0; m.find(); i++) {
			names.add(m.group(2));
			View row = lv.getAdapter().getView(i, null, lv);
			assertNotNull(((ImageView) row.findViewById(R.id.IV_Img)).getDrawable());
			// Tapping a row starts SmsListActivity with the category id; built from that intent,
			// the list shows the category name as its title and that category's asset SMS as rows.
			lv.performItemClick(row, i, i);
			Intent next = shadowOf(cats).getNextStartedActivity();
			assertEquals(SmsListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(Integer.parseInt(m.group(1)), next.getIntExtra("category", 0));
			SmsListActivity list = smsList(next);
			assertEquals(m.group(2), title(list));
			assertEquals(assetSms(m.group(1), "\\d+"), rows(list, R.id.LV_smsList, R.id.TV_Sms));
		}
		assertEquals(names, rows(cats, R.id.LV_JieRiList, R.id.TV_JieRi));
		cats.findViewById(R.id.bt_search).performClick();
		assertEquals(SearchActivity.class.getName(),
				shadowOf(cats).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchListsOnlyMatchingSmsOrTheTip() throws Exception {
		// One hit and one miss: 新年 must match exactly the SMS with ids 1, 2 and 4, while the miss
		// gives an empty list and shows the tip.
		for (String word : new String[] { "新年", "无此词语" }) {
			SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
			((EditText) search.findViewById(R.id.ET_Keyword)).setText(word);
			search.findViewById(R.id.bt_search).performClick();
			Intent next = shadowOf(search).getNextStartedActivity();
			// Search starts the list with category -1 rather than a real category id.
			assertEquals(-1, next.getIntExtra("category", 0));
			SmsListActivity list = smsList(next);
			assertEquals("搜索结果", title(list));
			boolean hit = word.equals("新年");
			assertEquals(hit ? assetSms("\\d+", "1|2|4") : new ArrayList<String>(),
					rows(list, R.id.LV_smsList, R.id.TV_Sms));
			assertEquals(hit ? View.GONE : View.VISIBLE, list.findViewById(R.id.LL_Tip).getVisibility());
		}
	}

	@Test
	public void smsMenuAddsToFavouritesOnceSendsAndShares() throws Exception {
		SmsListActivity list = smsList(new Intent().putExtra("category", 2).putExtra("keywords", ""));
		// Row 1 of category 2 with the default signature appended is the text that both send and
		// share must carry.
		String text = assetSms("2", "\\d+").get(1) + DataStore.DEFAULT_SIGN;
		// Adding the same row twice: the first add succeeds, the second reports that the entry
		// exists, and the stored favourites stay just id 5 both times.
		for (String msg : new String[] { "已成功添加到收藏夹！", "收藏夹里已有该条目！" }) {
			AlertDialog menu = menuOfRow(list, 1);
			assertEquals("我要...", shadowOf(menu).getTitle());
			shadowOf(menu).clickOnItem(3);
			assertEquals(msg, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			assertEquals(Arrays.asList("5"), new DataStore().loadFavorites(list));
		}
		shadowOf(menuOfRow(list, 1)).clickOnItem(1);
		Intent sms = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The URI carries no number, and the text goes in the sms_body extra.
		assertEquals("smsto:", sms.getDataString());
		assertEquals(text, sms.getStringExtra("sms_body"));
		shadowOf(menuOfRow(list, 1)).clickOnItem(2);
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void privateDownloadedCopiesWinOverAssets() throws Exception {
		Activity any = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Writes private copies holding one SMS and one category 11; the list title and rows and
		// the category list must then come only from these copies.
		any.openFileOutput("SmsDB.xml", 0).write(("<books><book><id>40</id><title>t</title>"
				+ "<content>新的短信</content><category>11</category></book></books>").getBytes("UTF-8"));
		any.openFileOutput("sms_category.xml", 0).write(("<SmsCategories><SmsCategory><id>11</id>"
				+ "<name>新分类</name><type>0</type><imgUri>cat_spring</imgUri></SmsCategory></SmsCategories>")
				.getBytes("UTF-8"));
		SmsListActivity list = smsList(new Intent().putExtra("category", 11).putExtra("keywords", ""));
		assertEquals("新分类", title(list));
		assertEquals(Arrays.asList("新的短信"), rows(list, R.id.LV_smsList, R.id.TV_Sms));
		CategoriesActivity cats = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
		assertEquals(Arrays.asList("新分类"), rows(cats, R.id.LV_JieRiList, R.id.TV_JieRi));
	}
}
