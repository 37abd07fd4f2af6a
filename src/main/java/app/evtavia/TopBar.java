/*
 * Title bar view inflated from a layout. The constructor wires the home and search buttons to
 * click listeners that receive this bar, then reads the title, both labels and two visibility
 * flags from XML attributes. The listener passed to setListener is kept in a package-visible field
 * so those handlers can reach it.
 */
package app.evtavia;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBar extends LinearLayout {
	/**
	 * Null until setListener runs.
	 */
	TopBarListener listener;
	private RelativeLayout homeButton;
	private TextView homeText;
	private RelativeLayout searchButton;
	private TextView searchText;
	private TextView titleText;

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.topbar, this, true);
		homeButton = (RelativeLayout) this.findViewById(R.id.bt_home);
		homeButton.setOnClickListener(new TopBarBackClickListener(this));
		searchButton = (RelativeLayout) this.findViewById(R.id.bt_search);
		searchButton.setOnClickListener(new TopBarActionClickListener(this));

		// Attributes are read by index into StyleableIds.topBarAttrIds. Both buttons stay hidden
		// when their flag is absent.
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.topBarAttrIds);
		Boolean showHome = a.getBoolean(9, false);
		Boolean showSearch = a.getBoolean(10, false);

		String homeStr = a.getString(5);
		homeText = (TextView) findViewById(R.id.bt_home_txt);
		homeText.setText(homeStr);

		String searchStr = a.getString(8);
		searchText = (TextView) findViewById(R.id.bt_search_txt);
		searchText.setText(searchStr);

		String title = a.getString(0);
		titleText = (TextView) findViewById(R.id.TV_Title);
		titleText.setText(title);

		// Recycled only after every attribute value has been read, since the array must not be
		// used after recycling.
		a.recycle();

		if (!showHome) {
			// INVISIBLE rather than GONE keeps the hidden button's space in the layout.
			homeButton.setVisibility(View.INVISIBLE);
		}
		if (!showSearch) {
			searchButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setListener(TopBarListener l) {
		listener = l;
	}

}
