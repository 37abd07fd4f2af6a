/*
 * Lists reminders in a tabbed activity group. onCreate merges default reminders whose next date is
 * today or later with the stored ones into reminds, and filterReminds copies the matching entries,
 * sorted by RemindDateComparator, into filteredReminds, the list the adapter shows. refreshHeader
 * fills the top panel from reminds. onActivityResult folds edit or add results into reminds, then
 * refilters by categoryId and refreshes both the list and the header. updateTabs highlights the
 * tab that matches a category index, with -1 meaning all.
 */
package app.evtavia;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.entity.RemindEntity;
import app.util.DataStore;
import app.util.RemindDateComparator;
import app.util.RemindUtil;

public class RemindsActivity extends ActivityGroup {

	/**
	 * Every reminder on this screen, in no fixed order; refreshHeader sorts it in place.
	 */
	ArrayList reminds = null;
	/**
	 * Subset of reminds for the current categoryId; the adapter was given this object, so it is
	 * only cleared and refilled.
	 */
	ArrayList filteredReminds = null;
	int modifyRequestCode = 1020;
	int addRequestCode = 1021;
	/**
	 * Must be the entry being edited when the modify result arrives, since that is when it is
	 * removed from reminds.
	 */
	RemindEntity selectedRemind = null;
	RemindListAdapter adapter = null;
	int[] iconResIds = RemindUtil.cellIcons;
	int[] iconResIdsGray = RemindUtil.listSelectors;
	private RemindDateComparator remindComparator = new RemindDateComparator();

	/**
	 * Current type filter; -1 shows every reminder.
	 */
	int categoryId = -1;

	private void refreshHeader() {
		TextView jieRiNameView = (TextView) this
				.findViewById(R.id.TV_JieRiName);
		TextView dateView = (TextView) this.findViewById(R.id.TV_Date);
		TextView dayCountView = (TextView) this.findViewById(R.id.TV_DayCount);
		ImageView iconView = (ImageView) this.findViewById(R.id.IV_JirRiImg);
		RemindEntity nextRemind = null;
		// With no reminders the header views keep whatever they held.
		if (reminds != null && reminds.size() > 0) {
			Collections.sort(reminds, remindComparator);
			nextRemind = (RemindEntity) reminds.get(0);
			// A pinned reminder wins over the soonest one: the first pinned entry in sorted order
			// is used, and otherwise index 0 after sorting.
			for (RemindEntity e : (ArrayList<RemindEntity>) reminds) {
				if (e.isOnTop()) {
					nextRemind = e;
					break;
				}
			}
			jieRiNameView.setText(nextRemind.getTitle() +" 还有");
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date d1 = sdf.parse(nextRemind.computeNextDate());
				String weekday = this.getResources().getStringArray(
						R.array.week_name_list)[d1.getDay()];
				long passedDays = RemindUtil.daysBetween(nextRemind
						.computeNextDate());
				dayCountView.setText("" + passedDays);
				// dateView gets the yyyy-MM-dd string as is, plus the weekday name indexed by
				// getDay, where 0 is Sunday.
				dateView.setText(nextRemind.computeNextDate() + " "
						+ weekday);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			iconView.setImageResource(iconResIds[nextRemind.getType()]);
		}
	}

	final void updateTabs(int curTab) {
		LinearLayout[] groups = new LinearLayout[] {
				(LinearLayout) this.findViewById(R.id.LL_All),
				(LinearLayout) this.findViewById(R.id.LL_Holiday),
				(LinearLayout) this.findViewById(R.id.LL_Birthday),
				(LinearLayout) this.findViewById(R.id.LL_Memorial) };
		ImageView[] ivs = new ImageView[] {
				(ImageView) this.findViewById(R.id.IV_All),
				(ImageView) this.findViewById(R.id.IV_Holiday),
				(ImageView) this.findViewById(R.id.IV_Birthday),
				(ImageView) this.findViewById(R.id.IV_Memorial) };

		int[] cImageIds = new int[] { R.drawable.system_show_cell_icon_style_allday,
				R.drawable.system_show_cell_icon_style_holiday,
				R.drawable.system_show_cell_icon_style_birthday,
				R.drawable.system_show_cell_icon_style_memorial };
		int[] sImageIds = new int[] { R.drawable.system_style_icon_allday,
				R.drawable.system_style_icon_holiday,
				R.drawable.system_style_icon_birthday,
				R.drawable.system_style_icon_memorial };

		TextView[] tvs = new TextView[] {
				(TextView) this.findViewById(R.id.TV_All),
				(TextView) this.findViewById(R.id.TV_Holiday),
				(TextView) this.findViewById(R.id.TV_Birthday),
				(TextView) this.findViewById(R.id.TV_Memorial) };

		for (int i = 0; i < groups.length; i++) {
			// Tab index i is the category plus one: -1 lights the All tab at 0, 0 the holiday tab,
			// and 1 the birthday tab at 2. The chosen tab gets the button background, its
			// alternate icon and orange text; the others lose their background and get dark text.
			if (curTab + 1 == i) {
				groups[i]
						.setBackgroundResource(R.drawable.system_style_button_background);
				ivs[i].setImageResource(cImageIds[i]);
				tvs[i].setTextColor(Color.parseColor("#F57211"));

			} else {
				groups[i].setBackgroundResource(0);
				ivs[i].setImageResource(sImageIds[i]);
				tvs[i].setTextColor(Color.parseColor("#24282B"));
			}

		}
	}

