/*
 * Records the tapped list entry as selectedSms before opening dialog 1, so the menu handler can
 * read it; when ads are not hidden it also calls c.a(activity).j(activity).
 */
package app.evtavia;

import android.view.View;
import android.widget.AdapterView;

import app.entity.NoteEntity;
import cn.waps.c;

class SmsListItemClickListener implements AdapterView.OnItemClickListener
{
	final SmsListActivity activity;
	
	SmsListItemClickListener(SmsListActivity a)
	{
		this.activity = a;
	}
	
	public void onItemClick(AdapterView av, View v, int index,long arg3)
	{
		activity.selectedSms = (NoteEntity) activity.smsList.get(index);
		
		activity.showDialog(1);
		
		if(!activity.adInfo.isHideAD())
		{
			c.a(activity).j(activity);
		}
	}
}
