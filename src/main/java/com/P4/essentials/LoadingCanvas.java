/*
 * Shows a launch sequence on a black full-screen canvas: the logo for the first half of a frame
 * budget, then the splash image, and after that hands over to the menu. The frame counter advances
 * once per paint, so the timing depends on how often the canvas is repainted.
 */
package com.P4.essentials;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.GraphicsUtil;

public final class LoadingCanvas extends Canvas {

	private Midlet midlet;
	private int screenHeight = GraphicsUtil.screenHeight;
	private int screenWidth = GraphicsUtil.screenWidth;
	
	private Image splashImage;
	private Image logoImage;
	private int fadeSteps = 8;
	private int frame = 0;
	


	public LoadingCanvas(Midlet midlet) {
		this.midlet = midlet;
		super.setFullScreenMode(true);
		// the shared sizes are stored crosswise here; the game screen stores them again
		screenWidth = getWidth();
		GraphicsUtil.screenHeight = screenWidth;
		screenHeight = getHeight();
		GraphicsUtil.screenWidth = screenHeight;
	
		try { 
			splashImage = GraphicsUtil.scaleImage( Image.createImage("/images/loading/splash_page.png"), screenWidth, screenHeight);
			// Because the shared sizes were stored crosswise above, this test is true when the
			// width is smaller than the height.
			if(GraphicsUtil.screenHeight < GraphicsUtil.screenWidth)
				logoImage = GraphicsUtil.scaleImage(Image.createImage("/images/loading/logo.png"),  screenHeight/2 , screenHeight/2);
			else
				logoImage = GraphicsUtil.scaleImage(Image.createImage("/images/loading/logo.png"),  screenWidth/2, screenWidth/2 );
				
		} catch (Exception e) {
			// missing images are ignored
		}
		
		

		
		try { 

			GraphicsUtil.scaleImage(Image.createImage("/images/loading/orientation.png"),  screenHeight, screenWidth);
		} catch (IOException e) {
			e.printStackTrace(); 

		}
	}

	public final void paint(Graphics graphics) {

		graphics.setColor(0);
		graphics.fillRect(0, 0, screenWidth, screenHeight);

		// With GAME_SPEED 50 and eight fade steps the budget is 20 * 8 = 160 frames, so the logo
		// shows for frames 0 to 79 and the splash from 80.
		if(frame< ((1000/Midlet.GAME_SPEED)*fadeSteps)/2) {

			graphics.drawImage(logoImage, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);


		} else {
			graphics.drawImage(splashImage, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);

		}

		// Once frame reaches the budget it stops growing, and every later paint calls showMenu
		// again.
		if(frame<(((1000/Midlet.GAME_SPEED)*fadeSteps)))
			frame++;
		else
			midlet.showMenu();
	}
}
