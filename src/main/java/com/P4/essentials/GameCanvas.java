package com.P4.essentials;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.GameLogic;
import unnamed.GraphicsUtil;
import unnamed.KeyHandler;

/**
 * Full-screen play screen with a three-slot focus: index 0 is the top banner, 1 the game,
 * lastIndex the bottom banner.
 */
public final class GameCanvas extends Canvas {

    private int screenHeight = GraphicsUtil.screenHeight;
    private int screenWidth = GraphicsUtil.screenWidth;

    //the midlet
    public Midlet midlet = null;
    //The game background image
    private static Image backgroundImage;
    //The pause image
    private static Image pauseImage;
    //Ready image
    private static Image readyImage;
    
    private static Image gameOverImage;
    //level up
    private static Image levelUpImage;
    //Font used for all the texts and numbers
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int directionUp = Canvas.UP;
    private int directionDown = 2;
    /**
     * Exactly one entry should be true; it starts on the game slot.
     */
    private boolean selected[] = { false, true, false };
    /*Current state of the game. The game can be in different states such as Music ,
     * Pause, etc and the desired functionality is called based on it.
     */
    public static final int STATE_MUSIC = 1;
    public static final int STATE_PAUSE = 0;
    public static final int STATE_INIT = 2;
    public static final int STATE_MID = 3;
    public static final int STATE_GAMEOVER = 4;
    /**
     * Static, so the midlet and other canvases can change it directly, as showMidBillboard does.
     */
    public static int state = STATE_INIT;
    private int lastIndex = 2;
    //1 while the game screen is active
    private static int phase = 1;
    // The short and the long side of the screen depending on the phone
    private int shortSide;
    private int longSide;
    private GameLogic gameLogic;
    private boolean ready;

    /**
     * Moves the one true entry and wraps: up from 0 goes to lastIndex, down from lastIndex goes to
     * 0. selectedOld is the same array, so the loop stops once it has moved the entry so it is not
     * moved twice.
     */
    private void moveSelection(int dir) {
        boolean[] selectedOld = selected;
        if (dir == directionUp) {
            // get current selection
            for (int i = 0; i <= lastIndex; i++) {
                if (selectedOld[i]) {

                    // current is selected, make it unselected
                    selected[i] = false;
                    if (i != 0)
                    // change the previous index to true. That is move up 
                    selected[i - 1] = true;
                    else {
                        // Setting i past the end ends the loop so the wrapped entry is not
                        // cleared.
                        i = lastIndex + 1; // stop the loop
                        selected[lastIndex] = true;
                    }
                } else {
                    selected[i] = false;
                }
            }
        }
        if (dir == directionDown) {
            // get current selection             
            for (int i = lastIndex; i >= 0; i--) {
                if (selectedOld[i]) {

                    // current is selected, make it unselected
                    selected[i] = false;
                    if (i != lastIndex)
                    // change the next index to true. That is move down
                    selected[i + 1] = true;
                    else {
                        // Setting i to -1 ends the loop so the wrapped entry at 0 is not seen
                        // again.
                        i = -1; // stop the loop
                        selected[0] = true;
                    }
                } else {
                    selected[i] = false;
                }
            }
        }

    }

    /**
     * Sets the entry at select and clears the rest; an index out of range clears every entry.
     */
    private void selectOnly(int select) {
        for (int i = 0; i < selected.length; i++) {
            if (i == select) {
                selected[i] = true;
            } else {
                selected[i] = false;
            }
        }
    }

