/*
 * Title bar with left and right buttons. The constructor inflates its layout, attaches listeners
 * that receive this bar to both buttons, and reads a single flag to decide whether the left button
 * shows. That flag is index 9 of the same attribute array TopBar uses.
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

public class TopEditBar extends LinearLayout {
	EditBarListener listener;
	private RelativeLayout leftButton;
	private RelativeLayout rightButton;
	/**
	 * Package-visible together with rightText and titleText, so other classes in the package, such
	 * as the click listeners, can read and change them.
	 */
	boolean editMode = false;
	TextView rightText;
	TextView titleText;

	public TopEditBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.topeditbar, this, true);
		leftButton = (RelativeLayout) this.findViewById(R.id.bt_left);
		leftButton.setOnClickListener(new TopEditBarActionClickListener(this));
		rightButton = (RelativeLayout) this.findViewById(R.id.bt_right);
		rightText = (TextView) this.findViewById(R.id.bt_right_txt);
		titleText = (TextView)findViewById(R.id.titletxt);
		
		rightButton.setOnClickListener(new TopEditModeClickListener(this));
		
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.topBarAttrIds);
		Boolean showLeft = a.getBoolean(9, false);
		a.recycle();
		if (!showLeft) {
			leftButton.setVisibility(View.INVISIBLE);
		}
	}



	public void setListener(EditBarListener l) {
		listener = l;
	}

}
