package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.ui.CommandUI;

import com.P4.essentials.DashboardCanvas;
import com.P4.essentials.Midlet;

/**
 * Starts the game in the headless emulator, one per JVM, and plays keys and taps on it.
 */
final class Host {

	// colours of the placeholder images, as the screen shows them
	static final int BANNER = 0xE67814;
	static final int PLAY_SELECTED = 0x78E678;
	static final int INFO = 0x3C3C5A;
	static final int TOGGLE_OFF_SELECTED = 0xFF6464;
	static final int SELECTOR = 0xFFE600;

	static Midlet midlet;

	static interface Condition {
		boolean holds() throws Exception;
	}

	/** Starts the MIDlet, once. */
	static void start() {
		// One MIDlet per JVM: later calls reuse it, so tests share its state and start from
		// wherever the last one left it.
		if (midlet == null) {
			// A 240 x 320 screen, which all the tests' pixel positions assume. The system class
			// loader lets the tests read the same static fields the game uses.
			Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "com.P4.essentials.Midlet"});
			midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		}
	}

	/** Starts the MIDlet and waits past the loading screen for the menu. */
	static void menu() throws Exception {
		start();
		waitFor(() -> current() instanceof DashboardCanvas);
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static void waitFor(Condition condition) throws Exception {
		// Polls every 20 ms for up to 15 s, then fails with "timed out".
		long end = System.currentTimeMillis() + 15000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Presses and releases the keys, each once, and lets the screen handle them. */
	static void keys(int... codes) throws Exception {
		for (int code : codes) {
			// Each code is pressed and released, so no key stays held after this call.
			display().keyPressed(code);
			display().keyReleased(code);
		}
		settle();
	}

	/** Waits until the emulator has handled the events sent so far. */
	static void settle() throws Exception {
		CountDownLatch handled = new CountDownLatch(1);
		// callSerially runs the countdown in the event sequence after the events already queued,
		// so the latch shows they were handled.
		Display.getDisplay(midlet).callSerially(handled::countDown);
		assertTrue("timed out", handled.await(15, TimeUnit.SECONDS));
	}

	/** Gives the current screen's command of that label, as a soft key would. */
	static void command(String label) throws Exception {
		// Every command with the label is fired; none is fired, with no failure, when no label
		// matches.
		for (Object command : display().getCurrentUI().getCommandsUI()) {
			Command each = ((CommandUI) command).getCommand();
			if (each.getLabel().equals(label)) {
				display().commandAction(each, current());
			}
		}
	}

	static void tap(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** The colour shown at x, y, as 0xRRGGBB. */
	static int pixel(int x, int y) {
		int[] rgb = new int[1];
		DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so the value compares with plain 0xRRGGBB constants.
		return rgb[0] & 0xFFFFFF;
	}
}
