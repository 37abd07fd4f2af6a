/*
 * Callbacks for an edit bar's action click and for entering or leaving edit mode.
 */
package app.evtavia;

import android.view.View;

public interface EditBarListener
{
	abstract public void onActionClick(View v);
	
	abstract public void onEditModeChanged(View v, boolean isEditMode);
}
