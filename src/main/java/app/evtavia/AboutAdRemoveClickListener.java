/*
 * Handles the about screen's remove-ads button: if ads are already hidden it shows when removal
 * took effect, otherwise it sets updateMode to 0, opens a wait dialog and hands the activity to
 * c.a(...).a(...).
 */
package app.evtavia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import cn.waps.c;

class AboutAdRemoveClickListener implements View.OnClickListener
{
	final AboutActivity activity;
	
	AboutAdRemoveClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		if(activity.settings.isHideAD())
		{
    		new AlertDialog.Builder(activity)
    		.setMessage("广告移除功能已启用：\n生效日期"+activity.settings.getRemoveAdDate()+"，有效期一个月。")
    		.setPositiveButton("知道了", null)
    		.show(); 		
		}
		else
		{
    		activity.updateMode = 0;
    		activity.waitDialog = ProgressDialog.show(activity, "提示", "请稍后...", true);
    		// Back cannot dismiss the wait dialog.
    		activity.waitDialog.setCancelable(false);
			c.a((Context) activity).a((cn.waps.f) activity);
		}
	}
}
