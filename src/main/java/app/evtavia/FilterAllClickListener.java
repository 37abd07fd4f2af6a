/*
 * Shows all reminds by setting categoryId to -1, updating the tabs, refiltering the reminds with
 * -1 and redrawing the list. The other filter listeners do the same with 0, 1 and 2.
 */
package app.evtavia;

import android.view.View;

class FilterAllClickListener implements View.OnClickListener {
    final RemindsActivity activity;

    FilterAllClickListener(RemindsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View target) {
        activity.categoryId = -1;
        activity.updateTabs(-1);
        activity.filterReminds(-1, activity.reminds);
        activity.adapter.notifyDataSetChanged();
    }
}
