/*
 * Stand-in for the ad SDK, which can't be had: no ad server is reached. Only the members that
 * the game calls are here.
 */
package unnamed;

/**
 * Told whether a banner ad came.
 */
public interface AdListener {

	void vservAdReceived(Object ad);

	void vservAdFailed(Object ad);
}
