/*
 * Returns the date chosen on the YinLi wheels to the caller with RESULT_OK, turning the month
 * index into a month value with the year's leap month from LunarCalendar.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;

import app.util.LunarCalendar;
import kankan.wheel.widget.WheelView;

class YinLiConfirmClickListener implements View.OnClickListener
{
	final YinLiActivity activity;
	
	private final WheelView monthWheel;
	private final WheelView yearWheel;
	private final WheelView dayWheel;
	
	YinLiConfirmClickListener(YinLiActivity a, WheelView m, WheelView y, WheelView d)
	{
		this.activity = a;
		this.monthWheel = m;
		this.yearWheel = y;
		this.dayWheel = d;
	}
	
	public void onClick(View v)
	{
		Intent intent = activity.getIntent();
	    int monthOfYear = monthWheel.getCurrentItem();
	    int yearOfYear  = yearWheel.getCurrentItem();
	    int dayOfMonth  = dayWheel.getCurrentItem();
	    
	    int year = activity.minYear+yearOfYear;
	    int month = monthOfYear + 1;
	    int day = dayOfMonth + 1;
	    
	    int leap = LunarCalendar.getLeapMonth(year);
		
	    //有闰月时：闰月记为 月份+12，闰月之后的月份索引不再加一
		if(leap > 0)
		{
			// Example with leap 4: indexes 0 to 3 give months 1 to 4, index 4 gives 16, and index
			// 5 gives 5.
			if(leap == monthOfYear)
			{
				month = 12 + monthOfYear; 
			}
			else if(monthOfYear > leap)
			{
				month = monthOfYear; 
			}
			else
			{
				month = monthOfYear+1; 
			}
		}
		else
		{
			// No leap month means index plus one, so index 0 gives month 1.
			month = monthOfYear+1; 
		}
		
	    intent.putExtra("year",year);  
	    intent.putExtra("month", month);  
	    intent.putExtra("day", day);  
	    activity.setResult(android.app.Activity.RESULT_OK, intent);  
	  	activity.finish();	
	}
}
