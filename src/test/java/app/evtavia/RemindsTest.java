/*
 * Tests the reminder list, its detail screen and the lunar date text. Helpers build reminders
 * dated a given number of days ahead and write them to myreminds.xml before the activity starts.
 * Another helper reads the list adapter back while checking that it is sorted by days until the
 * next occurrence. The list merges default holidays with user reminders, shows a pinned reminder
 * in the header, filters by type, and adds reminders returned from AddRemindActivity. The detail
 * screen shows the solar and lunar dates, a countdown, the age and the matching SMS list.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.LunarCalendar;
import app.util.RemindUtil;
import app.util.XmlCodec;

@RunWith(RobolectricTestRunner.class)
public class RemindsTest {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, because Sunday is 1 there.
	 */
	private static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	private static Calendar daysAhead(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		return day;
	}

	/**
	 * Uses category 9 so the detail test can filter the asset SMS by it; the key uses regular 1,
	 * which the detail test reads back as a solar date with a one-based, unpadded month.
	 */
	private static RemindEntity remind(String title, int type, int days, boolean onTop) {
		Calendar day = daysAhead(days);
		RemindEntity remind = new RemindEntity();
		remind.setTitle(title);
		remind.setType(type);
		remind.setSmsCategory(9);
		remind.setRegular(1);
		remind.setRegularKey(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE));
		remind.setOnTop(onTop);
		return remind;
	}

	/**
	 * Writes the file before building the activity so that setup sees these reminders; each call
	 * overwrites whatever an earlier test left there.
	 */
	private static RemindsActivity remindsWith(RemindEntity... own) throws Exception {
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("myreminds.xml", 0)) {
			out.write(new XmlCodec().serializeReminds(Arrays.asList(own)).getBytes("UTF-8"));
		}
		return Robolectric.buildActivity(RemindsActivity.class).setup().get();
	}

	/**
	 * Fails if any item's day count is smaller than the previous one, so the returned titles also
	 * prove nearest-first order; items with equal counts may come in either order.
	 */
	private static List<String> titlesNearestFirst(RemindsActivity reminds) throws Exception {
		ListAdapter adapter = ((ListView) reminds.findViewById(R.id.LV_JieRiList)).getAdapter();
		List<String> titles = new ArrayList<>();
		long last = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			RemindEntity remind = (RemindEntity) adapter.getItem(i);
			long days = RemindUtil.daysBetween(remind.computeNextDate());
			assertTrue(remind.getTitle(), days >= last);
			last = days;
			titles.add(remind.getTitle());
		}
		return titles;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void defaultAndOwnRemindsNearestFirstUnderPinnedHeaderAndFilteredByType() throws Exception {
		RemindsActivity reminds = remindsWith(remind("小明生日", 1, 3, false), remind("结婚纪念", 2, 200, true));
		List<String> titles = titlesNearestFirst(reminds);
		// Eleven rows: the two user reminders and nine defaults, among them the four holidays
		// named below.
		assertEquals(11, titles.size());
		assertTrue(titles.containsAll(Arrays.asList("小明生日", "结婚纪念", "元旦", "春节", "母亲节", "中秋节")));
		// The pinned reminder is 200 days away, so it shows in the header but is still sorted by
		// date in the list and does not come first.
		assertNotEquals("结婚纪念", titles.get(0));
		assertEquals("结婚纪念 还有", text(reminds, R.id.TV_JieRiName));
		Calendar pinned = daysAhead(200);
		// %tF gives yyyy-MM-dd, followed by a space and the weekday name.
		assertEquals(String.format("%tF ", pinned) + WEEK[pinned.get(Calendar.DAY_OF_WEEK) - 1], text(reminds, R.id.TV_Date));

		// The birthday filter leaves only type 1 reminders, colours its own label orange and sets
		// the All label back to dark grey.
		reminds.findViewById(R.id.LL_Birthday).performClick();
		assertEquals(Arrays.asList("小明生日"), titlesNearestFirst(reminds));
		assertEquals(Color.parseColor("#F57211"), ((TextView) reminds.findViewById(R.id.TV_Birthday)).getCurrentTextColor());
		assertEquals(Color.parseColor("#24282B"), ((TextView) reminds.findViewById(R.id.TV_All)).getCurrentTextColor());
	}

	@Test
	public void barButtonsOpenWelcomeAndAddRemindWhoseResultJoinsTheList() throws Exception {
		RemindsActivity reminds = remindsWith(remind("小明生日", 1, 3, false));
		reminds.findViewById(R.id.bt_home).performClick();
		assertEquals(WelcomeActivity.class.getName(), shadowOf(reminds).getNextStartedActivity().getComponent().getClassName());
		reminds.findViewById(R.id.bt_search).performClick();
		// Add is started for a result with request code 1021, and receiveResult below sends that
		// request back.
		ShadowActivity.IntentForResult add = shadowOf(reminds).getNextStartedActivityForResult();
		assertEquals(AddRemindActivity.class.getName(), add.intent.getComponent().getClassName());
		assertEquals(1021, add.requestCode);

		// Returning an "addedremind" extra with RESULT_OK inserts it: one user reminder plus nine
		// defaults gives 10 rows, and the added one makes 11.
		shadowOf(reminds).receiveResult(add.intent, Activity.RESULT_OK,
				new Intent().putExtra("addedremind", remind("奶奶生日", 1, 30, false)));
		List<String> titles = titlesNearestFirst(reminds);
		assertEquals(11, titles.size());
		assertTrue(titles.contains("奶奶生日"));
	}

	/**
	 * Formats a lunar y-m-d the way the detail screen does. Months 1 to 12 map to 正 through 腊; a
	 * value above 12 gets the 闰 prefix and wraps through (month - 1) % 12. Days are written with a
	 * 初, 十 or 廿 tens part, with 20 and 30 as special cases. For example, month 11, day 15 gives 冬,
	 * then (15-1)/10 = 1 picks 十 and (15-1)%10 = 4 picks 五, giving 农历冬月十五.
	 */
	private static String lunarText(String lunarYmd) {
		String[] ymd = lunarYmd.split("-");
		int month = Integer.parseInt(ymd[1]), day = Integer.parseInt(ymd[2]);
		String digits = "一二三四五六七八九十";
		return "农历" + (month > 12 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt((month - 1) % 12) + "月"
				+ (day == 20 ? "二十" : day == 30 ? "三十" : "初十廿".charAt((day - 1) / 10) + "" + digits.charAt((day - 1) % 10));
	}

	private static RemindDetailActivity detailOf(RemindEntity remind) {
		return Robolectric.buildActivity(RemindDetailActivity.class, new Intent().putExtra("remind", remind)).setup().get();
	}

	@Test
	public void birthdayDetailShowsDatesAgeAndItsSmsCopiedWithSignature() throws Exception {
		RemindEntity birthday = remind("小明生日", 1, 5, false);
		// Replacing only the first number changes the year to 1990, while the month and day still
		// place the next birthday five days ahead.
		birthday.setRegularKey(birthday.getRegularKey().replaceFirst("\\d+", "1990"));
		birthday.setRepeat(true);
		RemindDetailActivity detail = detailOf(birthday);
		Calendar next = daysAhead(5);
		int year = next.get(Calendar.YEAR), month = next.get(Calendar.MONTH) + 1, day = next.get(Calendar.DATE);
		assertEquals(year + "年" + month + "月" + day + "日  " + WEEK[next.get(Calendar.DAY_OF_WEEK) - 1], text(detail, R.id.TV_Date));
		assertEquals(lunarText(LunarCalendar.solarToLunar(year, month, day)), text(detail, R.id.TV_Date_CN));
		assertEquals("5", text(detail, R.id.TV_DayCount));
		// The age is the year of the next birthday minus 1990.
		assertEquals("离" + (year - 1990) + "周岁 还有", text(detail, R.id.TV_More));

		// The expected SMS are taken straight from the asset with a regex for content followed by
		// category 9, kept in file order.
		Matcher book = Pattern.compile("<content>([^<]*)</content><category>9</category>").matcher(
				new String(detail.getAssets().open("SmsDB.xml").readAllBytes(), "UTF-8"));
		List<String> expected = new ArrayList<>();
		while (book.find()) {
			expected.add(book.group(1));
		}
		ListView list = detail.findViewById(R.id.LV_smsList);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.TV_Sms)).getText().toString());
		}
		assertEquals(expected, shown);

		// In the row 1 menu, item 0 copies the text with the default signature appended and item 2
		// starts a plain-text share.
		list.performItemClick(null, 1, 1);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("我要...", shadowOf(menu).getTitle());
		shadowOf(menu).clickOnItem(0);
		assertEquals(expected.get(1) + DataStore.DEFAULT_SIGN,
				((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		list.performItemClick(null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void lunarBirthdayAgeCountsFromTheLunarYearOfTheNextBirthday() {
		// Regular 2 reads the key as a lunar date, so 11-15 prints as 农历冬月十五; the age then counts
		// from the lunar year of the next occurrence, which can differ from its solar year near
		// the lunar new year.
		RemindEntity birthday = remind("外婆生日", 1, 0, false);
		birthday.setRegular(2);
		birthday.setRegularKey("1990-11-15");
		birthday.setRepeat(true);
		RemindDetailActivity detail = detailOf(birthday);
		assertEquals("农历冬月十五", text(detail, R.id.TV_Date_CN));
		String[] next = birthday.computeNextDate().split("-");
		String lunarNext = LunarCalendar.solarToLunar(Integer.parseInt(next[0]), Integer.parseInt(next[1]), Integer.parseInt(next[2]));
		assertEquals("离" + (Integer.parseInt(lunarNext.split("-")[0]) - 1990) + "周岁 还有", text(detail, R.id.TV_More));
	}
}
