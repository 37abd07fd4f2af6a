/*
 * Walks the first-run welcome flow end to end. The main activity opens the welcome pages for a
 * result, and flings move the page indicator. The start button on the last page finishes with a
 * result. Handing that result back turns the setting off in DataStore. A second main activity then
 * reads the stored setting and opens nothing, so the check spans two activity instances.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void firstStartShowsPagesWhoseStartButtonTurnsWelcomeOff() {
		EvtaViaActivity main = Robolectric.buildActivity(EvtaViaActivity.class).setup().get();
		ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(WelcomeActivity.class.getName(), opened.intent.getComponent().getClassName());
		// 1001 is the request code the main activity uses for the welcome pages; 1002 below is the
		// result code the start button sets.
		assertEquals(1001, opened.requestCode);

		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, opened.intent).setup().get();
		View start = welcome.findViewById(R.id.start);
		assertEquals("100", dots(welcome));
		// A move from x 300 to x 100 goes left and turns to the next page, "100" to "010". A move
		// with no change in x, as next, leaves the page alone.
		fling(welcome, 300, 100);
		assertEquals("010", dots(welcome));
		assertEquals(View.GONE, start.getVisibility());
		fling(welcome, 300, 300);
		assertEquals("010", dots(welcome));
		fling(welcome, 300, 100);
		fling(welcome, 300, 100);
		assertEquals("001", dots(welcome));
		assertEquals(View.VISIBLE, start.getVisibility());
		fling(welcome, 100, 300);
		assertEquals("010", dots(welcome));
		assertEquals(View.GONE, start.getVisibility());
		fling(welcome, 300, 100);
		start.performClick();
		assertEquals(1002, shadowOf(welcome).getResultCode());
		assertTrue(welcome.isFinishing());

		// Delivers result 1002 with no data to the main activity's onActivityResult under the
		// request code of opened.
		shadowOf(main).receiveResult(opened.intent, 1002, null);
		assertFalse(new DataStore().loadConfig(main).getShowWelcome());
		EvtaViaActivity again = Robolectric.buildActivity(EvtaViaActivity.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivityForResult());
	}

	/**
	 * Direction comes only from the two x values; both events sit at y 100, 50 ms apart, with a
	 * fixed x velocity of 1000.
	 */
	private static void fling(WelcomeActivity welcome, float fromX, float toX) {
		welcome.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 100, 0), 1000, 0);
	}

	/**
	 * One character per indicator dot: '1' when its background was made from shape_circle_fill,
	 * else '0'. Three pages on the second gives "010".
	 */
	private static String dots(WelcomeActivity welcome) {
		LinearLayout indicator = welcome.findViewById(R.id.LL_indicator);
		String dots = "";
		for (int i = 0; i < indicator.getChildCount(); i++) {
			dots += shadowOf(indicator.getChildAt(i).getBackground()).getCreatedFromResId()
					== R.drawable.shape_circle_fill ? 1 : 0;
		}
		return dots;
	}
}