    /**
     * Class constructor.It sets the full screen mode, initializes variables and object
     * @param midlet : midlet's access variable
     */
    GameCanvas(Midlet midlet) {
        //Set full screen mode
        this.midlet = midlet;
        super.setFullScreenMode(true);
        //get Screen Height & Width

        ready = true;
        // Sizes are read after full-screen mode is turned on, so they cover the whole display.
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Overwrites the crosswise values stored by LoadingCanvas with the real width and height.
        GraphicsUtil.screenWidth = screenWidth;
        GraphicsUtil.screenHeight = screenHeight;
        //initialize variables depending on the canvas height and width (short and long side of the canvas)

        if (screenWidth < screenHeight) {
            shortSide = screenWidth;
            longSide = screenHeight;
        } else {
            shortSide = screenHeight;
            longSide = screenWidth;
        }

        // Small screens below 220 pixels high get a small bold font; the rest get a large one.
        if (GraphicsUtil.screenHeight < 220)
            this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        else
            this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        //initialize GameLogic variable 

        gameLogic = new GameLogic(this);
        //intialize the images
        try {
            // A missing image is only logged, so the field stays null and paint will fail on it.
            backgroundImage = Image.createImage("/images/game/g_background.png");
            backgroundImage = GraphicsUtil.scaleImage(backgroundImage, screenWidth, screenHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            pauseImage = Image.createImage("/images/game/pause.png");
            // Overlays take 5/6 of the short side by 0.3125 of the long side; on 240x320 that
            // is 200x100.
            pauseImage = GraphicsUtil.scaleImage(pauseImage, (int) (5.0 / 6 * shortSide), (int) (0.3125f * longSide));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            readyImage = Image.createImage("/images/game/ready.png");
            readyImage = GraphicsUtil.scaleImage(readyImage, shortSide, shortSide);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            gameOverImage = Image.createImage("/images/game/game_over.png");
            gameOverImage = GraphicsUtil.scaleImage(gameOverImage, (int) (5.0 / 6 * shortSide),
                    (int) (0.3125f * longSide));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            levelUpImage = Image.createImage("/images/game/level_up.png");
            levelUpImage = GraphicsUtil.scaleImage(levelUpImage, (int) (5.0 / 6 * shortSide),
                    (int) (0.3125f * longSide));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     *Resets the game state, starts the music and starts the game logic
     */
    public final void startGame() {
        state = STATE_INIT;
        phase = 1;
        midlet.objsound.play(2);
        gameLogic.start();
    }

    /**
     * Runs whenever another screen or an ad covers the canvas, so sound always stops; the state
     * goes to pause unless the game is over.
     */
    protected final void hideNotify() {
        //stop the music while switching
        super.hideNotify();

        if (GameCanvas.state != STATE_GAMEOVER) {
            //pause game audio
            pauseSound();
        }

        midlet.objsound.stop();

    }

    protected final void paint(Graphics graphics) {

        //Draw the background image

        graphics.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER
                | Graphics.VCENTER);
        switch (phase) {

        //Draw the game elements for game state
        //the changing state of the game determines what should be drawn
        case 1:
            gameLogic.draw(graphics);

            // Draw parameters of the game
            if (Midlet.adImgV != null) {
                // The same banner is drawn twice: bottom-anchored at bottomBarHeight at the top,
                // and top-anchored at screenHeight minus bottomBarHeight at the bottom.
                graphics.drawImage(Midlet.adImgV, 0, DashboardCanvas.bottomBarHeight, Graphics.LEFT
                        | Graphics.BOTTOM);
            } else {
                graphics.drawImage(DashboardCanvas.adBannerImage, 0, DashboardCanvas.bottomBarHeight, Graphics.LEFT
                        | Graphics.BOTTOM);
            }
            if (Midlet.adImgV != null) {
                graphics.drawImage(Midlet.adImgV, 0, screenHeight - DashboardCanvas.bottomBarHeight, Graphics.LEFT
                        | Graphics.TOP);
            } else {
                graphics.drawImage(DashboardCanvas.adBannerImage, 0, screenHeight - DashboardCanvas.bottomBarHeight, Graphics.LEFT
                        | Graphics.TOP);
            }
            // The selector line is drawn along the inner edge of whichever banner has focus, as
            // on the menu; with the game slot focused none is drawn.
            if (selected[0]) {
                graphics.drawImage(DashboardCanvas.selectorImage, 0, DashboardCanvas.bottomBarHeight, Graphics.LEFT
                        | Graphics.TOP);
            } else if (selected[lastIndex]) {
                graphics.drawImage(DashboardCanvas.selectorImage, 0, screenHeight - DashboardCanvas.bottomBarHeight, Graphics.LEFT
                        | Graphics.BOTTOM);
            }

            // The back button sits in the right corner, 2.5 button heights above the bottom edge;
            // the pointer handlers use the same box.
            graphics.drawImage(DashboardCanvas.backButtonImage, screenWidth - DashboardCanvas.backButtonImage.getWidth(),
                    screenHeight - 5 * DashboardCanvas.backButtonImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

            if (state == STATE_INIT) {

                // Show the ready image until the player moves on
                graphics.drawImage(readyImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER
                        | Graphics.VCENTER);

            } else if (state == STATE_PAUSE) {

                // Show the pause image
                graphics.drawImage(pauseImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER
                        | Graphics.VCENTER);

            } else if (state == STATE_MID) {
                graphics.drawImage(levelUpImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER
                        | Graphics.VCENTER);
            } else if (state == STATE_GAMEOVER) {
                // Show the game over image
                graphics.setColor(0xFF, 0xFF, 0xFF);
                graphics.drawImage(gameOverImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER
                        | Graphics.VCENTER);

            } //end if (state)
            break;

        } //end switch(phase)  

    } //end paint

    /**
     * serviceRepaints blocks until paint is done, so each timer tick draws once.
     */
    public final void refresh() {

        repaint();
        this.serviceRepaints();
    }

    /**
     * Pauses the game and stops the audio unless the game is over
     */
    private void pauseSound() {
        if (state != STATE_GAMEOVER) {
            //stop the running music
            state = STATE_PAUSE;
            midlet.objsound.stop();
        }
    }

    /**
     * Only a paused or just-started game restarts the music; from game over it does nothing.
     */
    private void resumeSound() {
        if (state == STATE_PAUSE || state == STATE_INIT) {
            state = STATE_MUSIC;
            midlet.objsound.play(2);
        }

    }

    /*
     * Handle key presses on the canvas
     */
    public final void keyPressed(int keyCode) {
        if (ready && phase == 1) { //only while the game is active

            //for every keypress from game state  INITIAL
            if (state == STATE_INIT) {
                state = STATE_MUSIC;
                return;
            }

            switch (keyCode) {
            // -7, -5, -1 and -2 are raw key codes tested alongside the keypad and letter keys.
            case -7: {
                // right soft key goes back to the menu
                returnToMenu();
                return;
            }
            case -5: {
                if (selected[0]) {
                    // top banner: ad or Facebook page
                    openFacebook();
                    pauseSound();
                } else if (selected[lastIndex]) {
                    // bottom banner: ad or Facebook page
                    openFacebookAlt();
                    pauseSound();
                } else if (selected[1]) {
                    // Pressing select on the game slot after game over starts a new round instead
                    // of resuming.
                    if (state == STATE_GAMEOVER) {
                        startGame();
                        break;
                    }
                    resumeSound();
                }
                return;
            }
            case -3:
            case -4:
                 return;
            case -2: {
                // down

                moveSelection(directionDown);
                // Focus on a banner pauses play; focus back on the game slot resumes it.
                if (selected[0] || selected[lastIndex]) {
                    pauseSound();
                }
                if (selected[1]) {
                    resumeSound();
                }
                return;
            }
            case -1: {
                // up
                moveSelection(directionUp);
                if (selected[0] || selected[lastIndex]) {
                    pauseSound();
                }
                if (selected[1]) {
                    resumeSound();
                }
                return;
            }
            //keypad keys and their QWERTY counterparts
            case Canvas.KEY_NUM2:
            case 't': {
                KeyHandler.pressUp();
                return;
            }
            case Canvas.KEY_NUM4:
            case 'f': {
                KeyHandler.pressLeft();
                return;
            }
            case Canvas.KEY_NUM5:
            case 'g': {
                KeyHandler.pressCenter();
                break;
            }
            case Canvas.KEY_NUM6:
            case 'h': {
                KeyHandler.pressRight();
                return;
            }
            case Canvas.KEY_NUM8:
            case 'b': {
                KeyHandler.pressDown();
                return;
            }
            default:
                break;
            }
        }

    } //end keyPressed

    /**
     * Notifies the key handler when a key is released during play
     */
    public final void keyReleased(int keyCode) {
        if (ready) {
       
            // Releases count only while playing, so the key handler never gets a release with no
            // matching press.
            if ((phase == 1) && (state == STATE_MUSIC)) {
              
                KeyHandler.releaseKey();
            
        }
        }
    }

    /**
    * Shows the loaded ad, or opens the Facebook page when no ad is loaded
    */
    private void openFacebook() {
        // Shows the ad if one loaded and otherwise opens the page; vservAdBanner must already
        // exist or this throws.
        if (this.midlet.vservAdBanner.adReady) {
            this.midlet.vservAdBanner.showAd();
        } else {
            try {

                midlet.platformRequest("https://www.facebook.com/pages/Sample-Studio/100000000000001");

            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void openFacebookAlt() {
        if (this.midlet.vservAdBanner.adReady) {
            this.midlet.vservAdBanner.showAd();
        } else {
            try {

                midlet.platformRequest("https://www.facebook.com/pages/Sample-Studio/100000000000001");

            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public final void showBillboard() {
        midlet.showMidBillboard();
        pauseSound();
    }

    /**
     * Touches are turned into the same focus and select steps as keys, so both inputs share one
     * path.
     */
    public final void pointerPressed(int x, int y) {
        //use the logic of key presses to pointer events
        if (ready && phase == 1) {
            if (state == STATE_INIT) { //initial state
                state = STATE_MUSIC;
                return;
            }
            // Presses on the back button do nothing here; the action comes on release so one tap
            // leaves only once.
            if (x > screenWidth - DashboardCanvas.backButtonImage.getWidth()
                    && y > screenHeight - 5 * DashboardCanvas.backButtonImage.getHeight() / 2
                    && y < screenHeight - 3 * DashboardCanvas.backButtonImage.getHeight() / 2) {
                return;
            }

            // Bands as tall as bottomBarHeight at the top and bottom act as the two banners.
            if (y < DashboardCanvas.bottomBarHeight) {

                selectOnly(0);
                keyPressed(-5);

            } else if (y >= screenHeight - DashboardCanvas.bottomBarHeight) {
                selectOnly(lastIndex);
                keyPressed(-5);

            } else {

                if (state == STATE_GAMEOVER) {
                    startGame();
                    return;
                }
                resumeSound();
                selectOnly(1);

                gameLogic.touchControl.handlePointer(x, y);

            }
        }

    }

    public final void pointerReleased(int x, int y) {
        if (ready && phase == 1) {
            if (x > screenWidth - DashboardCanvas.backButtonImage.getWidth()
                    && y > screenHeight - 5 * DashboardCanvas.backButtonImage.getHeight() / 2
                    && y < screenHeight - 3 * DashboardCanvas.backButtonImage.getHeight() / 2) {
                returnToMenu();
                return;
            }

            if (state == STATE_MUSIC) {
                KeyHandler.releaseTouch();

            }

        }
    }
    
   
    protected final void pointerDragged(int x, int y) {

    }

    /**
     * Pauses before leaving so hideNotify and a later return find the game paused.
     */
    private void returnToMenu() {
        state = STATE_PAUSE;
        midlet.showMenu();
        midlet.objsound.stop();
    }

}
