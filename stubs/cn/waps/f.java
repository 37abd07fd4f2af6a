/*
 * Stand-in for the callback of the cn.waps ad, points and online-parameter service, written for
 * this app from its callers. The real service is not rebuilt.
 */
package cn.waps;

public interface f {

	/** Points were read or spent: the currency's name and the points now held. */
	void a(String currencyName, int points);

	/** Reading or spending points failed. */
	void a(String error);
}
