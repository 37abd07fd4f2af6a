package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YangLiScrollListener implements OnWheelScrollListener 
{
	final YangLiActivity activity;
	
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	
	YangLiScrollListener(YangLiActivity a, WheelView m, WheelView y, WheelView d)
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
    	activity.setupMonthWheel(monthWheel,yearWheel.getCurrentItem());
		activity.setupDayWheel(dayWheel,yearWheel.getCurrentItem(),monthWheel.getCurrentItem());
    }
}
