/*
 * Runs the action picked in the remind detail's action dialog on the activity's selectedSms, using
 * its content with the saved signature appended. which 0 copies, 1 opens SMS compose, 2 shares,
 * and 3 adds the entry's id to the stored favorites. Any other value does nothing.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.entity.AppConfig;
import app.util.DataStore;

class RemindActionListener implements DialogInterface.OnClickListener {
    final RemindDetailActivity activity;

    RemindActionListener(RemindDetailActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DataStore dataManager = new DataStore();
        AppConfig appConfig = dataManager.loadConfig(activity);
        // No separator is added between content and signature. The config is reloaded on each
        // click, so the latest saved signature is used.
        String lastContent = activity.selectedSms.getContent()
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
                // smsto: with no number opens a compose screen with no recipient, and sms_body
                // prefills the text.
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
                // The chooser is titled with the activity's title.
                activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
                break;
            case 3:
                // 添加收藏夹
                List<String> favoriteIds = dataManager.loadFavorites(activity);
                // loadFavorites can return null, for example when nothing has been stored yet. A
                // new list is then started holding only this id.
                if (favoriteIds == null) {
                    Log.d("dd", "收藏夹为空");
                    favoriteIds = new ArrayList<String>();
                    favoriteIds.add(activity.selectedSms.getId() + "");
                    // A null listener on the neutral button only closes the dialog.
                    new AlertDialog.Builder(activity)
                            .setMessage("已成功添加到收藏夹！")
                            .setNeutralButton("好的", null).show();
                } else if (!favoriteIds.contains(activity.selectedSms.getId() + "")) {
                    Log.d("dd", "已成功添加到收藏夹！");
                    // Ids are kept as strings, so contains and add both use getId() + "". For
                    // example, stored ["3","7"] with selected id 9 becomes ["3","7","9"] and logs
                    // a count of 3, while id 7 falls to the duplicate branch.
                    favoriteIds.add(activity.selectedSms.getId() + "");
                    new AlertDialog.Builder(activity)
                            .setMessage("已成功添加到收藏夹！")
                            .setNeutralButton("好的", null).show();
                } else {
                    // On a duplicate the list is left as it is, but it is still saved below.
                    Log.d("dd", "收藏夹里已有该条目！");
                    new AlertDialog.Builder(activity)
                            .setMessage("收藏夹里已有该条目！")
                            .setNeutralButton("好的", null).show();
                }
                Log.d("tt", "目前总共收藏数:" + favoriteIds.size());
                // This runs after all three branches, so a fresh list is persisted and a duplicate
                // simply rewrites the same ids.
                dataManager.saveFavorites(activity, favoriteIds);
                break;
        }
    }
}
