/*
 * Flips the switch's checked flag, redraws the slider, then reports the new state to the listener
 * if one is set.
 */
package app.evtavia;

import android.util.Log;
import android.view.View;

class SwitchClickListener implements View.OnClickListener
{
	final SwitchButton button;
	
	SwitchClickListener(SwitchButton b)
	{
		this.button = b;
	}
	
	public void onClick(View v)
	{
		button.checked = !button.checked;
		
		Log.d("tt", "opened=" + button.checked);
		
		button.updateSlider();
		
		if(button.listener != null)
		{
			button.listener.onToggled(button, button.checked);
		}
	}
}
