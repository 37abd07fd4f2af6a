/*
 * Callback given the toggled switch and whether it is now on.
 */
package app.evtavia;

public interface SwitchListener
{
	abstract public void onToggled(Object v, boolean isOpen);
}
