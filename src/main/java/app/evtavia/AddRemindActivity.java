/*
 * Form for creating a remind. The chosen date is kept in selectedYear, selectedMonth and
 * selectedDay as a Gregorian date with a 1-based month, and dateText mirrors it. Dialog id 1
 * builds no dialog; it starts a picker activity, the lunar one with request 9001 when lunarSwitch
 * is on and the solar one with 9002 otherwise. onActivityResult writes the returned date back,
 * converting lunar results to solar first. Ids 2 and 3 are item lists of remind types and SMS
 * categories. Their clicks go to listener objects holding this activity, and each label keeps the
 * selected id in its tag.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.entity.ImageEntity;
import app.util.DataStore;
import app.util.DateFormatter;
import app.util.LunarCalendar;

public class AddRemindActivity extends Activity {

	private Calendar calendar = null;

	/**
	 * The selected date is always stored as a solar date, even when the lunar picker was used.
	 */
	int selectedYear;

	int selectedMonth;

	int selectedDay;
	TextView dateText = null;

	TextView typeText = null;
	
	TextView categoryText = null;

	EditText titleEdit = null;

	SwitchButton lunarSwitch;
	
	SwitchButton repeatSwitch;
	
	SwitchButton topSwitch = null;
	
	/**
	 * Raw list of ImageEntity loaded in onCreate; dialog 3 builds its items from it by index.
	 */
	List smsCategories;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
			// The defaults are used only if the picker leaves an extra out.
			int year = data.getIntExtra("year", 1970);
			int month = data.getIntExtra("month", 1);
			int day = data.getIntExtra("day", 1);
			
			Log.d("tt", "阴历日期:" + year + "-" + month + "-" + day);

			// The converter returns a year-month-day string that is split on dashes and parsed
			// field by field, so a missing part or a non-number throws before the fields are set.
			String solarDate = LunarCalendar.lunarToSolar(year, month, day);
			
			String[] dateArray = solarDate.split("-");
			
			selectedYear = Integer.parseInt(dateArray[0]); 
			
			selectedMonth = Integer.parseInt(dateArray[1]);
			
			selectedDay = Integer.parseInt(dateArray[2]); 
			
			Log.d("tt", "阳历日期:" + solarDate);
			
			try {
				
				
				// The label is set with DateFormatter here, while the solar path writes plain
				// numbers; a parse failure is swallowed and leaves the label as it was, although
				// the selected fields were already updated.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(solarDate);
				
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date); 
				dateText.setText(DateFormatter.format(calendar));
				
			} catch (Exception e) {
			}
			
			
			
		} else if (requestCode == 9002 && resultCode == Activity.RESULT_OK) {
			// A solar picker result needs no conversion and goes straight into the fields.
			selectedYear = data.getIntExtra("year", 1970);
			selectedMonth = data.getIntExtra("month", 1);
			selectedDay = data.getIntExtra("day", 1);
			dateText.setText(selectedYear + "-" + selectedMonth + "-"
					+ selectedDay);
			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_remind);

		calendar = Calendar.getInstance();
		selectedYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January reads as 0 and is stored as 1.
		selectedMonth = calendar.get(Calendar.MONTH) + 1;
		selectedDay = calendar.get(Calendar.DATE);

		// The date is built without zero padding, so month 3 appears as 3, not 03.
		String datestr = selectedYear + "-" + selectedMonth + "-" + selectedDay;

		dateText = (TextView) this.findViewById(R.id.tv_date);
		dateText.setText(datestr);

		typeText = (TextView) this.findViewById(R.id.tv_type);
		String[] typeValueList = this.getResources().getStringArray(
				R.array.remind_typevalue_list);
		String[] typeNameList = this.getResources().getStringArray(
				R.array.remind_typename_list);

		// The type name and value arrays are parallel; the label shows the name and carries the
		// value in its tag, which starts at the first entry.
		String typeValue = typeValueList[0];
		String typeName = typeNameList[0];

		typeText.setText(typeName);
		typeText.setTag(typeValue);


		DataStore dataStore = new DataStore();
		smsCategories = dataStore.loadSmsCategories(this);
		categoryText = (TextView) this.findViewById(R.id.tv_smsCategory);
		
		// Takes the first category as the default, so an empty category list makes get(0) throw
		// and stops onCreate.
		typeValue = ((ImageEntity)smsCategories.get(0)).getId() + "";
		typeName = ((ImageEntity)smsCategories.get(0)).getName();
 
		categoryText.setText(typeName);
		categoryText.setTag(typeValue);
		
		 
		titleEdit = (EditText) this.findViewById(R.id.tv_title);
		titleEdit.setText("...");
		// Places the cursor after the placeholder text.
		titleEdit.setSelection(titleEdit.getText().length());

		TopBar topBar = (TopBar) findViewById(R.id.main_topSearchBar);

		SaveRemindListener saveRemindListener = new SaveRemindListener(this);

		topBar.setListener(saveRemindListener);

		RelativeLayout option1 = (RelativeLayout) findViewById(R.id.option1);
		option1.setOnClickListener(new TypeButtonListener(this));

		RelativeLayout option2 = (RelativeLayout) findViewById(R.id.option2);
		option2.setOnClickListener(new CategoryButtonListener(this));

		RelativeLayout option3 = (RelativeLayout) findViewById(R.id.option3);
		option3.setOnClickListener(new ShowKeyboardListener(this));
		
		RelativeLayout option4 = (RelativeLayout) findViewById(R.id.option4);
		option4.setOnClickListener(new DateButtonListener(this));
		

		DateLabelListener dateLabelListener = new DateLabelListener(this);
		// Tapping the date label itself also has a listener, separate from the date row at
		// option4.
		dateText.setOnClickListener(dateLabelListener);
		
		lunarSwitch = (SwitchButton) findViewById(R.id.Switch_Lauar);
		lunarSwitch.setListener(new LunarSwitchListener(this));
		
		repeatSwitch = (SwitchButton) findViewById(R.id.Switch_Repeat);
		
		topSwitch = (SwitchButton) findViewById(R.id.Switch_Top);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		Intent intent;
		switch (id) {
		case 1: {
			// Opens the lunar or the solar date picker depending on the switch
			if (lunarSwitch.isChecked()) {
				// Any failure while converting or parsing the lunar date is swallowed, and in that
				// case no picker opens.
				try {
					String lunarDate = LunarCalendar.solarToLunar(selectedYear,
							selectedMonth, selectedDay);
					Log.d("tt", lunarDate);

					String[] dateArray = lunarDate.split("-");

					int lunarYear = Integer.parseInt(dateArray[0]), lunarMonth = Integer
							.parseInt(dateArray[1]), lunarDay = Integer
							.parseInt(dateArray[2]);

					// The picker receives the lunar form of the current solar date, so it opens on
					// the same day.
					intent = new Intent(this, YinLiActivity.class);
					intent.putExtra("year", lunarYear);
					intent.putExtra("month", lunarMonth);
					intent.putExtra("day", lunarDay);
					this.startActivityForResult(intent, 9001);
				} catch (Exception e) {

				}
			}

			else {
				intent = new Intent(this, YangLiActivity.class);
				intent.putExtra("year", selectedYear);
				intent.putExtra("month", selectedMonth);
				intent.putExtra("day", selectedDay);
				this.startActivityForResult(intent, 9002);
			}

		}
			// Case 1 leaves dialog null, so Android caches nothing for id 1 and every
			// showDialog(1) comes back here to read the current switch and date again.
			break;

		case 2: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("分类");
			builder.setItems(this.getResources().getStringArray(
					R.array.remind_typename_list),
					new RemindTypeClickListener(this));
			// Android caches this dialog after its first creation, so the item list is built once.
			dialog = builder.create();
		}
			break;
		case 3: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("相关短信");
			// Items follow the list order, so a clicked index matches the same position in
			// smsCategories.
			CharSequence[] items = new CharSequence[smsCategories.size()];
			for(int i=0;i<smsCategories.size();i++)
			{
				items[i] = ((ImageEntity)smsCategories.get(i)).getName();
			}
			builder.setItems(items,
					new RemindCategoryClickListener(this));
			dialog = builder.create();
		}
			break;
		}
		return dialog;
	}
}
