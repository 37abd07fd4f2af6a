package app.evtavia;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class YinLiYearChangeListener implements OnWheelChangedListener
{
	final YinLiActivity activity;
	
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	
	YinLiYearChangeListener(YinLiActivity a, WheelView y, WheelView m, WheelView d)
	{
		this.activity = a;
		this.yearWheel = y;
		this.monthWheel = m;
		this.dayWheel =  d;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		if(!activity.flag)
		{
			activity.setupDayWheel(yearWheel,monthWheel.getCurrentItem(),newValue);
			activity.selectedMonth = dayWheel.getCurrentItem();			
		}
	}
}
