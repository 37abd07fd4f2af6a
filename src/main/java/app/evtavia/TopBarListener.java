/*
 * Callbacks for the two top bar buttons, action and back.
 */
package app.evtavia;

public interface TopBarListener
{
	abstract public void onActionClick();
	
	abstract public void onBackClick();
}
