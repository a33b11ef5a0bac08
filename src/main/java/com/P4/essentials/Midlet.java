/*
 * Starts the application, owns the loading, menu and game screens and the sound manager, and
 * routes ad events between them. Startup runs in two steps: constructorMainApp builds the screens,
 * the sound manager and the shared timer, and startMainApp shows the loading screen and requests
 * the app launcher and a banner ad. Start, mid and end ads are requested through AdZoneRequest
 * with the zone id and a showAt tag, and resumeMainApp returns to whichever screen
 * showMidBillboard recorded before the ad.
 */
package com.P4.essentials;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AdBanner;
import unnamed.AdListener;
import unnamed.AdZoneRequest;
import unnamed.AppLauncher;
import unnamed.GameTimerTask;
import unnamed.ScreenListener;
import unnamed.SoundManager;

public class Midlet extends MIDlet implements AdListener, ScreenListener {
	
	public static final int First_AD = 1;
	public static final int Second_AD = 2;
	/**
	 * Ad sequence marker, reset to First_AD by startMainApp.
	 */
	public static int AD_STATE = First_AD;
	

	private Timer gameTimer;

	private LoadingCanvas loadingScreen;
	private DashboardCanvas menuScreen;
	private GameCanvas gameScreen;
	/**
	 * Timer period in milliseconds; LoadingCanvas also divides 1000 by it to size its frame
	 * budget, so it must not be zero.
	 */
	public static int GAME_SPEED = 50;
	//vservAd
	public Displayable vservDisplayableMidWrapper;
	public AdBanner vservAdBanner;
	/**
	 * Static so the game canvas can draw it; holds the received image ad or, after a failed
	 * request, the dashboard's default banner.
	 */
	public static Image adImgV;
	public String strAdVser;
	public SoundManager objsound;
	public static boolean logic = true;
	//declaring data members
	// Corresponding SCREEN Id's
	public static final int LOADING_PAGE = 0;
	public static final int MENU_PAGE = 1;
	public static final int GAME_PAGE = 2;
	//load first screen as default
	public static int PRESENT = LOADING_PAGE;

	private String appId = "YOUR_APP_ID";
	private String zoneId = "YOUR_ZONE_ID";
	 /**
	  * Requests the start-of-session ad zone, not mandatory to view, with a proceedTime of 30.
	  */
	 public void startApp() {		  
		    Hashtable vservHashtable = new Hashtable();
		    vservHashtable.put("zoneId", zoneId);
		    vservHashtable.put("showAt", "start");
		    vservHashtable.put("viewMandatory", "false");
		    vservHashtable.put("proceedTime", "30");
		    new AdZoneRequest(this, vservHashtable);
		  }
		 public void pauseApp(){}
		 public void destroyApp(boolean unconditional) {
		    notifyDestroyed(); 
		  }
		 //showing screens     

		    public void showMenu() { 
		        // PRESENT is set before the switch so a mid ad requested from the menu returns
		        // here; menuScreen is null until constructorMainApp has run.
		        PRESENT = MENU_PAGE;
		        menuScreen.refreshToggles();
		        Display.getDisplay(this).setCurrent(menuScreen);
		    }

		      public void showGamePage() {
		          PRESENT = GAME_PAGE;
		          // The game state is reset and the music started before the canvas becomes
		          // current.
		          gameScreen.startGame();
		          Display.getDisplay(this).setCurrent(gameScreen);
		      }
		   //return to the screen that was showing before the ad
		    public void resumeMainApp() {
		    	Display display = Display.getDisplay(this);
		    	// Restores the screen captured by showMidBillboard; before any mid ad it is still
		    	// null.
		    	display.setCurrent(vservDisplayableMidWrapper);
		    	
		    }

		    public void vservAdReceived(Object ad) {
		        if (((AdBanner) ad).getType().equals("image")) {
		           adImgV = (Image) ((AdBanner) ad).getContent(); 
		           
		        }
		        else if (((AdBanner) ad).getType().equals("text")) {
		        	strAdVser =(String) ((AdBanner) ad).getContent();  
		        }
		    }

		    public void vservAdFailed(Object ad) {
		    	// On failure the default banner stands in, so the game canvas still has an image
		    	// to draw.
		    	adImgV = DashboardCanvas.adBannerImage;
		    }
		    public void VadRequest(){
		    	  vservAdBanner = new AdBanner(this);
		          vservAdBanner.load();
		          
		          
		      
		    }
		    
		    
		     
		      public void constructorMainApp(){
		    	  loadingScreen = new LoadingCanvas(this); //loadingScreen
		    	  menuScreen = new DashboardCanvas(this); //main menu
		    	  gameScreen = new GameCanvas(this); //game screen
		    	  objsound = new SoundManager(this);
		    	  // The null check keeps a repeat call from starting a second timer, though the
		    	  // screens and sound manager are built again each time.
		    	  if(gameTimer == null) {
		    		      gameTimer = new Timer();
		    		      gameTimer.schedule(new GameTimerTask(this, loadingScreen , menuScreen , gameScreen), 10, GAME_SPEED);
		    		     /*Runs the task for the three screens every GAME_SPEED
		    		      * milliseconds, starting after 10 milliseconds
		    		      */
		    		    }// end if(timer)
		      }
		      public void startMainApp() { 
		    	  PRESENT = LOADING_PAGE;
		    	  AD_STATE = First_AD;
		    	  Display.getDisplay(this).setCurrent(loadingScreen);	    	  
		    	  Hashtable alsoaskHashtable;
		    	  alsoaskHashtable = new Hashtable();
		    	  alsoaskHashtable.put("appId", appId);
		    	  new AppLauncher(this, alsoaskHashtable);	    
		    	  vservAdBanner = new AdBanner(this);
		          vservAdBanner.load();
		      }
		      
		      
		      public void showMidBillboard() {
		            // Pausing first halts the game state while the ad is up; the current screen is
		            // then captured so resumeMainApp can restore it.
		            GameCanvas.state = GameCanvas.STATE_PAUSE;	
		            if (PRESENT == MENU_PAGE) {
		            	vservDisplayableMidWrapper = menuScreen;
		            }
		            else if (PRESENT == GAME_PAGE) {
		            	vservDisplayableMidWrapper = gameScreen;
		            }
		            else if (PRESENT == LOADING_PAGE) {
		            	vservDisplayableMidWrapper = loadingScreen;
		            }
		           	Hashtable vservMidHashtable;
		    	    vservMidHashtable = new Hashtable();
		    	    vservMidHashtable.put("zoneId", zoneId);
		    	    vservMidHashtable.put("showAt", "mid");
		    	    vservMidHashtable.put("viewMandatory", "false");
		    	    vservMidHashtable.put("proceedTime", "15");
		    	    new AdZoneRequest(this, vservMidHashtable);
		    	}
		    	
		      /**
		       * Only requests the end ad zone with a proceedTime of 30; it does not call
		       * notifyDestroyed itself.
		       */
		      public void exitApp () {
		    	   
		    	    Hashtable vservEndHashtable;
		    	    vservEndHashtable = new Hashtable();
		    	    vservEndHashtable.put("zoneId", zoneId);
		    	    vservEndHashtable.put("showAt", "end");
		    	    vservEndHashtable.put("viewMandatory", "false");
		    	    vservEndHashtable.put("proceedTime", "30");
		    	    new AdZoneRequest(this, vservEndHashtable);
		    	    
		    	   
		      }

		    
}
