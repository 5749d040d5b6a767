/*
 * Runs a Nokia MIDlet batting game in which a 100 ms timer drives all animation: FieldMover calls
 * Intro.scroll for the loading, title and menu screens, or GameCanvas.scroll while screen is 10,
 * and these repaint unless the game is paused. The canvases keep no state of their own apart from
 * a reference to the MIDlet. Every counter, flag and table lives on the fifties instance they
 * share, and key handlers mostly set flags or counters that the next tick or paint acts on. Paint
 * methods advance the game as well as draw it, so the number of paints sets the pace of the
 * bowler, ball and shot frames. When a wicket falls or the chosen target of 50 or 100 runs is
 * reached, End shows Gameover. Gameover resets the round, stores a new fewest-balls record in a
 * record store and waits for a key to go back to the menu.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Owns all shared game state and the record-store and sound helpers, and implements SoundListener
 * with an empty callback.
 */
public class fifties extends MIDlet implements SoundListener
{
/*-------------******* Classes ***********-----------------*/
	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	Gameover gameover;
	FieldMover mover=new FieldMover(this);
	Timer timer=new Timer(); 	   
/*-------------******* declarations ***********----------------------*/		
	private Random mRandom;
	/**
	 * Used for the random four-or-six choice and for the random wicket on a played shot; a fresh
	 * Random is created each time it is needed.
	 */
	private Random nRandom;
	public Image stump,alphabat,out,b1,b2,bat1,ball;
	public Image img[]=new Image[12];
	public Image bowler[]=new Image[3];	
	/**
	 * stage is 0 while the player picks a target and 1 during play. click goes 0 (waiting), then 1
	 * (ball being bowled), then 2 (shot played). shot counts fire presses after delivery. bcount
	 * steps the bowler frames from 1 to 5. ballFrame indexes the ball path tables.
	 */
	int stage,ranspot,click,target,bowled,ballspd,bally,bowlery,bcount,shot,ballFrame;
	/**
	 * outcomeTimer counts paints after a ball is resolved, gross holds the runs for that ball,
	 * sx/sy/len place the red circle for a struck ball, sixOk=1 caps a boundary at four, and
	 * stroke=1 means the shot was timed inside the hitting window.
	 */
	int ballStart,gamePaints,total,change,outcomeTimer,gross,flip,tballs,sx,sy,len,sixOk,stroke;
	public Image imgmenu,imgintro,imgbg,imglost,imgwin,bg2;
	/**
	 * screen selects what Intro paints: 0 loading bar, 1 title, 2 menu, 3 game rules, 4 controls,
	 * 5 top scores, 6 about, 7 exit, 10 hand over to GameCanvas. sound is 0 for on and 1 for off.
	 */
	int screen,count,introcnt,ready,selectx,selecty,selectno,up,down,fire,sound,gameend,game,score,screenW,screenH,helpPage;
	/**
	 * Twelve target rectangles on the pitch, indexed by ranspot; spotx, spoty, width and height
	 * must stay the same length.
	 */
	int spotx[]= { 71,80,89,61,72,83,54,67,80,41,58,75 };
	int spoty[]= { 68,68,68,75,75,75,85,85,85,96,96,96 };
	int width[]= { 7,7,7,10,10,10,11,11,11,13,13,13 };
	int height[]= {5,5,5,7,7,7,8,8,8,9,9,9 };
	/**
	 * Screen positions for each batsman frame, indexed the same way as img.
	 */
	int manx[]= { 39,45,51,45,47,47,56,26,19,44,52,43 };
	int many[]= {45,44,35,18,19,46,39,45,35,43,30,38 };
	/**
	 * Ball path in blocks of eight frames per target spot, so spot n starts at index n*8. Because
	 * ballFrame is incremented before drawing, only offsets 1 to 6 of each block are ever painted.
	 * For spot 3 these are indexes 25 to 30. The final 200 follows the twelfth block.
	 */
	int bx[]=  { 89,81,74,68,62,55,49,43,89,85,82,77,73,69,64,60,89,89,89,87,85,84,82,81,89,
	             83,76,70,67,56,49,41,89,84,80,75,70,65,62,59,89,88,87,86,82,78,68,57,89,82,
	             74,70,60,60,60,60,89,84,79,75,70,65,59,53,89,88,86,85,84,81,78,77,89,80,72,
	             63,54,46,38,31,89,83,78,73,67,62,57,53,89,87,86,84,83,81,78,74,200 }; 
	int by[]= { 38,53,68,70,72,80,88,95,38,53,68,70,72,73,79,84,38,53,69,72,74,77,94,110,38,48,
	            57,67,76,78,80,87,38,51,63,76,78,80,86,92,38,50,63,76,78,80,95,110,38,50,62,74,
	            86,89,92,95,38,50,62,74,86,88,96,105,38,50,62,74,86,91,95,102,38,50,62,75,87,99,
	            100,101,38,50,62,75,87,99,105,112,38,50,62,74,87,99,103,107,200 }; 
	/**
	 * Path of the black dot drawn with the red ball, using the same eight-per-spot layout as
	 * bx/by; the -10 at each block start lies off the 128 pixel screen.
	 */
	int bsx[]= { -10,82,74,68,62,56,50,45,-10,85,82,77,73,69,63,58,-10,89,89,87,85,84,82,80,-10,
	             83,77,70,64,57,50,43,-10,84,80,75,70,65,62,59,-10,87,87,86,82,78,67,56,-10,81,
	             74,67,59,60,60,60,-10,84,79,75,70,65,61,56,-10,87,86,85,84,81,79,75,-10,80,72,
	             63,54,45,39,31,-10,82,77,72,67,62,56,51,-10,87,85,84,82,81,77,74,200 }; 
	int bsy[]= { -10,63,70,83,96,111,125,140,-10,62,70,80,89,98,117,137,-10,67,70,83,95,107,120,133,-10,
	             69,72,75,78,96,113,131,-10,70,74,78,93,109,120,132,-10,70,74,78,93,107,120,133,38,50,
	             62,74,86,89,92,95,-10,70,76,82,88,110,123,138,-10,70,76,82,88,103,117,132,-10,67,75,
	             84,42,101,119,138,-10,70,78,85,93,101,123,144,-10,70,78,85,93,101,119,138,200 }; 
	/**
	 * Record-store names holding the fewest balls taken to reach 50 and 100 runs, as a single
	 * one-byte record each.
	 */
	static final String DBNAME = "Fifties";
	static final String DBNAME100= "Hundreds";
	/**
	 * Lets Gameover.paint check and write the record only once per game, since paint runs many
	 * times.
	 */
	public boolean highscorecheck=true; // this is to call every highscore so only once
	public boolean highscoretext = false;
	public boolean highscoretext100 = false;
	/**
	 * While true, GameCanvas.scroll stops repainting and paint overlays the pause banner.
	 */
	public boolean checkPause;
		
