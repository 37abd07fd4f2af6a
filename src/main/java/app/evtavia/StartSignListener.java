package app.evtavia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.waps.c;

class StartSignListener implements DialogInterface.OnClickListener {
    final AboutHandler activity;

    StartSignListener(AboutHandler act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 启动积分
        activity.activity.updateMode = 1;
        activity.activity.waitDialog = ProgressDialog.show(
                activity.activity, "提示", "开启中...", true);
        activity.activity.waitDialog.setCancelable(false);
        // 调用积分广告
        c.a((Context) activity.activity)
                .a(50, activity.activity);
    }

}
