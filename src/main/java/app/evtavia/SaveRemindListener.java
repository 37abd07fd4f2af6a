/*
 * Drives the top bar of AddRemindActivity by reading its form fields directly. A valid entry
 * becomes a RemindEntity that is appended to the list loaded through DataStore and saved back. The
 * entity is then handed to the caller as an extra on the activity's own intent before the activity
 * finishes; problems are shown in dialogs and the activity stays open.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.LunarCalendar;

/**
 * onActionClick checks the form and saves a new reminder. onBackClick leaves without saving.
 */
class SaveRemindListener implements TopBarListener {

    SaveRemindListener(AddRemindActivity activity) {
        this.activity = activity;
    }

    final AddRemindActivity activity;

    @Override
    public void onActionClick() {
        // The title must be one to six characters long; anything else shows the error dialog below
        // and nothing is saved.
        if (activity.titleEdit.getText().length() >= 1 && activity.titleEdit.getText().length() <= 6) {
            final RemindEntity remind = new RemindEntity();
            // Category and type come from the tags of their text views, which must hold integer
            // strings or parseInt throws.
            remind.setSmsCategory(Integer.parseInt(activity.categoryText.getTag().toString()));
            remind.setTitle(activity.titleEdit.getText().toString());
            remind.setType(Integer.parseInt(activity.typeText.getTag().toString()));
            if (activity.lunarSwitch.isChecked()) {
                //设置为农历日期
                String[] lunarCalendar = LunarCalendar.solarToLunar(activity.selectedYear, activity.selectedMonth, activity.selectedDay).split("-");
                int year = Integer.parseInt(lunarCalendar[0]);
                int month = Integer.parseInt(lunarCalendar[1]);
                int day = Integer.parseInt(lunarCalendar[2]);
                remind.setRegular(2);
                remind.setRegularKey(year + "-" + month + "-" + day);
                remind.setDate(year + "-" + month + "-" + day);
            } else {
                // Otherwise the picked solar date is stored as rule 1 in the same unpadded
                // year-month-day form.
                remind.setRegular(1);
                remind.setRegularKey(activity.selectedYear + "-" + activity.selectedMonth + "-" + activity.selectedDay);
                remind.setDate(activity.selectedYear + "-" + activity.selectedMonth + "-" + activity.selectedDay);
            }
            remind.setRepeat(activity.repeatSwitch.isChecked());
            remind.setOnTop(activity.topSwitch.isChecked());
            DataStore dataStore = new DataStore();
            List<RemindEntity> reminds = dataStore.loadReminds(activity);
            if (reminds == null) {
                reminds = new ArrayList<RemindEntity>();
            }
            // contains uses RemindEntity.equals, which compares titles only, so a second reminder
            // with an existing title is refused.
            if (!reminds.contains(remind)) {
                reminds.add(remind);
                dataStore.saveReminds(activity, reminds);
                Intent intent = activity.getIntent();
                // The extra key addedremind together with RESULT_OK tells the starting activity
                // which reminder was added; the entity travels as a Parcelable.
                intent.putExtra("addedremind", remind);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                new AlertDialog.Builder(activity).setMessage("已存在相同标题的自定义祝福提醒！").setPositiveButton("确定", null).show();
            }
        } else {
            new AlertDialog.Builder(activity).setMessage("请填写标题！不能超过六个字符。").setPositiveButton("确定", null).show();
        }
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
