package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.evtavia.R;

public class RemindUtil {

	/**计算距离目标日期的天数*/
	public static long daysBetween(String date) throws ParseException{
		Date today = new Date();
		today.setHours(0);
		today.setMinutes(0);
		today.setSeconds(0);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date event_day = df.parse(date);
		long between_time = event_day.getTime()-today.getTime();
		// Milliseconds are not cleared and a daylight-saving change adds or drops an hour, so the
		// gap is rounded to whole days. Past dates give 0 or less.
		long between_days = Math.round(between_time / (1000.0*3600*24));
		return between_days;
	}
	/**
	 * Both arrays keep three entries in the same order.
	 */
	public static int[] cellIcons={R.drawable.system_show_cell_icon_style_holiday,
		R.drawable.system_show_cell_icon_style_birthday,
			R.drawable.system_show_cell_icon_style_memorial,};
	public static int[] listSelectors={R.drawable.list_item1_green_selector,
		R.drawable.list_item1_orange_selector,	
		R.drawable.list_item1_memorial_selector,};
}
