package app.evtavia;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final FavoriteItemClickHandler activity;

    DeleteCancelClickListener(FavoriteItemClickHandler activity) {
        this.activity = activity;
    }

    /**
     * Empty: the dialog dismisses itself and nothing is removed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
