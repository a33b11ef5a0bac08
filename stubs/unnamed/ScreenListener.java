/*
 * Stand-in for the ad SDK, which can't be had: no ad server is reached. Only the members that
 * the game calls are here.
 */
package unnamed;

/**
 * Called by the SDK once a full-screen ad is over.
 */
public interface ScreenListener {

	/** After the start ad, before startMainApp: builds the app. */
	void constructorMainApp();

	/** After the start ad: shows the app. */
	void startMainApp();

	/** After the mid-game ad: brings back the screen it covered. */
	void resumeMainApp();
}
