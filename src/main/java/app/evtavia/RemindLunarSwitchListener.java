/*
 * Rewrites EditRemindActivity.dateView from the selected year, month and day. With the switch on,
 * it replaces the plain numbers with DateFormatter's lunar text.
 */
package app.evtavia;

import java.util.Calendar;

import app.util.DateFormatter;

class RemindLunarSwitchListener implements SwitchListener {
	final EditRemindActivity activity;

	RemindLunarSwitchListener(EditRemindActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onToggled(Object sender, boolean on) {
		String dateText=activity.selectedYear+"-"+activity.selectedMonth+"-"+activity.selectedDay;
		activity.dateView.setText(dateText);
		if(on){
			Calendar calendar=Calendar.getInstance();
			// selectedMonth is 1-based, so it is shifted to Calendar's 0-based month; for example,
			// 7 becomes 6, which is July.
			calendar.set(activity.selectedYear, activity.selectedMonth-1, activity.selectedDay);
			dateText = DateFormatter.format(calendar);			
			activity.dateView.setText(dateText);
		}			
	}
}
