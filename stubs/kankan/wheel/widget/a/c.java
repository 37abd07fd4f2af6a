// Stand-in for the wheel picker library: written for this app from its callers (the date pickers).
package kankan.wheel.widget.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Wheel adapter over a String array: each item is the given layout with its text set. */
public class c {
	private final Context context;
	private final String[] items;
	private int layoutId;
	private int textId;

	public c(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	/** Sets the item layout. */
	public void a(int layoutId) {
		this.layoutId = layoutId;
	}

	/** Sets the id of the TextView in the item layout. */
	public void b(int textId) {
		this.textId = textId;
	}

	public int count() {
		return items.length;
	}

	/** Gives the view of item index, reusing convertView when there is one. */
	public View itemView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(layoutId, parent, false);
			if (view.getLayoutParams() == null) {
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		((TextView) view.findViewById(textId)).setText(items[index]);
		return view;
	}
}
