package app.evtavia;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class YangLiSingleChangeListener implements OnWheelChangedListener
{
	final YangLiActivity activity;
	
	private final WheelView yearWheel;
	
	YangLiSingleChangeListener(YangLiActivity a, WheelView y)
	{	
		this.activity = a;
		this.yearWheel = y;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue,int newValue)
	{
		if(!activity.flag)
		{
			activity.selectedDay = yearWheel.getCurrentItem();
		}
	}
}
