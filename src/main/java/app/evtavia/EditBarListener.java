package app.evtavia;

import android.view.View;

public interface EditBarListener
{
	abstract public void onEditClick(View v);
	
	abstract public void onEditModeChanged(View v, boolean isEditMode);
}
