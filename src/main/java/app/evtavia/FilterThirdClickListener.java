/*
 * Selects category 2: stores it in categoryId, updates the tabs, refilters reminds by it and
 * redraws last, so the redraw follows the filter.
 */
package app.evtavia;

import android.view.View;

class FilterThirdClickListener implements View.OnClickListener {
    final RemindsActivity activity;

    FilterThirdClickListener(RemindsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View target) {
        activity.categoryId = 2;
        activity.updateTabs(2);
        activity.filterReminds(2, activity.reminds);
        activity.adapter.notifyDataSetChanged();
    }
}
