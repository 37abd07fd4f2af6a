/*
 * Tests unlocking and using a custom signature. SignActivity is opened from the about screen, and
 * saving without 50 points only explains the cost. With 60 points, unlocking spends 50 and sets
 * canChangeSign. After that the text is saved, can be reset to the default, and is appended when
 * an SMS is copied from SmsListActivity.
 */
package app.evtavia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

	/**
	 * Clicks save, idles the looper and returns the latest dialog's message; call it only when
	 * save is expected to show a dialog, otherwise an older dialog's message comes back.
	 */
	static String pressSave(SignActivity sign) {
		sign.findViewById(R.id.bt_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void signatureUnlocksFor50PointsThenSavedAndAppended() throws Exception {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.option_setSign).performClick();
		Intent open = shadowOf(about).getNextStartedActivity();
		SignActivity sign = Robolectric.buildActivity(SignActivity.class, open).setup().get();
		cn.waps.c.a((Context) sign).setPoints(0);
		assertTrue(pressSave(sign).contains("您目前积分为0"));
		assertEquals("需要积分", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(new DataStore().loadConfig(sign).isCanChangeSign());

		cn.waps.c.a((Context) sign).setPoints(60);
		assertEquals("开启个性签名功能需要花费50积分。您目前有60积分，确定开启吗？", pressSave(sign));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("恭喜，个性签名功能已启用。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(new DataStore().loadConfig(sign).isCanChangeSign());
		// The ad-removal dialog on the about screen confirms the balance is 10 after spending 50
		// of 60.
		about.findViewById(R.id.option_removeAd).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("您目前积分为10"));

		// A fresh SignActivity built from the same intent sees the unlocked config, so save stores
		// the text and finishes without a dialog.
		sign = Robolectric.buildActivity(SignActivity.class, open).setup().get();
		EditText field = (EditText) sign.findViewById(R.id.ET_SignContent);
		field.setText("x");
		sign.findViewById(R.id.Bt_Reset).performClick();
		assertEquals(DataStore.DEFAULT_SIGN, field.getText().toString());
		field.setText("——小明敬上");
		sign.findViewById(R.id.bt_search).performClick();
		assertTrue(sign.isFinishing());
		assertEquals("——小明敬上", new DataStore().loadConfig(sign).getSignContent());

		// Copying row 0 of category 3 through menu item 0 must now end with the custom signature
		// instead of DEFAULT_SIGN.
		SmsListActivity list = SmsListTest.smsList(new Intent().putExtra("category", 3).putExtra("keywords", ""));
		shadowOf(SmsListTest.menuOfRow(list, 0)).clickOnItem(0);
		assertEquals(SmsListTest.assetSms("3", "\\d+").get(0) + "——小明敬上",
				((ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}
}
