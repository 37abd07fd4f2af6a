package app.evtavia;

class SmsListStateListener implements ListStateCallback
{
	final SmsListActivity activity;
	
	SmsListStateListener(SmsListActivity a)
	{
		this.activity = a;
	}	
	
	@Override
	public void onOpen()
	{
		
	}

	@Override
	public void onClose()
	{
		activity.finish();
	}
}
