/*
 * On click, replaces the sign editor's text with DataStore.DEFAULT_SIGN and discards whatever the
 * user had typed.
 */
package app.evtavia;

import android.view.View;

import app.util.DataStore;

class ShareTextClickListener implements View.OnClickListener {
    final SignActivity activity;

    ShareTextClickListener(SignActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.contentEdit.setText(DataStore.DEFAULT_SIGN);
    }
}
