/*
 * Returns the date chosen on the three wheels to the caller: wheel indexes become a real year and
 * a 1-based month and day, are put on the activity's own Intent, and are sent back with RESULT_OK.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;

import kankan.wheel.widget.WheelView;

class YangLiConfirmClickListener implements View.OnClickListener
{
	final YangLiActivity activity;
	
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	
	/**
	 * Arguments come in month, year, day order.
	 */
	YangLiConfirmClickListener(YangLiActivity a, WheelView m, WheelView y, WheelView d)
	{
		this.activity = a;
		this.monthWheel = m;
		this.yearWheel = y;
		this.dayWheel = d;
	}
	
	public void onClick(View v)
	{
		Intent intent = activity.getIntent();
	    // Example: month index 0 gives month 1, and year index 3 with minYear 1950 gives 1953.
	    int monthOfYear = monthWheel.getCurrentItem() + 1;
	    int year = yearWheel.getCurrentItem() + activity.minYear;
	    int dayOfMonth = dayWheel.getCurrentItem() + 1;
	    intent.putExtra("year", year);
	    intent.putExtra("month", monthOfYear);
	    intent.putExtra("day", dayOfMonth);
	    activity.setResult(android.app.Activity.RESULT_OK, intent);
	  	activity.finish();	
	}
}
