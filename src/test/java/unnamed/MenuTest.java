package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import com.P4.essentials.DashboardCanvas;
import com.P4.essentials.GameCanvas;
import com.P4.essentials.Midlet;

public class MenuTest {

	private Midlet midlet;

	@Before
	public void showMenu() throws Exception {
		Host.menu();
		midlet = Host.midlet;
		// Shows the menu afresh so each test begins with Play selected, whatever an earlier test
		// left.
		midlet.showMenu();
		Host.waitFor(() -> Host.pixel(120, 90) == Host.PLAY_SELECTED);
	}

	@Test
	public void upAndDownWrapThroughTheSevenSlots() throws Exception {
		// up from the top banner wraps to the bottom one
		Host.keys(-1, -1);
		Host.waitFor(() -> Host.pixel(120, 268) == Host.SELECTOR);
		assertFalse(Host.pixel(120, 90) == Host.PLAY_SELECTED);
		// down from the bottom banner wraps to the top one, and on to Play
		Host.keys(-2, -2);
		Host.waitFor(() -> Host.pixel(120, 90) == Host.PLAY_SELECTED);
	}

	@Test
	public void togglesTurnMusicAndSoundOffAndOn() throws Exception {
		// the right toggle: sound off, and a key plays no click
		Host.keys(-2, -2, -2, -2, -5);
		assertFalse(AudioSettings.isSoundOn());
		Host.waitFor(() -> Host.pixel(220, 245) == Host.TOGGLE_OFF_SELECTED);
		// Cleared so that a sound set by the next key proves that key clicked.
		midlet.objsound.sound = null;
		Host.keys(-1);
		assertNull(midlet.objsound.sound);
		// the left toggle: music off, and Play starts none
		Host.keys(-5);
		assertFalse(AudioSettings.isMusicOn());
		Host.waitFor(() -> Host.pixel(20, 245) == Host.TOGGLE_OFF_SELECTED);
		// Three ups go from the left toggle back to Play.
		Host.keys(-1, -1, -1, -5);
		Host.waitFor(() -> Host.current() instanceof GameCanvas);
		assertNull(midlet.objsound.music);
		// Key 48 starts the round and -7 leaves it, back to the menu.
		Host.keys(48, -7);
		Host.menu();
		// both back on: the click and the music play again
		Host.keys(-2, -2, -2, -5, -2, -5, -1);
		assertTrue(AudioSettings.isMusicOn() && AudioSettings.isSoundOn());
		assertNotNull(midlet.objsound.sound);
		midlet.objsound.play(2);
		assertNotNull(midlet.objsound.music);
		// Stopped so this music does not carry into later tests.
		midlet.objsound.stop();
	}

	@Test
	public void infoScrollsAndTheSoftKeyOrBackButtonReturns() throws Exception {
		Host.keys(-2, -5);
		Host.waitFor(() -> Host.pixel(120, 200) == Host.INFO);
		// the image starts half a screen down and scrolls up
		assertEquals(0, Host.pixel(120, 130));
		Host.waitFor(() -> Host.pixel(120, 130) == Host.INFO);
		Host.keys(-7);
		Host.waitFor(() -> Host.pixel(120, 90) == Host.PLAY_SELECTED);

		Host.keys(-2, -5);
		Host.waitFor(() -> Host.pixel(120, 200) == Host.INFO);
		// a tap above the back button stays; a tap on it returns
		Host.tap(215, 225);
		// Gives time for a wrong return to show before checking that Info is still up.
		Thread.sleep(300);
		assertEquals(Host.INFO, Host.pixel(120, 200));
		Host.tap(215, 255);
		Host.waitFor(() -> Host.pixel(120, 90) == Host.PLAY_SELECTED);
	}

	@Test
	public void aBannerAdReplacesTheBuiltInBannerUntilOneFails() throws Exception {
		final Image ad = Image.createImage(240, 50);
		Graphics g = ad.getGraphics();
		g.setColor(0x102030);
		g.fillRect(0, 0, 240, 50);
		// Calls the listener directly, since the stubbed ad SDK never delivers an ad.
		midlet.vservAdReceived(new AdBanner(midlet) {
			public String getType() {
				return "image";
			}

			public Object getContent() {
				return ad;
			}
		});
		// y 25 and y 300 lie in the top and bottom banner strips, so both must show the ad.
		Host.waitFor(() -> Host.pixel(120, 25) == 0x102030 && Host.pixel(120, 300) == 0x102030);
		midlet.vservAdFailed(midlet.vservAdBanner);
		// A failed ad puts the built-in banner image back.
		assertEquals(DashboardCanvas.adBannerImage, Midlet.adImgV);
		Host.waitFor(() -> Host.pixel(120, 25) == Host.BANNER);
	}
}
