/*
 * Handles the confirm button of the delete-from-favorites dialog. It removes the activity's
 * currentSms from the three favorites lists, redraws the list and shows the empty tip when nothing
 * is left. It then writes the remaining ids to storage.
 */
package app.evtavia;

import android.content.DialogInterface;
import android.view.View;

import app.util.DataStore;

// 确定删除？
class ConfirmDeleteClickListener implements
        DialogInterface.OnClickListener {
    final FavoriteItemClickListener listener;

    ConfirmDeleteClickListener(FavoriteItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除当前项目
        int index = listener.activity.favoriteIds.indexOf(listener.activity.currentSms
                .getId() + "");
        // favoriteIds holds ids as strings, so getId() + "" turns id 42 into "42" for the lookup.
        // The one index found is removed from favoriteIds, favorites and listItems, so the three
        // lists must keep the same order.
        listener.activity.favoriteIds.remove(index);
        listener.activity.favorites.remove(index);
        listener.activity.listItems.remove(index);
        listener.activity.adapter.notifyDataSetChanged();
        // The tip becomes visible only once the last favorite is gone.
        if (listener.activity.favoriteIds.size() <= 0) {
            listener.activity.tipLayout
                    .setVisibility(View.VISIBLE);
        }
        // 保存收藏夹
        new DataStore().saveFavorites(listener.activity,
                listener.activity.favoriteIds);
    }
}
