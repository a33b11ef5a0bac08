package unnamed;

/**
 * Whether music and sound are on; both are on at the start.
 */
public final class AudioSettings {

	/**
	 * Static, so one setting serves every screen and player in the JVM.
	 */
	private static boolean soundOn = true;
	private static boolean musicOn = true;

	public static boolean isSoundOn() {
		return soundOn;
	}

	public static boolean isMusicOn() {
		return musicOn;
	}

	public static void toggleSound() {
		soundOn = !soundOn;
	}

	public static void toggleMusic() {
		musicOn = !musicOn;
	}
}
