/*
 * Edits one RemindEntity passed in the launching Intent under "remind". onCreate fills the date,
 * type, SMS category, title and switches from it and wires each row to a listener class. The
 * chosen date is kept in solar form in selectedYear, selectedMonth and selectedDay.
 * onCreateDialog(1) opens the lunar or the solar picker according to lunarSwitch, and
 * onActivityResult writes the picked date back into those fields and the date label. Dialogs 2 and
 * 3 list the remind types and the loaded SMS categories to choose from.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.entity.ImageEntity;
import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.DateFormatter;
import app.util.LunarCalendar;

public class EditRemindActivity extends Activity {

	/**
	 * Solar year, 1-based month and day of the current choice; they stay 0 when onCreate matches
	 * none of its branches.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;

	/**
	 * ImageEntity items from DataStore; dialog 3 lists them in this order, so a clicked index maps
	 * back to the same position.
	 */
	List smsCategories;

	TextView dateView = null;

	TextView typeView = null;

	TextView smsCategoryView = null;

	EditText titleEdit = null;

	SwitchButton topSwitch = null;
	SwitchButton lunarSwitch;
	SwitchButton repeatSwitch;

	RemindEntity remindEntity;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 9001 is the lunar picker, so its result is converted to solar before it is
		// stored.
		if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
			int year = data.getIntExtra("year", 1970);
			int month = data.getIntExtra("month", 1);
			int day = data.getIntExtra("day", 1);
			Log.d("tt", "阴历日期:" + year + "-" + month + "-" + day);
			String larValue = LunarCalendar.lunarToSolar(year, month, day);
			// lunarToSolar yields a dash-separated year-month-day string; its three fields become
			// the selected solar date.
			String[] solars = larValue.split("-");
			this.selectedYear = Integer.parseInt(solars[0]);
			this.selectedMonth = Integer.parseInt(solars[1]);
			this.selectedDay = Integer.parseInt(solars[2]);
			Log.d("tt", "阳历日期:" + larValue);
			try {
				// The string is parsed again only to build a Calendar for DateFormatter. If
				// parsing fails, the exception is swallowed, so the fields are updated but the
				// label keeps its old text.
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(larValue);

				Calendar cal = Calendar.getInstance();

				cal.setTime(date);

				this.dateView.setText(DateFormatter.format(cal));

			} catch (Exception ex) {

			}
		} else if (requestCode == 9002
				&& resultCode == Activity.RESULT_OK) {
			int year = data.getIntExtra("year", 1970);
			int month = data.getIntExtra("month", 1);
			int day = data.getIntExtra("day", 1);
			// Request 9002 is the solar picker; its values are stored as they are, and the label
			// shows them without zero padding.
			this.selectedYear = year;
			this.selectedMonth = month;
			this.selectedDay = day;

			String sdteString = (year + "-" + month + "-" + day);
			dateView.setText(sdteString);

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.edit_remind);

		// Everything below dereferences remindEntity, so the launching Intent must carry it.
		remindEntity = getIntent().getParcelableExtra("remind");

		Log.d("tt", "remind=" + remindEntity);

		dateView = (TextView) this.findViewById(R.id.tv_date);

		lunarSwitch = (SwitchButton) findViewById(R.id.Switch_Lauar);
		lunarSwitch.setListener(new RemindLunarSwitchListener(this));

		DataStore dataStore = new DataStore();

		List lastestReminds = dataStore.loadDefaultReminds(this);

		// A match among the default reminds means the date comes from computeNextDate; otherwise
		// it comes from the stored regularKey.
		if (lastestReminds.contains(remindEntity)) {// 是默认回忆，用下次发送时间算
			String nextDate = remindEntity.computeNextDate();
			String[] solars = nextDate.split("-");

			selectedYear = Integer.parseInt(solars[0]);
			selectedMonth = Integer.parseInt(solars[1]);
			selectedDay = Integer.parseInt(solars[2]);

			// Regular value 2 marks a lunar rule, so the switch is turned on for it even though
			// the fields hold the next solar date.
			if (remindEntity.getRegular() == 2) {
				lunarSwitch.setChecked(true);
			} else {
				lunarSwitch.setChecked(false);
			}
		} else { // 不是默认回忆，用设置的值
			if (remindEntity.getRegular() == 1) {// 阳历日期
				// regularKey holds a dash-separated year-month-day; when it is null or empty, the
				// date fields and the switch are left unset.
				if (remindEntity.getRegularKey() != null
						&& !remindEntity.getRegularKey().equals("")) {
					String[] nextDates = remindEntity.getRegularKey().split("-");
					selectedYear = Integer.parseInt(nextDates[0]);
					selectedMonth = Integer.parseInt(nextDates[1]);
					selectedDay = Integer.parseInt(nextDates[2]);

					Log.d("tt", selectedYear + "-" + selectedMonth + "-"
							+ selectedDay);

					lunarSwitch.setChecked(false);
				}

			} else if (remindEntity.getRegular() == 2) {// 是阴历日期

				if (remindEntity.getRegularKey() != null
						&& !remindEntity.getRegularKey().equals("")) {
					String[] nextDates = remindEntity.getRegularKey().split("-");
					int tmpYear = Integer.parseInt(nextDates[0]);
					int tmpMonth = Integer.parseInt(nextDates[1]);
					int tmpDay = Integer.parseInt(nextDates[2]);

					// A lunar key is converted so the fields hold the solar equivalent, while the
					// switch records that the remind is lunar.
					String solarDateString = (LunarCalendar
							.lunarToSolar(tmpYear, tmpMonth, tmpDay));
					String[] soloarDates = solarDateString.split("-");

					selectedYear = Integer.parseInt(soloarDates[0]);
					selectedMonth = Integer.parseInt(soloarDates[1]);
					selectedDay = Integer.parseInt(soloarDates[2]);

					Log.d("tt", selectedYear + "-" + selectedMonth + "-"
							+ selectedDay);

					lunarSwitch.setChecked(true);
				}

			} else if (remindEntity.getRegular() == 3) {

			}
		}

		smsCategories = dataStore.loadSmsCategories(this);

		typeView = (TextView) this.findViewById(R.id.tv_type);
		// The type as a string, used both to find its display name and as the view's tag.
		String categoryId = remindEntity.getType() + "";

		String[] remind_types_values = this.getResources().getStringArray(
				R.array.remind_typevalue_list);
		String[] remind_types_names = this.getResources().getStringArray(
				R.array.remind_typename_list);

		String categoryName = "";
		// The value and name arrays are parallel: the name at index i belongs to the value at i.
		// If nothing matches, the label is empty but the tag is still set.
		for (int i = 0; i < remind_types_values.length; i++) {
			if (remind_types_values[i].equals(remindEntity.getType() + "")) {
				categoryName = remind_types_names[i];
				break;
			}
		}

		typeView.setText(categoryName);
		typeView.setTag(categoryId);

		smsCategoryView = (TextView) this.findViewById(R.id.tv_smsCategory);
		categoryId = remindEntity.getSmsCategory() + "";
		categoryName = "";
		// Linear search by id; the id goes into the tag even when no category matches, leaving the
		// label empty.
		for (Iterator it = smsCategories.iterator(); it.hasNext();) {
			ImageEntity se = (ImageEntity) it.next();
			if (se.getId() == remindEntity.getSmsCategory()) {
				categoryName = se.getName();
				break;
			}
		}

		smsCategoryView.setText(categoryName);
		smsCategoryView.setTag(categoryId);

		titleEdit = (EditText) this.findViewById(R.id.tv_title);
		titleEdit.setText(remindEntity.getTitle());
		// Puts the cursor after the existing title text.
		titleEdit.setSelection(titleEdit.getText().length());

		TopBar topBar = (TopBar) this.findViewById(R.id.main_topSearchBar);
		topBar.setListener(new RemindSaveAction(this));

		RelativeLayout delButton = (RelativeLayout) findViewById(R.id.Bt_Del);
		delButton.setOnClickListener(new RemindDeleteClickListener(this));

		RelativeLayout typeOption = (RelativeLayout) findViewById(R.id.option1);

		typeOption.setOnClickListener(new RemindTypeButtonListener(this));

		RelativeLayout categoryOption = (RelativeLayout) findViewById(R.id.option2);

		categoryOption.setOnClickListener(new RemindCategoryButtonListener(
				this));

		RelativeLayout titleFocusButton = (RelativeLayout) findViewById(R.id.option3);

		titleFocusButton
				.setOnClickListener(new RemindTitleFocusListener(this));

		RelativeLayout dateOption = (RelativeLayout) findViewById(R.id.option4);

		dateOption.setOnClickListener(new RemindDateButtonListener(this));

		dateView.setOnClickListener(new RemindDateLabelListener(this));

		repeatSwitch = (SwitchButton) findViewById(R.id.Switch_Repeat);
		repeatSwitch.setChecked(remindEntity.isRepeat());

		topSwitch = (SwitchButton) findViewById(R.id.Switch_Top);

		topSwitch.setChecked(remindEntity.isOnTop());

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog alertDialog = null;
		Intent intent;
		switch (id) {
		// Case 1 only starts a picker activity and creates no dialog, so alertDialog stays null.
		case 1:
			if (lunarSwitch.isChecked() == true) {
				// 阴历
				try {
					intent = new Intent(this, YinLiActivity.class);
					// The stored solar date is converted to lunar so YinLiActivity opens on the
					// same day; if conversion or parsing fails, the picker is not launched.
					String larDate = LunarCalendar.solarToLunar(selectedYear,
							selectedMonth, selectedDay);
					Log.d("tt", larDate);
					String[] larFields = larDate.split("-");
					int year = Integer.parseInt(larFields[0]);
					int month = Integer.parseInt(larFields[1]);
					int day = Integer.parseInt(larFields[2]);
					intent.putExtra("year", year);
					intent.putExtra("month", month);
					intent.putExtra("day", day);
					this.startActivityForResult(intent, 9001);
				} catch (Exception ex) {

				}

			} else {
				// 阳历
				intent = new Intent(this, YangLiActivity.class);
				intent.putExtra("year", selectedYear);
				intent.putExtra("month", selectedMonth);
				intent.putExtra("day", selectedDay);
				this.startActivityForResult(intent, 9002);
			}
			break;
		case 2:

			// Same name array shown on screen, so RemindTypeSelectListener gets an index into
			// remind_typename_list.
			final String[] items = getResources().getStringArray(
					R.array.remind_typename_list);

			alertDialog = new AlertDialog.Builder(this).setTitle("分类").setItems(
					items, new RemindTypeSelectListener(this)).create();

			break;
		case 3:

			alertDialog = new AlertDialog.Builder(this)
					.setTitle("相关短信")
					.setItems(
							getSmsCategoryNames(smsCategories),
							new RemindCategoryPickListener(this)).create();

			break;
		default:
		}

		return alertDialog;
	}

	/**
	 * Names are built in list order, so a clicked index in dialog 3 matches the same position in
	 * smsCategories.
	 */
	private CharSequence[] getSmsCategoryNames(List items) {
		CharSequence[] categoryItems = new CharSequence[items.size()];
		for (int i = 0; i < items.size(); i++) {
			ImageEntity se = (ImageEntity) items.get(i);
			categoryItems[i] = se.getName();
		}
		return categoryItems;
	}

}
