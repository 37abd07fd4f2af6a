/*
 * Drives AddRemindActivity through Robolectric. It enters titles, makes dialog picks and feeds
 * picker results, then reads the result intent, the alert messages and the reminds that DataStore
 * saved.
 */
package app.evtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.entity.RemindEntity;
import app.util.DataStore;

@RunWith(RobolectricTestRunner.class)
public class AddRemindTest {
	private static final String TITLE_PROMPT = "请填写标题！不能超过六个字符。";

	private static AddRemindActivity open() {
		return Robolectric.buildActivity(AddRemindActivity.class).setup().get();
	}

	private static void save(Activity a, String title) {
		((EditText) a.findViewById(R.id.tv_title)).setText(title);
		// Clicking bt_search is the save action; a rejected title leaves an alert that prompt()
		// reads.
		a.findViewById(R.id.bt_search).performClick();
	}

	private static String prompt() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void pickSolar(Activity a, int y, int m, int d) {
		a.findViewById(R.id.option4).performClick();
		// The picker started by option4 is answered directly with RESULT_OK, as if the user had
		// confirmed year, month and day.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("year", y).putExtra("month", m).putExtra("day", d));
	}

	private static RemindEntity added(Activity a) {
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return shadowOf(a).getResultIntent().getParcelableExtra("addedremind");
	}

	@Test
	public void addSolarAndLunarRemindsRefusingBadAndEqualTitles() {
		AddRemindActivity solar = open();
		save(solar, "");
		assertEquals(TITLE_PROMPT, prompt());
		// Seven characters is refused like an empty title, since the prompt allows at most six.
		save(solar, "1234567");
		assertEquals(TITLE_PROMPT, prompt());
		solar.findViewById(R.id.option1).performClick();
		// Item picks in the option1 and option2 dialogs; the stored values checked below include
		// type 1 and category 3.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		solar.findViewById(R.id.option2).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		pickSolar(solar, 2024, 3, 10);
		save(solar, "妈妈生日");
		assertEquals("妈妈生日", added(solar).getTitle());

		AddRemindActivity lunar = open();
		pickSolar(lunar, 2025, 7, 25);
		// Clicking the switch's rootbar turns lunar mode on before saving.
		lunar.lunarSwitch.findViewById(R.id.rootbar).performClick();
		save(lunar, "闰月");
		// The solar pick 2025-7-25 is stored in lunar form as the leap sixth month's first day.
		assertEquals("2025-18-1", added(lunar).getRegularKey());

		// Both reminds are saved in the order they were added.
		List<RemindEntity> saved = new DataStore().loadReminds(lunar);
		assertEquals(2, saved.size());
		RemindEntity s = saved.get(0), l = saved.get(1);
		assertEquals("妈妈生日|1|3|1|2024-3-10", s.getTitle() + "|" + s.getType() + "|"
				+ s.getSmsCategory() + "|" + s.getRegular() + "|" + s.getRegularKey());
		assertEquals("闰月|2|2025-18-1", l.getTitle() + "|" + l.getRegular() + "|" + l.getRegularKey());

		AddRemindActivity again = open();
		save(again, "妈妈生日");
		assertEquals("已存在相同标题的自定义祝福提醒！", prompt());
		// A duplicate title keeps the activity open and leaves the stored count at 2.
		assertFalse(again.isFinishing());
		assertEquals(2, new DataStore().loadReminds(again).size());
	}
}
