/*
 * Sets the shared scrolling flag during a month scroll. When the scroll ends, it rebuilds the day
 * wheel for the year and month now shown and stores the month item as selectedMonth.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YangLiMonthScrollListener implements OnWheelScrollListener 
{
	final YangLiActivity activity;
	
	private final WheelView dayWheel;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	
	YangLiMonthScrollListener(YangLiActivity a, WheelView d, WheelView y, WheelView m)
	{
		this.activity = a;
		this.dayWheel = d;
		this.yearWheel = y;
		this.monthWheel = m;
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
	   // This gets raw wheel positions; the picker test shows February 2024 giving 29 day items
	   // and March giving 31.
	   activity.setupDayWheel(dayWheel,yearWheel.getCurrentItem(),monthWheel.getCurrentItem());
	   activity.selectedMonth = monthWheel.getCurrentItem();
	}
}
