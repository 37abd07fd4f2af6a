/*
 * Handles taps on favorites rows by recording the tapped entry in the activity's currentSms.
 * Outside edit mode it then opens dialog 1. In edit mode it asks to confirm deletion through
 * DeleteCancelClickListener and DeleteConfirmClickListener. currentSms is set first because the
 * dialog listeners read it later.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.entity.NoteEntity;
import cn.waps.c;

/**
 * 收藏夹项目点击
 */
class FavoriteItemClickHandler implements AdapterView.OnItemClickListener {
    final FavoriteListActivity activity;

    FavoriteItemClickHandler(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes favorites, which must match the adapter's order.
        activity.currentSms = (NoteEntity) activity.favorites.get(position);
        // editMode is written by FavoriteNavigationListener whenever the edit bar toggles.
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
                    .setNegativeButton("取消", new DeleteCancelClickListener(this))
                    .setPositiveButton("确定", new DeleteConfirmClickListener(this)).show();
        }
    }
}
