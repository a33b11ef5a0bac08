/*
 * Main-menu screen drawn on a full-screen canvas: three centered buttons, a music toggle sprite at
 * the left and a sound toggle sprite at the right, and ad strips at the top and bottom, plus an
 * info state that scrolls a tall image. A seven-entry boolean array marks the highlighted item.
 * Keys move the highlight with wrap-around, while touches select an item directly and then call
 * the fire-key handler, so both input paths run the same actions. The static state field switches
 * paint and both input handlers between menu and info. refreshToggles sets the strip height that
 * paint and the touch regions use, and syncs the toggles with AudioSettings.
 */
package com.P4.essentials;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AudioSettings;
import unnamed.GraphicsUtil;

/**
 * Also listens for the Yes and No commands of the exit alert, which keyReleased builds.
 */
public final class DashboardCanvas extends Canvas implements CommandListener
{
    private Midlet midlet;
    private MenuCursor infoScreen;
    private Image backgroundImage;
    private int buttonCount;
    /**
     * Indexed by button, and button i is highlighted when selectedFlags[i + 1] is set, since flag
     * 0 is the top strip.
     */
    private Image[] selectedButtonImages;
    private Image[] buttonImages;
    /**
     * The three static images are written by loadImages and read with the class name in paint and
     * pointerReleased.
     */
    public static Image backButtonImage;
    public static Image adBannerImage;
    public static Image selectorImage;
    private Sprite profileSprite;
    private int screenHeight;
    private int screenWidth;
    /**
     * The state is static, so it is shared by every instance and kept between them; it starts in
     * the menu.
     */
    private static int MENU_STATE = 1;
    private static int INFO_STATE = 2;
    private static int state = MENU_STATE;
    /**
     * These indexes into selectedFlags set the navigation order: top strip, the three buttons,
     * music sprite, sound sprite, bottom strip.
     */
    private int adIndex;
    private int playIndex;
    private int infoIndex;
    private int exitIndex;
    private int musicIndex;
    private int soundIndex;
    private int facebookIndex;
    private int buttonX;
    /**
     * These are plain codes compared inside moveSelection; callers pass one of them.
     */
    private int upDirection;
    private int downDirection;
    /**
     * Only one entry is true at a time; the highlight starts on the first button (playIndex).
     */
    private boolean[] selectedFlags;
    private Alert exitAlert;
    private Command yesCommand;
    private Command noCommand;
    private int buttonsTop;
    private int buttonGap;
    /**
     * Four rows are used to center the button block, although only buttonCount (3) buttons are
     * drawn, so the block sits higher than three rows alone would.
     */
    private int visibleItemCount;
    /**
     * Each on/off pair is a code, and the matching state mirrors AudioSettings to choose the
     * toggle sprite frame in paint.
     */
    private int soundOn;
    private int soundOff;
    private int soundState;
    private int musicOn;
    private int musicOff;
    private int musicState;
    /**
     * Height of the top and bottom ad strips; paint and pointerReleased both use it, and
     * refreshToggles sets it to 35 or 50.
     */
    public static int bottomBarHeight;
    private Font menuFont;
    /**
     * Gates every input handler; the constructor sets it before it builds the info screen and
     * loads images.
     */
    private boolean ready;
    
    /**
     * Moves the single true flag one step, wrapping between index 0 and facebookIndex. For
     * example, with flag 6 set, down gives flag 0, and with flag 0 set, up gives flag 6.
     */
    private void moveSelection(final int direction) {
        if (direction == this.upDirection) {
            int i = 0;
            // The scan runs upward, so the flag set at i - 1 is already behind it and is not found
            // again in the same pass.
            while (i <= this.facebookIndex) {
                if (this.selectedFlags[i]) {
                    this.selectedFlags[i] = false;
                    if (i != 0) {
                        this.selectedFlags[i - 1] = true;
                    }
                    else {
                        // wrap around to the last entry and leave the loop
                        i = this.facebookIndex + 1;
                        // Leaving early matters: a scan that went on would reach the new last flag
                        // and move it again.
                        this.selectedFlags[this.facebookIndex] = true;
                    }
                }
                else {
                    this.selectedFlags[i] = false;
                }
                ++i;
            }
        }
        if (direction == this.downDirection) {
            int i = this.facebookIndex;
            // The scan runs downward for the same reason: the flag set at i + 1 is behind it and
            // is not visited again.
            while (i >= 0) {
                if (this.selectedFlags[i]) {
                    this.selectedFlags[i] = false;
                    if (i != this.facebookIndex) {
                        this.selectedFlags[i + 1] = true;
                    }
                    else {
                        // wrap around to the first entry and leave the loop
                        i = -1;
                        // Setting i to -1 ends the scan, so it never reaches index 0 and moves the
                        // new flag to 1.
                        this.selectedFlags[0] = true;
                    }
                }
                else {
                    this.selectedFlags[i] = false;
                }
                --i;
            }
        }
    }
    
