/*
 * On a tap in the remind detail's message list, stores the tapped entry in selectedSms and opens
 * action dialog 1, whose choices RemindActionListener applies to selectedSms.
 */
package app.evtavia;

import android.view.View;
import android.widget.AdapterView;

import app.entity.NoteEntity;
import cn.waps.c;

class RemindItemClickListener implements AdapterView.OnItemClickListener {
    final RemindDetailActivity activity;

    RemindItemClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
        // pos must follow smsList's order as the adapter shows it, or the dialog acts on the wrong
        // message.
        activity.selectedSms = (NoteEntity) activity.smsList.get(pos);
        // 调用 action Dialog
        activity.showDialog(1);
        if (!activity.adInfo.isHideAD()) {
            // 调用积分广告
            c.a(activity).j(activity);
        }
    }
}
