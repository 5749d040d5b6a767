/*
 * Runs the fifties MIDlet headlessly in MicroEmulator and drives it the way a player would. Each
 * step sends a key through the display access and then polls until a condition holds or ten
 * seconds pass. A condition can read the game's own fields or single pixels of the emulated
 * screen. Some tests also write game fields directly, such as the spot, the marker height or the
 * outcome timer, to force a result without playing it out. Since the instance is shared, the Top
 * Score and Exit tests depend on what earlier-named tests leave behind.
 */
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

import static org.junit.Assert.*;

/* One MIDlet runs in MicroEmulator for the whole class: the tests go in the order of play,
   from the start to Exit, each back at the menu when it ends. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FiftiesTest
{
	/**
	 * Key codes as the emulator passes them to keyPressed: negative values, with -6 and -7 for the
	 * soft keys.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
	/**
	 * Plain 24-bit RGB values, compared against pixel(), which strips the alpha byte.
	 */
	static final int GREEN = 0x2e8b57, INTRO_BLUE = 0x203070, RED = 0xff0000, BLACK = 0;
	/**
	 * Set once in startHost; the tests read and write its fields straight from the test thread.
	 */
	static fifties app;

	@BeforeClass
	public static void startHost() throws Exception
	{
		// The system class loader also loads this test, so the cast to fifties on the next line
		// refers to the same class.
		Headless.main(new String[] {"--usesystemclassloader", "--quiet", "fifties"});
		app = (fifties) MIDletBridge.getCurrentMIDlet();
		// The display image stays null until the first frame is drawn, and pixel() needs one to
		// read.
		waitFor("the first frame", () -> DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage() != null);
	}

	static void waitFor(String what, BooleanSupplier done) throws InterruptedException
	{
		// The condition is checked before any sleep, so one that already holds returns at once;
		// otherwise it is polled every 5 ms, and the assertion fails with the given text after 10
		// s.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5))
			assertTrue("waiting for " + what, System.currentTimeMillis() < end);
	}

	static void press(int keyCode, String what, BooleanSupplier done) throws InterruptedException
	{
		// Only a press is sent, with no release; the game handles it on its own thread, so the
		// caller's condition is how the test knows the key took effect.
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
		waitFor(what, done);
	}

	static int pixel(int x, int y)
	{
		int[] rgb = new int[1];
		// Scan length 1 and a 1×1 region copy exactly the pixel at (x, y).
		DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	static boolean atMenu()
	{
		// A test that ends anywhere else leaves the next one waiting on this until it times out.
		return app.screen == 2 && app.display.getCurrent() == app.intro && app.up == 0 && app.down == 0;
	}

	static void markItem(int item) throws InterruptedException
	{
		// Only DOWN is used, relying on the wrap from Exit (7) back to 1. For example, going from
		// 5 to 2 takes four presses: 6, 7, 1, 2.
		while (app.selectno != item)
		{
			// A copy the lambda can capture, so each press waits for one real move of the marker.
			int from = app.selectno;
			press(DOWN, "the marker to move", () -> app.selectno != from);
		}
	}

	static void choose(int item, String what, BooleanSupplier opened) throws InterruptedException
	{
		markItem(item);
		press(FIRE, what, opened);
	}

	/* the game screen with an innings under way: a new one (LEFT or RIGHT) when none is */
	static void toGame(int game) throws InterruptedException
	{
		choose(1, "the game screen", () -> app.gameCanvas.isShown());
		// When an innings is already under way (stage 1), Continue2play goes straight back into it
		// and no new game is chosen.
		if (app.stage == 0)
		{
			waitFor("Select game drawn, which zeroes the count that picks the first spot", () -> app.count == 0);
			press(game, "the innings to start", FiftiesTest::inningsStarted);
		}
	}

	/* its pictures loaded (on the key thread, after stage is set) and the first spot picked */
	static boolean inningsStarted()
	{
		return app.stage == 1 && app.bowler[2] != null && app.count > 0;
	}

	static void faceBowler() throws InterruptedException
	{
		press(FIRE, "the bowler to run in", () -> app.click == 1 && app.bowlery > 26);
	}

	/* a ball on spot 7 that is not struck bowls the batsman out */
	static void bowlOut() throws InterruptedException
	{
		toGame(LEFT);
		faceBowler();
		// Set after the bowler starts running in, and FIRE is not pressed again, so the ball goes
		// unstruck.
		app.ranspot = 7;
		waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover);
	}

	static void winWith(int balls) throws InterruptedException
	{
		// With total one short of the target, the one-run outcome forced below reaches the target
		// exactly; for a target of 50, 49 becomes 50.
		app.total = app.target - 1;
		app.tballs = balls;
		app.bally = 63;
		app.gross = 1;
		// Starting the outcome timer at 1 plays a result for the current state without bowling a
		// ball, so tballs keeps the given count, as checked below.
		app.outcomeTimer = 1;
		waitFor("the game over screen", () -> app.display.getCurrent() == app.gameover && !app.highscorecheck);
		assertEquals(0, app.bowled);
		assertEquals(app.target, app.total);
		assertEquals(balls, app.tballs);
	}

	@Test
	public void job01StartShowsSplashThenIntro() throws Exception
	{
		waitFor("the splash with its progress bar", () -> pixel(0, 0) == RED && pixel(13, 120) == BLACK);
		waitFor("the intro", () -> app.screen == 1 && pixel(0, 0) == INTRO_BLUE);
		// Waiting for the arrow both on and off shows that it flashes.
		waitFor("the arrow on", () -> pixel(6, 116) == RED);
		waitFor("the arrow off", () -> pixel(6, 116) == INTRO_BLUE);
		press(FIRE, "the main menu", FiftiesTest::atMenu);
	}

	@Test
	public void job02MenuWrapsAndSoftKeyChooses() throws Exception
	{
		markItem(1);
		// UP from the top item wraps to Exit, whose marker is drawn at y 99; DOWN wraps back to
		// item 1 at y 34.
		press(UP, "the marker on Exit", () -> app.selectno == 7 && app.selecty == 99);
		press(DOWN, "the marker back on top", () -> app.selectno == 1 && app.selecty == 34);
		markItem(2);
		// The left soft key acts on the marked item like FIRE: item 2 opens screen 3.
		press(SOFT_LEFT, "Game2play", () -> app.screen == 3);
		press(FIRE, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job03SelectGameLeftStartsFastest50() throws Exception
	{
		choose(1, "Select game", () -> app.gameCanvas.isShown() && app.stage == 0 && app.count == 0);
		// LEFT starts a game with a target of 50; RIGHT starts one with a target of 100, as job08
		// checks.
		press(LEFT, "Fastest 50", FiftiesTest::inningsStarted);
		assertEquals(50, app.target);
		assertNotNull(app.img[0]);
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job04PlayABall() throws Exception
	{
		toGame(LEFT);
		int balls = app.tballs, runs = app.total;
		faceBowler();
		assertEquals(balls + 1, app.tballs);
		app.ranspot = 4; // a spot that bowls out an unstruck ball, and plays a scoring shot
		press(FIRE, "the marker fixed", () -> app.shot == 1);
		// The shot is only attempted once the ball has moved at least two frames past its start.
		waitFor("the ball in reach of the bat", () -> app.ballFrame >= app.ballStart + 2);
		// Recorded so the test can assert that the shot leaves the marker where it was.
		int marker = app.bally;
		press(FIRE, "the shot", () -> app.shot == 2);
		assertEquals("a timed shot", 1, app.stroke);
		waitFor("the runs", () -> app.outcomeTimer >= 3);
		assertTrue(app.gross > 0);
		assertEquals(runs + app.gross, app.total);
		assertEquals(marker, app.bally);
		assertEquals(0, app.bowled);
		waitFor("Press 5 to continue and the next spot", () -> app.click == 0 && app.count > 0 && pixel(1, 120) == BLACK);
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job04RunsFollowTheMarkerOnTheBat() throws Exception
	{
		toGame(LEFT);
		// Pairs of {marker height, runs}: 71 gives 1, 80 gives 2 and 88 gives 3.
		int[][] cases = { {71, 1}, {80, 2}, {88, 3} };
		for (int i = 0; i < cases.length; i++)
			assertEquals("marker at " + cases[i][0], cases[i][1], scoreWithMarkerAt(cases[i][0], 0));
		int high = scoreWithMarkerAt(89, 0);
		assertTrue("a four or a six: " + high, high == 4 || high == 6);
		// With sixOk set to 1, the top marker height must give exactly 4.
		assertEquals("no six for this shot", 4, scoreWithMarkerAt(102, 1));
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
	}

	static int scoreWithMarkerAt(int bally, int sixOk) throws InterruptedException
	{
		// Forcing a new outcome while the last one is still running would mix the two.
		waitFor("the last outcome to end", () -> app.outcomeTimer == 0);
		int before = app.total;
		app.bally = bally;
		app.sixOk = sixOk;
		// Seeded with 1; the game replaces it with the runs for bally, which is the value this
		// returns.
		app.gross = 1;
		app.outcomeTimer = 1;
		waitFor("the runs", () -> app.outcomeTimer >= 3);
		assertEquals(before + app.gross, app.total);
		return app.gross;
	}

	@Test
	public void job04UnstruckBallOffSpots4_7_10PassesTheBat() throws Exception
	{
		toGame(LEFT);
		faceBowler();
		// With no shot played, this ball must leave bowled at 0 and lead on to a new spot.
		app.ranspot = 5;
		waitFor("the ball to pass and the next spot", () -> app.click == 0 && app.count > 0);
		assertEquals(0, app.bowled);
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job05PauseShowsGamePausedAndResumes() throws Exception
	{
		toGame(LEFT);
		// The pixel at (1, 54) is black while Game Paused is shown and green during play.
		press(SOFT_RIGHT, "Game Paused", () -> app.checkPause && pixel(1, 54) == BLACK);
		int balls = app.tballs;
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(FIRE);
		assertEquals("no ball while paused", balls, app.tballs);
		press(SOFT_RIGHT, "the game again", () -> !app.checkPause && pixel(1, 54) == GREEN);

		// Covering the canvas with another screen must pause the game by itself.
		app.display.setCurrent(new Form("Incoming call"));
		waitFor("the hidden game to pause", () -> app.checkPause);
		// Coming back shows Game Paused, not the game, until SOFT_RIGHT is pressed.
		app.display.setCurrent(app.gameCanvas);
		waitFor("Game Paused", () -> pixel(1, 54) == BLACK);
		press(SOFT_RIGHT, "the game again", () -> !app.checkPause);
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job06MenuContinuesTheSameInnings() throws Exception
	{
		toGame(LEFT);
		int runs = app.total, balls = app.tballs;
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
		// Leaving an innings midway sets game to 1, and the menu then offers Continue2play.
		assertEquals("Continue2play", 1, app.game);
		choose(1, "the game screen", () -> app.gameCanvas.isShown());
		assertEquals(1, app.stage);
		assertEquals(runs, app.total);
		assertEquals(balls, app.tballs);
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job07BowledOutEndsTheGame() throws Exception
	{
		bowlOut();
		assertEquals("You Are OUT!", 1, app.bowled);
		// FIRE from game over resets the innings: game, total and tballs all go back to 0, and
		// gameend becomes 1.
		press(FIRE, "the menu", FiftiesTest::atMenu);
		assertEquals("Play Again", 1, app.gameend);
		assertEquals(0, app.game);
		assertEquals(0, app.total);
		assertEquals(0, app.tballs);
	}

	@Test
	public void job08TopScoreBeforeAnyGameWon() throws Exception
	{
		choose(5, "Top Score", () -> app.screen == 5);
		// Both records read 0 while no game has been won.
		assertEquals(0, app.HighScoreDisplayDB());
		assertEquals(0, app.HighScoreDisplayDB100());
		press(FIRE, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job08TopScoreKeepsOnlyFewerBalls() throws Exception
	{
		toGame(LEFT);
		winWith(20);
		press(SOFT_LEFT, "the menu", FiftiesTest::atMenu);
		toGame(LEFT);
		// A slower win after the first one; the record must still read 20 at the end.
		winWith(25);
		press(FIRE, "the menu", FiftiesTest::atMenu);
		// The 100 target keeps its own record, separate from the one for 50.
		toGame(RIGHT);
		assertEquals(100, app.target);
		winWith(30);
		press(FIRE, "the menu", FiftiesTest::atMenu);
		choose(5, "Top Score", () -> app.screen == 5);
		assertEquals("Fastest 50", 20, app.HighScoreDisplayDB());
		assertEquals("Fastest 100", 30, app.HighScoreDisplayDB100());
		press(FIRE, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job09HelpPagesTurnWithinBounds() throws Exception
	{
		choose(2, "Game2play", () -> app.screen == 3 && app.helpPage == 0);
		// UP on the first page and DOWN on the last page leave the page as it is, so there are two
		// pages.
		press(UP, "the first page", () -> app.helpPage == 0);
		press(DOWN, "the second page", () -> app.helpPage == 1);
		press(DOWN, "the second page", () -> app.helpPage == 1);
		press(UP, "the first page", () -> app.helpPage == 0);
		press(FIRE, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job10How2play() throws Exception
	{
		choose(3, "How2play", () -> app.screen == 4);
		press(FIRE, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job11SoundToggles() throws Exception
	{
		choose(4, "Sound(off)", () -> app.sound == 1);
		// A full game ending in game over, to show that the sound setting outlives the reset that
		// clears the scores.
		bowlOut();
		press(FIRE, "the menu", FiftiesTest::atMenu);
		assertEquals("still Sound(off) after a game", 1, app.sound);
		choose(4, "Sound(on)", () -> app.sound == 0);
	}

	@Test
	public void job12About() throws Exception
	{
		choose(6, "About", () -> app.screen == 6);
		press(FIRE, "the menu", FiftiesTest::atMenu);
	}

	@Test
	public void job13ExitEndsTheMidlet() throws Exception
	{
		// Exit is the last menu item and the last test by name, since it ends the shared MIDlet.
		choose(7, "the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != app);
	}
}
