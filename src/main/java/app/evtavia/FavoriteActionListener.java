/*
 * Runs the action picked in the favorite entry's action dialog on the activity's currentSms. The
 * text used is the entry's content with the saved signature appended. which selects copy (0), SMS
 * compose (1) or share (2); any other value does nothing.
 */
package app.evtavia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.widget.Toast;

import app.entity.AppConfig;
import app.util.DataStore;

/**
 * 动作选择事件处理器
 */
class FavoriteActionListener implements DialogInterface.OnClickListener {
    final FavoriteListActivity activity;

    FavoriteActionListener(FavoriteListActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataStore dataManager = new DataStore();
        AppConfig appConfig = dataManager.loadConfig(activity);
        // No separator is inserted, so content "Hi" and signature " -B" give "Hi -B". The config
        // is reloaded on every click, so a newly saved signature applies at once.
        String lastContent = activity.currentSms.getContent()
                + appConfig.getSignContent();
        switch (which) {
            case 0:
                // 复制
                ClipboardManager cmb = (ClipboardManager) activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(lastContent);
                Toast.makeText(activity.getApplicationContext(),
                        "短信已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // 发送短信
                Uri smsToUri = Uri.parse("smsto:");
                // An smsto: URI with no number opens a compose screen with no recipient, and the
                // sms_body extra prefills the message text.
                Intent it = new Intent(Intent.ACTION_SENDTO, smsToUri);
                it.putExtra("sms_body", lastContent);
                activity.startActivity(it);
                break;
            case 2:
                // 分享
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "祝福分享");
                intent.putExtra(Intent.EXTRA_TEXT, lastContent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick the target app and takes the activity's title as
                // its own title.
                activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
                break;
        }
    }
}
