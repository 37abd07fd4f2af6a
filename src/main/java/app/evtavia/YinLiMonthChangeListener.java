/*
 * When the month wheel changes outside a year scroll, rebuilds the day wheel for the current year
 * index and the new month index, and records the month in selectedMonth.
 */
package app.evtavia;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class YinLiMonthChangeListener implements OnWheelChangedListener
{
	final YinLiActivity activity;
	
	private final WheelView dayWheel;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	
	/**
	 * Arguments come in day, year, month order.
	 */
	YinLiMonthChangeListener(YinLiActivity a, WheelView d, WheelView y, WheelView m)
	{
		this.activity = a;
		this.dayWheel = d;
		this.yearWheel = y;
		this.monthWheel =  m;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		if(!activity.scrolling)
		{
			activity.setupDayWheel(dayWheel,yearWheel.getCurrentItem(),newValue);
			activity.selectedMonth = monthWheel.getCurrentItem();			
		}
	}
}
