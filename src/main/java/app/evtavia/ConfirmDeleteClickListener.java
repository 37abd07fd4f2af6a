package app.evtavia;

import android.content.DialogInterface;
import android.view.View;

import app.util.DataStore;

// 确定删除？
class ConfirmDeleteClickListener implements
        DialogInterface.OnClickListener {
    final FavoriteItemClickListener activity;

    ConfirmDeleteClickListener(FavoriteItemClickListener act) {
        this.activity = act;
    }

    /**
     * Requires currentSms to be in favoriteIds; ids are stored as decimal strings, so the id
     * becomes text before lookup.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除当前项目
        int index = activity.activity.favoriteIds.indexOf(activity.activity.currentSms
                .getId() + "");
        // favoriteIds, favorites and listItems are parallel lists; one index removes the same
        // entry from all three.
        activity.activity.favoriteIds.remove(index);
        activity.activity.favorites.remove(index);
        activity.activity.listItems.remove(index);
        activity.activity.adapter.notifyDataSetChanged();
        // Shows the empty-list tip once the last favorite is gone.
        if (activity.activity.favoriteIds.size() <= 0) {
            activity.activity.tipLayout
                    .setVisibility(View.VISIBLE);
        }
        // 保存收藏夹
        new DataStore().saveFavorites(activity.activity,
                activity.activity.favoriteIds);
    }
}
