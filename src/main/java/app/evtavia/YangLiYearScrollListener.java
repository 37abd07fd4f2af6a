package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YangLiYearScrollListener implements OnWheelScrollListener 
{
	final YangLiActivity activity;
	
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	
	YangLiYearScrollListener(YangLiActivity a, WheelView y, WheelView m, WheelView d)
	{
		this.activity = a;
		this.yearWheel = y;
		this.monthWheel = m;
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
	   activity.setupDayWheel(yearWheel,monthWheel.getCurrentItem(),dayWheel.getCurrentItem());
	   activity.selectedMonth = dayWheel.getCurrentItem();
	}
}
