/*
 * Cancel button of the delete dialog raised by FavoriteItemClickHandler. Its empty onClick leaves
 * the favorites untouched, and the dialog closes.
 */
package app.evtavia;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final FavoriteItemClickHandler handler;

    DeleteCancelClickListener(FavoriteItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
