package app.evtavia;

import android.content.DialogInterface;
import android.view.View;

import app.util.DataStore;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final FavoriteItemClickHandler activity;

    DeleteConfirmClickListener(FavoriteItemClickHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除当前项目
        int index = activity.activity.favoriteIds.indexOf(activity.activity.currentSms.getId()
                + "");
        // The three lists are parallel, so the same index removes one favorite from each.
        activity.activity.favoriteIds.remove(index);
        activity.activity.favorites.remove(index);
        activity.activity.listItems.remove(index);
        activity.activity.adapter.notifyDataSetChanged();
        // Last favorite removed: show the empty-list tip.
        if (activity.activity.favoriteIds.size() <= 0) {
            activity.activity.tipLayout.setVisibility(View.VISIBLE);
        }
        // 保存收藏夹
        new DataStore().saveFavorites(activity.activity, activity.activity.favoriteIds);
    }
}
