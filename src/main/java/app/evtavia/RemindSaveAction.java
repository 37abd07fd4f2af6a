/*
 * Saves the reminder being edited from the form's controls. It validates the title, builds a new
 * RemindEntity from view tags and switches, and converts the chosen solar date to a lunar one when
 * the lunar switch is on. It then replaces activity.remindEntity in the stored list and returns
 * the new entity to the caller. Replacing requires the old entity to be found, so this path only
 * edits existing reminders.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.LunarCalendar;

class RemindSaveAction implements TopBarListener {
	final EditRemindActivity activity;

	RemindSaveAction(EditRemindActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onActionClick() {
		// Titles must be 1 to 6 characters long; e.g. an empty title or one of 7 characters shows
		// the prompt and nothing is saved.
		if(activity.titleEdit.getText().length()<1||activity.titleEdit.getText().length()>6){
			new AlertDialog.Builder(activity).setMessage("请填写标题！不能超过六个字符。")
					.setPositiveButton("确定", null).show();
			return;
		}
		RemindEntity entity = new RemindEntity();
		// Category and type come from view tags, which must hold integer strings;
		// RemindTypeSelectListener sets typeView's tag.
		entity.setSmsCategory(Integer.parseInt(activity.smsCategoryView.getTag().toString()));
		entity.setTitle(activity.titleEdit.getText().toString());
		entity.setType(Integer.parseInt(activity.typeView.getTag().toString()));
		if (activity.lunarSwitch.isChecked()) {
			// The lunar result is split as year-month-day and rebuilt, so parseInt drops leading
			// zeros (a month part 04 becomes 4). Regular 2 marks lunar dates and 1 solar ones.
			String date = LunarCalendar.solarToLunar(activity.selectedYear,
					activity.selectedMonth, activity.selectedDay);
			int year = Integer.parseInt(date.split("-")[0]);
			int month = Integer.parseInt(date.split("-")[1]);
			int day = Integer.parseInt(date.split("-")[2]);
			entity.setRegular(2);
			entity.setRegularKey(year + "-" + month + "-" + day);
			entity.setDate(year + "-" + month + "-" + day);
		} else {
			entity.setRegular(1);
			entity.setRegularKey(activity.selectedYear + "-" + activity.selectedMonth + "-"
					+ activity.selectedDay);
			entity.setDate(activity.selectedYear + "-" + activity.selectedMonth + "-"
					+ activity.selectedDay);
		}
		entity.setRepeat(activity.repeatSwitch.isChecked());
		entity.setOnTop(activity.topSwitch.isChecked());
		DataStore dbHelper = new DataStore();
		List<RemindEntity> remindEntities = dbHelper
				.loadReminds(activity);
		if (remindEntities == null)
			remindEntities = new ArrayList<RemindEntity>();
		// RemindEntity equality decides both which stored entry is replaced and what counts as a
		// duplicate; on a duplicate the removal stays in memory only, since nothing is saved.
		if (remindEntities.remove(activity.remindEntity)) {
			if (remindEntities.contains(entity)) {
				new AlertDialog.Builder(activity).setMessage("已存在相同标题的自定义祝福提醒！")
						.setPositiveButton("确定", null).show();
				return;
			}
			remindEntities.add(entity);
			dbHelper.saveReminds(activity,
					remindEntities);
			Intent intent = activity.getIntent();
			intent.putExtra("modifiedremind", entity);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			// A repeating lunar reminder whose month part exceeds 12 gets a toast saying leap
			// months cannot repeat yearly and are turned into the ordinary month.
			if (entity.isRepeat()
					&& entity.getRegular() == 2
					&& Integer.parseInt(entity.getRegularKey()
							.split("-")[1]) > 12)
				Toast.makeText(activity, "农历闰月无法做到按年重复，已转为相应普通月份",
						Toast.LENGTH_SHORT).show();
		} else {
			// Reached when activity.remindEntity is not in the stored list; nothing is saved.
			Toast.makeText(activity, "无法编辑！", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onBackClick() {
		activity.finish();
	}
}
