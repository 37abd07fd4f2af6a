/*
 * Handles points and sign-feature messages on the thread whose looper it was created on. Every
 * message first closes the activity's progress dialog if it is showing. what 0 checks the points
 * balance, 1 enables the sign feature and saves the config, and 2 and 3 report failures. Any other
 * value only closes the progress dialog.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 签名 Handler 更新 UI
 */
class SignHandler extends Handler {
    final SignActivity activity;

    SignHandler(SignActivity act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();// 关闭 ProgressDialog
        }
        if (msg.what == 0) {
            // Below 50, the points dialog is shown. For example, 30 points opens it, while 80
            // points asks to spend 50, with SignConfirmListener on confirm and SignCancelListener
            // on cancel.
            if (activity.points < 50) {
                // 显示积分广告
                activity.showPointsDialog(activity.points);
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage("开启个性签名功能需要花费50积分。您目前有" + activity.points
                                + "积分，确定开启吗？")
                        .setNegativeButton("取消", new SignCancelListener(this))
                        .setPositiveButton("确定", new SignConfirmListener(this)).show();
            }
        } else if (msg.what == 1) {
            // The flag is saved at once. SignNavigationListener checks the same flag and, once it
            // is set, saves the signature directly.
            activity.adInfo.setCanChangeSign(true);
            activity.dataManager.saveConfig(activity, activity.adInfo);
            new AlertDialog.Builder(activity)
                    .setMessage("恭喜，个性签名功能已启用。")
                    .setPositiveButton("好的", null).show();
        } else if (msg.what == 2) {
            new AlertDialog.Builder(activity).setMessage("获取积分失败！请重试。")
                    .setPositiveButton("好的", null).show();
        } else if (msg.what == 3) {
            new AlertDialog.Builder(activity).setMessage("扣除积分失败！请重试。")
                    .setPositiveButton("好的", null).show();
        }
    }
}
