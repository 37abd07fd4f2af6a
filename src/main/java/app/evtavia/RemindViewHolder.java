/*
 * Caches the child views of one remind row so RemindListAdapter.getView finds them once per
 * inflated row. adapter refers to the adapter that created it.
 */
package app.evtavia;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RemindViewHolder {
    TextView tipView;
    TextView titleView;
    TextView dateView;
    TextView dayCountView;
    ImageView iconView;
    RelativeLayout colorLayout;
    final RemindListAdapter adapter;

    RemindViewHolder(RemindListAdapter adapter) {
        this.adapter = adapter;
    }
}
