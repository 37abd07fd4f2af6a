/*
 * Follows the same tap flow as FavoriteItemClickHandler. It stores the tapped favorite in
 * currentSms and opens dialog 1 outside edit mode. In edit mode it asks to confirm deletion
 * through CancelDeleteClickListener and ConfirmDeleteClickListener, which read currentSms.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.entity.NoteEntity;
import cn.waps.c;

/**
 * 收藏夹项目点击事件处理器
 */
class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteListActivity activity;

    FavoriteItemClickListener(FavoriteListActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
        // pos must index favorites in the order the adapter shows them, or the action or delete
        // acts on the wrong entry.
        activity.currentSms = (NoteEntity) activity.favorites.get(pos);
        if (!activity.editMode) {
            // 调用 Dialog
            activity.showDialog(1);
            if (!activity.appConfig.isHideAD()) {
                // 调用积分广告
                c.a(activity).j(activity);
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("确定从收藏夹删除？")
                    .setNegativeButton("取消", new CancelDeleteClickListener(this))
                    .setPositiveButton("确定", new ConfirmDeleteClickListener(this)).show();
        }
    }
}
