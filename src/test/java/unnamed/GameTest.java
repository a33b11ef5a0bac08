/*
 * Plays rounds on the shared emulator and checks them by GameCanvas.state, GameLogic's fields and
 * the colour at the screen's middle. Tests set those fields directly to force a point or a catch
 * instead of steering.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

import com.P4.essentials.DashboardCanvas;
import com.P4.essentials.GameCanvas;

public class GameTest {

	// colours of the overlay images at the middle of the screen
	private static final int READY = 0xC8C828;
	private static final int PAUSE = 0x787878;
	private static final int LEVEL_UP = 0x28C8C8;
	private static final int GAME_OVER = 0xC82828;

	private GameLogic logic;

	/** Goes back to the menu if a round is on, then presses fire on Play. */
	@Before
	public void play() throws Exception {
		Host.start();
		Host.waitFor(() -> Host.current() instanceof DashboardCanvas || Host.current() instanceof GameCanvas);
		// The emulator lasts the whole JVM, so a round left by an earlier test is ended with key
		// 48 and the right soft key first.
		if (Host.current() instanceof GameCanvas) {
			Host.keys(48, -7);
		}
		Host.menu();
		Host.keys(-5);
		Host.waitFor(() -> Host.current() instanceof GameCanvas);
		// gameLogic is private to GameCanvas, so reflection fetches it; the tests then read and
		// write its package-private fields.
		Field field = GameCanvas.class.getDeclaredField("gameLogic");
		field.setAccessible(true);
		logic = (GameLogic) field.get(Host.current());
	}

	@Test
	public void playShowsTheReadyImageWithMusicUntilAKey() throws Exception {
		assertEquals(GameCanvas.STATE_INIT, GameCanvas.state);
		Host.waitFor(() -> Host.pixel(120, 160) == READY);
		assertNotNull(Host.midlet.objsound.music);
		Host.keys(48);
		assertEquals(GameCanvas.STATE_MUSIC, GameCanvas.state);
		Host.waitFor(() -> Host.pixel(120, 100) != READY);
	}

	@Test
	public void aHeldKeyOrTouchMovesThePlayerInsideThePlayArea() throws Exception {
		Host.keys(48);
		Host.display().keyPressed(Canvas.KEY_NUM4);
		// On the 240-wide screen the player starts at x (240 - 12) / 2 = 114 and moves 4 pixels a
		// tick.
		Host.waitFor(() -> logic.playerX < 80);
		Host.display().keyReleased(Canvas.KEY_NUM4);
		assertStill();
		// a touch above the middle steers up, to the top banner strip and no further
		Host.display().pointerPressed(120, 60);
		Host.waitFor(() -> logic.playerY == DashboardCanvas.bottomBarHeight);
		Thread.sleep(200);
		assertEquals(DashboardCanvas.bottomBarHeight, logic.playerY);
		Host.display().pointerReleased(120, 60);
		// a touch right of the middle steers right until it is released
		Host.display().pointerPressed(220, 160);
		Host.waitFor(() -> logic.playerX > 100);
		Host.display().pointerReleased(220, 160);
		assertStill();
	}

	private void assertStill() throws Exception {
		// settle makes sure the release was handled, so an unchanged position over 300 ms means
		// the direction went back to none.
		Host.settle();
		int x = logic.playerX;
		int y = logic.playerY;
		Thread.sleep(300);
		assertEquals(x, logic.playerX);
		assertEquals(y, logic.playerY);
	}

	@Test
	public void fivePointsBringLevelUpThenTheBillboardPausesUntilFire() throws Exception {
		Host.keys(48);
		// A target on the player makes the next step score a point and move the target.
		logic.targetX = logic.playerX;
		logic.targetY = logic.playerY;
		Host.waitFor(() -> logic.score == 1);
		// From 4 the next point gives 5, a multiple of POINTS_PER_LEVEL, so the level rises and
		// the state goes to STATE_MID.
		logic.score = 4;
		logic.targetX = logic.playerX;
		logic.targetY = logic.playerY;
		Host.waitFor(() -> logic.level == 2 && GameCanvas.state == GameCanvas.STATE_MID);
		Host.waitFor(() -> Host.pixel(120, 160) == LEVEL_UP);
		Host.waitFor(() -> GameCanvas.state == GameCanvas.STATE_PAUSE);
		Host.waitFor(() -> Host.pixel(120, 160) == PAUSE);
		assertNull(Host.midlet.objsound.music);
		Host.keys(-5);
		assertEquals(GameCanvas.STATE_MUSIC, GameCanvas.state);
		assertNotNull(Host.midlet.objsound.music);
	}

	@Test
	public void theChaserEndsTheRoundAndFireStartsANewOne() throws Exception {
		Host.keys(48);
		// A non-zero score lets the reset to 0 after fire show; a chaser on the player stays put,
		// as it only closes the gap.
		logic.score = 3;
		logic.chaserX = logic.playerX;
		logic.chaserY = logic.playerY;
		Host.waitFor(() -> GameCanvas.state == GameCanvas.STATE_GAMEOVER);
		Host.waitFor(() -> Host.pixel(120, 160) == GAME_OVER);
		Host.keys(-5);
		assertEquals(GameCanvas.STATE_INIT, GameCanvas.state);
		assertEquals(0, logic.score);
	}

	@Test
	public void aBannerFocusPausesAndTheSoftKeyOrBackButtonLeaves() throws Exception {
		// Key 48 leaves the ready image, then up moves the focus onto a banner.
		Host.keys(48, -1);
		assertEquals(GameCanvas.STATE_PAUSE, GameCanvas.state);
		Host.waitFor(() -> Host.pixel(120, 160) == PAUSE);
		assertNull(Host.midlet.objsound.music);
		Host.keys(-2);
		assertEquals(GameCanvas.STATE_MUSIC, GameCanvas.state);
		assertNotNull(Host.midlet.objsound.music);
		Host.keys(-7);
		Host.menu();

		Host.keys(-5, 48);
		Host.waitFor(() -> Host.current() instanceof GameCanvas);
		// A tap where the back button sits leaves the round for the menu.
		Host.tap(215, 255);
		Host.menu();
	}
}
