/*
 * Holds the current scene and the global game rules as static state, builds each scene on request,
 * and runs the per-frame logic of the scene. initialzeLevel hands a Levels value to a builder,
 * which usually makes a fresh World and sets the drawing scale, then places cages, cells,
 * obstacles and buttons, many of them loaded from files through Speicherung. doLogic runs every
 * frame. In a timed play scene it scrolls the camera, counts down the timer, refreshes the
 * side-bar statistics and spawns border streams. When the timer reaches zero, endGame compares the
 * good-cell percentage with cellsToConvert, unlocks levels and shows a win, lose or credits box.
 * Many static fields are shared with other classes, so builders must set them before the code that
 * reads them, for example maxTime before createLevel copies it into timeLeft.
 */
package engine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

/**
 * Extends the package's own Object base class; the doLogic override below calls the base logic
 * first.
 */
public class Level extends Object {
	/**
	 * Global rule switches. endlessMode sets each of them from the level file, and doLogic turns
	 * reflection into trueReflection, but only in timed play.
	 */
	public static boolean evolution = false;
	public static boolean sunEnergy = true;
	public static boolean reflection = false;
	public static boolean blackHole = false;
	public static boolean trueReflection = false;
	/**
	 * Win threshold in percent. endGame counts a win when cellRatio is at least this value, and
	 * statistics colours the ratio against it.
	 */
	public static int cellsToConvert = 70;
	public static boolean recreation = false;
	public static boolean magic = false;
	/**
	 * Indexed by the numbers passed to unlockLevel (1 to 12 in endGame). It must be allocated with
	 * at least 13 entries before a win is processed, or unlockLevel throws.
	 */
	public static boolean[] levelUnlocked;

	/**
	 * Physics world, replaced by createWorld whenever a builder starts a fresh scene.
	 */
	public static World world;
	/**
	 * The most recently constructed Level; the static builders set its level field through it.
	 */
	public static Level lev;

	public enum Levels {
		startScreen, cellCreator, standart, levelSelection, cageLevel, vsMode, endlessMode, credits, first, friends, evilFriends, symbiose, recogniseFriends, extinction, suicide, balance, notTooMuch, badStart, outNumbered, noTime, onlyPlants, noSunlight, recreation, evolution, breeding, powerless, levelCreation, levelTest, startPositionSelection, bigCellCreator, tutorial, darwinAward
	}

	/**
	 * Current scene; doLogic and statistics branch on it every frame.
	 */
	public Levels level;

	private int maxX = 5000;
	private int maxY = 5000;
	/**
	 * Frame counter for stream; it cycles from 0 to 12 and spawns on 12.
	 */
	private int streamCount;
	/**
	 * Right side-bar texts at heights 7, 37, 67 and 107, filled by statistics and blanked outside
	 * timed play.
	 */
	private Schrift cellStatistic;
	private Schrift timeStatistics;
	private Schrift goodStatistic;
	private Schrift badStatistic;
	/**
	 * Vertical bar whose ySize statistics grows as timeLeft falls.
	 */
	private TimeLeftBar timeLeftBar;
	/**
	 * Per-quadrant reflection flags for the level creation screen, taken by initializeBlubAndHole
	 * from each of the four level files. doLogic passes them as circumvent, so a quadrant gets
	 * streams only when its own level has reflection.
	 */
	private boolean blubLinksOben;
	private boolean blubRechtsOben;
	private boolean blubLinksUnten;
	private boolean blubRechtsUnten;

	/**
	 * Drag anchor in world coordinates for cameraWork. A value of 0 or below means there is no
	 * anchor, so the first pressed frame only records the position.
	 */
	private int oldMouseX = -1;
	private int oldMouseY = -1;

	/**
	 * Good cells as an integer percentage of all cells, computed by cellRatio.
	 */
	public static int cellRatio;
	public static Schrift tutorialSchrift;
	public static Button tutBack;
	public static Button tutForward;

	/**
	 * Lowered by one on each timer call while a timed level runs. statistics shows it divided by
	 * 30 as seconds, and endGame fires when it reaches exactly 0.
	 */
	public static int timeLeft; // for the statistic
	/**
	 * Start value for timeLeft, copied in createLevel. With 0 the time bar stays fixed at 700, and
	 * because timeLeft then starts at 0 and only goes negative, endGame never fires.
	 */
	public static int maxTime;
	/**
	 * File path of the cell loaded by cellCreator; bigCellCreator overwrites it with its own file.
	 */
	public static String cellToCreate;
	public static String cellToCreateEvil;
	/**
	 * Base path of the chosen level. Start-position slots append 1 to 6 and "_evil" plus the slot
	 * number, and several builders compare it to add level-specific obstacles.
	 */
	public static String levelToCreate;
	public static int cellNumberToCreate;
	/**
	 * The lists passed to the last createLevel call, kept as they were passed.
	 */
	public static ArrayList<String> evilCells;
	public static ArrayList<String> goodCells;
	/**
	 * Level whose result endGame judges for unlocks. It also chooses the back-button target in
	 * startPositionSelection and cageLevel, and levelSelection clears it to null.
	 */
	public static Level.Levels lastLevel;
	/**
	 * Top-left corner of the creator cage, snapped by the constructor to a 36-pixel grid.
	 */
	public static int creatorCageX;
	public static int creatorCageY;
	/**
	 * sunCell is set in endlessMode as the icon placed 50 pixels left of the sun setting text.
	 */
	public static FixSprite meatCell;
	public static FixSprite sunCell;
	/**
	 * Created in every endlessMode call and deactivated there; it is hidden when the level has no
	 * black hole.
	 */
	public static BlackHole blackHoleSprite;
	/**
	 * Top-left corner of the play cage and the screen zoom, computed in createLevel and used by
	 * the level builders and by doLogic's streams.
	 */
	public static int xPosCage;
	public static int yPosCage;
	public static float zoom;

	public Level() {
		// Registers this instance in lev, which the static builders use to set the scene.
		lev = this;
		maxX = 5000;
		maxY = 5000;
		reflection = false;
		// Takes the screen centre minus 305, rounds it down to a multiple of 36 and adds 22. For
		// xRes 1280: 640 - 305 = 335, 335 / 36 = 9, 9 * 36 = 324, 324 + 22 = 346.
		creatorCageX = (BigThread.xRes / 2 - 305) / 36 * 36 + 22;
		creatorCageY = (BigThread.yRes / 2 - 305) / 36 * 36 + 17;

		// Statistiken
		cellStatistic = new Schrift(BigThread.xRes - 100, 7, "",
				mdesl.graphics.Color.GREEN);
		timeStatistics = new Schrift(BigThread.xRes - 100, 37, "",
				mdesl.graphics.Color.GREEN);
		goodStatistic = new Schrift(BigThread.xRes - 100, 67, "",
				mdesl.graphics.Color.GREEN);
		badStatistic = new Schrift(BigThread.xRes - 100, 107, "",
				mdesl.graphics.Color.GREEN);
	}

	/** Creates the game GUI with the side bar on the right */
	private void createGUI() {

		// The good and evil icons sit at y 67 and 107, level with goodStatistic and badStatistic,
		// and 40 pixels left of their text.
		new FixSprite(BigThread.xRes - 140, 67, 32, 32, GrafikLib.SpriteName.WallCellUI);

		FixSprite enemyCellsSprite = new FixSprite(BigThread.xRes - 140, 107, 32, 32,
				GrafikLib.SpriteName.WallCellEvilUI);
		enemyCellsSprite.setCurrentPic(0);

		new LevelButton(BigThread.xRes - 140, 155, 32, 32,
				GrafikLib.SpriteName.BackToSelect, Button.ButtonAktion.backToSelection);

		new Button(BigThread.xRes - 90, 155, 32, 32, GrafikLib.SpriteName.statisticButton,
				Button.ButtonAktion.statistic);

		new Button(BigThread.xRes - 40, 155, 32, 32, GrafikLib.SpriteName.PauseButton,
				Button.ButtonAktion.pause);

		// The summary drawn by createSummary uses OverView.overView and, when it is not null,
		// Graph.graph.
		new OverView(BigThread.xRes - 118, 200, 0, 0, GrafikLib.SpriteName.OverView);
		new Graph();
		createSideBar();

		timeLeftBar = new TimeLeftBar(BigThread.xRes - 160, 0, 160, 0,
				GrafikLib.SpriteName.timeLeft);

	}

	/** Creates the side bar */
	public void createSideBar() {
		// Tiles a 200 by 720 panel with 32-pixel textField pictures: 1 for the bottom-left corner,
		// 5 for the bottom edge, 4 for the left edge and 8 for the fill.
		int xPos = BigThread.xRes - 170;
		int yPos = 0;
		int xSize = 200;
		int ySize = 720;

		// 720 / 32 = 22, so the bottom row sits at y 704.
		int yTiles = ySize / 32;

		FixSprite linksUnten = new FixSprite(xPos, yPos + yTiles * 32, 32, 32,
				GrafikLib.SpriteName.textField);
		linksUnten.setCurrentPic(1);

		// x offsets run 32, 64, 96, 128 and 160, five tiles that stop before offset 168 (xSize -
		// 32).
		for (int x = xPos + 32; x < xPos + xSize - 32; x += 32) {
			FixSprite unten = new FixSprite(x, yPos + yTiles * 32, 32, 32,
					GrafikLib.SpriteName.textField);
			unten.setCurrentPic(5);
		}

		// y runs from 0 to 672, 22 tiles; the bottom row is left to the corner and edge tiles.
		for (int y = yPos; y < yPos + ySize - 32; y += 32) {
			FixSprite links = new FixSprite(xPos, y, 32, 32, GrafikLib.SpriteName.textField);
			links.setCurrentPic(4);
		}

		// Fills a 5 by 22 block to the right of the left edge.
		for (int x = xPos + 32; x < xPos + xSize - 32; x += 32) {
			for (int y = yPos; y < yPos + ySize - 32; y += 32) {
				FixSprite mitte = new FixSprite(x, y, 32, 32, GrafikLib.SpriteName.textField);
				mitte.setCurrentPic(8);
			}
		}
		
	}

