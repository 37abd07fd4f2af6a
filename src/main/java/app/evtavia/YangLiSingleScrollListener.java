package app.evtavia;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class YangLiSingleScrollListener implements OnWheelScrollListener 
{
	final YangLiActivity activity;
	
	private final WheelView yearWheel;
	
	YangLiSingleScrollListener(YangLiActivity a, WheelView y)
	{
		this.activity = a;
		this.yearWheel = y;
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
	   activity.selectedDay = yearWheel.getCurrentItem();
	}
}
