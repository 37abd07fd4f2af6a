/*
 * Copies the day wheel's current item into YinLiActivity.selectedDay on each change.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class YinLiDayChangeListener implements OnWheelChangedListener
{
	final YinLiActivity activity;
	
	private final WheelView dayWheel;
	
	YinLiDayChangeListener(YinLiActivity a, WheelView d)
	{	
		this.activity = a;
		this.dayWheel = d;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue,int newValue)
	{
		// While scrolling is set, changes are skipped, and the scroll listener records the day
		// once the wheel stops.
		if(!activity.scrolling)
		{
			activity.selectedDay = dayWheel.getCurrentItem();
		}
	}
}
