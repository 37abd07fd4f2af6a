/*
 * Cancel button of SignHandler's spend-points prompt. onClick does nothing, so the dialog closes
 * and no request is made.
 */
package app.evtavia;

import android.content.DialogInterface;

class SignCancelListener implements DialogInterface.OnClickListener {
    final SignHandler outer;

    SignCancelListener(SignHandler out) {
        this.outer = out;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