	@Override
	public void doLogic() {
		// Base logic runs first, then the ratio is recomputed so that statistics shows this
		// frame's counts.
		super.doLogic();
		cellRatio();
		// Reset every frame, so trueReflection is true only during timed play with reflection
		// switched on.
		trueReflection = false;

		// normal game mode
		if (level != Levels.levelSelection && level != Levels.cageLevel
				&& level != Levels.cellCreator && level != Levels.endlessMode
				&& level != Levels.levelCreation
				&& level != Levels.startPositionSelection && level != Levels.bigCellCreator
				&& level != Levels.tutorial && level != Levels.darwinAward) {
			// Reached in every scene except the menus, editors, tutorial and darwinAward.
			// startScreen also gets here and is handled on its own below.
			if (reflection) {
				trueReflection = true;
			}
			// Escape leaves any timed level, and also the start screen, for level selection.
			if (IOModule.IsKeyDown(IOModule.escape)) {
				BigThread.neustart(Levels.levelSelection);
			}

			// The start screen does no timing; either mouse button moves on to level selection.
			if (level == Levels.startScreen) {
				if (IOModule.isMouseDown(0)
						|| IOModule.isMouseDown(1)) {
					BigThread.neustart(Levels.levelSelection);
				}
			} else {

				// Order per frame is camera, then timer (which may call endGame), then statistics,
				// then streams.
				cameraWork();
				timer();
				statistics();
				// 83 by 50 stream slots of 36 pixels give 2988 by 1800, the size of the 3000 by
				// 1800 cage from createLevel, starting 32 and 35 units outside its corner.
				stream(xPosCage - 32, yPosCage - 35, 83, 50, false);
			}

			// endless mode
		} else {
			if (level == Levels.endlessMode) {
				// World centre at the current scale; for xRes 1280 at 0.22 that is 2909. The
				// stream starts 40 units left of and above the cage endlessMode builds at xMiddle
				// - 1800, yMiddle - 1650.
				int xMiddle = (int) (BigThread.xRes / Zeichenplatte.getScaleFactor() / 2.0f);
				int yMiddle = (int) (BigThread.yRes / Zeichenplatte.getScaleFactor() / 2.0f);
				stream(xMiddle - 1840, yMiddle - 1690, 100, 67, false);

				// level creation
			} else if (level == Levels.levelCreation) {
				// Uses 0.1 directly, the same scale levelCreation sets; both must change together.
				// For xRes 1280, xMiddle is 6400.
				int xMiddle = (int) (BigThread.xRes / 0.1f / 2.0f);
				int yMiddle = (int) (BigThread.yRes / 0.1f / 2.0f);
				int xCage = 3600;
				int yCage = 2400;
				// One stream frame per preview quadrant. Each is forced by its own flag, because
				// initializeBlubAndHole leaves reflection false.
				stream(xMiddle - xCage - 225, yMiddle - yCage - 225, 100, 67,
						blubLinksOben);
				stream(xMiddle - xCage + 3775, yMiddle - yCage - 225, 100, 67,
						blubRechtsOben);
				stream(xMiddle - xCage - 225, yMiddle - yCage + 2560, 100, 67,
						blubLinksUnten);
				stream(xMiddle - xCage + 3775, yMiddle - yCage + 2560, 100, 67,
						blubRechtsUnten);
			}
		}

		// start position selection
		if (level == Levels.startPositionSelection) {
			// Matches the cage startPositionSelection builds at xMiddle - 1500, yMiddle - 900,
			// with the stream 40 and 30 units outside it.
			int xMiddle = (int) (BigThread.xRes / Zeichenplatte.getScaleFactor() / 2.0f);
			int yMiddle = (int) (BigThread.yRes / Zeichenplatte.getScaleFactor() / 2.0f);
			int cageX = xMiddle - 1500;
			int cageY = yMiddle - 900;
			stream(cageX - 40, cageY - 30, 83, 50, false);
		}

		// Escape on the selection screen opens a yes/no box: yes triggers exitGame, no triggers
		// the ok action.
		if (level == Levels.levelSelection
				&& IOModule.IsKeyDown(IOModule.escape)) {
			
			ArrayList<Sprachen.Satz> exitText = new ArrayList<Sprachen.Satz>();
			ArrayList<Schriftzug> exitButtons = new ArrayList<Schriftzug>();

			exitButtons
					.add(new Schriftzug(0, 0, Sprachen
							.getSatz(Sprachen.Satz.yes), mdesl.graphics.Color.GREEN,
							mdesl.graphics.Color.GREEN, Schriftzug.SchriftAktion.exitGame));
			exitButtons.add(new Schriftzug(0, 0, Sprachen
					.getSatz(Sprachen.Satz.no), mdesl.graphics.Color.GREEN,
					mdesl.graphics.Color.GREEN, Schriftzug.SchriftAktion.ok));

			exitText.add(Sprachen.Satz.exit);

			new TextField(BigThread.xRes / 2 - 395, BigThread.yRes / 2 - 50,
					790, 100, exitText, exitButtons);
		}
	}

	/**
	 * Creates a stream at the specified position with specified size
	 * 
	 * @param x
	 *            position in x
	 * @param y
	 *            position in y
	 * @param width
	 *            width of the stream
	 * @param height
	 *            height of the stream
	 * @param circumvent
	 *            must be true if a stream is needed even if reflection is
	 *            switched off
	 */
	private void stream(int x, int y, int width, int height, boolean circumvent) {
		// Create stream if reflection is true
		if (reflection || circumvent) {
			// Creates 4 streams when a fixed time passed
			if (streamCount == 12) {
				// On every 13th call (the counter runs 0 to 12), spawns four rows of Stream
				// sprites 36 units apart. The left row moves with xSpeed 5, the right row at x +
				// width * 36 moves with -5, the top streamUp row has ySpeed 5 and the bottom row
				// at y + height * 36 has -5, so each pair heads toward the other.
				for (int i = 0; i < height; i++) {
					Stream st = new Stream(x + 40, y + 55 + i * 36, 0, 0,
							GrafikLib.SpriteName.stream, Help.random(1, 10));
					st.setxSpeed(5);
				}
				for (int i = 0; i < height; i++) {
					Stream st = new Stream(x + width * 36, y + 55 + i * 36, 0,
							0, GrafikLib.SpriteName.stream, Help.random(1, 10));
					st.setxSpeed(-5);
				}
				for (int i = 0; i < width; i++) {
					Stream st = new Stream(x + 55 + i * 36, y + 40, 0, 0,
							GrafikLib.SpriteName.streamUp, Help.random(1, 10));
					st.setySpeed(5);
				}
				for (int i = 0; i < width; i++) {
					Stream st = new Stream(x + 55 + i * 36, y + height * 36, 0,
							0, GrafikLib.SpriteName.streamUp, Help.random(1, 10));
					st.setySpeed(-5);
				}
				// The counter only advances while reflection or circumvent is true; switching
				// reflection off freezes it instead of resetting it.
				streamCount = 0;

				// Incrementing stream counter
			} else {
				streamCount++;
			}
		}
	}

	/** This Method updates the statistics. */
	private void statistics() {

		// standard levels
		if (level != Levels.levelSelection && level != Levels.cageLevel
				&& level != Levels.cellCreator && level != Levels.endlessMode
				&& level != Levels.levelCreation
				&& level != Levels.startPositionSelection
				&& level != Levels.startScreen
				&& level != Levels.bigCellCreator && level != Levels.tutorial && level != Levels.darwinAward) {
			// For example, 60 good and 40 evil cells show as "60%".
			cellStatistic.setName(Integer.toString(cellRatio) + "%");

			// The three checks run in order and later ones override earlier ones. With
			// cellsToConvert 70: 80 stays green; 72 turns green, then yellow; 68 turns yellow,
			// then red. So yellow covers 70 to 74, and anything below 70 is red. Cell.shineVis
			// follows the same colour.
			if (cellRatio > cellsToConvert) {
				cellStatistic.color = mdesl.graphics.Color.GREEN;
				Cell.shineVis = Cell.ShineVisibility.goodMax;
			}
			if (Math.abs(cellRatio - cellsToConvert) < 5) {
				cellStatistic.color = mdesl.graphics.Color.YELLOW;
				Cell.shineVis = Cell.ShineVisibility.balanced;
			}
			if (cellRatio < cellsToConvert) {
				cellStatistic.color = mdesl.graphics.Color.RED;
				Cell.shineVis = Cell.ShineVisibility.evilMax;
			}

			// Shown at 30 ticks per second, so 2700 reads "90s". After the end, negative values
			// show as well.
			timeStatistics.setName(Integer.toString(timeLeft / 30) + "s");

			// When maxTime is 0 the division is skipped and the bar stays at 700.
			if(maxTime != 0){
			if (timeLeft >= 0) {
				// The bar grows from 0 to 730 as time runs out. For maxTime 5400 and timeLeft
				// 1350: 1350 / 5400 * 730 = 182.5, cast to 182, giving 548.
				timeLeftBar.ySize = 730 - (int) ((float) timeLeft / maxTime * 730);
			} else {
				// Once timeLeft is negative after the end, the bar drops to 0.
				timeLeftBar.ySize = 0;
			}
			}
			else{
				timeLeftBar.ySize = 700;
			}		

			goodStatistic.setName(Integer.toString(Cell.goodCells));
			badStatistic.setName(Integer.toString(Cell.evilCells));
		} else {
			// Outside timed play all four texts are blanked.
			cellStatistic.setName("");
			timeStatistics.setName("");
			goodStatistic.setName("");
			badStatistic.setName("");
		}
	}

