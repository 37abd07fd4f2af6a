package app.evtavia;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A two-state switch whose slider image sits left when unchecked and right when checked.
 */
public class SwitchButton extends LinearLayout {
	public SwitchButton(Context context, AttributeSet as) {

		super(context, as);
		LayoutInflater.from(context).inflate(R.layout.bt_switch, this, true);

		RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.rootbar);
		rl.setOnClickListener(new SwitchClickListener(this));

		TypedArray a = context.obtainStyledAttributes(as,
				StyleableIds.switchButtonAttrIds);
		// Indices follow the order of StyleableIds.switchButtonAttrIds: 0 is the on text, 1 the
		// off text, 2 the initial checked state (false if absent).
		checked = a.getBoolean(2, false);

		String on = a.getString(0);
		String off = a.getString(1);

		onTextView = (TextView) this.findViewById(R.id.TV_On);
		onTextView.setText(on);
		offTextView = (TextView) this.findViewById(R.id.TV_Off);
		offTextView.setText(off);

		// Every attribute is read before the TypedArray is recycled.
		a.recycle();

		updateSlider();

	}

	private TextView onTextView;
	private TextView offTextView;

	SwitchListener listener;
	boolean checked = false;

	final void updateSlider() {
		ImageView iv = (ImageView) this.findViewById(R.id.bt_slider);
		RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) iv
				.getLayoutParams();
		if (checked) {
			// In addRule, 0 clears a rule and TRUE sets it. Both rules are written each time so the
			// previous alignment never lingers.
			ll.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

		} else {
			ll.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		}
		iv.setLayoutParams(ll);
	}

	public void setListener(SwitchListener l) {
		listener = l;
	}

	/**
	 * The listener is notified on every call, even when the value does not change.
	 */
	public void setChecked(boolean b) {
		checked = b;
		updateSlider();
		if (listener != null) {
			listener.onToggled(this, checked);
		}
	}

	public boolean isChecked() {
		return checked;
	}

}
