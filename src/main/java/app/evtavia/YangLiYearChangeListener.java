/*
 * When the year wheel changes outside a scroll, refills the month wheel for that year and then the
 * day wheel.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class YangLiYearChangeListener implements OnWheelChangedListener
{
	final YangLiActivity activity;
	
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	
	YangLiYearChangeListener(YangLiActivity a, WheelView m, WheelView d)
	{
		this.activity = a;
		this.monthWheel = m;
		this.dayWheel = d;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		if(!activity.scrolling)
		{
			activity.setupMonthWheel(monthWheel,newValue);		
			// Runs after the month refill, so it reads the month index as it stands after that
			// refill.
			activity.setupDayWheel(dayWheel,newValue,monthWheel.getCurrentItem());
		}
	}
}
