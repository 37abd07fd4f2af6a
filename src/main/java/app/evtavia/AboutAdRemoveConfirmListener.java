/*
 * On a dialog click, this sets the about screen's updateMode to 1 and shows a wait dialog stored
 * in waitDialog. It then passes 50 and the activity to the object that c.a returns.
 */
package app.evtavia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.waps.c;

class AboutAdRemoveConfirmListener implements DialogInterface.OnClickListener {
    final AboutHandler handler;

    AboutAdRemoveConfirmListener(AboutHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 启动积分
        handler.activity.updateMode = 1;
        handler.activity.waitDialog = ProgressDialog.show(
                handler.activity, "提示", "开启中...", true);
        // Back-press can't close the wait dialog, so only an explicit dismiss of waitDialog
        // removes it.
        handler.activity.waitDialog.setCancelable(false);
        // 调用积分广告
        c.a((Context) handler.activity)
                .a(50, handler.activity);
    }

}
