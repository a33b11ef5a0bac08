/*
 * A TimerTask run on the timer's thread, holding the loading, menu and game screens given at
 * construction; each run compares Midlet.PRESENT with the three page constants and does nothing
 * when none match.
 */
package unnamed;

import java.util.TimerTask;

import com.P4.essentials.DashboardCanvas;
import com.P4.essentials.GameCanvas;
import com.P4.essentials.LoadingCanvas;
import com.P4.essentials.Midlet;

/**
 * Each run repaints the screen that Midlet.PRESENT names.
 */
public class GameTimerTask extends TimerTask {

	private LoadingCanvas loadingScreen;
	private DashboardCanvas menuScreen;
	private GameCanvas gameScreen;

	public GameTimerTask(Midlet midlet, LoadingCanvas loadingScreen, DashboardCanvas menuScreen, GameCanvas gameScreen) {
		this.loadingScreen = loadingScreen;
		this.menuScreen = menuScreen;
		this.gameScreen = gameScreen;
	}

	public void run() {
		if (Midlet.PRESENT == Midlet.LOADING_PAGE) {
			loadingScreen.repaint();
			// serviceRepaints blocks until the queued repaint has been painted, so the frame is
			// finished before the next run.
			loadingScreen.serviceRepaints();
		} else if (Midlet.PRESENT == Midlet.MENU_PAGE) {
			menuScreen.flushScreen();
		} else if (Midlet.PRESENT == Midlet.GAME_PAGE) {
			gameScreen.refresh();
		}
	}
}
