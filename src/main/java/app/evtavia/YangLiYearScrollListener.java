/*
 * Sets the activity's scrolling flag while the year wheel is dragged, which makes the change
 * listeners skip their per-step rebuilds; when scrolling stops it clears the flag and rebuilds
 * months and days once for the final year.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YangLiYearScrollListener implements OnWheelScrollListener 
{
	final YangLiActivity activity;
	
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	
	YangLiYearScrollListener(YangLiActivity a, WheelView m, WheelView y, WheelView d)
	{
		this.activity = a;
		this.monthWheel = m;
		this.yearWheel = y;
		this.dayWheel = d;
	}
	
	@Override
	public void onScrollingStarted(WheelView wheel)
	{
    	activity.scrolling = true;
	}
    @Override
	public void onScrollingFinished(WheelView wheel)
    {
    	activity.scrolling = false;
    	activity.setupMonthWheel(monthWheel,yearWheel.getCurrentItem());
		// Days are rebuilt after months because they depend on the month wheel's current index.
		activity.setupDayWheel(dayWheel,yearWheel.getCurrentItem(),monthWheel.getCurrentItem());
    }
}
