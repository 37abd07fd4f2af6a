/*
 * Rewrites AddRemindActivity.dateText from selectedYear, selectedMonth and selectedDay. When off
 * it shows the plain numbers; when on it shows lunar text.
 */
package app.evtavia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.DateFormatter;

/**
 * Shows the picked date as "year-month-day". When toggled on, it reformats the date with
 * DateFormatter.
 */
class LunarSwitchListener implements SwitchListener {
    final AddRemindActivity activity;

    LunarSwitchListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggled(Object sender, boolean toggle) {
        // The numeric text is written first, so turning the switch off, or a failed parse, leaves
        // the plain date showing.
        String dateStr = activity.selectedYear + "-" + activity.selectedMonth + "-"
                + activity.selectedDay;
        activity.dateText.setText(dateStr);
        if (toggle) {
            // Month and day are not zero-padded, which the default lenient parse accepts. On a
            // parse failure the unformatted text set above stays.
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // For example, "2025-7-25" parses to that solar day, and DateFormatter turns it
                // into 农历闰六月初一, as the picker test expects.
                Date now = df.parse(dateStr);
                Calendar c = Calendar.getInstance();
                c.setTime(now);
                activity.dateText.setText(DateFormatter.format(c));
            } catch (Exception e) {

            }
        }
    }
}
