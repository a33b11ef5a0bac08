package com.P4.essentials;

import javax.microedition.lcdui.Image;

import unnamed.GraphicsUtil;

/**
 * Holds a horizontal offset that the menu can use to place its cursor.
 */
public final class MenuCursor {

	DashboardCanvas menu;
	Image icon;
	int offsetX = 0;

	public MenuCursor(DashboardCanvas menu) {
		this.menu = menu;
	}

	public final void centerOffset() {
		// Uses the shared height field, which may hold the width while LoadingCanvas values are
		// still in place.
		offsetX = GraphicsUtil.screenHeight / 2;
	}
}
