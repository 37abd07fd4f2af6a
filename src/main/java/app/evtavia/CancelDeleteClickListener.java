/*
 * Handles the cancel button of the delete-from-favorites dialog. Its click does nothing, so the
 * dialog closes and the favorites stay unchanged.
 */
package app.evtavia;

import android.content.DialogInterface;

// 确定删除？
class CancelDeleteClickListener implements
        DialogInterface.OnClickListener {
    final FavoriteItemClickListener listener;

    CancelDeleteClickListener(FavoriteItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消删除操作
    }
}
