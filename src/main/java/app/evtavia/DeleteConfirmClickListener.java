/*
 * Confirm button of the delete dialog raised by FavoriteItemClickHandler. It drops the activity's
 * currentSms from favoriteIds, favorites and listItems at one shared index. It then redraws the
 * list, shows tipLayout when the list is empty and saves favoriteIds.
 */
package app.evtavia;

import android.content.DialogInterface;
import android.view.View;

import app.util.DataStore;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final FavoriteItemClickHandler handler;

    DeleteConfirmClickListener(FavoriteItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除当前项目
        int index = handler.activity.favoriteIds.indexOf(handler.activity.currentSms.getId()
                + "");
        // getId() + "" matches the string form kept in favoriteIds; for example, id 7 is looked up
        // as "7". The index found there is reused for the other two lists.
        handler.activity.favoriteIds.remove(index);
        handler.activity.favorites.remove(index);
        handler.activity.listItems.remove(index);
        handler.activity.adapter.notifyDataSetChanged();
        if (handler.activity.favoriteIds.size() <= 0) {
            handler.activity.tipLayout.setVisibility(View.VISIBLE);
        }
        // 保存收藏夹
        new DataStore().saveFavorites(handler.activity, handler.activity.favoriteIds);
    }
}
