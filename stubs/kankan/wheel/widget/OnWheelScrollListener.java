// Stand-in for the wheel picker library: written for this app from its callers (the date pickers).
package kankan.wheel.widget;

/** Told when a drag of a wheel starts and when it ends. */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
