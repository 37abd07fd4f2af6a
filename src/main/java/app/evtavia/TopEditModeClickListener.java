/*
 * Toggles the edit bar between edit and normal mode, swapping the title and right-button texts,
 * then tells the listener the new mode.
 */
package app.evtavia;

import android.view.View;

class TopEditModeClickListener implements View.OnClickListener
{
	final TopEditBar bar;

	TopEditModeClickListener(TopEditBar b)
	{
		this.bar = b;
	}

	@Override
	public void onClick(View v)
	{
		// With no listener the mode is left unchanged, not just unreported.
		if (bar.listener != null)
		{
			bar.editMode = !bar.editMode;

			if (bar.editMode)
			{
				bar.titleText.setText("删除");
				bar.rightText.setText("完成");
			}
			else
			{
				bar.titleText.setText("我的收藏");
				bar.rightText.setText("编辑");
			}

			bar.listener.onEditModeChanged(v, bar.editMode);
		}
	}
}
