/*
 * Dialog button listener bound to a SignActivity. Its onClick does nothing, so pressing the button
 * only closes the dialog.
 */
package app.evtavia;

import android.content.DialogInterface;

class SignDialogCancelListener implements
        DialogInterface.OnClickListener {
    final SignActivity activity;

    SignDialogCancelListener(SignActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
