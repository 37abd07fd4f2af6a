/*
 * Stand-in for the cn.waps ad, points and online-parameter service, written for this app from its
 * callers. The real service is not rebuilt: ads and the offer wall show nothing, points start at 0
 * (unpaid) and only a test's own call to setPoints gives any, and an online parameter answers what
 * a test or run set with setParameter, or "no newer version" when it was never set.
 */
package cn.waps;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class c {

	private static c instance;

	private int points = 0;

	private final Map<String, String> parameters = new HashMap<String, String>();

	public static c a(Context context) {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	/** For tests only: the points the user holds. */
	public void setPoints(int points) {
		this.points = points;
	}

	/** For tests and runs: the online parameter for key, in the form "code|name|message"; null unsets it. */
	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	/** Reads the points. */
	public void a(f listener) {
		listener.a("积分", points);
	}

	/** Spends amount points, or fails when there are fewer. */
	public void a(int amount, f listener) {
		if (amount > points) {
			listener.a("积分不足");
			return;
		}
		points -= amount;
		listener.a("积分", points);
	}

	/** The online parameter for key; one never set answers version code 0. */
	public String b(String key) {
		String value = parameters.get(key);
		return value != null ? value : "0|0|无新版本";
	}

	/** Ad bar background colour: nothing is shown. */
	public void a(int color) {
	}

	/** Ad bar text colour: nothing is shown. */
	public void b(int color) {
	}

	/** Ad bar: nothing is shown. */
	public void a(Context context, LinearLayout container, int seconds) {
	}

	/** Service start for an activity: nothing to do. */
	public void i(Activity activity) {
	}

	/** Pop-up ad: nothing is shown. */
	public void j(Context context) {
	}

	/** Feedback page: nothing is shown. */
	public void e() {
	}

	/** Offer wall: nothing is shown. */
	public void f(Context context) {
	}

	/** Closes the service. */
	public void d() {
	}
}
