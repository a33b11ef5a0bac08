package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The screen size that the canvases share, and image scaling.
 */
public final class GraphicsUtil {

	/**
	 * Default to 0; the play area and tap zones read these, so set them before a round or a tap.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Resizes the image to width x height by nearest neighbour, keeping its transparency.
	 */
	public static Image scaleImage(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Integer division floors, so the row stays below sourceHeight. Halving 100 rows to 50
			// maps y 10 to source row 20.
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		// The true keeps each pixel's alpha, so transparent parts stay transparent.
		return Image.createRGBImage(pixels, width, height, true);
	}

	/**
	 * Loads a sheet of columns x rows frames and returns it as a Sprite whose frames are
	 * frameWidth x frameHeight.
	 */
	public static Sprite createSprite(String path, int columns, int rows, int frameWidth, int frameHeight) throws IOException {
		// Scales the sheet to exactly columns x frameWidth by rows x frameHeight. Sprite needs the
		// image to divide evenly into frames.
		Image sheet = scaleImage(Image.createImage(path), columns * frameWidth, rows * frameHeight);
		return new Sprite(sheet, frameWidth, frameHeight);
	}
}
