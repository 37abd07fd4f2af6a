/*
 * Sets YinLiActivity's shared scrolling flag while the day wheel moves. When the wheel stops, it
 * records the day wheel's current item as selectedDay.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YinLiDayScrollListener implements OnWheelScrollListener 
{
	final YinLiActivity activity;
	
	private final WheelView dayWheel;
	
	YinLiDayScrollListener(YinLiActivity a, WheelView d)
	{	
		this.activity = a;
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
	   activity.selectedDay = dayWheel.getCurrentItem();
	}
}