	final void filterReminds(int type, ArrayList rs) {
		filteredReminds.clear();
		for (RemindEntity e : (ArrayList<RemindEntity>) rs) {
			// Type -1 keeps every entry; any other type keeps only entries whose getType equals
			// it.
			if (type == -1) {
				filteredReminds.add(e);
				continue;
			}
			if (type == e.getType()) {
				filteredReminds.add(e);
			}
		}
		Collections.sort(filteredReminds, remindComparator);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A modify result always drops selectedRemind and re-adds the returned reminder at the
		// front only when one came back. The front position does not set display order, since
		// filterReminds and refreshHeader both sort.
		if (requestCode == modifyRequestCode && resultCode == RESULT_OK) {
			RemindEntity modifiedRemind = data.getParcelableExtra("modifiedremind");
			reminds.remove(selectedRemind);
			if (modifiedRemind != null) {
				Log.d("tt", "Reminds:modifiedRemind=" + modifiedRemind.toString());
				reminds.add(0, modifiedRemind);
			}
		}else if(requestCode == addRequestCode && resultCode == RESULT_OK){
			// The added reminder is inserted at the front and then sorted into place by the
			// refilter below.
			RemindEntity addedRemind = data.getParcelableExtra("addedremind");
			reminds.add(0, addedRemind);
		}
		// Runs for every result, cancelled or not, so the list and header stay in step with
		// categoryId.
		filterReminds(categoryId, reminds);
		adapter.notifyDataSetChanged();
		refreshHeader();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.reminds);

		ListView listView = (ListView) this.findViewById(R.id.LV_JieRiList);
		reminds = new ArrayList();

		filteredReminds = new ArrayList();

		DataStore db = new DataStore();

		List remindDefaults = db.loadDefaultReminds(this);
		List remindList = db.loadReminds(this);
		for (RemindEntity r : (List<RemindEntity>) remindDefaults) {
			try {
				// Defaults whose next date has already passed are dropped, so a count of -5 skips
				// that entry, and a date that fails to parse is skipped too; stored reminders are
				// all kept.
				if (RemindUtil.daysBetween(r.computeNextDate()) >= 0) {
					reminds.add(r);
				}
			} catch (ParseException e) {

			}
		}
		if (remindList != null)
			reminds.addAll(remindList);

		// Starts with every reminder, matching the -1 initial categoryId.
		filterReminds(-1, reminds);

		adapter = new RemindListAdapter(this, this, filteredReminds);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RemindsItemClickListener(this));

		refreshHeader();

		TopBar topSearchBar = (TopBar) this.findViewById(R.id.main_topSearchBar);
		topSearchBar.setListener(new RemindsNavigationListener(this));

		LinearLayout allLayout = (LinearLayout) this.findViewById(R.id.LL_All);
		allLayout.setOnClickListener(new FilterAllClickListener(this));
		LinearLayout holidayLayout = (LinearLayout) this
				.findViewById(R.id.LL_Holiday);
		holidayLayout.setOnClickListener(new FilterFirstClickListener(this));
		LinearLayout birthdayLayout = (LinearLayout) this
				.findViewById(R.id.LL_Birthday);
		birthdayLayout.setOnClickListener(new FilterSecondClickListener(this));
		LinearLayout memorialLayout = (LinearLayout) this
				.findViewById(R.id.LL_Memorial);
		memorialLayout.setOnClickListener(new FilterThirdClickListener(this));

	}

}
