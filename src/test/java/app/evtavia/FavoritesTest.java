/*
 * Checks the favourites screen. Favourite ids are written through DataStore and the list is
 * rebuilt on pause and resume, and rows are matched against SMS text parsed from the asset file by
 * SmsListTest.assetSms. The tip view shows only while the list is empty. The test then walks the
 * row menu (copy and share) and edit mode, where each tap asks before removing a favourite, and
 * both the shown rows and the stored ids must shrink together.
 */
package app.evtavia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	@Test
	public void favouritesListCopyAndDeleteInEditMode() throws Exception {
		ActivityController<FavoriteListActivity> c = Robolectric.buildActivity(FavoriteListActivity.class).setup();
		FavoriteListActivity a = c.get();
		View tip = a.findViewById(R.id.LL_Tip);
		assertEquals(View.VISIBLE, tip.getVisibility());
		new DataStore().saveFavorites(a, Arrays.asList("6", "2"));
		// Pausing and resuming is what makes the newly saved ids appear, since the list is rebuilt
		// from storage at that point.
		c.pause().resume();
		String six = SmsListTest.assetSms("\\d+", "6").get(0);
		String two = SmsListTest.assetSms("\\d+", "2").get(0);
		// Rows follow the saved id order, 6 then 2.
		assertEquals(Arrays.asList(six, two), SmsListTest.rows(a, R.id.LV_smsList, R.id.TV_Sms));
		assertEquals(View.GONE, tip.getVisibility());
		ListView lv = (ListView) a.findViewById(R.id.LV_smsList);
		// Position 1 is the id 2 row; its menu has three entries, where 0 copies the text with the
		// default signature appended and 2 starts a share whose wrapped intent is plain text.
		lv.performItemClick(null, 1, 1);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, menu.getListView().getCount());
		shadowOf(menu).clickOnItem(0);
		assertEquals(two + DataStore.DEFAULT_SIGN,
				((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		lv.performItemClick(null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());

		// In edit mode the title and right button labels change, and tapping a row asks to delete
		// it instead of opening the menu.
		a.findViewById(R.id.bt_right).performClick();
		assertEquals("删除", ((TextView) a.findViewById(R.id.titletxt)).getText().toString());
		assertEquals("完成", ((TextView) a.findViewById(R.id.bt_right_txt)).getText().toString());
		// Each pass deletes row 0: the first removes 6 and leaves 2, the second removes 2 and
		// leaves nothing, with null marking the empty case; the shown rows and the stored list
		// must agree after each step.
		for (String left : new String[] { "2", null }) {
			lv.performItemClick(null, 0, 0);
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定从收藏夹删除？", shadowOf(confirm).getMessage());
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(left == null ? Arrays.asList() : Arrays.asList(two),
					SmsListTest.rows(a, R.id.LV_smsList, R.id.TV_Sms));
			assertEquals(left == null ? Arrays.asList() : Arrays.asList(left), new DataStore().loadFavorites(a));
		}
		assertEquals(View.VISIBLE, tip.getVisibility());

		// Rebuilding from storage covers a single favourite and then an empty list, and the empty
		// list brings the tip back.
		new DataStore().saveFavorites(a, Arrays.asList("6"));
		c.pause().resume();
		assertEquals(Arrays.asList(six), SmsListTest.rows(a, R.id.LV_smsList, R.id.TV_Sms));
		new DataStore().saveFavorites(a, Arrays.asList());
		c.pause().resume();
		assertEquals(Arrays.asList(), SmsListTest.rows(a, R.id.LV_smsList, R.id.TV_Sms));
		assertEquals(View.VISIBLE, tip.getVisibility());
	}
}
