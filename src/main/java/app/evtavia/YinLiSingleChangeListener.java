package app.evtavia;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class YinLiSingleChangeListener implements OnWheelChangedListener
{
	final YinLiActivity activity;
	
	private final WheelView monthWheel;
	
	YinLiSingleChangeListener(YinLiActivity a, WheelView m)
	{	
		this.activity = a;
		this.monthWheel = m;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue,int newValue)
	{
		if(!activity.flag)
		{
			activity.selectedDay = monthWheel.getCurrentItem();
		}
	}
}
