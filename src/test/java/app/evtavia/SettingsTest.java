/*
 * Walks the about and settings screen. It checks the database version, the package version name
 * and the ad-removal state. It then toggles auto-push into the stored config, checks for updates
 * from the evtavia_version parameter, shares the default signature and opens SignActivity. The
 * text helper is also used by RemoveAdsTest and SignTest to read labels.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsShowVersionsSavePushCheckUpdateShareAndOpenSign() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("2.0.140121", text(a, R.id.TV_DBVersion));
		assertEquals(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName,
				text(a, R.id.TV_Version));
		assertEquals("未启用", text(a, R.id.TV_AdRemove));

		// The switch's clickable area is its rootbar child; each click flips autoPush and saves
		// it, so two clicks turn it back on.
		View push = a.findViewById(R.id.Switch_Push).findViewById(R.id.rootbar);
		push.performClick();
		assertFalse(new DataStore().loadConfig(ctx).getAutoPush());
		push.performClick();
		assertTrue(new DataStore().loadConfig(ctx).getAutoPush());

		// With three fields separated by |, the second and third fill the dialog as V3.0 and the
		// notes; a single field gives the failure toast, and null gives the up-to-date toast.
		cn.waps.c.a(ctx).setParameter("evtavia_version", "99|3.0|新功能");
		a.findViewById(R.id.option4).performClick();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本V3.0：\n新功能", shadowOf(update).getMessage().toString());
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		cn.waps.c.a(ctx).setParameter("evtavia_version", "99");
		a.findViewById(R.id.option4).performClick();
		assertEquals("获取更新信息失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
		cn.waps.c.a(ctx).setParameter("evtavia_version", null);
		a.findViewById(R.id.option4).performClick();
		assertEquals("当前为最新版本！", ShadowToast.getTextOfLatestToast());

		// Share sends DEFAULT_SIGN as the text, wrapped in a chooser.
		a.findViewById(R.id.option5).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(DataStore.DEFAULT_SIGN, send.getStringExtra(Intent.EXTRA_TEXT));

		a.findViewById(R.id.option_setSign).performClick();
		assertEquals(SignActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	static String text(AboutActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
