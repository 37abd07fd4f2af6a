/*
 * Opens the detail screen for a tapped remind. The remind is taken from filteredReminds, kept in
 * selectedRemind and sent as the remind extra. The screen is started for result under
 * modifyRequestCode, which lets RemindDetailNavigationListener return a modified copy.
 */
package app.evtavia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.entity.RemindEntity;

class RemindsItemClickListener implements AdapterView.OnItemClickListener {
    final RemindsActivity activity;

    RemindsItemClickListener(RemindsActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
        Intent intent = new Intent(activity, RemindDetailActivity.class);
        // pos indexes filteredReminds, so the list view must be showing that list's current
        // contents.
        activity.selectedRemind = (RemindEntity) activity.filteredReminds.get(pos);
        intent.putExtra("remind", activity.selectedRemind);
        activity.startActivityForResult(intent, activity.modifyRequestCode);
    }
}
