/*
 * Exercises the reminder edit screen under Robolectric. A user reminder is saved through
 * DataStore, opened in EditRemindActivity, renamed and saved, then reopened from its stored copy
 * and deleted. A default reminder must refuse both editing and deleting. The helper open passes
 * the reminder as the "remind" extra, and delete drives the confirmation dialog. Each step is
 * checked both against DataStore and against the activity's result intent under "modifiedremind".
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.entity.RemindEntity;
import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class EditRemindTest {

	/**
	 * Runs the activity through setup so its views exist before the test clicks them; the reminder
	 * travels in the intent as a parcelable extra.
	 */
	private static EditRemindActivity open(RemindEntity remind) {
		Intent intent = new Intent().putExtra("remind", remind);
		return Robolectric.buildActivity(EditRemindActivity.class, intent).setup().get();
	}

	/**
	 * Clicks delete, checks the confirmation text and accepts it; idling the main looper lets work
	 * posted by the positive button finish before the caller asserts.
	 */
	private static void delete(Activity a) {
		a.findViewById(R.id.Bt_Del).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除祝福提醒？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void editAndDeleteOwnRemindButNotDefaultOne() {
		RemindEntity own = new RemindEntity();
		own.setTitle("妈妈生日");
		own.setType(1);
		own.setSmsCategory(3);
		own.setRegular(1);
		own.setRegularKey("1960-5-6");
		List<RemindEntity> list = new ArrayList<RemindEntity>();
		list.add(own);
		EditRemindActivity edit = open(own);
		// The list is stored after the activity opens but before save is clicked, so the save is
		// expected to update this entry rather than add one, as the size check of 1 shows.
		new DataStore().saveReminds(edit, list);

		((EditText) edit.findViewById(R.id.tv_title)).setText("母亲生日");
		edit.findViewById(R.id.bt_search).performClick();
		List<RemindEntity> saved = new DataStore().loadReminds(edit);
		assertEquals(1, saved.size());
		assertEquals("母亲生日|1960-5-6", saved.get(0).getTitle() + "|" + saved.get(0).getRegularKey());
		Intent result = shadowOf(edit).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertEquals("母亲生日", ((RemindEntity) result.getParcelableExtra("modifiedremind")).getTitle());

		// Reopens with the copy loaded from storage; after deletion the store is empty and the
		// result still carries the "modifiedremind" key, but with a null value.
		EditRemindActivity del = open(saved.get(0));
		delete(del);
		assertTrue(new DataStore().loadReminds(del).isEmpty());
		result = shadowOf(del).getResultIntent();
		assertTrue(result.hasExtra("modifiedremind"));
		assertNull(result.getParcelableExtra("modifiedremind"));

		// The first default reminder must only produce a toast for both save and delete, and the
		// activity must stay open afterwards.
		RemindEntity holiday = (RemindEntity) new DataStore().loadDefaultReminds(del).get(0);
		EditRemindActivity def = open(holiday);
		def.findViewById(R.id.bt_search).performClick();
		assertEquals("无法编辑！", ShadowToast.getTextOfLatestToast());
		delete(def);
		assertEquals("无法删除！", ShadowToast.getTextOfLatestToast());
		assertFalse(def.isFinishing());
	}
}
