/*
 * Focuses the title field and toggles the soft keyboard; because the call toggles, a tap while the
 * keyboard is shown can hide it instead.
 */
package app.evtavia;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RemindTitleFocusListener implements View.OnClickListener {
	final EditRemindActivity activity;

	RemindTitleFocusListener(EditRemindActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.titleEdit.requestFocus();
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);   
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
