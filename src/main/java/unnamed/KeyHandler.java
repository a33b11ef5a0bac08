package unnamed;

/**
 * The direction the player holds, set by the keys (static) or by a tap (an instance).
 */
public class KeyHandler {

	static final int NONE = 0;
	static final int UP = 1;
	static final int DOWN = 2;
	static final int LEFT = 3;
	static final int RIGHT = 4;
	static final int CENTER = 5;

	/**
	 * Static, so the keys and every instance share one held direction.
	 */
	static int direction = NONE;
	// true while the direction held comes from a tap, so only the touch's release ends it
	private static boolean byTouch;

	public static void pressUp() {
		press(UP, false);
	}

	public static void pressDown() {
		press(DOWN, false);
	}

	public static void pressLeft() {
		press(LEFT, false);
	}

	public static void pressRight() {
		press(RIGHT, false);
	}

	public static void pressCenter() {
		press(CENTER, false);
	}

	/**
	 * A key's release does not end a tap's hold, nor a touch's release a key's, so one input
	 * cannot cancel the other.
	 */
	public static void releaseKey() {
		if (!byTouch) {
			direction = NONE;
		}
	}

	public static void releaseTouch() {
		if (byTouch) {
			direction = NONE;
		}
	}

	private static void press(int pressed, boolean touch) {
		direction = pressed;
		byTouch = touch;
	}

	/**
	 * Presses the direction of the tap from the middle of the screen, the larger distance
	 * deciding; a tap near the middle is the centre key.
	 */
	public void handlePointer(int x, int y) {
		int dx = x - GraphicsUtil.screenWidth / 2;
		int dy = y - GraphicsUtil.screenHeight / 2;
		// On a 240-wide screen this is 30 px, so taps within 30 px of the middle on both axes are
		// centre.
		int near = GraphicsUtil.screenWidth / 8;
		if (Math.abs(dx) < near && Math.abs(dy) < near) {
			press(CENTER, true);
		} else if (Math.abs(dx) > Math.abs(dy)) {
			press(dx < 0 ? LEFT : RIGHT, true);
		} else {
			press(dy < 0 ? UP : DOWN, true);
		}
	}
}
