package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YinLiSingleScrollListener implements OnWheelScrollListener 
{
	final YinLiActivity activity;
	
	private final WheelView monthWheel;
	
	YinLiSingleScrollListener(YinLiActivity a, WheelView m)
	{	
		this.activity = a;
		this.monthWheel = m;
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
	   activity.selectedDay = monthWheel.getCurrentItem();
	}
}
