package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import com.P4.essentials.Midlet;

/**
 * Plays the music tracks and the sounds, /sounds/N.mid for number N, as AudioSettings allows.
 */
public class SoundManager {

	private Midlet midlet;
	Player music;
	Player sound;

	public SoundManager(Midlet midlet) {
		this.midlet = midlet;
	}

	/**
	 * Stops any music playing and, while music is on, loops the track.
	 */
	public void play(int track) {
		// Stops first, so at most one music player is held; with music off, this just silences the
		// old track.
		stop();
		if (AudioSettings.isMusicOn()) {
			try {
				music = createPlayer(track);
				// A loop count of -1 repeats the track until the player is closed.
				music.setLoopCount(-1);
				music.start();
			} catch (Exception e) {
				// A missing file or a player that fails is printed, and the game goes on without
				// music.
				e.printStackTrace();
			}
		}
	}

	public void stop() {
		if (music != null) {
			music.close();
			music = null;
		}
	}

	/**
	 * Plays the sound once while sound is on.
	 */
	public void playSound(int number) {
		if (AudioSettings.isSoundOn()) {
			try {
				// Closes the last sound first, so a new sound cuts it short and only one sound
				// player is held.
				if (sound != null) {
					sound.close();
				}
				sound = createPlayer(number);
				sound.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void vibrate(int duration) {
		Display.getDisplay(midlet).vibrate(duration);
	}

	private Player createPlayer(int number) throws Exception {
		// Number 3 opens /sounds/3.mid; a missing file ends in the caller's catch.
		return Manager.createPlayer(getClass().getResourceAsStream("/sounds/" + number + ".mid"), "audio/midi");
	}
}
