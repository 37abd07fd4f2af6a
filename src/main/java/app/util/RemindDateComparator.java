/*
 * Orders RemindEntity objects by the days until each one's next date, putting upcoming reminders
 * in ascending order ahead of those already past.
 */
package app.util;

import java.text.ParseException;
import java.util.Comparator;

import app.entity.RemindEntity;

public class RemindDateComparator implements Comparator{

	/**距离日期离自己最近的排在最上面*/
	public int compareDate(RemindEntity remind,RemindEntity another){
		
		long remind_startday = 0;
		long another_startday = 0;
		try {
			remind_startday = RemindUtil.daysBetween(remind.computeNextDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			another_startday = RemindUtil.daysBetween(another.computeNextDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// When the signs differ the subtraction is reversed: for -2 and 5 it returns 7, so the
		// non-negative one comes first. A parse failure leaves the count at 0, as if the date were
		// today.
		if(remind_startday<0&&another_startday>=0){
			return (int) (another_startday-remind_startday);
		}else if(remind_startday>=0&&another_startday<0){
			return (int) (another_startday-remind_startday);
		}else{
			return (int) (remind_startday-another_startday );
		}		
	}
	@Override
	public int compare(Object remind, Object another) {		
		return this.compareDate((RemindEntity)remind,(RemindEntity)another);
	}

}
