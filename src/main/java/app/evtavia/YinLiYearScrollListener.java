package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YinLiYearScrollListener implements OnWheelScrollListener 
{
	final YinLiActivity activity;
	
	private final WheelView monthWheel;
	private final WheelView yearWheel;
	private final WheelView dayWheel;
	
	YinLiYearScrollListener(YinLiActivity a, WheelView m, WheelView y, WheelView d)
	{
		this.activity = a;
		this.monthWheel = m;
		this.yearWheel = y;
		this.dayWheel = d;
	}
	
	@Override
	public void onScrollingStarted(WheelView wheel)
	{
	   activity.flag = true;
	}
	@Override
	public void onScrollingFinished(WheelView wheel)
	{
	   activity.flag = false;
	   activity.setupDayWheel(monthWheel,yearWheel.getCurrentItem(),dayWheel.getCurrentItem());
	   activity.selectedMonth = dayWheel.getCurrentItem();
	}
}
