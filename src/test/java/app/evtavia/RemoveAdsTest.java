/*
 * Tests buying ad removal with points on the about screen. With zero points an offer dialog
 * appears. With 60 points the user is asked to spend 50, and confirming leaves 10, stores today's
 * date as the removal date and updates the label; a later click only reports the active state. The
 * test also checks that the main window's ad view hides in landscape and shows in portrait.
 * Finally, a balance that drops below 50 before confirming must fail without saving anything.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Built once per test, since JUnit creates a new instance for each test method.
	 */
	private AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

	@Test
	public void removeAdsOffersPointsThenSpendsFiftyAndSavesToday() {
		// The balance is set before each click because the dialog shown depends on the points at
		// click time.
		cn.waps.c.a(ctx).setPoints(0);
		AlertDialog offer = clickRemoveAd();
		assertEquals("需要积分", shadowOf(offer).getTitle().toString());

		cn.waps.c.a(ctx).setPoints(60);
		AlertDialog ask = clickRemoveAd();
		assertEquals("启用移除广告功能需要花费50积分，开启后可以免受广告打扰，有效期一个月。您目前有60积分，确定启用吗？",
				message(ask));
		AlertDialog done = confirm(ask);
		// Uses yyyy-MM-dd, the same form the stored removal date is compared in.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(10, about.pointsValue);
		assertEquals(today, new DataStore().loadConfig(ctx).getRemoveAdDate());
		assertEquals("已启用", SettingsTest.text(about, R.id.TV_AdRemove));
		assertEquals("恭喜，移除广告功能已启用！请重新启动应用。", message(done));
		assertEquals("广告移除功能已启用：\n生效日期" + today + "，有效期一个月。", message(clickRemoveAd()));

		ActivityController<EvtaViaActivity> main = Robolectric.buildActivity(EvtaViaActivity.class).setup();
		View ad = main.get().findViewById(R.id.myAd);
		// Changing the qualifier and calling configurationChange rotates the running window; the
		// ad must hide in landscape and come back in portrait.
		RuntimeEnvironment.setQualifiers("+land");
		main.configurationChange();
		assertEquals(View.GONE, ad.getVisibility());
		RuntimeEnvironment.setQualifiers("+port");
		main.configurationChange();
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void removeAdsFailsWhenPointsRunShortBeforeConfirm() {
		cn.waps.c.a(ctx).setPoints(60);
		AlertDialog ask = clickRemoveAd();
		// Lowering the balance after the question but before confirming makes the spend fail, so
		// the date stays empty and the label stays 未启用.
		cn.waps.c.a(ctx).setPoints(10);
		assertEquals("扣除积分失败！请重试。", message(confirm(ask)));
		assertEquals("", new DataStore().loadConfig(ctx).getRemoveAdDate());
		assertEquals("未启用", SettingsTest.text(about, R.id.TV_AdRemove));
	}

	/**
	 * Idles the looper so the dialog raised by the click is the latest one when it is fetched.
	 */
	private AlertDialog clickRemoveAd() {
		about.findViewById(R.id.option_removeAd).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static AlertDialog confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}
}
