/*
 * Stand-in for the ad SDK, which can't be had: no ad server is reached, so no banner ad ever
 * comes.
 */
package unnamed;

/**
 * A banner ad: load() tells its listener whether one came.
 */
public class AdBanner {

	/** True once an ad has come and can be shown. */
	public boolean adReady = false;

	private AdListener listener;

	public AdBanner(AdListener listener) {
		this.listener = listener;
	}

	/** Asks for a banner; with no ad server none comes. */
	public void load() {
		listener.vservAdFailed(this);
	}

	/** Shows the ad that came; there is none. */
	public void showAd() {
	}

	/** "image" or "text" for an ad that came; null, since none does. */
	public String getType() {
		return null;
	}

	/** The ad's Image or String; null, since none comes. */
	public Object getContent() {
		return null;
	}
}
