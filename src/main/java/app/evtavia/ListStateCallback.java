package app.evtavia;

public interface ListStateCallback
{
	abstract public void onOpen();
	
	abstract public void onClose();
}
