/*
 * Runs the app start as a printout, not a check: nothing is asserted, so a run passes as long as
 * no step throws. Each step feeds the next. The launch intent picks the splash class. Idling the
 * looper lets the splash queue its started intent on its shadow, and that intent picks the main
 * class. The main activity's tabs, the latest dialog and the intents the main activity started are
 * then read in turn.
 */
package app.evtavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part. It launches the manifest's MAIN/LAUNCHER activity, lets the
 * splash's redirect fire, creates the activity the splash started and prints what it shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Gives null when the manifest has no MAIN/LAUNCHER activity for the package, and
		// activityClass then fails on it.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("app.evtavia");
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		System.out.println("Launcher: " + splash.getClass().getSimpleName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
		System.out.println("Main window: " + main.getClass().getSimpleName());
		// Robolectric keeps the tabs in its TabHost shadow rather than in the TabWidget.
		TabHost tabHost = ((TabActivity) main).getTabHost();
		StringBuilder labels = new StringBuilder("Tabs:");
		// Reads tabs 0, 1, 2 and so on, stopping at the first index for which setTab finds no
		// current tag.
		for (int i = 0; setTab(tabHost, i); i++) {
			View indicator = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getIndicatorAsView();
			labels.append(' ').append(((TextView) indicator.findViewById(R.id.tv_tab)).getText());
		}
		// The loop leaves the selection past the last tab, so it is put back on the first.
		tabHost.setCurrentTab(0);
		System.out.println(labels);
		// The latest dialog created anywhere in the run, or null when none was. A dialog that is
		// not an AlertDialog fails the cast.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
		}
		// getNextStartedActivity removes each intent it returns, so this drains the main
		// activity's started intents oldest first.
		for (Intent opened; (opened = shadowOf(main).getNextStartedActivity()) != null;) {
			System.out.println("Opened: " + activityClass(opened).getSimpleName());
		}
	}

	private static boolean setTab(TabHost tabHost, int index) {
		tabHost.setCurrentTab(index);
		return tabHost.getCurrentTabTag() != null;
	}

	/**
	 * Fails when the intent has no component, when the class is missing or when the class is not
	 * an Activity.
	 */
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}
}