	/**
	 * Shared scratch buffer for loadSound; at most 50 bytes of each tone file are read into it.
	 */
	byte[] soundBuffer = new byte[50];
	/**
	 * These initializers run before the constructor body, each call copying its bytes out of the
	 * shared buffer into its own array.
	 */
	Sound clickSound = loadSound(this, "/click.ott",soundBuffer);
	Sound introSound = loadSound(this, "/intro.ott",soundBuffer);
	Sound outSound = loadSound(this, "/out.ott",soundBuffer);
	Sound overSound = loadSound(this, "/over.ott",soundBuffer);
	Sound sixSound = loadSound(this, "/six.ott",soundBuffer);
/*-------------*******  fifties ***********----------------------*/
	public fifties()
	{
	// GameCanvas's constructor also resets the high-score flags, so it must run after those field
	// initializers, which Java guarantees.
	intro=new Intro(this);
	gameCanvas=new GameCanvas(this);
	display=Display.getDisplay(this);
	}
/*-------------******* batsmanimg ***********----------------------*/	
	public void batsmanimg()
	{
	// Called each time a target is chosen, because PlayAgain drops these images after every game;
	// load failures are ignored and leave the slot null.
	try
		{
		img[0]=Image.createImage("/01.png");
		img[1]=Image.createImage("/02.png");
		img[2]=Image.createImage("/03.png");
		img[3]=Image.createImage("/04.png");
		img[4]=Image.createImage("/05.png");
		img[5]=Image.createImage("/06.png");
		img[6]=Image.createImage("/07.png");
		img[7]=Image.createImage("/09.png");
		img[8]=Image.createImage("/11.png");
		img[9]=Image.createImage("/12.png");
		img[10]=Image.createImage("/13.png");
		img[11]=Image.createImage("/00.png");
		bowler[0]=Image.createImage("/b1.png");
		bowler[1]=Image.createImage("/b2.png");
		bowler[2]=Image.createImage("/b3.png");
		} catch(Exception e){}
	}
/*-------------******* end ***********----------------------*/	
	 public void End() 
	{
	// The Gameover constructor runs PlayAgain, which sets screen back to 0 before the display
	// switches.
	screen=2;
	gameover=new Gameover(this);
	display.setCurrent(gameover);
	}
/*-------------******* highscore ***********----------------------*/	  	    
    public boolean HighScore(int score)
    {
        // Writes a new fewest-balls record for the 50-run game and returns true only if every
        // store operation succeeded.
        boolean check=false;
        RecordStore rs;
        byte scoreValue[]=new byte[1];
        try
        {
            rs=RecordStore.openRecordStore(DBNAME, true);   
            try
            {
            // The old value is read but not used for the new record; a missing record ends in the
            // catch below.
            scoreValue=rs.getRecord(1);
            }
	    	catch (InvalidRecordIDException e)
            {
            scoreValue[0]=0;      
            }
            rs.closeRecordStore();
            rs=null;
            
            // Deleting and recreating the store makes the new value the first record, which record
            // stores number 1, so HighScoreDisplayDB can always read record 1.
            RecordStore.deleteRecordStore(DBNAME);
            
            rs=RecordStore.openRecordStore(DBNAME, true);
            byte[] str=new byte[1];
            // Only the low eight bits of the ball count are kept; HighScoreDisplayDB returns them
            // as a signed byte.
            str[0]=(byte)score;
            rs.addRecord(str, 0, str.length);
           rs.closeRecordStore();
           check=true;
        }
        catch(RecordStoreException rse)
        {
        }
        return check;
    }
/*-------------******* HighScoreDisplayDB ***********----------------------*/
    public byte HighScoreDisplayDB()
    {
        // Reads the stored 50-run record, returning 0 when the store or record is missing or fails
        // to open; callers treat 0 as never played.
        RecordStore rs;
        byte [] scoreValue=new byte[1];
        try
        {
            // Opening with create set to true makes an empty store on first use, so a missing
            // record raises InvalidRecordIDException rather than a store error.
            rs=RecordStore.openRecordStore(DBNAME, true);   
            try
            {
            scoreValue=rs.getRecord(1);
            rs.closeRecordStore();
            rs=null;
            return scoreValue[0];
            }
            catch (InvalidRecordIDException e)
            {
            scoreValue[0]=0;
            rs.closeRecordStore();
            rs=null;
            return 0;
            }
        }
        catch(RecordStoreException rse)
        {
            return 0;
        }   
    }
/*-------------******* HighScore100 ***********----------------------*/   
	public boolean HighScore100(int score)
    {
        // Same delete-and-recreate write as HighScore for the 100-run store, but it returns true
        // even when a store operation failed.
        RecordStore rs;
        byte scoreValue[]=new byte[1];
        try
        {
            rs=RecordStore.openRecordStore(DBNAME100, true);   
            try
            {
            scoreValue=rs.getRecord(1);
            }
	    	catch (InvalidRecordIDException e)
            {
            scoreValue[0]=0;      
            }
            rs.closeRecordStore();
            rs=null;
            
            RecordStore.deleteRecordStore(DBNAME100);
            
            rs=RecordStore.openRecordStore(DBNAME100, true);
            byte[] str=new byte[1];
            str[0]=(byte)score;
            rs.addRecord(str, 0, str.length);
           rs.closeRecordStore();
        }
        catch(RecordStoreException rse)
        {
        }
        return true;
    }
/*-------------******* HighScoreDisplayDB100 ***********----------------------*/
    public byte HighScoreDisplayDB100()
    {
        // Mirrors HighScoreDisplayDB for the 100-run store, returning 0 when nothing is stored.
        RecordStore rs;
        byte [] scoreValue=new byte[1];
        try
        {
            rs=RecordStore.openRecordStore(DBNAME100, true);   
            try
            {
            scoreValue=rs.getRecord(1);
            rs.closeRecordStore();
            rs=null;
            return scoreValue[0];
            }
            catch (InvalidRecordIDException e)
            {
            scoreValue[0]=0;
            rs.closeRecordStore();
            rs=null;
            return 0;
            }
        }
        catch(RecordStoreException rse)
        {
            return 0;
        }   
    } 
/*------------******* loadSound************-----------------------------------------------*/	
public static Sound loadSound(MIDlet midlet, String filename, byte[] soundBuffer) 
{
// Reads a tone file from the JAR, copies only the bytes read into a right-sized array and builds a
// Nokia Sound in tone format. Any exception is printed and null is returned; every play call is
// wrapped in try/catch, so a null sound only stays silent.
Sound sound = null;
	try {
        DataInputStream input = new DataInputStream(midlet.getClass().getResourceAsStream(filename));
        // A single read of up to the buffer length; a file longer than the buffer is cut at that
        // length.
        int amountRead = input.read(soundBuffer);
        byte[] actualData = new byte[amountRead];
        System.arraycopy(soundBuffer,0,actualData,0,actualData.length);
        sound = new Sound(actualData,Sound.FORMAT_TONE); 
        input.close();
        } catch (Exception e) { e.printStackTrace(); }
    return sound;
}
/*------------******* PlayAgain ************-----------------------------------------------*/
	public void PlayAgain()
	{
        // Drops the batsman and bowler frames so batsmanimg reloads them for the next game, then
        // clears the high-score flags and round counters. Runs total, balls, wicket and target are
        // left for Gameover's key handler to clear.
        img[0] = null;
        img[1] = null;
        img[2] = null;
        img[3] = null;
        img[4] = null;
        img[5] = null;
        img[6] = null;
        img[7] = null;
        img[8] = null;
        img[9] = null;
        img[10] = null;
        img[11] = null;
        bowler[0]=null;
        bowler[1]=null;
        bowler[2]=null;
        highscorecheck=true;
        highscoretext = false;
    resetVariables();
	}  
/*-------------******* variables ***********----------------------*/
	public void resetVariables()
	{
	// Puts the menu cursor on the first item at y=34 and returns bowler, ball and shot state to
	// the start of a delivery. stage=0 makes the next game ask for a target again.
	screen=0;
	count=0;
	up=0;
	down=0;
	fire=0;
	selectx=35; 
	selecty=34;
	selectno=1;
	stage=0; 
	click=0; 	
	// The bat marker slides between y=63 and y=102, and its value when frozen decides the runs.
	bally=63; 
	bowlery=26; 
	bcount=1; 
	shot=0; 
	ballFrame=0;
	change=0;
	outcomeTimer=0;
	gross=0;
	sx=0;
	sy=0;
	len=0;
	sixOk=0;
	stroke=0;
	}
/*-------------******* startApp ***********----------------------*/
	public void startApp()
    { 
	try
		{
		// Images that fail to load are left null without any message.
		imgbg=Image.createImage("/bg.png");
		imgmenu=Image.createImage("/menu.png");
		stump=Image.createImage("/stump.png");
		alphabat=Image.createImage("/alfa.png");
		out=Image.createImage("/out.png");
		bat1=Image.createImage("/bat1.png");
		ball=Image.createImage("/ball.png");
		} catch(Exception e){}
	// Layout uses a fixed 128 by 128 screen rather than the canvas size.
	screenW=128;
	screenH=128;
	tballs=0;
	total=0;
	sound=0;
	// sound, total and tballs are set only here, so the sound choice lasts for the whole session.
	resetVariables();
	FieldMover mover=new FieldMover(this);
	Timer timer=new Timer();
	// Ticks every 100 ms from now, and each tick routes to one canvas's scroll.
	timer.schedule(mover,0,100);
	display.setCurrent(intro);
	}
     public void pauseApp() 
  	 {}
     public void destroyApp(boolean unconditional) 
     {}
     public void soundStateChanged(Sound sound, int event)
    {
    }
/*------------******* FieldMover class contained in MIDlet and not in Canvas, refresh start************-----------------------------------------------*/	
static class FieldMover extends TimerTask
 	{
        private final fifties app;
		FieldMover(fifties app)
		{
		this.app=app;
		}
		/**
		 * Runs on the timer thread and chooses the game canvas only while screen is 10; otherwise
		 * the menu canvas processes input and repaints.
		 */
		public void run()
		{
		if(app.screen==10)
		{
		app.gameCanvas.scroll();
		}
		else
		{
		app.intro.scroll();
		}
		}
	} 
/*------------****Intro class-----------------------------------------------*/
	public static class Intro extends FullCanvas
	{
		  private final fifties app;
		public Intro(fifties app)
		{
		this.app=app;
		}
		/**
		 * Draws the current non-game screen and also advances the loading and title counters, so
		 * those screens move on only as fast as paints happen.
		 */
		public void paint(Graphics g) 
		{ 
		  	DirectGraphics dg=DirectUtils.getDirectGraphics(g);		  
			// Three paints bring count to 9 and end the loading screen; the bar is 30, 60 and then
			// 90 pixels wide against a 101 pixel outline.
			app.count+=3;
			    if(app.screen==0)
			    {
			    g.setColor(0xff0000);
			    g.fillRect(0, 0,app.screenW, app.screenH);
			    g.setColor(0x000000);
			    g.fillRect(12,118,app.count*10,5);
			    g.setColor(0xffb400);
			    g.drawRect(12,118,101,5);
			    g.setColor(0xffffff);
			    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			    g.drawString("Brought To You By",app.screenW/2,30,Graphics.HCENTER|Graphics.TOP);
			    g.drawString("Pixelbay",app.screenW/2,45,Graphics.HCENTER|Graphics.TOP);
			    if(app.count>=9)
			    	{
			    	app.screen=1;
					app.count=0;
					app.ready=0; 
					try
						{
						// Title images are loaded only once loading ends and are released again
						// when the menu is painted.
						app.imgintro=Image.createImage("/intro.png"); 
						app.bg2=Image.createImage("/bg01.png");
						} catch(Exception e){}
					// sound 0 means sound is on, matching the Sound(on) label on the menu.
					if(app.sound==0)
					{
					try
					{
					     app.introSound.play(1);
					} catch(Exception e){}
					}
			        }
			   
			    }
/*------------****screen = 1-----------------------------------------------*/
				else if(app.screen==1)
				{
				g.drawImage(app.bg2,0,0,Graphics.TOP|Graphics.LEFT); 
				g.drawImage(app.imgintro,0,0,Graphics.TOP|Graphics.LEFT); 
					// The arrow is hidden when introcnt is a multiple of 5, so it blinks; introcnt
					// wraps after passing 10.
					app.introcnt++; 
					if(app.introcnt%5!=0)
					{
					 g.setColor(0xff0000);
				 	 g.fillRect(5,115,5,3);
					 dg.fillTriangle(7,123,2,118,12,118,0xffff0000); 
					}
				if(app.introcnt>10)
				{
             	app.introcnt=0;
		        }
		        // ready=5 tells scroll that a fire press here should open the menu.
		        app.ready=5;
				} 
/*------------****screen = 2-----------------------------------------------*/		
			    else if(app.screen==2)
			    { 
				// Every menu paint releases the title and result images and resets the help page,
				// so help always reopens on its first page.
				app.imgintro=null;
				app.bg2 = null;
				app.imglost=null;
				app.imgwin=null;
				app.helpPage=0;
				g.setColor(0xfab07a); 
				g.fillRect(0,0,app.screenW,app.screenH); 
				g.drawImage(app.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
				g.setColor(0xffcc00);
				g.fillRect(15,app.selecty,98,10);
				g.setColor(0xff0000);
				g.fillArc(18,app.selecty+1,8,8,0,360); 
				g.setColor(0);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL)); 
				// gameend=1 after a finished game and game=1 while a game is in progress, so the
				// first item reads Continue2play, Play Again or Start2play.
				if(app.gameend==1)
				{
				if(app.game==1) { g.drawString("Continue2play",app.selectx, 35, Graphics.TOP|Graphics.LEFT); }
				else { g.drawString("Play Again",app.selectx, 35, Graphics.TOP|Graphics.LEFT); }
				} 
				if(app.gameend!=1)
				{
				if(app.game==1) { g.drawString("Continue2play",app.selectx, 35, Graphics.TOP|Graphics.LEFT); }
				else { g.drawString("Start2play",app.selectx, 35, Graphics.TOP|Graphics.LEFT); }
				}
				g.drawString("Game2play", app.selectx, 46, Graphics.TOP|Graphics.LEFT);
				g.drawString("How2play",app.selectx, 57, Graphics.TOP|Graphics.LEFT);
				if(app.sound==0)
					{
					g.drawString("Sound(on)", app.selectx, 68, Graphics.TOP|Graphics.LEFT);
					}
				else
					{
					g.drawString("Sound(off)", app.selectx, 68, Graphics.TOP|Graphics.LEFT);
					}
				g.drawString("Top Score", app.selectx, 79, Graphics.TOP|Graphics.LEFT);
				g.drawString("About", app.selectx, 89, Graphics.TOP|Graphics.LEFT);
				g.drawString("Exit", app.selectx, 99, Graphics.TOP|Graphics.LEFT);
				}
				else if(app.screen==3)
			    { 
				  g.drawImage(app.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
				  // A translucent black fill over the background image dims it behind the white
				  // text.
				  dg.setARGBColor(0x95000000);
				  g.fillRect(0, 0, app.screenW, app.screenH);
				  // helpPage is 0 or 1, clamped by keyPressed; the triangles show which way the
				  // other page lies.
				  if(app.helpPage==0)
				  {
				   g.setColor(0xffffff);
				   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				   g.drawString("Game2play ",app.screenW/2, 5,Graphics.HCENTER|Graphics.TOP);
				   g.drawString("Break all the World",2, 20,Graphics.TOP|Graphics.LEFT);
				   g.drawString("Records by playing the",2, 30,Graphics.TOP|Graphics.LEFT);
				   g.drawString("the Fastest 50 or Fastest",2, 40,Graphics.TOP|Graphics.LEFT);
				   g.drawString("100. Select the one you",2, 50,Graphics.TOP|Graphics.LEFT);
				   g.drawString("want to play. And without",2, 60,Graphics.TOP|Graphics.LEFT);
				   g.drawString("losing your wicket score",2, 70,Graphics.TOP|Graphics.LEFT);
				   g.drawString("Fastest 50 or 100 that",2, 80,Graphics.TOP|Graphics.LEFT);
				   g.drawString("you've selected. See the",2, 90,Graphics.TOP|Graphics.LEFT);
				   dg.fillTriangle(app.screenW/2,110,app.screenW/2-4,105,app.screenW/2+4,105,0xffffffff);
				   }
				  else if(app.helpPage==1)
				  {
				  dg.fillTriangle(app.screenW/2,5,app.screenW/2-4,10,app.screenW/2+4,10,0xffffffff);
				   g.setColor(0xffffff);
				   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				   g.drawString("target of the ball where",2, 20,Graphics.TOP|Graphics.LEFT);
				   g.drawString("it's going to pitch and",2, 30,Graphics.TOP|Graphics.LEFT);
				   g.drawString("then time your shot by",2, 40,Graphics.TOP|Graphics.LEFT);
				   g.drawString("selecting the middle of",2, 50,Graphics.TOP|Graphics.LEFT);
				   g.drawString("the bat. Set the World",2, 60,Graphics.TOP|Graphics.LEFT);
				   g.drawString("Record by achieving your",2, 70,Graphics.TOP|Graphics.LEFT);
				   g.drawString("target in minimum balls.",2, 80,Graphics.TOP|Graphics.LEFT);
				  } 
				  
				} 
/*------------****screen = 4-----------------------------------------------*/				
				else if(app.screen==4)
				{
				  g.drawImage(app.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
				  dg.setARGBColor(0x95000000);
				  g.fillRect(0, 0, app.screenW, app.screenH);
				  g.setColor(0xffffff);
				  g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				  g.drawString("How2play ",app.screenW/2, 10,Graphics.HCENTER|Graphics.TOP);
				  g.drawString("Press 5 to face the",2, 25,Graphics.TOP|Graphics.LEFT);
				  g.drawString("bowler.",2, 35,Graphics.TOP|Graphics.LEFT);
				  g.drawString("Press 5 again to target",2, 45,Graphics.TOP|Graphics.LEFT);
				  g.drawString("the ball on your bat.",2, 55,Graphics.TOP|Graphics.LEFT);
				  g.drawString("Press 5 again to play",2, 65,Graphics.TOP|Graphics.LEFT);
				  g.drawString("the shot.",2, 75,Graphics.TOP|Graphics.LEFT);
				}
/*------------****screen = 5-----------------------------------------------*/				
				else if(app.screen==5)
				{
				  g.drawImage(app.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
				  dg.setARGBColor(0x95000000);
				  g.fillRect(10, 10, 108,108);
					  g.setColor(0xffffff);
					  g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					  // Positions here use the canvas size rather than screenW and screenH.
					  g.drawString("Fastest 50:",getWidth()/2,getHeight()/2-40,Graphics.HCENTER | Graphics.TOP);
					  // Each record is read twice per paint, once to test for a value and once to
					  // print it.
					  if(app.HighScoreDisplayDB()>0)
					  g.drawString("In "+app.HighScoreDisplayDB()+" Balls",getWidth()/2,getHeight()/2-28,Graphics.HCENTER | Graphics.TOP);
					  else
					  g.drawString("Not Yet Played",getWidth()/2,getHeight()/2-28,Graphics.HCENTER | Graphics.TOP);
					  g.drawString("Fastest 100:",getWidth()/2, getHeight()/2,Graphics.HCENTER | Graphics.TOP);	
					  if(app.HighScoreDisplayDB100()>0)
					  g.drawString("In "+app.HighScoreDisplayDB100()+" Balls",getWidth()/2,getHeight()/2+12,Graphics.HCENTER | Graphics.TOP);
					  else
					  g.drawString("Not Yet Played",getWidth()/2,getHeight()/2+12,Graphics.HCENTER | Graphics.TOP);
	
				}	
/*------------****screen = 6-----------------------------------------------*/				
				else if(app.screen==6)
				{
				 g.drawImage(app.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
				 dg.setARGBColor(0x95000000);
				 g.fillRect(0,0,app.screenW, app.screenH);
				 g.setColor(0xffffff); 
				 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM)); 
				 g.drawString("ABOUT ", 2, 15,Graphics.TOP|Graphics.LEFT);
				 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				 g.drawString("Copyright ©", 2, 30,Graphics.TOP|Graphics.LEFT);
				 g.drawString("Pixelbay Ltd.", 2, 42,Graphics.TOP|Graphics.LEFT);
				 g.drawString("For any enquiries,  ", 2, 54,Graphics.TOP|Graphics.LEFT);
				 g.drawString("send an email to ", 2,66,Graphics.TOP|Graphics.LEFT);
				 g.drawString("support@pixelbay.example.", 2, 78,Graphics.TOP|Graphics.LEFT);
				 g.drawString("Visit us at ", 2, 90,Graphics.TOP|Graphics.LEFT);
				 g.drawString("www.pixelbay.example", 2, 102,Graphics.TOP|Graphics.LEFT); 
				 } 
				else if(app.screen==7)
			    {
			     // Fire on Exit sets screen 7, so the next menu paint ends the MIDlet.
			     app.destroyApp(false); 
	             app.notifyDestroyed();
				}
				else if(app.screen==10)
			    {
			    	// Entering play clears the game-over flag and the paint counter that arms
			    	// auto-pause, then hands the display to GameCanvas.
			    	if(app.gameend==1) { app.gameend=0; }
			        app.gamePaints=0;
			        app.display.setCurrent(app.gameCanvas);
			     }
 
		} 
	 /**
	  * Applies the up, down and fire flags set by keyPressed once per tick, then repaints. Up and
	  * down are acted on only on the menu, so a flag set on another screen stays set until the
	  * menu is shown again.
	  */
	 public void scroll()
		   {	   
		   	if(	app.up==1 && app.screen==2)
		     {
		      // Items 1 to 7 sit 11 pixels apart from y=34, and moving past either end wraps to
		      // the other end.
		      if(app.selectno>1)
		      	{
		      	app.selectno--;
		      	app.up=0;
		      	app.selecty-=11;
		      	}
		      else if(app.selectno==1)
		      	{
		      	app.selectno=7;
		      	app.up=0;
		      	app.selecty=99;
		      	}
			 }
		   	if(	app.down==1 && app.screen==2)
		     {
		      if(app.selectno<7)
		      	{
		      	app.selectno++;
		      	app.down=0;
		      	app.selecty+=11;
		      	}
		      else if(app.selectno==7)
		      	{
		      	app.selectno=1;
		      	app.down=0;
		      	app.selecty=34;
		      	}
			 }
			 // Only one fire branch runs per tick. The title check comes first because ready stays
			 // 5 only while the title is showing.
			 if(app.fire==1 && app.ready==5)
			 {
			 app.screen=2;
			 app.ready=0;
			 app.fire=0;
			 if(app.sound==0)
			 {
			 try {app.introSound.stop();} catch(Exception e){}
			 }
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==1)
			 {
			 app.screen=10; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==2)
			 {
			 app.screen=3; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==3 && app.selectno==2)
			 {
			 app.screen=2; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==3)
			 {
			 app.screen=4; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==4 && app.selectno==3)
			 {
			 app.screen=2; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==4 && app.sound==0)
			 {
			 // Fire on the Sound item swaps between 0 (on) and 1 (off) without leaving the menu.
			 app.sound=1;
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==4 && app.sound==1)
			 {
			 app.sound=0;
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==5)
			 {
			 app.screen=5; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==5 && app.selectno==5)
			 {
			 app.screen=2; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==6)
			 {
			 app.screen=6; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==6 && app.selectno==6)
			 {
			 app.screen=2; 
			 app.fire=0;
			 }
			 else if(app.fire==1 && app.screen==2 && app.selectno==7)
			 {
			 // fire is left set here; Intro.paint ends the application on the next paint.
			 app.screen=7;
			 }
		 
		    // Repaints on every tick, even with no input, which keeps the loading and title
		    // animations running.
		    repaint();
		 }
 /*------------****menu keys-----------------------------------------------*/			
public void keyPressed(int keyCode) 
	{
	// Keys only set one-shot flags, which scroll clears after using; help page changes happen
	// directly here.
	switch(this.getGameAction(keyCode))
		{
		  case Canvas.UP:
		   if(app.up==0)
			{ 
			app.up=1; 
			}
			if(app.screen==3)
			{
			// Up and down move between the two help pages, clamped to 0 and 1.
			app.helpPage--;
			if(app.helpPage<=0)  { app.helpPage=0; }
			}
		  break;
		  case Canvas.DOWN:
		   if(app.down==0) 
			{
			app.down=1;
			}
			if(app.screen==3)
			{
			app.helpPage++;
			if(app.helpPage>=2)  { app.helpPage=1; }
			}
		  break; 
		  case Canvas.FIRE:
		   if(app.fire==0) 
			{
			app.fire=1;
			} 
		  break;	  		  
		  default:
		  // left soft key
		  if(keyCode==-6 && app.fire==0)
			{
			// Key code -6 is used as the left soft key, and acts as fire.
			app.fire=1;
			} 
		  break; 
		} 
	}
 
	}
/*-------------******* GameCanvas class ***********----------------------*/
	public static class GameCanvas extends FullCanvas
	{
		/**
		 * Plays the game while screen is 10; paint advances all ball and shot state, and scroll
		 * repaints from the timer.
		 */
		private final fifties app; 
			public GameCanvas(fifties app)
		{ 
		this.app=app;
		// Runs once, while fifties is being constructed.
		app.highscorecheck=true; // this is to call every highscore so only once
		app.highscoretext = false;
		}
/*------------****screen = 10-----------------------------------------------*/		
		public void paint(Graphics g)
		{ 	app.game=1;
			DirectGraphics dg=DirectUtils.getDirectGraphics(g);
			 	g.drawImage(app.imgbg, 0,0, Graphics.TOP|Graphics.LEFT);
			 // Stage 1 is play; stage 0, further down, shows the choice of a 50 or 100 run target.
			 if(app.stage==1)
			 {
				g.setColor(0xff0000);
				// The red circle is the struck ball; sx and sy of -10 or len 0 hide it after a
				// shot ends.
				g.fillArc(app.sx,app.sy,app.len,app.len,0,360); 
            g.setColor(0xef7a05);
			// Score box in the top right with runs and balls bowled so far.
			g.fillRect(app.screenW-55 , 0, app.screenW, 24); 
				g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Runs: "+app.total, app.screenW-52, 1, Graphics.TOP|Graphics.LEFT);
            g.drawString("Balls: "+app.tballs, app.screenW-52, 13, Graphics.TOP|Graphics.LEFT);
            g.setColor(0xffff00);
            g.drawLine(app.screenW-55 , 0, app.screenW-55 , 24);
            g.drawLine(app.screenW-55 , 24, app.screenW, 24);
				// outcomeTimer is set to 1 or 2 when a ball ends and counts paints up to 20. While
				// it runs, the runs box shows gross, and the target check happens at 20.
				if(app.outcomeTimer>=1 && app.bowled==0)
				{
				app.outcomeTimer++;
				if(app.outcomeTimer>=20)
				{
				app.outcomeTimer=0;
				// After about 20 paints with the target reached, the game ends as a win, because
				// bowled is 0.
				if((app.target==50 && app.total>=50) || (app.target==100 && app.total>=100))
				{
				app.gameend=1;
				app.End(); 
				return;
				}			
				}
				g.setColor(0xef7a05);
				g.fillRect(0,0,20,15);
				// runs scored depend on where the ball was caught on the bat
				if(app.gross!=0 && app.outcomeTimer==2)
				{
			 		// The frozen bat marker picks the runs: 63-71 gives 1, 72-80 gives 2 and 81-88
			 		// gives 3. For example bally 75 scores 2, and 88 scores 3 because the earlier
			 		// range matches first.
			 		if(app.bally >= 63 && app.bally <= 71)
			 		{
			 		app.gross=1;
			 		}
			 		else if(app.bally >= 72 && app.bally <= 80)
			 		{
			 		app.gross=2;
			 		}
					else if(app.bally >= 81 && app.bally <= 88)
			 		{
			 		app.gross=3;
			 		}
			 		else if(app.bally >= 88 )
			 		{
			 		// Above 88 a random 0 or 1 picks four or a six; a six also needs sixOk to be
			 		// 0, otherwise it counts as four.
			 		app.nRandom=new Random();
					app.flip=app.nRandom.nextInt()%2;
			 		if(app.flip < 0) { app.flip=-app.flip; }
			 		if(app.flip==1)     {app.gross=4;}
			 		else    {
			 				if(app.sixOk==0)
			 				{
			 				if(app.sound==0)
							{
				     			try{
				     	        	app.sixSound.play(1);
			        	    		} catch(Exception e){}
			        	    }
			        	    	app.gross=6;
							}
							else  { app.gross=4; } 
			 				}
			 		}
				app.total+=app.gross;
				}
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
 	       	g.drawString(""+app.gross, 5, 4, Graphics.TOP|Graphics.LEFT);
			    }
				// click 0 waits for fire between balls, showing the bowler at rest and a blinking
				// target spot.
				if(app.click==0)
				{
				g.drawImage(app.alphabat, 39, 45,Graphics.TOP|Graphics.LEFT);
				g.drawImage(app.bowler[0], 94,app.bowlery,Graphics.TOP|Graphics.LEFT); 
				// count is 0 only at the start of a new ball, so a new spot and speed are picked
				// once per ball.
				if(app.count==0)
			 		{
				 	app.mRandom = new Random();
					// nextInt()%12 lies in -11 to 11, and negating a negative value gives a spot
					// from 0 to 11. Spot 5 gives ballFrame 40.
					app.ranspot=app.mRandom.nextInt() % 12; 
			 		if(app.ranspot < 0) { app.ranspot=-app.ranspot; }
			 		app.ballFrame=app.ranspot*8;
			 		app.ballStart=app.ballFrame; 
			 		// The remainder lies in -4 to 4; taking its absolute value and adding 2 gives
			 		// a marker speed of 2 to 6 pixels per paint.
			 		app.ballspd = app.mRandom.nextInt() % 5;
			 		if(app.ballspd <= 0) { app.ballspd*= -1; }
                    app.ballspd+=2;
			 		}
			 	// count cycles 1 to 5 here: yellow for 1-2, black for 3-5, then back to 1.
			 	app.count++;
			 	if(app.count < 3) {
			    g.setColor(255,255,0); 
			 	}
                else { 
       			g.setColor(0,0,0);
			 	if(app.count > 5) { app.count=1; }
			 	}
			    g.drawRect(app.spotx[app.ranspot], app.spoty[app.ranspot], app.width[app.ranspot], app.height[app.ranspot]);
			    }
				else if(app.click>=1)
				{
				// The bat marker moves only until the first fire after delivery sets shot to 1,
				// and wraps from past 102 back to 63.
				if(app.shot==0 && app.bowled==0)
				{
				app.bally += app.ballspd;
				if(app.bally> 102) { app.bally=63; }
				}
				// The target rectangle stays visible only during the bowler's run-up.
				if(app.bcount!=5)
				{
				g.drawRect(app.spotx[app.ranspot], app.spoty[app.ranspot], app.width[app.ranspot], app.height[app.ranspot]);
				}
				// bcount 1 and 2 alternate the run-up frame and its mirror, moving the bowler down
				// a pixel each pair. Starting from bowlery 26, eight pairs reach 34, then frames 3
				// and 4 lead to the delivery at 5.
				if(app.bcount==1)
				{
				    g.drawImage(app.bowler[2], 94,app.bowlery,Graphics.TOP|Graphics.LEFT);
				    app.bcount=2;
				}
				else if(app.bcount==2)
				{
				    dg.drawImage(app.bowler[2], 94,app.bowlery,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL); 
					app.bowlery++;
					if(app.bowlery>33) { 
					app.bcount=3;
					}
					else { app.bcount=1; }

				}
				else if(app.bcount==3)
				{
				    g.drawImage(app.bowler[1], 96,app.bowlery,Graphics.TOP|Graphics.LEFT);
				    app.bcount=4;
				}
				else if(app.bcount==4)
				{
				    g.drawImage(app.bowler[0], 96,app.bowlery,Graphics.TOP|Graphics.LEFT);
					app.bcount=5;
				}
				else if(app.bcount==5)
				{
				g.drawImage(app.bowler[0], 96,app.bowlery,Graphics.TOP|Graphics.LEFT);
				// At bcount 5 the ball moves one frame per paint from ballStart.
				app.ballFrame++;
				if(app.ballFrame < app.ballStart+7)
				{
					g.setColor(0xff0000);
					g.fillArc(app.bx[app.ballFrame], app.by[app.ballFrame], 3, 3, 0, 360);
					g.setColor(0,0,0);
					g.fillArc(app.bsx[app.ballFrame], app.bsy[app.ballFrame], 3, 3, 0, 360);
					}
					// On spots 4, 7 and 10, a ball that reaches offset 7 with no timed stroke
					// takes the wicket; spot 4, for example, means frame 39.
					if(app.ballFrame==(app.ballStart+7) && app.stroke==0&& (app.ranspot==4||app.ranspot==7||app.ranspot==10))
					{
					app.bowled=1;
					}
					else  if(app.ballFrame==(app.ballStart+7) && app.shot==2 && (app.ranspot==4 || app.ranspot==7 || app.ranspot==10))
					{
			 		// The random 0 or 1 marks the batsman out on 0.
			 		app.nRandom=new Random();
					app.flip=app.nRandom.nextInt()%2;
			 		if(app.flip < 0) { app.flip=-app.flip; }
			 		if(app.flip==0) { app.bowled=1; }
					}
					else if(app.ballFrame==(app.ballStart+12)&& app.shot!=2 && app.bowled!=1)
					{
					app.click=0;
					app.count=0;
					app.bowled=0;
					app.shot=0;
					app.bowlery=26;
					app.bcount=1;
					app.stroke=0; 
					}
				}
				// After the second press, count drives the shot animation. A timed stroke moves
				// ballFrame to offset 12 so the bowled ball is no longer drawn.
				if(app.shot==2 && app.bcount==5) { app.count++; //shot
				if(app.stroke==1) { app.ballFrame=app.ballStart+12; } 
				}
				// count 0-2 shows the stance and 3-5 the backswing; at 5 count jumps to the start
				// of one of the shot sequences below.
				if(app.count < 3) {
				g.drawImage(app.img[0], app.manx[0],app.many[0],Graphics.TOP|Graphics.LEFT); 
				} 
				else if(app.count >= 3 && app.count < 6) {
				g.drawImage(app.img[1], app.manx[1],app.many[1],Graphics.TOP|Graphics.LEFT); 
				// Clearing sixOk here means only sequences that set it again, the one starting at
				// 40, limit the result to four.
				app.sixOk=0;
				if(app.count==5)
				{
				// The click sound plays only for a timed stroke.
				if(app.sound==0 && app.stroke==1)
				{
	     			try{
	     	        	app.clickSound.play(1);
        	    		} catch(Exception e){}
        	    }
        	    // choose the shot animation from the target spot and ball position
        	    if(app.ranspot==0) { app.count=70; }
        	    else if(app.ranspot==1) { app.count=70; }
        	    else if(app.ranspot==2) { app.count=80; }
        	    else if(app.ranspot==3) { app.count=70; }
        	    else if(app.ranspot==4) { app.count=70; }
        	    else if(app.ranspot==5) { app.count=80; }
        	    else if(app.ranspot==6) { app.count=30; }
        	    else if(app.ranspot==7 && app.bally <= 83) { app.count=10; }
        	    else if(app.ranspot==7 && app.bally > 83) { app.count=20; }
        	    else if(app.ranspot==8 && app.bally <= 83) { app.count=50; }
        	    else if(app.ranspot==8 && app.bally > 83) { app.count=40; }
        	    else if(app.ranspot==9) { app.count=60; }
        	    else if(app.ranspot==10 && app.bally <= 83) { app.count=20; }
        	    else if(app.ranspot==10 && app.bally > 83) { app.count=40; }
        	    else if(app.ranspot==11) { app.count=40; }
        	    }
				} 
				else if(app.count >= 10 && app.count < 15) {
                // Each shot sequence moves the struck ball in two steps, first at size 4 and then
                // smaller, only when the stroke was timed and no wicket fell.
                if (app.count < 11 && app.bowled==0 && app.stroke==1) { app.sx =85;
                app.sy =75;
                app.len=4; }
                else  if (app.count >= 11 && app.bowled==0 && app.stroke==1) {
                app.sx =93;
                app.sy =68;
				app.len=2; }
				g.drawImage(app.img[2], app.manx[2],app.many[2],Graphics.TOP|Graphics.LEFT); 
				// At the end of the sequence the ball is reset for the next delivery and
				// outcomeTimer=1 starts the result display. This sequence sets gross to 0, so it
				// scores nothing.
				if(app.count==14)
				{
				app.count=0;
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1;
				app.outcomeTimer=1; 
				app.gross=0; 
				app.sx =-10;
                app.sy =-10;
                app.stroke=0; 
				}
				}
				else if(app.count >= 20 && app.count < 25) {
                if (app.count < 22 && app.bowled==0 && app.stroke==1) { app.sx =74;
                app.sy =16;
                app.len=4; }
                else  if (app.count >= 22 && app.bowled==0 && app.stroke==1) {
                app.sx =83;
                app.sy =39;
				app.len=2; }
				g.drawImage(app.img[3], app.manx[3],app.many[3],Graphics.TOP|Graphics.LEFT);
				if(app.count==24)
				{
				app.count=0;
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1;
				app.outcomeTimer=1;
				app.sx =-10;
                app.sy =-10;
                // A timed stroke sets gross to 1 so the scoring step at outcomeTimer 2 works out
                // the real runs from bally.
                if(app.stroke==1) { app.gross=1; app.stroke=0; }
                else if(app.stroke==0) { app.gross=0; }
				}
				}
				else if(app.count >= 30 && app.count < 32) {
				g.drawImage(app.img[2], app.manx[2],app.many[2],Graphics.TOP|Graphics.LEFT); 
				}
				else if(app.count >= 32 && app.count < 37) {
				 if (app.count < 34 && app.bowled==0 && app.stroke==1) { app.sx =64;
                app.sy =12;
                app.len=4; }
                else  if (app.count >= 34 && app.bowled==0 && app.stroke==1) {
                app.sx =62;
                app.sy =38;
				app.len=2; }
				g.drawImage(app.img[4], app.manx[4],app.many[4],Graphics.TOP|Graphics.LEFT); 
				if(app.count==36)
				{
				app.count=0;
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1; 
				app.outcomeTimer=1;
				app.sx =-10;
                app.sy =-10;
                if(app.stroke==1) { app.gross=1; app.stroke=0; }
                else if(app.stroke==0) { app.gross=0; }
				}
				} 
				else if(app.count >= 40 && app.count < 42) {
				// The sequence from 40 to 46 sets sixOk so its boundaries count four.
				app.sixOk=1;
				g.drawImage(app.img[5], app.manx[5],app.many[5],Graphics.TOP|Graphics.LEFT); 
				}
				else if(app.count >= 42 && app.count < 47) {
				 if (app.count < 45 && app.bowled==0 && app.stroke==1) { app.sx =81;
                app.sy =72;
                app.len=4; }
                else  if (app.count >= 45 && app.bowled==0 && app.stroke==1) {
                app.sx =90;
                app.sy =59;
				app.len=2; }
				g.drawImage(app.img[6], app.manx[6],app.many[6],Graphics.TOP|Graphics.LEFT);
				if(app.count==46)
				{
				app.count=0;
				app.shot=0; 
				app.bowlery=26;
				app.click=0; 
				app.bcount=1;
				app.outcomeTimer=1; 
				app.sx =-10;
                app.sy =-10;
                if(app.stroke==1) { app.gross=1; app.stroke=0; }
                else if(app.stroke==0) { app.gross=0; }
				}
				}
				else if(app.count >= 50 && app.count < 55) {
				 if (app.count < 53 && app.bowled==0 && app.stroke==1) { app.sx =85;
                app.sy =75;
                app.len=4; }
                else  if (app.count >= 53 && app.bowled==0 && app.stroke==1) {
                app.sx =93;
                app.sy =68;
				app.len=2; }
				g.drawImage(app.img[5], app.manx[5],app.many[5],Graphics.TOP|Graphics.LEFT);
				if(app.count==54)
				{
				app.count=0; 
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1;
				// Setting outcomeTimer straight to 2 skips the scoring step, so this sequence
				// always shows 0.
				app.outcomeTimer=2; 
				app.gross=0;
				app.sx =-10;
                app.sy =-10;
                app.stroke=0;
				}
				} 
				
				else if(app.count >= 60 && app.count < 68) {
				 if (app.count < 64 && app.bowled==0 && app.stroke==1) { app.sx =21;
                app.sy =33;
                app.len=4; }
                else  if (app.count >= 64 && app.bowled==0 && app.stroke==1) {
                app.sx =1;
                app.sy =29;
				app.len=2; }
				g.drawImage(app.img[7], app.manx[7],app.many[7],Graphics.TOP|Graphics.LEFT); 
				if(app.count==67)
				{
				app.count=0;
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1;
				app.outcomeTimer=1;
				app.sx =-10;
                app.sy =-10;
                if(app.stroke==1) { app.gross=1; app.stroke=0; }
                else if(app.stroke==0) { app.gross=0; }
				}
				} 
				 
				else if(app.count >= 70 && app.count < 77) {
				 if (app.count < 74 && app.bowled==0 && app.stroke==1) { app.sx =21;
                app.sy =33;
                app.len=4; }
                else  if (app.count >= 74 && app.bowled==0 && app.stroke==1) {
                app.sx =1;
                app.sy =29;
				app.len=2; }
				g.drawImage(app.img[8], app.manx[8],app.many[8],Graphics.TOP|Graphics.LEFT);
				if(app.count==76)
				{
				app.count=0; 
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1;
				app.outcomeTimer=1;
				app.sx =-10;
                app.sy =-10;
                if(app.stroke==1) { app.gross=1; app.stroke=0; }
                else if(app.stroke==0) { app.gross=0; }
				}
				} 
				else if(app.count >= 80 && app.count < 85) {
				 if (app.count < 83 && app.bowled==0 && app.stroke==1) { app.sx =100;
                app.sy =44;
                app.len=4; }
                else  if (app.count >= 83 && app.bowled==0 && app.stroke==1) {
                app.sx =118;
                app.sy =28;
				app.len=2; }
				g.drawImage(app.img[10], app.manx[10],app.many[10],Graphics.TOP|Graphics.LEFT);
				if(app.count==84)
				{
				app.count=0; 
				app.shot=0;
				app.bowlery=26;
				app.click=0;
				app.bcount=1;
				app.outcomeTimer=1;
				app.sx =-10;
                app.sy =-10;
                if(app.stroke==1) { app.gross=1; app.stroke=0; }
                else if(app.stroke==0) { app.gross=0; }
				}
				}			
			// The bat and the bat marker are drawn last in the ball area so they stay on top.
			g.drawImage(app.bat1, 2, 39,Graphics.TOP|Graphics.LEFT); 
			g.drawImage(app.ball, 5, app.bally,Graphics.TOP|Graphics.LEFT); 
				}  
		  // bowled=1 swaps the stumps for the out image, plays the out sound on the second such
		  // paint and ends the game on the tenth.
		  if(app.bowled==0)
		   	{ 
		     g.drawImage(app.stump, 55,90,Graphics.TOP|Graphics.LEFT);
		   	} 
		   else if(app.bowled==1)
		 	{  
		     g.drawImage(app.out, 55,90,Graphics.TOP|Graphics.LEFT);
		     app.change++;
		     if(app.change==2)
		     {
		     if(app.sound==0)
			 {
				     try{
			         app.outSound.play(1);
		        	} catch(Exception e){}
			 }
			 }
			else if(app.change>=10)
			{
			app.gameend=1;
		    app.End(); 
		    return;
		    }
		
		     }
		     
		   // The continue prompt shows only between balls while the target is not yet reached.
		   if((app.target==50 && app.total<50) || (app.target==100 && app.total<100))
			 {
			 if(app.click==0)
			 {
			 g.setColor(0x000000);
			 g.fillRect(0,113, app.screenW, 15);
			 g.setColor(0xffffff);
			 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			 g.drawString("Press 5 to continue", app.screenW/2, app.screenH-10, Graphics.HCENTER|Graphics.TOP);
			 }			 
			 }		    
		  	}//stage 1 ends
		   else if(app.stage==0)
			{
			  g.setColor(0xef7a05);
			  g.fillRect(20,20,88,88);
			  g.setColor(0xffff00);
			  g.drawRect(20,20,88,88);
			  g.drawLine(20,37, 108,37);
			  // Holding count at 0 here makes the first ball of play pick a fresh spot.
			  app.count=0;
			  g.setColor(0xffffff);
			  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			  g.drawString("Select game",app.screenW/2, 25,Graphics.HCENTER|Graphics.TOP);
			  g.drawString("Press LEFT / 4",app.screenW/2, 45,Graphics.HCENTER|Graphics.TOP);
			  g.drawString("Fastest 50",app.screenW/2, 58,Graphics.HCENTER|Graphics.TOP);
			  g.drawString("Press RIGHT / 6",app.screenW/2, 80,Graphics.HCENTER|Graphics.TOP);
			  g.drawString("Fastest 100",app.screenW/2,  93,Graphics.HCENTER|Graphics.TOP);
			}
			
			// The banner is drawn from paint, so it appears on the repaint that the pause key asks
			// for.
			if(app.checkPause) 
   			{
			     g.setColor(0x000000); 
			     g.fillRect(0,48,app.screenW,12);
			     g.setColor(0xffffff); 
			     g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			     g.drawString("Game Paused",app.screenW/2,50,Graphics.HCENTER|Graphics.TOP);  
 			} 
 			// gamePaints stops at 2 and arms auto-pause once the canvas has painted at least twice
 			// since being shown.
 			app.gamePaints++;
		     if(app.gamePaints>=2)
		     {
		     app.gamePaints=2;
		     }
 		}//paint ends	 
 	
