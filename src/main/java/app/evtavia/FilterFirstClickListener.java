/*
 * Selects category 0: stores it in categoryId, updates the tabs, refilters reminds by it and
 * redraws last, so the redraw follows the filter.
 */
package app.evtavia;

import android.view.View;

class FilterFirstClickListener implements View.OnClickListener {
    final RemindsActivity activity;

    FilterFirstClickListener(RemindsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View target) {
        activity.categoryId = 0;
        activity.updateTabs(0);
        activity.filterReminds(0, activity.reminds);
        activity.adapter.notifyDataSetChanged();
    }
}
