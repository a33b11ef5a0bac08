/*
 * Stand-in for the ad SDK, which can't be had: no ad server is reached, so there is never an ad
 * to show and the request goes on at once.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Asks for a full-screen ad at the place that "showAt" names, then hands back to the app.
 */
public class AdZoneRequest {

	public AdZoneRequest(MIDlet midlet, Hashtable settings) {
		Object showAt = settings.get("showAt");
		if ("start".equals(showAt)) {
			((ScreenListener) midlet).constructorMainApp();
			((ScreenListener) midlet).startMainApp();
		} else if ("mid".equals(showAt)) {
			((ScreenListener) midlet).resumeMainApp();
		} else if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