 		/**
 		 * Called by the timer only while screen is 10; it pauses if the game canvas has been
 		 * hidden, for example by the system, after painting twice.
 		 */
 		public void scroll()
			{
		   // pause automatically once the game screen has been hidden
		   if(! app.gameCanvas.isShown() && app.gamePaints==2)
		   {
		   app.checkPause=true;
		   }
		   else if(!app.checkPause)
		   {
			repaint();
			}
			}
/*------------****game keys-----------------------------------------------*/		
public void keyPressed(int keyCode) 
	{       switch(getGameAction(keyCode))
			{ 
			  case Canvas.UP:
			  case Canvas.DOWN:
				  break;
			  case Canvas.LEFT:
			  // Left or Right chooses the target only on the selection panel and loads the batsman
			  // and bowler images.
			  if(app.stage==0 && app.checkPause==false)
			  { app.stage=1;
			  	app.target=50;
			  	app.batsmanimg();
			  }
				  break;
			  case Canvas.RIGHT:
			  if(app.stage==0 && app.checkPause==false)
			  { app.stage=1; 
			  	app.target=100;
			  	app.batsmanimg();
			  }
				  break;
			  case Canvas.FIRE:
			   // The first fire counts a ball and starts the bowler, but only while play is not
			   // paused, no wicket has fallen and the target is not yet reached.
			   if(app.click==0 && app.bowled==0 && app.checkPause==false)
			   {
			    if((app.target==50 && app.total<50) || (app.target==100 && app.total<100))
			    {
			    app.tballs++; 
			    app.click=1;
			    app.count=0;
			    } 
		 	   }
		 	   else if(app.click==1 && app.bowled==0 && app.checkPause==false)
			   {
			   app.count=0;
			    // The second fire freezes the bat marker, and the third plays the shot. Timing is
			    // good when ballFrame is 2 to 5 frames past ballStart.
			    if(app.shot==0)
			    {
			    app.shot=1; 
                }
                else if(app.shot==1)
                {
               app.shot=2;
               app.click=2; 
               if(app.bowled==0 && (app.ballFrame>=(app.ballStart+2) && app.ballFrame<=(app.ballStart+5)))
               {						               	
               app.stroke=1;
               }
               }
			   } 
			   break;
			default:
		// left soft key returns to the menu, right soft key toggles pause
		if(keyCode == -6 && app.checkPause==false)
           {
         	// Returns to the menu without resetting the game, so Continue2play can resume it.
         	// Zeroing gamePaints keeps the hidden canvas from auto-pausing.
         	app.screen=2; 
			app.gamePaints=0;
         	app.display.setCurrent(app.intro);
           }
		else if(keyCode== -7) 
		{ 
        // Key code -7 toggles pause, and the repaint shows or clears the banner at once.
        app.checkPause=!app.checkPause;
        repaint();
		}
			}
	 }
   }
 	/**
 	 * Shows the win or loss result, records a new best and returns to the menu on fire or the left
 	 * soft key.
 	 */
 	public static class Gameover extends FullCanvas
	{ 
		private final fifties app;
		public Gameover(fifties app)
		{
		this.app=app;
		// game=0 and the PlayAgain reset run before the paint, so bowled, total, tballs and target
		// still hold the finished game's values.
		app.game=0; 
		app.PlayAgain();
	   	try	
	   		{
	   		// bowled chooses between the loss and win images.
	   		if(app.bowled==1)
			   { app.imglost=Image.createImage("/lost.png"); } 
			   else if(app.bowled==0)
			    { app.imgwin=Image.createImage("/win11.png");  }
			    app.bg2=Image.createImage("/bg01.png");
	     	} catch(Exception e){}
	     	if(app.sound==0)
			{
   			try{
       		    app.overSound.play(1); 
      		 } catch(Exception e){}
      		 }
	   	}
	 public void paint(Graphics g)
		{
		  DirectGraphics dg=DirectUtils.getDirectGraphics(g); 
		   g.drawImage(app.bg2,app.screenW/2,0,Graphics.HCENTER|Graphics.TOP); 
		    g.setColor(0xffffff);
			 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			 if(app.bowled==1)
			  {
		 	 g.drawImage(app.imglost,app.screenW/2,36,Graphics.HCENTER|Graphics.TOP);
		 	 g.drawString("You Are OUT!", app.screenW/2, 10,Graphics.HCENTER|Graphics.TOP);
		   	  }
		     else if(app.bowled==0)
		      { 
		     g.drawImage(app.imgwin,app.screenW/2,35,Graphics.HCENTER|Graphics.TOP);
		     g.drawString("You Scored "+app.total+" Runs", app.screenW/2, 10,Graphics.HCENTER|Graphics.TOP);
		     g.drawString("In "+app.tballs+" Balls", app.screenW/2, 25,Graphics.HCENTER|Graphics.TOP);
		     // The record check runs once per game because highscorecheck is cleared below and is
		     // set again only by PlayAgain.
		     if(app.highscorecheck)
		      {
              // A stored 0 means no record yet, so any finished game is saved; otherwise only
              // fewer balls than the stored value replaces it.
              if(app.target==50 && (app.tballs < app.HighScoreDisplayDB() || app.HighScoreDisplayDB()==0))
              { 
              	app.highscoretext=app.HighScore(app.tballs); 
              	System.out.println(app.tballs);
              	}
              else if(app.target==100 && (app.tballs < app.HighScoreDisplayDB100() || app.HighScoreDisplayDB100()==0))
              { 
              	app.highscoretext100=app.HighScore100(app.tballs); 
              	}
            app.highscorecheck=false;
            } 
            } 
	}
	public void keyPressed(int keyCode) 
	{
		switch(this.getGameAction(keyCode))
		{ 
		  // Clears the scores, wicket and target left for this screen, then returns to the menu.
		  // The next game starts at target selection because resetVariables set stage to 0.
		  case Canvas.FIRE:
		app.bg2=null; 
		app.screen=2;
		app.gamePaints=0;
		app.tballs=0;
		app.total=0;
		app.bowled=0;
		app.target=0;
		app.display.setCurrent(app.intro);
        break;	  		  
		  default:
		if(keyCode==-6)
		{
		app.bg2=null; 
		app.screen=2;
		app.gamePaints=0;
		app.tballs=0;
		app.total=0;
		app.bowled=0;
		app.target=0;
		app.display.setCurrent(app.intro); 
		}
		break;   		  		
		} 
	 }
	} 
}
