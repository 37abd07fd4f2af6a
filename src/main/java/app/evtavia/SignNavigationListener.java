/*
 * Handles the top bar of the sign screen. While the sign feature is off, the action button sets
 * state to 0, shows a progress dialog and makes a request; SignHandler dismisses that dialog when
 * it handles a message. Once the feature is on, the action saves the edited text as the signature
 * and closes the screen. Back closes without saving.
 */
package app.evtavia;

import android.app.ProgressDialog;
import android.content.Context;

import cn.waps.c;
import cn.waps.f;

/**
 * 签名页面导航事件处理器
 */
class SignNavigationListener implements
        TopBarListener {
    final SignActivity activity;

    SignNavigationListener(SignActivity act) {
        this.activity = act;
    }

    @Override
    public void onActionClick() {
        if (!activity.adInfo.isCanChangeSign()) {
            activity.state = 0;
            activity.progressDialog = ProgressDialog.show(activity, "提示",
                    "请稍后...", true);
            // The dialog can't be cancelled, so only SignHandler's dismiss removes it.
            activity.progressDialog.setCancelable(false);
            // 调用积分广告
            c.a((Context) activity).a((f) activity);
        } else {
            // The text is written into adInfo and saved through dataManager before finish(), so
            // the change persists after the screen closes.
            String signContent = activity.contentEdit.getText().toString();
            activity.adInfo.setSignContent(signContent);
            activity.dataManager.saveConfig(activity, activity.adInfo);
            activity.finish();
        }
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
