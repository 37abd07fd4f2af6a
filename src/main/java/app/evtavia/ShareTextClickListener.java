package app.evtavia;

import android.view.View;

class ShareTextClickListener implements View.OnClickListener {
    final SignActivity activity;

    ShareTextClickListener(SignActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Replaces whatever was typed rather than appending.
        activity.contentEdit.setText("来自祝福通，2014马年最火祝福提醒软件。http://download.example:1086/others/EvtaViaFree.apk");
    }
}
