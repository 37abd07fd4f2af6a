/*
 * Confirms spending points on ad removal: sets requestType to 1 and shows a non-cancelable
 * progress dialog in syncDialog so AdRemoveHandler can dismiss it. It then calls a with 50, the
 * cost named in the confirmation text, and the activity.
 */
package app.evtavia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

class AdRemoveConfirmListener implements
		DialogInterface.OnClickListener {
	final AdRemoveHandler handler;

	AdRemoveConfirmListener(AdRemoveHandler handler) {
		this.handler=handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.requestType = 1;
		handler.activity.syncDialog = ProgressDialog.show(handler.activity, "提示", "开启中...",
				true);
		handler.activity.syncDialog.setCancelable(false);
		cn.waps.c.a((Context) handler.activity).a(50,handler.activity);
	}
}