    /**
     * Clears every flag except selectedIndex, which touch handling uses to jump straight to an
     * item.
     */
    private void selectOnly(final int selectedIndex) {
        for (int i = 0; i < this.selectedFlags.length; ++i) {
            if (i == selectedIndex) {
                this.selectedFlags[i] = true;
            }
            else {
                this.selectedFlags[i] = false;
            }
        }
    }
    
    public DashboardCanvas(final Midlet midlet) {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        this.buttonCount = 3;
        this.selectedButtonImages = new Image[this.buttonCount];
        this.buttonImages = new Image[this.buttonCount];
        this.screenHeight = GraphicsUtil.screenHeight;
        this.screenWidth = GraphicsUtil.screenWidth;
        this.adIndex = 0;
        this.playIndex = 1;
        this.infoIndex = 2;
        this.exitIndex = 3;
        this.musicIndex = 4;
        this.soundIndex = 5;
        this.facebookIndex = 6;
        this.buttonX = 0;
        this.upDirection = 1;
        this.downDirection = 2;
        this.selectedFlags = new boolean[] { false, true, false, false, false, false, false };
        this.buttonsTop = 0;
        this.buttonGap = 5;
        this.visibleItemCount = 4;
        this.soundOn = 1;
        this.soundOff = 0;
        this.soundState = this.soundOn;
        this.musicOn = 1;
        this.musicOff = 0;
        this.musicState = this.musicOn;
        this.menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.midlet = midlet;
        // Full-screen mode is switched on before getWidth and getHeight, so the sizes read below
        // cover the whole display.
        this.setFullScreenMode(true);
        // The measured size is written back to GraphicsUtil, because loadImages and the info-state
        // code read the size from there.
        GraphicsUtil.screenWidth = (this.screenWidth = this.getWidth());
        GraphicsUtil.screenHeight = (this.screenHeight = this.getHeight());
        this.ready = true;
        // The info screen must exist before loadImages, which stores the info image on it.
        this.infoScreen = new MenuCursor(this);
        this.loadImages();
        this.buttonX = this.screenWidth / 2;
        // Centers a block of four rows vertically, and depends on loadImages having filled
        // selectedButtonImages[0]. For example, at 320 px high, the buttons are 40 px and the gap
        // is 5, so the block is 175 px and the top is 160 - 87 = 73.
        this.buttonsTop = this.screenHeight / 2 - (this.selectedButtonImages[0].getHeight() * this.visibleItemCount + this.buttonGap * (this.visibleItemCount - 1)) / 2;
        // Screens under 220 px high get the small bold font; taller ones get the large bold font.
        if (GraphicsUtil.screenHeight < 220) {
            this.menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        }
        else {
            this.menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
    }
    
    /**
     * Brings the screen back to a known state: the first button is highlighted, the toggles match
     * AudioSettings and the info scroll is re-centered through the info screen.
     */
    public final void refreshToggles() {
        this.selectOnly(this.playIndex);
        if (AudioSettings.isSoundOn()) {
            this.soundState = this.soundOn;
        }
        else {
            this.soundState = this.soundOff;
        }
        if (AudioSettings.isMusicOn()) {
            this.musicState = this.musicOn;
        }
        else {
            this.musicState = this.musicOff;
        }
        this.infoScreen.centerOffset();
        // Screens up to 240 px high get 35 px strips and taller screens get 50 px strips.
        if (this.screenHeight <= 240) {
            DashboardCanvas.bottomBarHeight = 35;
        }
        else {
            DashboardCanvas.bottomBarHeight = 50;
        }
    }
    
    /**
     * Every asset is scaled to the current screen size. An IOException from any load ends the
     * remaining loads and only prints a trace.
     */
    private void loadImages() {
        try {
            // Back button size as a fraction of the screen; for example, 240 by 320 gives 50 by
            // 30.
            final int BACK_WIDTH = (int)(0.20833333333333337 * this.screenWidth);
            final int BACK_HEIGHT = (int)(0.09375 * this.screenHeight);
            this.backgroundImage = GraphicsUtil.scaleImage(Image.createImage("/images/dashboard/menu_background.png"), this.screenWidth, this.screenHeight);
            DashboardCanvas.backButtonImage = GraphicsUtil.scaleImage(Image.createImage("/images/back.png"), BACK_WIDTH, BACK_HEIGHT);
            DashboardCanvas.adBannerImage = GraphicsUtil.scaleImage(Image.createImage("/images/loading/inapp.png"), this.screenWidth, 50);
            DashboardCanvas.selectorImage = GraphicsUtil.scaleImage(Image.createImage("/images/select.png"), this.screenWidth, (int)(this.screenHeight * 0.01));
            // The toggle sprite frames are square, each side about a fifth of the screen width.
            this.profileSprite = GraphicsUtil.createSprite("/images/dashboard/profile.png", 2, 4, (int)(this.screenWidth * 0.208), (int)(this.screenWidth * 0.208));
            for (int i = 0; i < this.buttonCount; ++i) {
                // Buttons are half the screen wide and an eighth of it high, loaded as mainmenu1
                // to mainmenu3.
                this.buttonImages[i] = GraphicsUtil.scaleImage(Image.createImage("/images/dashboard/mainmenu" + (i + 1) + ".png"), (int)(0.5 * this.screenWidth), (int)(0.125 * this.screenHeight));
            }
            for (int i = 0; i < this.buttonCount; ++i) {
                this.selectedButtonImages[i] = GraphicsUtil.scaleImage(Image.createImage("/images/dashboard/mainmenu" + (i + 1) + "selected.png"), (int)(0.5 * this.screenWidth), (int)(0.125 * this.screenHeight));
            }
            // The info image has its own try, so a failure here leaves the menu images already
            // loaded.
            try {
                // Scaled to twice the screen width in height, so it is taller than it is wide and
                // can scroll.
                this.infoScreen.infoImage = GraphicsUtil.scaleImage(Image.createImage("/images/dashboard/info.png"), GraphicsUtil.screenWidth, 2 * GraphicsUtil.screenWidth);
            }
            catch (Exception ex) {
                // the info screen is left without its image
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Draws the background first, then the menu or the info view for the current state, then the
     * two strips and the selector bar over them.
     */
    protected final void paint(final Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        g.drawImage(this.backgroundImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (DashboardCanvas.state == DashboardCanvas.MENU_STATE) {
            int x = this.buttonX;
            int y = this.buttonsTop;
            for (int i = 0; i < this.buttonCount; ++i) {
                // The i + 1 shift skips the top strip flag at index 0.
                if (this.selectedFlags[i + 1]) {
                    g.drawImage(this.selectedButtonImages[i], x, y, Graphics.HCENTER | Graphics.TOP);
                }
                else {
                    g.drawImage(this.buttonImages[i], x, y, Graphics.HCENTER | Graphics.TOP);
                }
                g.setFont(this.menuFont);
                g.setColor(25, 25, 25);
                // Rows step by button height plus gap, the same pitch pointerReleased uses to turn
                // a touch into a button.
                y = y + this.buttonGap + this.selectedButtonImages[i].getHeight();
            }
            // Both toggle sprites sit just above the bottom strip.
            int profileTop = GraphicsUtil.screenHeight - DashboardCanvas.bottomBarHeight - this.profileSprite.getHeight();
            // The left sprite uses frames 0 to 3: frame 0 or 1 for music on or off, and frame 2 or
            // 3 for the same states while highlighted.
            if (this.selectedFlags[this.musicIndex]) {
                if (this.musicState == this.musicOn) {
                    this.profileSprite.setFrame(2);
                    this.profileSprite.setPosition(0, profileTop);
                    this.profileSprite.paint(g);
                }
                else {
                    this.profileSprite.setFrame(3);
                    this.profileSprite.setPosition(0, profileTop);
                    this.profileSprite.paint(g);
                }
            }
            else if (this.musicState == this.musicOn) {
                this.profileSprite.setFrame(0);
                this.profileSprite.setPosition(0, profileTop);
                this.profileSprite.paint(g);
            }
            else {
                this.profileSprite.setFrame(1);
                this.profileSprite.setPosition(0, profileTop);
                this.profileSprite.paint(g);
            }
            // The right sprite uses frames 4 to 7 with the same layout for sound: 4 or 5 normally,
            // 6 or 7 while highlighted.
            if (this.selectedFlags[this.soundIndex]) {
                if (this.soundState == this.soundOn) {
                    this.profileSprite.setFrame(6);
                    this.profileSprite.setPosition(this.screenWidth - this.profileSprite.getWidth(), profileTop);
                    this.profileSprite.paint(g);
                }
                else {
                    this.profileSprite.setFrame(7);
                    this.profileSprite.setPosition(this.screenWidth - this.profileSprite.getWidth(), profileTop);
                    this.profileSprite.paint(g);
                }
            }
            else if (this.soundState == this.soundOn) {
                this.profileSprite.setFrame(4);
                this.profileSprite.setPosition(this.screenWidth - this.profileSprite.getWidth(), profileTop);
                this.profileSprite.paint(g);
            }
            else {
                this.profileSprite.setFrame(5);
                this.profileSprite.setPosition(this.screenWidth - this.profileSprite.getWidth(), profileTop);
                this.profileSprite.paint(g);
            }
            g.setColor(255, 255, 255);
        }
        if (DashboardCanvas.state == DashboardCanvas.INFO_STATE) {
            // scrolling info image, drawn twice so the scroll wraps around
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, GraphicsUtil.screenWidth, GraphicsUtil.screenWidth);
            g.drawImage(this.infoScreen.infoImage, 0, this.infoScreen.scrollOffset, 0);
            g.drawImage(this.infoScreen.infoImage, 0, this.infoScreen.infoImage.getHeight() + this.infoScreen.scrollOffset, 0);
            // Each paint moves the image up one pixel. Once the offset reaches minus the image
            // height, it resets to 0, and the second copy then fills the same place the first one
            // held.
            if (this.infoScreen.scrollOffset > -this.infoScreen.infoImage.getHeight()) {
                this.infoScreen.scrollOffset--;
            }
            else {
                this.infoScreen.scrollOffset = 0;
            }
        }
        if (Midlet.adImgV != null) {
            // The banner's bottom edge sits at bottomBarHeight, so it fills the top strip.
            g.drawImage(Midlet.adImgV, 0, DashboardCanvas.bottomBarHeight, Graphics.LEFT | Graphics.BOTTOM);
        }
        else {
            g.drawImage(DashboardCanvas.adBannerImage, 0, DashboardCanvas.bottomBarHeight, Graphics.LEFT | Graphics.BOTTOM);
        }
        if (Midlet.adImgV != null) {
            // This banner's top edge sits at the bottom strip's top, so it fills that strip.
            g.drawImage(Midlet.adImgV, 0, this.screenHeight - DashboardCanvas.bottomBarHeight, Graphics.LEFT | Graphics.TOP);
        }
        else {
            g.drawImage(DashboardCanvas.adBannerImage, 0, this.screenHeight - DashboardCanvas.bottomBarHeight, Graphics.LEFT | Graphics.TOP);
        }
        // A thin selector bar marks a highlighted strip. It sits just below the top strip or just
        // above the bottom strip.
        if (this.selectedFlags[this.adIndex]) {
            g.drawImage(DashboardCanvas.selectorImage, 0, DashboardCanvas.bottomBarHeight, Graphics.LEFT | Graphics.TOP);
        }
        else if (this.selectedFlags[this.facebookIndex]) {
            g.drawImage(DashboardCanvas.selectorImage, 0, this.screenHeight - DashboardCanvas.bottomBarHeight, Graphics.LEFT | Graphics.BOTTOM);
        }
        // The back button is drawn 2.5 of its own heights above the bottom edge; pointerReleased
        // tests that same band.
        if (DashboardCanvas.state == DashboardCanvas.INFO_STATE) {
            g.drawImage(DashboardCanvas.backButtonImage, this.screenWidth - DashboardCanvas.backButtonImage.getWidth(), this.screenHeight - 5 * DashboardCanvas.backButtonImage.getHeight() / 2, 0);
        }
    }
    
    /**
     * Asks for a repaint and waits for it to finish before returning.
     */
    public final void flushScreen() {
        this.repaint();
        this.serviceRepaints();
    }
    
    /**
     * Plays sound 1 as feedback for every key press, in either state.
     */
    protected final void keyPressed(final int keyCode) {
        if (this.ready) {
            this.midlet.objsound.playSound(1);
            AudioSettings.isSoundOn();
        }
    }
    
    /**
     * Actions run on key release. In the menu, the up and down results return at once, and codes
     * -7, -4 and -3 are ignored.
     */
    protected final void keyReleased(final int keyCode) {
        if (this.ready) {
            if (DashboardCanvas.state == DashboardCanvas.MENU_STATE) {
                switch (keyCode) {
                    case -7:
                    case -4:
                    case -3: {
                        return;
                    }
                    // Fire key. The left sprite (musicIndex) toggles music and the right one
                    // (soundIndex) toggles sound, as each sprite shows in paint.
                    case -5: {
                        this.midlet.objsound.vibrate(20);
                        // The checks run in flag order and only one flag is set, so one action
                        // runs. The facebookIndex check after the chain sits outside it, but it
                        // still runs only when that flag is the one set.
                        if (this.selectedFlags[this.adIndex]) {
                            this.openFacebookOrAd();
                        }
                        else if (this.selectedFlags[this.playIndex]) {
                            this.midlet.showGamePage();
                        }
                        else if (this.selectedFlags[this.infoIndex]) {
                            // Moves to the info state; the next paint draws the scrolling image
                            // and the back button.
                            DashboardCanvas.state = DashboardCanvas.INFO_STATE;
                            this.infoScreen.centerOffset();
                        }
                        else if (this.selectedFlags[this.exitIndex]) {
                            // A new alert and new commands are made on each exit request, and the
                            // fields keep them so commandAction can compare the command it
                            // receives.
                            this.exitAlert = new Alert("Leave Game?", "Are you sure you want to exit?", null, AlertType.WARNING);
                            this.yesCommand = new Command("Yes", Command.EXIT, 1);
                            this.exitAlert.addCommand(this.yesCommand);
                            this.noCommand = new Command("No", Command.SCREEN, 2);
                            this.exitAlert.addCommand(this.noCommand);
                            // With this canvas given as the next screen, the alert returns here
                            // once it is dismissed.
                            Display.getDisplay(this.midlet).setCurrent(this.exitAlert, this);
                            this.exitAlert.setCommandListener(this);
                        }
                        else if (this.selectedFlags[this.soundIndex]) {
                            // Toggles the setting, then reads it back, so the sprite shows the
                            // value AudioSettings actually holds.
                            AudioSettings.toggleSound();
                            if (AudioSettings.isSoundOn()) {
                                this.soundState = this.soundOn;
                            }
                            else {
                                this.soundState = this.soundOff;
                            }
                        }
                        else if (this.selectedFlags[this.musicIndex]) {
                            AudioSettings.toggleMusic();
                            if (AudioSettings.isMusicOn()) {
                                this.musicState = this.musicOn;
                            }
                            else {
                                this.musicState = this.musicOff;
                            }
                        }
                        if (this.selectedFlags[this.facebookIndex]) {
                            this.openFacebookPage();
                        }
                        break;
                    }
                    case -2: {
                        this.moveSelection(this.downDirection);
                        return;
                    }
                    case -1: {
                        this.moveSelection(this.upDirection);
                        return;
                    }
                    default: {
                        break;
                    }
                }
            }
            else if (DashboardCanvas.state == DashboardCanvas.INFO_STATE) {
                switch (keyCode) {
                    case -7: {
                        this.infoScreen.dashboard.resetToMenu();
                        break;
                    }
                    default: {
                        this.infoScreen.dashboard.openFacebookPage();
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Shows the ad when the midlet's ad banner reports one is ready. Otherwise it asks the
     * platform to open the studio page, and a failure only prints a trace.
     */
    private void openFacebookOrAd() {
        if (this.midlet.vservAdBanner.adReady) {
            this.midlet.vservAdBanner.showAd();
        }
        else {
            try {
                this.midlet.platformRequest("https://social.example/pages/game-studio");
            }
            catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Public and identical in behaviour to openFacebookOrAd, so the info-state handlers can call
     * it through the info screen's dashboard reference.
     */
    public final void openFacebookPage() {
        if (this.midlet.vservAdBanner.adReady) {
            this.midlet.vservAdBanner.showAd();
        }
        else {
            try {
                this.midlet.platformRequest("https://social.example/pages/game-studio");
            }
            catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * A touch gives a vibration and sound 1 at once, before the release picks the action.
     */
    protected final void pointerPressed(final int x, final int y) {
        if (this.ready) {
            this.midlet.objsound.vibrate(20);
            this.midlet.objsound.playSound(1);
        }
    }
    
    /**
     * Finds which region holds the release point, highlights that item and replays it as fire key
     * -5, so touch and keys share one action path.
     */
    protected final void pointerReleased(final int x, final int y) {
        if (this.ready) {
            if (DashboardCanvas.state == DashboardCanvas.MENU_STATE) {
                // Strips are tested first, so a touch in a strip wins over any button or sprite
                // that overlaps it.
                if (y < DashboardCanvas.bottomBarHeight) {
                    this.selectOnly(this.adIndex);
                    this.keyReleased(-5);
                }
                else if (y >= this.screenHeight - DashboardCanvas.bottomBarHeight) {
                    this.selectOnly(this.facebookIndex);
                    this.keyReleased(-5);
                }
                else if (x > (this.screenWidth - this.selectedButtonImages[0].getWidth()) / 2 && x < (this.screenWidth + this.selectedButtonImages[0].getWidth()) / 2) {
                    // Maps the touch y to a button by row pitch. For example, with a top of 73, 40
                    // px buttons and a 5 px gap, y = 120 gives (47 / 45) + 1 = 2. Touches above
                    // the top are left out, as integer division rounds toward zero and would give 1
                    // for them.
                    final int buttonNum = (y - this.buttonsTop) / (this.selectedButtonImages[0].getHeight() + this.buttonGap) + 1;
                    // A touch below the third button's row gives buttonNum 4 or more and does
                    // nothing, even inside the four-row block.
                    if (y >= this.buttonsTop && buttonNum <= this.buttonCount) {
                        this.selectOnly(buttonNum);
                        this.keyReleased(-5);
                    }
                }
                else if (y > this.screenHeight - DashboardCanvas.bottomBarHeight - this.profileSprite.getHeight() && y < this.screenHeight - DashboardCanvas.bottomBarHeight) {
                    if (x < this.profileSprite.getWidth()) {
                        this.selectOnly(this.musicIndex);
                        this.keyReleased(-5);
                    }
                    else if (x > this.screenWidth - this.profileSprite.getWidth()) {
                        this.selectOnly(this.soundIndex);
                        this.keyReleased(-5);
                    }
                }
            }
            else if (DashboardCanvas.state == DashboardCanvas.INFO_STATE) {
                // In the info state, either strip opens the page and the back button returns to
                // the menu.
                if (y < DashboardCanvas.bottomBarHeight) {
                    this.infoScreen.dashboard.openFacebookPage();
                }
                else if (x > GraphicsUtil.screenWidth - DashboardCanvas.backButtonImage.getWidth() && y >= GraphicsUtil.screenHeight - 5 * DashboardCanvas.backButtonImage.getHeight() / 2 && y < GraphicsUtil.screenHeight - 3 * DashboardCanvas.backButtonImage.getHeight() / 2) {
                    this.infoScreen.dashboard.resetToMenu();
                }
                else if (y >= GraphicsUtil.screenHeight - DashboardCanvas.bottomBarHeight) {
                    this.infoScreen.dashboard.openFacebookPage();
                }
            }
        }
    }
    
    protected final void hideNotify() {
        super.hideNotify();
    }
    
    /**
     * Returns to the menu with the first button highlighted; the toggle states and strip height
     * stay as they are.
     */
    public final void resetToMenu() {
        this.selectOnly(this.playIndex);
        DashboardCanvas.state = DashboardCanvas.MENU_STATE;
    }
    
    /**
     * Handles the exit alert's commands: No shows this canvas again and Yes asks the midlet to
     * exit. Other commands are ignored.
     */
    public final void commandAction(final Command command, final Displayable displayable) {
        this.exitAlert.setCommandListener(this);
        if (command == this.noCommand) {
            Display.getDisplay(this.midlet).setCurrent(this);
            return;
        }
        if (command == this.yesCommand) {
            this.midlet.exitApp();
        }
    }
}
