/*
 * Waits for the loading screen, then checks that the menu comes over six seconds later and that,
 * with no banner ad, the built-in banner image is in use and drawn at the top.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.P4.essentials.DashboardCanvas;
import com.P4.essentials.LoadingCanvas;
import com.P4.essentials.Midlet;

public class StartTest {

	@Test
	public void loadingScreenThenMenuWithTheBuiltInBanner() throws Exception {
		Host.start();
		Host.waitFor(() -> Host.current() instanceof LoadingCanvas);
		long started = System.currentTimeMillis();
		Host.menu();
		assertTrue(System.currentTimeMillis() - started > 6000);
		assertSame(DashboardCanvas.adBannerImage, Midlet.adImgV);
		Host.waitFor(() -> Host.pixel(120, 25) == Host.BANNER);
	}
}
