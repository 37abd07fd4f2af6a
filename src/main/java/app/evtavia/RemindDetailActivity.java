/*
 * Shows one reminder passed in the launching Intent under "remind": its title, type icon, next
 * date in solar and formatted form, the day count to or since that date, an age line for type 1,
 * and a list of notes loaded by DataStore.loadBooks for the reminder's SMS category. An edit
 * screen returns through onActivityResult, which redraws the same views from the returned reminder
 * and reloads the list in place. The back key hands the current remind back to the caller under
 * "modifiedremind" only once modified is set.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.entity.AppConfig;
import app.entity.NoteEntity;
import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.DateFormatter;
import app.util.LunarCalendar;
import app.util.RemindUtil;

public class RemindDetailActivity extends Activity {

	/**
	 * Category whose notes fill the list; taken from the reminder in onCreate and again after each
	 * edit.
	 */
	private int smsCategoryId;
	/**
	 * Keyword filter passed to every loadBooks call; it is never reassigned here, so only the
	 * category narrows the list.
	 */
	private String keywords = "";
	private TextView jieRiNameView;
	private TextView dateView;
	private TextView dateCnView;
	private TextView dayCountView;
	private ImageView iconView;
	private TextView moreView;

	RemindEntity remind;
	/**
	 * Must be non-null when onCreateDialog runs, since its id is logged there.
	 */
	NoteEntity selectedSms;
	ArrayList smsList = null;
	int modifyRequestCode = 1020;
	private SmsListAdapter adapter = null;
	private ListView listView = null;
	/**
	 * Set by any RESULT_OK return, whatever the request code; onKeyDown uses it to decide whether
	 * to send a result back.
	 */
	boolean modified = false;
	/**
	 * Indexed by RemindEntity.getType(), so every type value must be a valid index into this
	 * array.
	 */
	private int[] iconResIds = RemindUtil.cellIcons;

	AppConfig adInfo = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			modified = true;
			RemindEntity modifiedRemind = data.getParcelableExtra("modifiedremind");
			if (modifiedRemind != null) {
				Log.d("tt", "onActivityResult:" + modifiedRemind.toString());
				// The category can change during an edit, and the list reload below queries by
				// smsCategoryId, so it must be re-read first.
				smsCategoryId = modifiedRemind.getSmsCategory();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String jiriName = modifiedRemind.getTitle();
				jieRiNameView.setText(jiriName);
				iconView.setImageResource(iconResIds[modifiedRemind.getType()]);
				try {
					// computeNextDate must yield yyyy-MM-dd; a string that fails to parse jumps to
					// the catch, leaving the date views and the age line as they were, while the
					// list below still reloads.
					Date d1 = sdf.parse(modifiedRemind.computeNextDate());
					String weekday = this.getResources().getStringArray(
							R.array.week_name_list)[d1.getDay()];
					long passedDays = RemindUtil
							.daysBetween(modifiedRemind.computeNextDate());
					// Date's getters count years from 1900 and months from 0, hence the +1900 and
					// +1; getDay is 0 for Sunday and indexes week_name_list. For example,
					// 2024-05-12 gives 2024年5月12日 plus the weekday name.
					dateView.setText((d1.getYear() + 1900) + "年"
							+ (d1.getMonth() + 1) + "月" + (d1.getDate()) + "日  "
							+ weekday);
					Calendar cld = Calendar.getInstance();
					cld.setTime(d1);
					dateCnView.setText(DateFormatter.format(cld));
					dayCountView
							.setText("" + passedDays);
					// Negative days mean the date has passed: -3 shows 3 with 已过 (passed), while 0
					// or more shows the count with 还有 (still to go).
					if (passedDays < 0) {
						dayCountView.setText("" + (0 - passedDays));
						moreView.setText("已过");
					} else {
						dayCountView
								.setText("" + passedDays);
						moreView.setText("还有");
					}
					// Only type 1 gets an age prefix. With regular 1 it is the next date's year
					// minus the key's year, so key 1990-05-12 and next date 2024-05-12 give 34 and
					// the text 离34周岁 还有. A key with fewer than three parts, or any other regular
					// value, leaves age at 0.
					if (modifiedRemind.getType() == 1) {
						String[] dateArray = modifiedRemind.getRegularKey()
								.split("-");
						String dateStr = modifiedRemind.computeNextDate();
						int age = 0;
						switch (modifiedRemind.getRegular()) {
						case 1:
							if (dateArray.length > 2) {
								age = Integer.parseInt(dateStr.split("-")[0])
										- Integer.parseInt(dateArray[0]);
							}
							break;
						case 2:
							// With regular 2, the key holds the lunar birth date, so the next
							// date goes through LunarCalendar.solarToLunar and the lunar year of
							// that result is used.
							String lunarDateStr = LunarCalendar.solarToLunar(
									Integer.parseInt(dateStr.split("-")[0]),
									Integer.parseInt(dateStr.split("-")[1]),
									Integer.parseInt(dateStr.split("-")[2]));
							if (dateArray.length > 2) {
								age = Integer.parseInt(lunarDateStr
										.split("-")[0])
										- Integer.parseInt(dateArray[0]);
							}
							break;
						}
						moreView.setText("离" + age + "周岁 "
								+ moreView.getText());
					}

				} catch (ParseException e1) {
					
				}

				DataStore db = new DataStore();
				// The list object handed to the adapter in onCreate is cleared and refilled rather
				// than replaced, using the category read above, and then the adapter is notified.
				smsList.clear();
				smsList.addAll(db.loadBooks(this, -1,
						smsCategoryId, "", keywords));
				adapter.notifyDataSetChanged();
				remind = modifiedRemind;
			} else {
				remind = null;
				Intent result = getIntent();
				result.putExtra("modifiedremind", remind);
				setResult(RESULT_OK, result);
				this.finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must come before setContentView, because window features cannot be requested once the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remind_detail);

		Intent i = getIntent();
		// The "remind" extra must be present, since the toString call and the reads below assume
		// it is non-null.
		remind = i.getParcelableExtra("remind");
		Log.d("tt", "onCreate:" + remind.toString());
		smsCategoryId = remind.getSmsCategory();

		jieRiNameView = (TextView) findViewById(R.id.TV_JieRiName);
		dateView = (TextView) findViewById(R.id.TV_Date);
		dateCnView = (TextView) findViewById(R.id.TV_Date_CN);
		dayCountView = (TextView) findViewById(R.id.TV_DayCount);
		iconView = (ImageView) findViewById(R.id.IV_JirRiImg);
		moreView = (TextView) findViewById(R.id.TV_More);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String jiriName = remind.getTitle();
		jieRiNameView.setText(jiriName);
		iconView.setImageResource(iconResIds[remind.getType()]);
		try {
			Date d1 = sdf.parse(remind.computeNextDate());
			String weekday = this.getResources().getStringArray(
					R.array.week_name_list)[d1.getDay()];
			long passedDays = RemindUtil.daysBetween(remind.computeNextDate());
			dateView.setText((d1.getYear() + 1900) + "年" + (d1.getMonth() + 1)
					+ "月" + (d1.getDate()) + "日  " + weekday);
			Calendar cld = Calendar.getInstance();
			cld.setTime(d1);
			dateCnView.setText(DateFormatter.format(cld));
			if (passedDays < 0) {
				dayCountView.setText("" + (0 - passedDays));
				moreView.setText("已过");
			} else {
				dayCountView.setText("" + passedDays);
				moreView.setText("还有");
			}
			// Same age rule as in onActivityResult; the result is prefixed to the 已过 or 还有 text
			// already set.
			if (remind.getType() == 1) {
				String[] dateArray = remind.getRegularKey().split(
						"-");
				String dateStr = remind.computeNextDate();
				int age = 0;
				switch (remind.getRegular()) {
				case 1:
					if (dateArray.length > 2) {
						age = Integer.parseInt(dateStr.split("-")[0])
								- Integer.parseInt(dateArray[0]);
					}
					break;
				case 2:
					String lunarDateStr = LunarCalendar.solarToLunar(
							Integer.parseInt(dateStr.split("-")[0]),
							Integer.parseInt(dateStr.split("-")[1]),
							Integer.parseInt(dateStr.split("-")[2]));
					if (dateArray.length > 2) {
						age = Integer.parseInt(lunarDateStr
								.split("-")[0])
								- Integer.parseInt(dateArray[0]);
					}
					break;
				}
				moreView.setText("离" + age + "周岁 " + moreView.getText());
			}

		} catch (ParseException e1) {

		}

		// adInfo drives the ad block at the end; the note list uses the reminder's category and
		// the empty keywords.
		DataStore db = new DataStore();
		adInfo = db.loadConfig(this);

		smsList = (ArrayList) db.loadBooks(this, -1, smsCategoryId,
				"", keywords);
		listView = (ListView) findViewById(R.id.LV_smsList);
		adapter = new SmsListAdapter(this, this, smsList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new RemindItemClickListener(this));

		TopBar topSearchBar = (TopBar) findViewById(R.id.topBar);

		topSearchBar.setListener(new RemindDetailNavigationListener(this));

		// Runs only when the loaded config's isHideAD() returns false; the myAd layout is passed
		// into the calls below.
		if (adInfo.isHideAD() == false) {
			LinearLayout adspace = (LinearLayout) this.findViewById(R.id.myAd);
			cn.waps.c.a(this).a(Color.argb(0, 0xE4, 0x32, 00));
			cn.waps.c.a(this).b(Color.WHITE);
			cn.waps.c.a(this).a(this, adspace, 10);
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The dialog is built and shown here directly, and RemindActionListener handles its four
		// choices: copy, send by SMS, share another way and add to favourites.
		Log.d("tt", "clickid=" + selectedSms.getId());
		new AlertDialog.Builder(this)
				.setTitle("我要...")
				.setItems(new String[] { "复制", "通过短信发送", "更多方式分享",
						"添加到收藏" }, new RemindActionListener(this))
				.show();

		return super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Without a successful edit no result is set, so the caller gets the default
			// RESULT_CANCELED.
			if (modified) {
				Intent result = getIntent();
				result.putExtra("modifiedremind", remind);
				setResult(RESULT_OK, result);
			}
			this.finish();
			// Returning true consumes the back key, so the default back handling does not also
			// run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