	/** Calculates the cell ratio */
	private void cellRatio() {
		// Updated only while cellStatistic exists and isVerschwunden is false.
		if (cellStatistic != null && cellStatistic.isVerschwunden() == false) {
			// With no cells at all, the previous percentage is kept instead of dividing by zero.
			// For 30 good and 20 evil: 3000 / 50 = 60.
			if (Cell.evilCells + Cell.goodCells != 0) {
				cellRatio = (Cell.goodCells * 100)
						/ (Cell.evilCells + Cell.goodCells);
			}
		}
	}

	/** Counts the timer down */
	private void timer() {
		// endGame fires only on the call that reaches exactly 0. Later calls push timeLeft
		// negative without ending again, and a start value of 0 or below never ends the game.
		timeLeft--;
		if (timeLeft == 0) {
			endGame();
		}
	}

	/** Stops the game and shows the result */
	private void endGame() {

		// Sets BigThread.specialPauseSituation and sends levelFinish before the result box and the
		// win or lose event.
		BigThread.specialPauseSituation = true;
		MusicGeneration.sendBangToReceiver("levelFinish");

		// gute Zellen haben gewonnen
		if (cellsToConvert <= cellRatio) {
			// Unlocks depend on lastLevel. friends, outNumbered and badStart unlock two levels
			// each, and every unlockLevel call saves the whole unlocked set again.
			if (lastLevel == Levels.tutorial) {
				unlockLevel(1);
			}
			if (lastLevel == Levels.onlyPlants) {
				unlockLevel(2);
			}
			if (lastLevel == Levels.first) {
				unlockLevel(3);
			}
			if (lastLevel == Levels.friends) {
				unlockLevel(4);
				unlockLevel(5);
			}
			if (lastLevel == Levels.outNumbered) {
				unlockLevel(6);
				unlockLevel(7);
			}
			if (lastLevel == Levels.recogniseFriends) {
			}
			if (lastLevel == Levels.badStart) {
				unlockLevel(8);
				unlockLevel(10);
			}
			if (lastLevel == Levels.noTime) {
				unlockLevel(9);
			}
			if (lastLevel == Levels.extinction) {
			}
			if (lastLevel == Levels.suicide) {
				unlockLevel(11);
			}
			if (lastLevel == Levels.balance) {
				unlockLevel(12);
			}

			// Winning credits or notTooMuch shows the credits box instead of the normal win
			// summary.
			if (lastLevel == Levels.credits
					|| lastLevel == Levels.notTooMuch) {
				// The credits content alternates heading strings from Sprachen with contributor
				// lines; some lines are clickable Schriftzug items with credits actions.
				ArrayList<Schrift> con = new ArrayList<Schrift>();

				ArrayList<Schriftzug> schriftZugList = new ArrayList<Schriftzug>();
				schriftZugList.add(new Schriftzug(0, 0, Sprachen
						.getSatz(Sprachen.Satz.backtoLevelSelection),
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.backToLevelSelection));
				schriftZugList.add(new Schriftzug(0, 0, Sprachen
						.getSatz(Sprachen.Satz.resume),
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.ok));

				con.add(new Schrift(0, 0, Sprachen
						.getSatz(Sprachen.Satz.credits1),
						mdesl.graphics.Color.GREEN));
				con.add(new Schriftzug(0, 0, "    Jonas Falk",
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.credits1));
				con.add(new Schrift(0, 0, Sprachen
						.getSatz(Sprachen.Satz.credits4),
						mdesl.graphics.Color.GREEN));
				con.add(new Schrift(0, 0, "    Mira Holt",
						mdesl.graphics.Color.GREEN));
				con.add(new Schrift(0, 0, Sprachen
						.getSatz(Sprachen.Satz.credits3),
						mdesl.graphics.Color.GREEN));
				con.add(new Schriftzug(0, 0, "    Paolo Venn Ardi",
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.credits3));
				con.add(new Schrift(0, 0, Sprachen
						.getSatz(Sprachen.Satz.credits2),
						mdesl.graphics.Color.GREEN));
				con.add(new Schriftzug(0, 0, "    Lukas Brand",
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.credits2));
				con.add(new Schrift(0, 0, Sprachen
						.getSatz(Sprachen.Satz.credits0),
						mdesl.graphics.Color.GREEN));
				new TextField(con, 10, 10, BigThread.xRes - 205,
						BigThread.yRes - 60, schriftZugList);

			} else {
				createSummary(true, false);
			}

			MusicGeneration.sendBangToReceiver("win");
			// schlechte Zellen haben gewonnen
		} else {
			// A loss always shows the summary, which offers a return to start position selection.
			createSummary(false, false);
			MusicGeneration.sendBangToReceiver("lose");
		}
	}

	/**
	 * Builds a summary box, either after the game or, with gameRunning true, while play goes on. A
	 * running game only gets the winRunning or lostRunning text and a resume button. A finished
	 * game also gets a back button: to level selection after a win, to start position selection
	 * after a loss. Then two statistics panels with repeat and save buttons are set up, and the
	 * good/evil history from Graph.graph is plotted. Every extra sprite goes into
	 * TextField.tempObjects.
	 */
	public static void createSummary(boolean win, boolean gameRunning) {
		ArrayList<String> con2 = new ArrayList<String>();

		ArrayList<Schriftzug> schriftZugList = new ArrayList<Schriftzug>();

		if (win == true) {
			if (gameRunning) {
				con2.add(Sprachen.getSatz(Sprachen.Satz.winRunning));
			} else {
				schriftZugList.add(new Schriftzug(0, 0, Sprachen
						.getSatz(Sprachen.Satz.backtoLevelSelection),
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.backToLevelSelection));
				con2.add(Sprachen.getSatz(Sprachen.Satz.win));
			}
			schriftZugList.add(new Schriftzug(0, 0, Sprachen
					.getSatz(Sprachen.Satz.resume), mdesl.graphics.Color.GREEN,
					mdesl.graphics.Color.GREEN, Schriftzug.SchriftAktion.ok));

		} else {
			if (gameRunning) {
				con2.add(Sprachen.getSatz(Sprachen.Satz.lostRunning));
			} else {
				schriftZugList.add(new Schriftzug(0, 0, Sprachen
						.getSatz(Sprachen.Satz.backtoStartPositionSelection),
						mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
						Schriftzug.SchriftAktion.backToStartPositionSelection));
				con2.add(Sprachen.getSatz(Sprachen.Satz.lost));
				con2.add(Sprachen.getSatz(Sprachen.Satz.lost2));
			}
			schriftZugList.add(new Schriftzug(0, 0, Sprachen
					.getSatz(Sprachen.Satz.resume), mdesl.graphics.Color.GREEN,
					mdesl.graphics.Color.GREEN, Schriftzug.SchriftAktion.ok));
		}

		new TextField(10, 10, BigThread.xRes - 205, BigThread.yRes - 60, null,
				schriftZugList, null, con2);

		// The left panel is at (60, 150) with its buttons at x 502. The right panel is at xRes -
		// 205 - 30 - 432 (613 for xRes 1280), with its buttons at xRes - 225.
		OverView.overView.initializeRectsStats(60, 150, 6);
		OverView.overView.setStop1(false);
		OverView.overView.setStop2(false);

		Button button = new Button(502, 150, 23, 23,
				GrafikLib.SpriteName.miniButton, Button.ButtonAktion.repeatStat1Off);
		Button buttonSave = new Button(502, 180, 23, 23,
				GrafikLib.SpriteName.miniButton, Button.ButtonAktion.save);
		button.setCurrentPic(0);
		buttonSave.setCurrentPic(2);
		TextField.tempObjects.add(button);
		TextField.tempObjects.add(buttonSave);

		OverView.overView.initializeRectsStats2(BigThread.xRes - 205 - 30
				- 432, 150, 6);
		Button button2 = new Button(BigThread.xRes - 205 - 20, 150, 23, 23,
				GrafikLib.SpriteName.miniButton, Button.ButtonAktion.repeatStat2Off);
		Button buttonSave2 = new Button(BigThread.xRes - 205 - 20, 180, 23, 23,
				GrafikLib.SpriteName.miniButton, Button.ButtonAktion.save2);
		OverView.overView.setStop1(false);
		OverView.overView.setStop2(false);
		button2.setCurrentPic(0);
		buttonSave2.setCurrentPic(2);
		TextField.tempObjects.add(button2);
		TextField.tempObjects.add(buttonSave2);

		if (Graph.graph != null) {
			LinkedList<Integer> statList = Graph.graph.getStatList();
			LinkedList<Integer> statListEvil = Graph.graph.getStatListEvil();

			// One pixel column per sample; the plot is 1055 columns wide for xRes 1280.
			int graphSize = BigThread.xRes - 225;

			// For a long history the iterator starts graphSize + 1 entries before the end and
			// graphSize - 2 samples are drawn. With 2000 samples and width 1055 it starts at index
			// 944 and draws 1053 points, up to index 1996. The evil iterator uses the evil list's
			// own size.
			if (statList.size() > graphSize) {
				Iterator<Integer> statIt = statList.listIterator(statList
						.size() - graphSize - 1);
				Iterator<Integer> statEvilIt = statListEvil
						.listIterator(statListEvil.size() - graphSize - 1);

				for (int i = 0; i < graphSize - 2; i++) {

					// y = 680 - value / 8, so a value of 800 plots at 580. Good points are 3
					// pixels tall (picture 1), evil points 2 pixels (picture 2).
					Sprite good = new FixSprite(i + 20, 680 - statIt.next() / 8, 1, 3,
							GrafikLib.SpriteName.graph);
					good.setCurrentPic(1);

					TextField.tempObjects.add(good);

					Sprite evil = new FixSprite(i + 20, 680 - statEvilIt.next() / 8, 1, 2,
							GrafikLib.SpriteName.graph);
					evil.setCurrentPic(2);

					TextField.tempObjects.add(evil);

				}

			} else {
				// For a short history every sample is drawn from the start. statListEvil must be
				// at least as long as statList, or next() throws NoSuchElementException.
				Iterator<Integer> statIt = statList.listIterator(0);
				Iterator<Integer> statEvilIt = statListEvil.listIterator(0);
				for (int i = 0; i < statList.size(); i++) {

					Sprite good = new FixSprite(i + 20, 680 - statIt.next() / 8, 1, 3,
							GrafikLib.SpriteName.graph);
					good.setCurrentPic(1);

					TextField.tempObjects.add(good);

					Sprite evil = new FixSprite(i + 20, 680 - statEvilIt.next() / 8, 1, 2,
							GrafikLib.SpriteName.graph);
					evil.setCurrentPic(2);

					TextField.tempObjects.add(evil);

				}

			}

		}
	}

