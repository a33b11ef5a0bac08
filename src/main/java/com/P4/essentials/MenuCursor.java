package com.P4.essentials;

import javax.microedition.lcdui.Image;

import unnamed.GraphicsUtil;

/**
 * Holds the info screen's image and how far it has scrolled up.
 */
public final class MenuCursor {

	DashboardCanvas dashboard;
	Image infoImage;
	int scrollOffset = 0;

	public MenuCursor(DashboardCanvas dashboard) {
		this.dashboard = dashboard;
	}

	public final void centerOffset() {
		// Starts the info image half a screen down; the shared height field holds the real
		// height once the game screen is built.
		scrollOffset = GraphicsUtil.screenHeight / 2;
	}
}
