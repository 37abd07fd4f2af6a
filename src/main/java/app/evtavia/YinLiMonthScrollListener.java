/*
 * Sets the shared scrolling flag during a lunar month scroll. When the scroll ends, it rebuilds
 * the day wheel for the year and month now shown and stores the month item as selectedMonth.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YinLiMonthScrollListener implements OnWheelScrollListener 
{
	final YinLiActivity activity;
	
	private final WheelView dayWheel;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	
	YinLiMonthScrollListener(YinLiActivity a, WheelView d, WheelView y, WheelView m)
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
	   // The rebuild must follow the month change because lunar months have either 29 or 30 days,
	   // and a leap month adds an extra position.
	   activity.setupDayWheel(dayWheel,yearWheel.getCurrentItem(),monthWheel.getCurrentItem());
	   activity.selectedMonth = monthWheel.getCurrentItem();
	}
}