	/** Unlocks a level and saves the unlocked levels */
	public static void unlockLevel(int levelToUnlock) {

		// Throws if levelUnlocked is null or the index is out of range. If saving fails, the trace
		// is printed and the flag stays set only in memory.
		levelUnlocked[levelToUnlock] = true;

		// Speicherung works on one current file, so every load and save in this class sets the
		// file first.
		Speicherung.speicherung.setFile("data/unlockedLevels");
		try {
			Speicherung.speicherung.saveUnlockedLevels();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void anigrab() {
		Zeichenplatte.setScaleFactor(1.0f);
	}

	/** Creates the start Screen */
	public void startScreen() {
		// Fresh world first, then scale 0.6 before any positions are computed from it.
		createWorld(new Vec2(0.0f, 0.0f));
		Zeichenplatte.setScaleFactor(0.6f);
		this.lev.level = Levels.startScreen;

		Speicherung.speicherung.setFile("data/startCell");
		try {
			Speicherung.speicherung.loadBigLivingCells(BigThread.xRes / 2 - 300,
					BigThread.yRes / 2 - 200, false);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Speicherung.speicherung.setFile("data/startScreenAttacker.txt");
		try {
			// Attackers start at (xRes + 20) / 0.6 in world units, 2166 for xRes 1280, which is
			// just beyond the right screen edge at this scale.
			Speicherung.speicherung.loadEvilLivingCells(
					(int) ((BigThread.xRes + 20) / Zeichenplatte
							.getScaleFactor()), 250);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Schrift startSchrift = new Schrift(BigThread.xRes / 2,
				BigThread.yRes - 100, Sprachen.getSatz(Sprachen.Satz.klick),
				mdesl.graphics.Color.GREEN);

		// Centres the text by moving it left by half its width.
		startSchrift.setxPos(startSchrift.getxPos() - startSchrift.getXSize()
				/ 2);

		// The mouse icon offset depends on the language: 75 pixels for Deutsch, 32 for Englisch,
		// and no icon for any other language.
		if (Sprachen.sprache == Sprachen.Sprache.Deutsch) {
			new FixSprite(startSchrift.getxPos() + 75, BigThread.yRes - 107,
					32, 32, GrafikLib.SpriteName.MouseLeft);
		} else if (Sprachen.sprache == Sprachen.Sprache.Englisch) {
			new FixSprite(startSchrift.getxPos() + 32, BigThread.yRes - 107,
					32, 32, GrafikLib.SpriteName.MouseLeft);
		}

		Wall.createCage(-100, -100, 12, 10);
	}

	/** Creates the tutorial screen */
	private void tutorial() {
		// Scene, world and scale 1.0 are set before the cage and cells are placed. The arrow
		// buttons and the text are kept in static fields.
		this.lev.level = Levels.tutorial;
		createWorld(new Vec2(0.0f, 0.0f));
		Zeichenplatte.setScaleFactor(1.0f);
		Wall.createLittleCage(BigThread.xRes / 2 - 460, creatorCageY, 9, 6);

		tutBack = new Button(20, BigThread.yRes / 2 - 32, 64, 64,
				GrafikLib.SpriteName.BackButton, Button.ButtonAktion.backZoo1);
		tutForward = new Button(BigThread.xRes - 84, BigThread.yRes / 2 - 32,
				64, 64, GrafikLib.SpriteName.StartButton, Button.ButtonAktion.nextZoo1);
		tutorialSchrift = new Schrift(BigThread.xRes / 2,
				BigThread.yRes / 2 - 369, "",
				mdesl.graphics.Color.GREEN);
		tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial1));
		tutorialSchrift.setxPos(tutorialSchrift.getxPos()
				- tutorialSchrift.getXSize() / 2);

		// Good tutorial cells load at the creator cage corner, evil ones 400 pixels to the right.
		Speicherung.speicherung.setFile("data/11tut");
		try {
			Speicherung.speicherung.loadLivingCells(creatorCageX, creatorCageY);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Speicherung.speicherung.setFile("data/11tut2");
		try {
			Speicherung.speicherung.loadEvilLivingCells(creatorCageX + 400,
					creatorCageY);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each level builder stores its path in levelToCreate and then loads the level. Load errors
	 * are only printed, and the scene carries on without the level data.
	 */
	public void first() {
		levelToCreate = "data/first";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void friends() {
		levelToCreate = "data/friends";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void evilFriends() {
		levelToCreate = "data/evilFriends";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void symbiose() {
		levelToCreate = "data/symbiose";
		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Obstacles on 10 columns 290 apart and 6 rows 280 apart, except rows 4 and 5 in the first
		// three columns: 60 - 6 = 54 obstacles. startPositionSelection repeats this layout at its
		// own cage.
		for (int j = 0; j < 10; j++) {
			for (int i = 0; i < 6; i++) {
				if (j > 2 || i < 4) {
					new Obstacle(xPosCage + j * 290 + 200, yPosCage + 280 * i + 170, 40,
							40, GrafikLib.SpriteName.Obstacle);
				}
			}
		}
	}

	public void recogniseFriends() {
		levelToCreate = "data/recogniseFriends";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void outNumbered() {
		levelToCreate = "data/outNumbered";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Uses the cage corner set in createLevel.
		createLabyrinth(xPosCage, yPosCage);
	}

	/**
	 * Seven columns of 40-pixel obstacles, 45 apart vertically, at x offsets 370 to 2596. Columns
	 * that start at row 6 leave a gap at the top (first block at y + 280); columns with rows 0 to
	 * 33 leave a gap at the bottom (last block at y + 1495). The alternating gaps form a winding
	 * route. The middle column has only rows 0 to 19 and ends at y + 865.
	 */
	public void createLabyrinth(int xPosCage, int yPosCage) {
		for (int i = 6; i < 40; i++) {
			new Obstacle(xPosCage + 370, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 0; i < 34; i++) {
			new Obstacle(xPosCage + 740, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 6; i < 40; i++) {
			new Obstacle(xPosCage + 1110, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 0; i < 20; i++) {
			new Obstacle(xPosCage + 1478, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 6; i < 40; i++) {
			new Obstacle(xPosCage + 1856, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 0; i < 34; i++) {
			new Obstacle(xPosCage + 2226, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 6; i < 40; i++) {
			new Obstacle(xPosCage + 2596, yPosCage + 45 * i + 10, 40, 40,
					GrafikLib.SpriteName.Obstacle);
		}
	}

	public void badStart() {
		levelToCreate = "data/badStart";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Placed at fixed coordinates rather than relative to xPosCage; startPositionSelection
		// puts its preview at cageX + 1450, cageY + 850.
		new BlackHole(1450, 850, 128, 128, GrafikLib.SpriteName.blackHole);

	}

	public void noTime() {
		levelToCreate = "data/noTime";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// One column at x offset 1498 with a gap between rows 16 and 23. The lower part is shifted
		// up 2 pixels, and every block gets a small random offset from Help.random(0, 4).
		for (int i = 0; i < 17; i++) {
			new Obstacle(xPosCage + 1498 + Help.random(0, 4), yPosCage + 45 * i
					+ 10 + Help.random(0, 4), 40, 40, GrafikLib.SpriteName.Obstacle);
		}

		for (int i = 23; i < 40; i++) {
			new Obstacle(xPosCage + 1498 + Help.random(0, 4), yPosCage + 45 * i
					- 2 + Help.random(0, 4), 40, 40, GrafikLib.SpriteName.Obstacle);
		}
	}

	public void extinction() {
		levelToCreate = "data/extinction";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A full 40-row column with random jitter and no gap.
		for (int i = 0; i < 40; i++) {
			new Obstacle(xPosCage + 1478 + Help.random(0, 4), yPosCage + 45 * i
					+ 10 + Help.random(0, 4), 40, 40, GrafikLib.SpriteName.Obstacle);
		}

	}

	public void suicide() {
		levelToCreate = "data/suicide";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The big cell from data/Wal3 loads at the cage corner with flag true;
		// startPositionSelection loads the same file as evil cells for its preview.
		Speicherung.speicherung.setFile("data/Wal3");
		try {
			Speicherung.speicherung.loadBigLivingCells(xPosCage, yPosCage, true);
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void balance() {
		levelToCreate = "data/balance";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void notTooMuch() {
		levelToCreate = "data/notTooMuch";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void onlyPlants() {
		levelToCreate = "data/onlyPlants";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void noSunlight() {
		levelToCreate = "data/noSunlight";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void recreation() {
		// Six slots indexed column * 2 + row, as createLevel reads them. cellToCreate goes in slot
		// 3 (column 1, second row); the evil files go in slots 0, 1 and 5.
		ArrayList<String> cellList = new ArrayList<String>();
		ArrayList<String> cellListEvil = new ArrayList<String>();

		cellList.add("");
		cellList.add("");
		cellList.add("");

		cellList.add(cellToCreate);
		cellList.add("");
		cellList.add("");

		cellListEvil.add("Pet1.txt");
		cellListEvil.add("Veg2");
		cellListEvil.add("");

		cellListEvil.add("");
		cellListEvil.add("");
		cellListEvil.add("Veg1.txt");

	}

	/**
	 * Same six-slot layout as recreation.
	 */
	public void evolution() {
		ArrayList<String> cellList = new ArrayList<String>();
		ArrayList<String> cellListEvil = new ArrayList<String>();

		cellList.add("");
		cellList.add("");
		cellList.add("");

		cellList.add(cellToCreate);
		cellList.add("");
		cellList.add("");

		cellListEvil.add("Pet1.txt");
		cellListEvil.add("Veg2");
		cellListEvil.add("");

		cellListEvil.add("");
		cellListEvil.add("");
		cellListEvil.add("Veg1.txt");

	}

	/**
	 * Same six-slot layout as recreation.
	 */
	public void breeding() {
		ArrayList<String> cellList = new ArrayList<String>();
		ArrayList<String> cellListEvil = new ArrayList<String>();

		cellList.add("");
		cellList.add("");
		cellList.add("");

		cellList.add(cellToCreate);
		cellList.add("");
		cellList.add("");

		cellListEvil.add("Pet1.txt");
		cellListEvil.add("Veg2");
		cellListEvil.add("");

		cellListEvil.add("");
		cellListEvil.add("");
		cellListEvil.add("Veg1.txt");

	}

	/**
	 * Same six-slot layout as recreation.
	 */
	public void powerless() {
		ArrayList<String> cellList = new ArrayList<String>();
		ArrayList<String> cellListEvil = new ArrayList<String>();

		cellList.add("");
		cellList.add("");
		cellList.add("");

		cellList.add(cellToCreate);
		cellList.add("");
		cellList.add("");

		cellListEvil.add("Pet1.txt");
		cellListEvil.add("Veg2");
		cellListEvil.add("");

		cellListEvil.add("");
		cellListEvil.add("");
		cellListEvil.add("Veg1.txt");

	}

	public void credits() {
		levelToCreate = "data/credits";

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void vsMode() {
		// Goes straight on to the big cell creator through a restart.
		BigThread.neustart(Levels.bigCellCreator);
	}

	public void levelCreation() {

		// Scale 0.1 is set before the centre is computed, so xMiddle is 5 * xRes. doLogic relies
		// on this same 0.1.
		Zeichenplatte.setScaleFactor(0.1f);
		this.lev.level = Levels.levelCreation;
		createWorld(new Vec2(0.0f, 0.0f));
		int xMiddle = (int) (BigThread.xRes / Zeichenplatte.getScaleFactor() / 2.0f);
		int yMiddle = (int) (BigThread.yRes / Zeichenplatte.getScaleFactor() / 2.0f);
		int xCage = 3600;
		int yCage = 2400;

		// Reads the four quadrant flags before the previews are built; doLogic uses them for the
		// streams.
		initializeBlubAndHole();

		// Four 3600 by 2400 previews around the centre with 400-unit gaps; the top-left one begins
		// at xMiddle - 3800, yMiddle - 2600.
		levelCreation2(xMiddle - xCage - 200, yMiddle - yCage - 200,
				"data/1level");
		levelCreation2(xMiddle + 200, yMiddle - yCage - 200, "data/2level");
		levelCreation2(xMiddle - xCage - 200, yMiddle + 200, "data/3level");
		levelCreation2(xMiddle + 200, yMiddle + 200, "data/4level");

		new LevelButton(20, BigThread.yRes / 2 - 32, 64, 64,
				GrafikLib.SpriteName.BackButton, Button.ButtonAktion.backToSelection);
	}

	/** Checks if a reflecting cell/black hole is in a level */
	private void initializeBlubAndHole() {
		// For each of the four level files, loadParameter runs, then the resulting reflection is
		// copied into that quadrant's flag. If blackHole is set, a hole goes 2000 and 1380 units
		// from the centre in that quadrant's direction. If a load fails, the values left by the
		// previous file are used.
		int xMiddle = (int) (BigThread.xRes / Zeichenplatte.getScaleFactor() / 2.0f);
		int yMiddle = (int) (BigThread.yRes / Zeichenplatte.getScaleFactor() / 2.0f);

		Speicherung.speicherung.setFile("data/1level");
		try {
			Speicherung.speicherung.loadParameter();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		blubLinksOben = reflection;
		if (blackHole) {
			new BlackHole(xMiddle - 2000, yMiddle - 1380, 64, 64,
					GrafikLib.SpriteName.blackHole);
		}

		Speicherung.speicherung.setFile("data/2level");
		try {
			Speicherung.speicherung.loadParameter();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		blubRechtsOben = reflection;
		if (blackHole) {
			new BlackHole(xMiddle + 2000, yMiddle - 1380, 64, 64,
					GrafikLib.SpriteName.blackHole);
		}

		Speicherung.speicherung.setFile("data/3level");
		try {
			Speicherung.speicherung.loadParameter();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		blubLinksUnten = reflection;
		if (blackHole) {
			new BlackHole(xMiddle - 2000, yMiddle + 1380, 64, 64,
					GrafikLib.SpriteName.blackHole);
		}

		Speicherung.speicherung.setFile("data/4level");
		try {
			Speicherung.speicherung.loadParameter();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		blubRechtsUnten = reflection;
		if (blackHole) {
			new BlackHole(xMiddle + 2000, yMiddle + 1380, 64, 64,
					GrafikLib.SpriteName.blackHole);
		}

		// Clears the global switch so only the per-quadrant flags drive streams here.
		reflection = false;
	}

	/** A method to create a level for the level creation */
	private void levelCreation2(int x, int y, String path) {

		// A 6 by 4 cage, with a background sized 360 / 0.1 = 3600 by 240 / 0.1 = 2400 world units.
		Wall.createCage(x, y, 6, 4);
		new LevelBackground(x, y, (int) (360.0f / Zeichenplatte.getScaleFactor()),
				(int) (240.0f / Zeichenplatte.getScaleFactor()), path);

		int cellX, cellY;
		int i = 1;
		// Six slots numbered down each column: 1 at (x, y), 2 at (x, y + 1200), 3 at (x + 1200,
		// y), and so on to 6 at (x + 2400, y + 1200). Each loads path + i and path + "_evil" + i,
		// 400 units inside.
		for (cellX = x; cellX < x + 3200; cellX += 1200) {
			for (cellY = y; cellY < y + 2000; cellY += 1200) {
				Speicherung.speicherung.setFile(path + i);
				try {
					Speicherung.speicherung.loadCells(cellX + 400, cellY + 400);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				Speicherung.speicherung.setFile(path + "_evil" + i);
				try {
					Speicherung.speicherung.loadEvilCells(cellX + 400, cellY + 400);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				i++;
			}
		}
	}

	/** Creates the endless mode */
	public void endlessMode() throws IOException {
		createWorld(new Vec2(0.0f, 0.0f));
		sunCell = new FixSprite(0, 0, 0, 0, GrafikLib.SpriteName.WallCell);
		// At scale 0.22 the world centre for xRes 1280 is 1280 / 0.22 / 2 = 2909.
		Zeichenplatte.setScaleFactor(0.22f);

		int xMiddle = (int) (BigThread.xRes / Zeichenplatte.getScaleFactor() / 2.0f);
		int yMiddle = (int) (BigThread.yRes / Zeichenplatte.getScaleFactor() / 2.0f);
		Wall.createCage(xMiddle - 1800, yMiddle - 1650, 6, 4);

		lastLevel = Levels.endlessMode;
		this.level = Levels.endlessMode;

		// Screen-coordinate grid. x runs from xRes/2 - 198 in steps of 264 below xRes/2 + 396,
		// giving offsets -198, 66 and 330. y runs from yRes/2 - 286 below yRes/2 + 220, giving
		// -286 and -22. That is six slots numbered down each column, each with back-to-cages,
		// remove and make-evil buttons 40 pixels apart carrying the slot number.
		int i = 1;
		for (int x = BigThread.xRes / 2
				- (int) (900.0f * Zeichenplatte.getScaleFactor()); x < BigThread.xRes / 2
				+ (int) (1800.0f * Zeichenplatte.getScaleFactor()); x += 1200.0f
				* Zeichenplatte.getScaleFactor()) {

			for (int y = BigThread.yRes / 2
					- (int) (1300.0f * Zeichenplatte.getScaleFactor()); y < BigThread.yRes
					/ 2 + (int) (1000.0f * Zeichenplatte.getScaleFactor()); y += 1200.0f
					* Zeichenplatte.getScaleFactor()) {

				Button butt = new Button(x, y, 32, 32,
						GrafikLib.SpriteName.WallCellUI, Button.ButtonAktion.backToCages);
				butt.setData(i);

				Button butt3 = new Button(x, y + 40, 32, 32,
						GrafikLib.SpriteName.RemoveButton, Button.ButtonAktion.removeFromEditor);
				butt3.setData(i);

				Button butt4 = new Button(x, y + 80, 32, 32,
						GrafikLib.SpriteName.WallCellEvilUI, Button.ButtonAktion.makeEvil);
				butt4.setData(i);

				// Cells load at (x - 140) / 0.22 and (y - 20) / 0.22, turning the screen position
				// back into world units.
				Speicherung.speicherung.setFile(levelToCreate + i);
				try {
					Speicherung.speicherung
							.loadCells((int) ((x - 140) / Zeichenplatte
									.getScaleFactor()), (int) ((y - 20) / Zeichenplatte
									.getScaleFactor()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				Speicherung.speicherung.setFile(levelToCreate + "_evil" + i);
				try {
					Speicherung.speicherung
							.loadEvilCells((int) ((x - 140) / Zeichenplatte.getScaleFactor()),
									(int) ((y - 20) / Zeichenplatte.getScaleFactor()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				i++;
			}
		}

		// Line order in the level file: evolution, sun, cellsToConvert, recreation, magic,
		// maxTime, reflection, blackHole.
		Speicherung.speicherung.setFile(levelToCreate);

		InputStreamReader inputStreamReader = new InputStreamReader(
				new FileInputStream(Speicherung.speicherung.file));
		BufferedReader reader = new BufferedReader(inputStreamReader);

		// The local evolution hides the static field, which is why the field is written as
		// Level.evolution. A non-numeric or missing line throws NumberFormatException, which
		// nothing here or in initialzeLevel catches.
		String evo = reader.readLine();
		Integer evolution = Integer.valueOf(evo);
		if (evolution == 0) {
			Level.evolution = false;
		} else {
			Level.evolution = true;
		}

		// Any value other than "0" turns sun energy on; a missing line throws NullPointerException
		// at compareTo.
		String sun = reader.readLine();

		if (sun.compareTo("0") == 0) {
			sunEnergy = false;
		} else {
			sunEnergy = true;
		}

		String toConv = reader.readLine();
		cellsToConvert = Integer.valueOf(toConv);

		String recreation = reader.readLine();

		// Written as "0".equals, so a missing line turns recreation on instead of throwing; magic
		// works the same way.
		if ("0".equals(recreation)) {
			Level.recreation = false;
		} else {
			Level.recreation = true;
		}

		String magic = reader.readLine();

		if ("0".equals(magic)) {
			Level.magic = false;
		} else {
			Level.magic = true;
		}

		String time = reader.readLine();
		// maxTime is in ticks; the minutes text divides by 60 and by 30, so 5400 shows 3.
		maxTime = Integer.valueOf(time);

		String reflection = reader.readLine();

		if (reflection.compareTo("0") == 0) {
			Level.reflection = false;
		} else {
			Level.reflection = true;
		}

		String noFriend = reader.readLine();

		if (noFriend.compareTo("0") == 0) {
			blackHole = false;
		} else {
			blackHole = true;
		}

		inputStreamReader.close();
		reader.close();

		// Each setting gets a clickable line whose action matches the current state. The lines are
		// 30 pixels apart, starting at yRes/2 + 190.
		if (evolution == 0) {
			new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 190,
					Sprachen.getSatz(Sprachen.Satz.evolution1),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.evolution1);
		} else {
			new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 190,
					Sprachen.getSatz(Sprachen.Satz.evolution2),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.evolution2);
		}

		Schriftzug sunZug;

		if (sun.compareTo("0") == 0) {
			sunZug = new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 220,
					Sprachen.getSatz(Sprachen.Satz.sun1),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.sun1);
		} else {
			sunZug = new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 220,
					Sprachen.getSatz(Sprachen.Satz.sun2),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.sun2);
		}
		// The sun icon goes 5 pixels above and 50 pixels left of the sun text.
		sunCell.setyPos(sunZug.yPos - 5);
		sunCell.setxPos(sunZug.getxPos() - 50);

		if (reflection.compareTo("0") == 0) {
			new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 250,
					Sprachen.getSatz(Sprachen.Satz.noRepulse),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.repulsion1);
		} else {
			new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 250,
					Sprachen.getSatz(Sprachen.Satz.repulse),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.repulsion2);
		}

		if (blackHole == true) {
			new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 280,
					Sprachen.getSatz(Sprachen.Satz.blackHole),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.noMoreBlackHole);
			// The sprite exists whether or not the level has a black hole, always deactivated;
			// without one it is also hidden.
			blackHoleSprite = new BlackHole(xMiddle, yMiddle - 500, 64, 64,
					GrafikLib.SpriteName.blackHole);
			blackHoleSprite.deactivate();
		} else {
			new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 280,
					Sprachen.getSatz(Sprachen.Satz.noBlackHole),
					mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.nowBlackHole);
			blackHoleSprite = new BlackHole(xMiddle, yMiddle - 500, 64, 64,
					GrafikLib.SpriteName.blackHole);
			blackHoleSprite.deactivate();
			blackHoleSprite.setVisible(false);
		}

		new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 310,
				Sprachen.getSatz(Sprachen.Satz.toConvert) + " " + cellsToConvert
						+ "%", mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
				Schriftzug.SchriftAktion.toConvert);

		new Schriftzug(BigThread.xRes / 2 - 400, BigThread.yRes / 2 + 340,
				Sprachen.getSatz(Sprachen.Satz.minutes)
						+ maxTime / 60 / 30, mdesl.graphics.Color.GREEN,
				mdesl.graphics.Color.GREEN, Schriftzug.SchriftAktion.minutes);

		new LevelButton(20, BigThread.yRes / 2 - 32, 64, 64,
				GrafikLib.SpriteName.BackButton, Button.ButtonAktion.backToLevelCreationSelection);
		new LevelButton(BigThread.xRes - 84, BigThread.yRes / 2 - 32, 64, 64,
				GrafikLib.SpriteName.StartButton, Button.ButtonAktion.testMyLevel);

	}

	public void startPositionSelection() {
		// Scale 0.33: for xRes 1280, xMiddle is 1939 and cageX is 439.
		createWorld(new Vec2(0.0f, 0.0f));
		MusicGeneration.sendBangToReceiver("positionSelection");
		Zeichenplatte.setScaleFactor(0.33f);
		int xMiddle = (int) (BigThread.xRes / Zeichenplatte.getScaleFactor() / 2.0f);
		int yMiddle = (int) (BigThread.yRes / Zeichenplatte.getScaleFactor() / 2.0f);
		int cageX = xMiddle - 1500;
		int cageY = yMiddle - 900;
		Wall.createCage(cageX, cageY, 5, 3);

		Schrift schr = new Schrift(BigThread.xRes / 2, 30,
				Sprachen.getSatz(Sprachen.Satz.startPosition),
				mdesl.graphics.Color.GREEN);
		schr.setxPos(schr.getxPos() - schr.getXSize() / 2);

		this.level = Levels.startPositionSelection;

		// The loops step in screen units scaled by 0.33: columns 330 apart across 825 (three),
		// rows 297 apart across 561 (two). The six slots are numbered down each column, and cells
		// load about 200 world units inside each slot.
		int i = 1;
		for (int x = (int) (cageX * Zeichenplatte.getScaleFactor()); x < (cageX + 2500)
				* Zeichenplatte.getScaleFactor(); x += 1000.0f
				* Zeichenplatte.getScaleFactor()) {

			for (int y = (int) (cageY * Zeichenplatte.getScaleFactor()); y < (cageY + 1700)
					* Zeichenplatte.getScaleFactor(); y += 900.0f
					* Zeichenplatte.getScaleFactor()) {

				// If loadCells throws, canBeUsed stays true. If it returns false, the evil file is
				// not loaded.
				boolean canBeUsed = true;
				Speicherung.speicherung.setFile(levelToCreate + i);
				String cellToSpawn = levelToCreate + i;

				try {
					canBeUsed = Speicherung.speicherung.loadCells(
							(int) ((x + 200.0f * Zeichenplatte.getScaleFactor()) / Zeichenplatte
									.getScaleFactor()), (int) ((y + 200.0f * Zeichenplatte
									.getScaleFactor()) / Zeichenplatte.getScaleFactor()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (canBeUsed == true) {
					Speicherung.speicherung.setFile(levelToCreate + "_evil" + i);
					try {
						canBeUsed = Speicherung.speicherung
								.loadEvilCells((int) ((x + 200.0f * Zeichenplatte
										.getScaleFactor()) / Zeichenplatte.getScaleFactor()),
										(int) ((y + 200.0f * Zeichenplatte.getScaleFactor()) / Zeichenplatte
												.getScaleFactor()));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// The slot background is placed in world units, 1000 by 900, and records the
				// slot's file and whether it can be used.
				BackGroundStartPosition back = new BackGroundStartPosition(
						(int) (x / Zeichenplatte.getScaleFactor()),
						(int) (y / Zeichenplatte.getScaleFactor()), 1000, 900);
				back.setCellToSpawn(cellToSpawn);
				back.setCanBeUsed(canBeUsed);

				i++;
			}
		}

		// These extras repeat the layouts from the level builders, but relative to this screen's
		// cage corner.
		if (levelToCreate.compareTo("data/suicide") == 0) {
			Speicherung.speicherung.setFile("data/Wal3");
			try {
				Speicherung.speicherung.loadEvilCells(cageX + 18, cageY + 8);
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		// loadParameter is read here only to learn whether a deactivated black hole should be
		// shown.
		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadParameter();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (blackHole) {
			BlackHole black = new BlackHole(cageX + 1450, cageY + 850, 128, 128,
					GrafikLib.SpriteName.blackHole);
			black.deactivate();
		}

		if (levelToCreate.compareTo("data/symbiose") == 0) {
			for (int j = 0; j < 10; j++) {
				for (int k = 0; k < 6; k++) {
					if (j > 2 || k < 4) {
						new Obstacle(cageX + j * 290 + 200, cageY + 280 * k + 170, 40,
								40, GrafikLib.SpriteName.Obstacle);
					}
				}
			}
		}

		if (levelToCreate.compareTo("data/noTime") == 0) {
			for (int j = 0; j < 17; j++) {
				new Obstacle(cageX + 1498 + Help.random(0, 4), cageY + 45 * j + 10
						+ Help.random(0, 4), 40, 40, GrafikLib.SpriteName.Obstacle);
			}
			for (int j = 23; j < 40; j++) {
				new Obstacle(cageX + 1498 + Help.random(0, 4), cageY + 45 * j - 2
						+ Help.random(0, 4), 40, 40, GrafikLib.SpriteName.Obstacle);
			}
		}

		if (levelToCreate.compareTo("data/extinction") == 0) {
			for (int j = 0; j < 40; j++) {
				new Obstacle(cageX + 1478 + Help.random(0, 4), cageY + 45 * j + 10
						+ Help.random(0, 4), 40, 40, GrafikLib.SpriteName.Obstacle);
			}
		}

		if (levelToCreate.compareTo("data/outNumbered") == 0) {
			createLabyrinth(cageX, cageY);
		}

		// The back button returns to the editor when coming from the endless mode, otherwise to
		// level selection.
		if (lastLevel == Levels.endlessMode) {
			new LevelButton(20, BigThread.yRes / 2 - 32, 64, 64,
					GrafikLib.SpriteName.BackButton, Button.ButtonAktion.backToEditor);
		} else {
			new LevelButton(20, BigThread.yRes / 2 - 32, 64, 64,
					GrafikLib.SpriteName.BackButton, Button.ButtonAktion.backToSelection);
		}

	}

	/**
	 * Creates a level with given width, height, cell and evil cell list
	 * 
	 * @param width
	 *            of the game play area
	 * @param height
	 *            of the game play area
	 * @param cellList
	 *            comprises all healthy cells
	 * @param evilCellList
	 *            comprises all evil cells
	 */
	public void createLevel(int width, int height, ArrayList<String> cellList,
			ArrayList<String> evilCellList) {
		// Sets MusicGeneration.levelStart to 1 before the scene is built.
		MusicGeneration.levelStart = 1;
		// Area left after the 170-pixel side bar and 20-pixel margins.
		int gameXWidth = BigThread.xRes - 170 - 40;
		int gameYWidth = BigThread.yRes - 40;
		int xCage = 3000;
		int yCage = 1800;
		float zoomX = (float) gameXWidth / xCage;
		float zoomY = (float) gameYWidth / yCage;

		// The smaller zoom fits the 3000 by 1800 cage; the other axis is centred. For 1280 by 720:
		// zoomX = 1070 / 3000 = 0.3567 and zoomY = 680 / 1800 = 0.3778. zoomX wins, xPosCage = 20
		// / 0.3567 = 56, and yPosCage = (720 - 642) / 2 / 0.3567 = 109.
		if (zoomX < zoomY) {
			zoom = zoomX;
			xPosCage = (int) (20f / zoom);
			yPosCage = (int) ((gameYWidth + 40 - yCage * zoom) / 2f / zoom);
		} else {
			zoom = zoomY;
			// gameXWidth + 210 equals xRes, so the cage is centred across the full width.
			xPosCage = (int) ((gameXWidth + 210 - xCage * zoom) / 2f / zoom);
			yPosCage = (int) (20f / zoom);
		}

		evilCells = evilCellList;
		goodCells = cellList;
		this.lev.level = Levels.standart;
		createWorld(new Vec2(0.0f, 0.0f));
		MagicMouse magic = new MagicMouse(0, 0, 16, 16,
				GrafikLib.SpriteName.BreedCell);
		magic.setVisible(false);

		// maxTime must already be set, or the countdown starts from a stale value.
		timeLeft = maxTime;

		createGUI();

		// Reads indices 0 to 5, so a list with fewer than six entries throws. Slot i = x * 2 + y
		// loads at (x * 1000 + 200, y * 900 + 200) from the cage corner; slot 3 is at (1200,
		// 1100).
		if (cellList != null) {
			int i = 0;
			for (int x = 0; x < 3; x++) {
				for (int y = 0; y < 2; y++) {
					if (cellList.get(i) != "") {
						Speicherung.speicherung.setFile(cellList.get(i));
						try {
							Speicherung.speicherung
									.loadLivingCells(x * 1000 + 200 + xPosCage, y * 900
											+ 200 + yPosCage);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					i++;
				}
			}
		}

		if (evilCellList != null) {
			int i = 0;
			for (int x = 0; x < 3; x++) {
				for (int y = 0; y < 2; y++) {
					if (evilCellList.get(i) != "") {
						Speicherung.speicherung.setFile(evilCellList.get(i));
						try {
							Speicherung.speicherung.loadEvilLivingCells(x * 1000
									+ 200 + xPosCage, y * 900 + 200 + yPosCage);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					i++;
				}
			}
		}

		Wall.createCage(xPosCage, yPosCage, width, height);
		// The scale is applied last, after all positions have been worked out in world units.
		Zeichenplatte.setScaleFactor(zoom);

	}

	/**
	 * Creates the mission text dialogue box
	 * 
	 * @param question
	 *            Determines which action the ok button triggers
	 */
	public void missionText(boolean question) {

		ArrayList<String> con = new ArrayList<String>();

		ArrayList<Schriftzug> schriftZugList = new ArrayList<Schriftzug>();
		// question chooses whether the ok button triggers okQuestion or ok.
		if (question == true) {
			schriftZugList.add(new Schriftzug(0, 0, Sprachen
					.getSatz(Sprachen.Satz.ok), mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.okQuestion));
		} else {
			schriftZugList.add(new Schriftzug(0, 0, Sprachen
					.getSatz(Sprachen.Satz.ok), mdesl.graphics.Color.GREEN, mdesl.graphics.Color.GREEN,
					Schriftzug.SchriftAktion.ok));
		}

		// Minutes are maxTime / 30 / 60, so 5400 ticks shows 3.
		con.add(Sprachen.getSatz(Sprachen.Satz.convertCells)
				+ (maxTime / 30 / 60) + Sprachen.getSatz(Sprachen.Satz.convertCells1)
				+ Sprachen.getSatz(Sprachen.Satz.convertCells2));
		new TextField(BigThread.xRes / 2 - 475, BigThread.yRes / 2 - 75, 950, 150,
				null, schriftZugList, null, con);
	}
	private void cameraWork() {
		// Moving with the mouse
		if (IOModule.isMouseReleased(0)) {
			oldMouseX = 0;
		}

		if (IOModule.isMouseDown(0)) {
			// Moves the camera by the anchor minus the pointer's current world position, then
			// re-anchors. With the anchor at 500, the camera at 400, the pointer at 100 and scale
			// 0.5, the pointer is at 450 and the camera moves by 50. Only the x anchor is tested.
			if (oldMouseX > 0) {
				Kamera.moveSceenX((int) (oldMouseX - (Kamera.kamera1.xPos + IOModule
						.getMouseX() * Zeichenplatte.scaleFactor)));
				Kamera.moveSceenY((int) (oldMouseY - (Kamera.kamera1.yPos + IOModule
						.getMouseY() * Zeichenplatte.scaleFactor)));
			}

			oldMouseX = (int) (Kamera.kamera1.xPos + IOModule.getMouseX()
					* Zeichenplatte.scaleFactor);
			oldMouseY = (int) (Kamera.kamera1.yPos + IOModule.getMouseY()
					* Zeichenplatte.scaleFactor);
		}

		// Moving with the keyboard or the screen edge
		if (IOModule.getMouseX() < 30 || IOModule.IsKeyDown(IOModule.left2)) {
			Kamera.moveSceenX(-40);
		}
		if (IOModule.getMouseX() > BigThread.xRes - 30
				|| IOModule.IsKeyDown(IOModule.right2)) {
			Kamera.moveSceenX(40);
		}
		if (IOModule.getMouseY() < 30 || IOModule.IsKeyDown(IOModule.up2)) {
			Kamera.moveSceenY(-40);
		}
		if (IOModule.getMouseY() > BigThread.yRes - 30
				|| IOModule.IsKeyDown(IOModule.down2)) {
			Kamera.moveSceenY(40);
		}
	}

	public void levelSelection() {
		MusicGeneration.sendBangToReceiver("levelSelection");
		// Resets the counters and lastLevel so no previous result carries over.
		Cell.goodCells = 0;
		Cell.evilCells = 0;
		lastLevel = null;

		// The background is centred on 0.618 of the width by subtracting half its texture width.
		LevelButton.backGroundPicture = new BackgroundSprite(
				(int) (0.618 * BigThread.xRes), BigThread.yRes / 2 - 250, 0, 0,
				GrafikLib.SpriteName._CancerCells);
		LevelButton.backGroundPicture.setxPos(LevelButton.backGroundPicture
				.getxPos()
				- GrafikLib.textures
						.get(LevelButton.backGroundPicture.getImgName()
								.ordinal())[0].getWidth() / 2);

		this.lev.level = Levels.levelSelection;
		// The level buttons sit on an 80-pixel grid around 0.382 of the width, and each uses the
		// level picture with its own index.
		int middleX = (int) (BigThread.xRes * 0.382f);
		int middleY = BigThread.yRes / 2;

		new Button(BigThread.xRes - 50, 18, 32, 32,
				GrafikLib.SpriteName.RemoveButton, Button.ButtonAktion.exit);

		LevelButton levelTut = new LevelButton(middleX - 32 - 160 - 20, middleY + 80,
				64, 64, GrafikLib.SpriteName.level, Button.ButtonAktion.tutorial);
		levelTut.setCurrentPic(0);

		LevelButton level0 = new LevelButton(middleX - 32 - 80, middleY + 80, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.onlyPlants);
		level0.setCurrentPic(1);

		LevelButton level1 = new LevelButton(middleX - 32, middleY + 80, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.first);
		level1.setCurrentPic(2);

		LevelButton level2 = new LevelButton(middleX - 32, middleY, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.friends);
		level2.setCurrentPic(3);

		LevelButton level3 = new LevelButton(middleX - 32 + 80, middleY, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.evilFriends);
		level3.setCurrentPic(4);

		LevelButton level4 = new LevelButton(middleX - 32, middleY - 80, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.outNumbered);
		level4.setCurrentPic(5);

		LevelButton level5 = new LevelButton(middleX - 32 - 80, middleY - 80, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.recogniseFriends);
		level5.setCurrentPic(6);

		LevelButton level7 = new LevelButton(middleX - 32, middleY - 160, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.badStart);
		level7.setCurrentPic(7);

		LevelButton level8 = new LevelButton(middleX - 32 + 80, middleY - 160, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.noTime);
		level8.setCurrentPic(8);

		LevelButton level9 = new LevelButton(middleX + 160 - 32, middleY - 160, 64,
				64, GrafikLib.SpriteName.level, Button.ButtonAktion.extinction);
		level9.setCurrentPic(9);

		LevelButton level10 = new LevelButton(middleX - 32, middleY - 240, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.suicide);
		level10.setCurrentPic(10);

		LevelButton level11 = new LevelButton(middleX - 80 - 32, middleY - 240, 64,
				64, GrafikLib.SpriteName.level, Button.ButtonAktion.balance);
		level11.setCurrentPic(11);

		LevelButton level12 = new LevelButton(middleX - 80 - 32, middleY - 320, 64,
				64, GrafikLib.SpriteName.level, Button.ButtonAktion.notTooMuch);
		level12.setCurrentPic(12);

		LevelButton endless = new LevelButton(middleX - 80 - 32, middleY + 240, 64,
				64, GrafikLib.SpriteName.level, Button.ButtonAktion.levelCreation);
		endless.setCurrentPic(15);

		LevelButton credits = new LevelButton(middleX - 32, middleY + 240, 64, 64,
				GrafikLib.SpriteName.level, Button.ButtonAktion.credits);
		credits.setCurrentPic(14);

		LevelButton settings = new LevelButton(middleX + 80 - 32, middleY + 240, 64,
				64, GrafikLib.SpriteName.Level2, Button.ButtonAktion.settings);
		settings.setCurrentPic(2);
	}

	/**
	 * Static builder; it sets the scene through lev, so a Level must have been constructed first.
	 */
	public static void cageLevel() {
		lev.level = Levels.cageLevel;
		MusicGeneration.sendBangToReceiver("organismSelection");
		Zeichenplatte.setScaleFactor(0.25f);
		createWorld(new Vec2(0.0f, 0.0f));

		// At scale 0.25 the world centre is xRes / 0.25 / 2 = 2 * xRes.
		int middleX = BigThread.xRes * 2;
		int middleY = BigThread.yRes * 2;

		int number = 1;
		// x offsets -1500, -700, 100 and 900 by y offsets -1000, -120 and 760 give 12 cages
		// holding data/Pet1.txt to Pet12.txt, numbered down each column.
		for (int x = middleX - 1500; x < middleX + 1500; x += 800) {
			for (int y = middleY - 1000; y < middleY + 1000; y += 880) {
				Wall.createCage(x, y, 1, 1);
				Speicherung.speicherung.setFile("data/Pet" + number + ".txt");
				try {
					Speicherung.speicherung.loadLivingCells(x + 12, y + 12);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				number++;
			}
		}

		middleX = BigThread.xRes / 2;
		middleY = BigThread.yRes / 2;

		Schrift schr = new Schrift(middleX, middleY - 300,
				Sprachen.getSatz(Sprachen.Satz.petCage),
				mdesl.graphics.Color.GREEN);
		schr.setxPos(middleX - schr.getXSize() / 2);

		number = 1;
		// Screen offsets -375, -175, 25 and 225 by -250, -30 and 190, divided by 0.25, land on the
		// same cage corners. For example (xRes/2 - 375) * 4 = 2 * xRes - 1500, so each background
		// matches its pet by number.
		for (int x = middleX - 375; x < middleX + 375; x += 200) {
			for (int y = middleY - 250; y < middleY + 250; y += 220) {
				new PetBackground((int) (x / Zeichenplatte.getScaleFactor()),
						(int) (y / Zeichenplatte.getScaleFactor()),
						(int) (150.0f / Zeichenplatte.getScaleFactor()),
						(int) (150.0f / Zeichenplatte.getScaleFactor()), "data/Pet"
								+ number + ".txt");
				number++;
			}
		}

		// No back button when coming from the endless mode.
		if (lastLevel != Levels.endlessMode) {
			new LevelButton(20, middleY - 32, 64, 64,
					GrafikLib.SpriteName.BackButton,
					Button.ButtonAktion.backToStartPositionSelection);
		}

	}

	public static void levelTest() {

		Speicherung.speicherung.setFile(levelToCreate);
		try {
			Speicherung.speicherung.loadLevel();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void cellCreator() {
		MusicGeneration.sendBangToReceiver("organismCreation");
		lev.level = Levels.cellCreator;
		createWorld(new Vec2(0.0f, 0.0f));
		int middleY = BigThread.yRes / 2;

		// The tool buttons form a column 620 pixels right of the cage, 42 pixels apart.
		new Button(creatorCageX + 620, creatorCageY, 32, 32,
				GrafikLib.SpriteName.RemoveButton, Button.ButtonAktion.removeButton);
		new Button(creatorCageX + 620, creatorCageY + 42, 32, 32,
				GrafikLib.SpriteName.QuestionButton, Button.ButtonAktion.helpCellCreation);
		new Button(creatorCageX + 620, creatorCageY + 84, 32, 32,
				GrafikLib.SpriteName.RotateButton, Button.ButtonAktion.rotateButton);
		Button left = new Button(creatorCageX + 620, creatorCageY + 126, 32, 32,
				GrafikLib.SpriteName.littleArrows, Button.ButtonAktion.leftButton);
		left.setCurrentPic(0);
		Button up = new Button(creatorCageX + 620, creatorCageY + 168, 32, 32,
				GrafikLib.SpriteName.littleArrows, Button.ButtonAktion.upButton);
		up.setCurrentPic(1);
		Button right = new Button(creatorCageX + 620, creatorCageY + 210, 32, 32,
				GrafikLib.SpriteName.littleArrows, Button.ButtonAktion.rightButton);
		right.setCurrentPic(2);
		Button down = new Button(creatorCageX + 620, creatorCageY + 252, 32, 32,
				GrafikLib.SpriteName.littleArrows, Button.ButtonAktion.downButton);
		down.setCurrentPic(3);

		Wall.createCage(creatorCageX, creatorCageY, 1, 1);

		new LevelButton(20, middleY - 32, 64, 64, GrafikLib.SpriteName.BackButton,
				Button.ButtonAktion.backToCages);
		new LevelButton(BigThread.xRes - 84, middleY - 32, 64, 64,
				GrafikLib.SpriteName.StartButton, Button.ButtonAktion.startLevel);

		Speicherung.speicherung.setFile(cellToCreate);
		try {
			Speicherung.speicherung.loadCells(creatorCageX, creatorCageY);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// levelToCreate must be set, or compareTo throws. onlyPlants opens the help box; any other
		// level gets a wall-cell cursor snapping to the 36-pixel grid.
		if (levelToCreate.compareTo("data/onlyPlants") == 0) {
			TextField.helpCellCreation();
		} else {
			MausSprite sprite = new MausSprite(IOModule.getMouseX(),
					IOModule.getMouseY(), 32, 32, GrafikLib.SpriteName.WallCellUI,
					Button.ButtonAktion.wallCell2);
			sprite.setRaster(36);
		}

	}

	public static void bigCellCreator() {
		lev.level = Levels.bigCellCreator;
		Zeichenplatte.setScaleFactor(1.0f);
		createWorld(new Vec2(0.0f, 0.0f));
		MausSprite sprite = new MausSprite(IOModule.getMouseX(), IOModule.getMouseY(),
				32, 32, GrafikLib.SpriteName.WallCellUI, Button.ButtonAktion.wallCell2);
		sprite.setRaster(36);

		int middleY = BigThread.yRes / 2;
		Wall.createCage(creatorCageX, creatorCageY, 5, 3);

		new LevelButton(20, middleY - 32, 64, 64, GrafikLib.SpriteName.BackButton,
				Button.ButtonAktion.backToCages);
		new LevelButton(BigThread.xRes - 84, middleY - 32, 64, 64,
				GrafikLib.SpriteName.StartButton, Button.ButtonAktion.afterBigCellCreator);
		// Always edits the same fixed big-cell file.
		cellToCreate = "data\\bigCell";
		Speicherung.speicherung.setFile(cellToCreate);
		try {
			Speicherung.speicherung.loadCells(creatorCageX, creatorCageY);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new World for the given gravity, replacing the previous one.
	 */
	public static void createWorld(Vec2 gravity) {
		world = new World(gravity);
		// for declaring the gravity
		world.setGravity(gravity);
	}

	public Levels getLevel() {
		return this.level;
	}

	public void setLevel(Levels level) {
		this.level = level;
	}

	/**
	 * Calls the builder for the requested scene. standart and darwinAward build nothing. Only the
	 * I/O exceptions from endlessMode are caught here; anything else a builder throws reaches the
	 * caller.
	 */
	public void initialzeLevel(Levels level) {

		// start level initializing
		switch (level) {
		case tutorial:
			this.tutorial();
			break;
		case cellCreator:
			cellCreator();
			break;
		case levelSelection:
			levelSelection();
			break;
		case first:
			first();
			break;
		case friends:
			friends();
			break;
		case evilFriends:
			evilFriends();
			break;
		case symbiose:
			symbiose();
			break;
		case recogniseFriends:
			recogniseFriends();
			break;
		case outNumbered:
			outNumbered();
			break;
		case badStart:
			badStart();
			break;
		case noTime:
			noTime();
			break;
		case cageLevel:
			cageLevel();
			break;
		case extinction:
			extinction();
			break;
		case suicide:
			suicide();
			break;
		case balance:
			balance();
			break;
		case notTooMuch:
			notTooMuch();
			break;
		case onlyPlants:
			onlyPlants();
			break;
		case noSunlight:
			noSunlight();
			break;
		case recreation:
			recreation();
			break;
		case evolution:
			evolution();
			break;
		case breeding:
			breeding();
			break;
		case powerless:
			powerless();
			break;
		case credits:
			credits();
			break;
		case vsMode:
			vsMode();
			break;
		case endlessMode:
			try {
				endlessMode();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case levelCreation:
			levelCreation();
			break;
		case levelTest:
			levelTest();
			break;
		case startPositionSelection:
			startPositionSelection();
			break;
		case bigCellCreator:
			bigCellCreator();
			break;
		case startScreen:
			startScreen();
			break;

		default:
			break;
		}
	}
}
