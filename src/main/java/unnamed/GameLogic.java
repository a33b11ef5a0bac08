package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import com.P4.essentials.DashboardCanvas;
import com.P4.essentials.GameCanvas;

/**
 * A round: the player runs for the target while the chaser runs for the player. Each point
 * moves the target, every POINTS_PER_LEVEL points the level and the chaser's speed go up, and
 * the chaser reaching the player ends the round.
 */
public class GameLogic {

	// side of the player, the target and the chaser
	private static final int SIZE = 12;
	private static final int PLAYER_SPEED = 4;
	private static final int POINTS_PER_LEVEL = 5;
	// the level_up image shows this many ticks, about two seconds at 50 ms a tick
	private static final int LEVEL_UP_TICKS = 40;

	private GameCanvas canvas;
	public KeyHandler touchControl = new KeyHandler();
	private Random random = new Random();
	int score;
	int level;
	int playerX;
	int playerY;
	int chaserX;
	int chaserY;
	int targetX;
	int targetY;
	private int levelUpTicks;

	public GameLogic(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void start() {
		score = 0;
		level = 1;
		// Centres the player in the play area; on a 240-wide screen x is (240 - 12) / 2 = 114.
		playerX = (GraphicsUtil.screenWidth - SIZE) / 2;
		playerY = (top() + bottom() - SIZE) / 2;
		placeChaser();
		placeTarget();
		// Clears any direction still held from before, so a new round starts with the player
		// still.
		KeyHandler.direction = KeyHandler.NONE;
	}

	/**
	 * Called on every tick: plays one step while the game is playing, ends the level_up pause,
	 * then draws.
	 */
	public void draw(Graphics g) {
		// Only the playing state moves anything; every other state redraws the same frozen
		// positions.
		if (GameCanvas.state == GameCanvas.STATE_MUSIC) {
			step();
		} else if (GameCanvas.state == GameCanvas.STATE_MID && --levelUpTicks == 0) {
			placeChaser();
			canvas.showBillboard();
		}
		g.setColor(0x00FF00);
		g.fillArc(targetX, targetY, SIZE, SIZE, 0, 360);
		g.setColor(0x0000FF);
		g.fillRect(playerX, playerY, SIZE, SIZE);
		g.setColor(0xFF0000);
		g.fillRect(chaserX, chaserY, SIZE, SIZE);
		g.setColor(0xFFFFFF);
		g.setFont(canvas.font);
		g.drawString("Score " + score, 2, top(), Graphics.TOP | Graphics.LEFT);
		g.drawString("Level " + level, GraphicsUtil.screenWidth - 2, top(), Graphics.TOP | Graphics.RIGHT);
	}

	private void step() {
		if (KeyHandler.direction == KeyHandler.UP) {
			playerY -= PLAYER_SPEED;
		} else if (KeyHandler.direction == KeyHandler.DOWN) {
			playerY += PLAYER_SPEED;
		} else if (KeyHandler.direction == KeyHandler.LEFT) {
			playerX -= PLAYER_SPEED;
		} else if (KeyHandler.direction == KeyHandler.RIGHT) {
			playerX += PLAYER_SPEED;
		}
		// Clamps after the move, so the player never leaves the play area.
		playerX = Math.max(0, Math.min(GraphicsUtil.screenWidth - SIZE, playerX));
		playerY = Math.max(top(), Math.min(bottom() - SIZE, playerY));
		// the chaser moves up to level pixels a tick on each axis
		chaserX += Math.max(-level, Math.min(level, playerX - chaserX));
		// Clamping to the remaining distance means the chaser never overshoots. At level 2 it
		// moves 2 px toward a player 30 px away, but only 1 px toward one 1 px away.
		chaserY += Math.max(-level, Math.min(level, playerY - chaserY));
		// The target is checked first, so a tick that touches both scores rather than ending the
		// round.
		if (touches(targetX, targetY)) {
			score++;
			placeTarget();
			// True at 5, 10, 15 and so on.
			if (score % POINTS_PER_LEVEL == 0) {
				level++;
				levelUpTicks = LEVEL_UP_TICKS;
				GameCanvas.state = GameCanvas.STATE_MID;
			}
		} else if (touches(chaserX, chaserY)) {
			GameCanvas.state = GameCanvas.STATE_GAMEOVER;
		}
	}

	private boolean touches(int x, int y) {
		// The squares overlap only while both distances are under SIZE; edges meeting exactly 12
		// apart do not count.
		return Math.abs(playerX - x) < SIZE && Math.abs(playerY - y) < SIZE;
	}

	/** Puts the chaser in the corner farthest from the player. */
	private void placeChaser() {
		chaserX = playerX < GraphicsUtil.screenWidth / 2 ? GraphicsUtil.screenWidth - SIZE : 0;
		chaserY = playerY < (top() + bottom()) / 2 ? bottom() - SIZE : top();
	}

	private void placeTarget() {
		// nextInt(n) gives 0 to n - 1, so the whole target stays inside the play area. It throws
		// if the area is not larger than SIZE.
		targetX = random.nextInt(GraphicsUtil.screenWidth - SIZE);
		targetY = top() + random.nextInt(bottom() - top() - SIZE);
	}

	// the play area is the screen less the two banner strips
	private int top() {
		return DashboardCanvas.bottomBarHeight;
	}

	private int bottom() {
		return GraphicsUtil.screenHeight - DashboardCanvas.bottomBarHeight;
	}
}
