/*
 * Stand-in for the ad SDK, which can't be had: no ad server is reached.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Would report the app's start to the ad server; with none, it does nothing.
 */
public class AppLauncher {

	public AppLauncher(MIDlet midlet, Hashtable settings) {
	}
}
