/*
 * Two downs and fire on the menu raise the Leave Game? alert; No goes back to the menu, and fire
 * again, then Yes, ends the MIDlet, whose context MIDletBridge then drops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.P4.essentials.DashboardCanvas;

public class ExitTest {

	@Test
	public void exitAsksThenNoReturnsAndYesEnds() throws Exception {
		Host.menu();
		Host.keys(-2, -2, -5);
		Host.waitFor(() -> Host.current() instanceof Alert);
		assertEquals("Leave Game?", Host.current().getTitle());
		Host.command("No");
		Host.waitFor(() -> Host.current() instanceof DashboardCanvas);

		// After No the exit slot is still selected, so fire alone raises the alert again.
		Host.keys(-5);
		Host.waitFor(() -> Host.current() instanceof Alert);
		Host.command("Yes");
		Host.waitFor(() -> MIDletBridge.getMIDletContext(Host.midlet) == null);
	}
}
