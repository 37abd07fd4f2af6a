/*
 * Covers startup and the tabbed main window. The splash must wait its full delay before starting
 * EvtaViaActivity and then finish. The main window shows four labelled tabs and starts
 * BlessService. An empty category file in private storage raises a warning whose button jumps to
 * the settings tab. The back key closes the window only after the user confirms.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

	@Test
	public void splashOpensMainWindowWithFourTabsNoWarningAndBlessService() {
		StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Idling 1900 ms and then another 100 ms pins the splash delay between those totals:
		// nothing has started at 1900 ms, and the next activity has started by 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(EvtaViaActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		EvtaViaActivity main = Robolectric.buildActivity(EvtaViaActivity.class, next).setup().get();
		String labels = "";
		// Each tab's indicator view holds a tv_tab label; switching tabs first makes
		// getCurrentTabSpec return that tab's spec.
		for (int i = 0; i < 4; i++) {
			main.tabHost.setCurrentTab(i);
			labels += ((TextView) shadowOf(shadowOf(main.tabHost).getCurrentTabSpec())
					.getIndicatorAsView().findViewById(R.id.tv_tab)).getText() + " ";
		}
		assertEquals("提醒 短信 收藏 设置 ", labels);
		// With the bundled data, a normal start shows no warning dialog.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(BlessService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void emptyCategoryFileWarnsAndTheButtonOpensSettingsTab() throws Exception {
		// The private file is read in place of the asset, and an empty SmsCategories root counts
		// as an incomplete database.
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("sms_category.xml", 0)) {
			out.write("<SmsCategories/>".getBytes("UTF-8"));
		}
		EvtaViaActivity main = Robolectric.buildActivity(EvtaViaActivity.class).setup().get();
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("数据库不完整，请重新更新数据库！", shadowOf(warning).getMessage());
		warning.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Index 3 is the fourth tab, the one labelled 设置 in the first test.
		assertEquals(3, main.tabHost.getCurrentTab());
	}

	@Test
	public void backKeyAsksAndOnlyConfirmCloses() {
		EvtaViaActivity main = Robolectric.buildActivity(EvtaViaActivity.class).setup().get();
		// The negative button in the first pass must leave the activity running; only the positive
		// press in the second pass finishes it.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			assertFalse(main.isFinishing());
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定退出吗？", shadowOf(ask).getMessage());
			ask.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(main.isFinishing());
	}
}
