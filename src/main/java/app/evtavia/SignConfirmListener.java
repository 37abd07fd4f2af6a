/*
 * Confirm button of SignHandler's prompt. It sets state to 1, shows a progress dialog, then makes
 * the request with 50 and the activity. SignNavigationListener sets state to 0 before its own
 * request, so state marks which request came last. SignHandler dismisses the progress dialog when
 * it handles its next message.
 */
package app.evtavia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.waps.c;

class SignConfirmListener implements DialogInterface.OnClickListener {
    final SignHandler outer;

    SignConfirmListener(SignHandler out) {
        this.outer = out;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 启动积分
        outer.activity.state = 1;
        outer.activity.progressDialog = ProgressDialog.show(outer.activity, "提示",
                "开启中...", true);
        // The dialog can't be cancelled, so it stays up until SignHandler dismisses it.
        outer.activity.progressDialog.setCancelable(false);
        // 调用积分广告
        c.a((Context) outer.activity)
                .a(50, outer.activity);
    }
}
