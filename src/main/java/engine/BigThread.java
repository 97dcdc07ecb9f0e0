package engine;

import static org.lwjgl.opengl.GL11.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

import mdesl.graphics.Color;
import mdesl.graphics.text.BitmapFont;
import mdesl.util.Util;

import net.mgsx.pd.Pd;
import net.mgsx.pd.PdConfiguration;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** BigThread is the heart of the game, where show and change is situated.
 * Every game begins here with the main()-Method in the BigTread-Class!
 * 
 *
 */

public class BigThread {
	
	public static DisplayMode currentDisplayMode; //Displaymodus der momentan verwendet wird (für andere Klassen)

	private static Zeichenplatte platte; //Um alles darzustellen

	public static long delta, last, fps; //um mehr oder weniger schnell im Spiel einzuschalten
	
	public static int xRes = 0;
	public static int yRes = 0;

	private static boolean paused; //ob im Moment das spiel pausiert ist

	private static long startTime; //Wird am Anfang abgespeichert um später zu berechnen, wieviel Zeit vergangen ist
	public static int frameCounter; //wie viel Frames schon berechnet wurden
	private static Schrift pauseSchrift = null; //Wenn das Spiel pausiert wird dann ist im Hintergrund das Wort "Pause" zu sehen
    public static boolean specialPauseSituation; //true, wenn die Pausikonen erscheinen sollen, erscheinen sie nicht!
	public static Schrift mouseSchrift = null;

    public static LwjglApplication lwjglApplication=null; //variable muss an zentraler Stelle erzeugt werden


	/**
	 * erzeugt den Socket um mit PD zu kommunizieren
	 */
	public static void setupSocket(){
		try {
			// PD listens on localhost port 32000. On failure the error is only printed and the
			// socket stays null, which exit checks.
			MusicGeneration.socket = new Socket("localhost", 32000);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setup das Display
	 */
	@SuppressWarnings("deprecation")
	public static void setupDisplay () {
		try {
			DisplayMode best = null;
			DisplayMode[] modes = Display.getAvailableDisplayModes();
			// Starts large so that the first mode always qualifies.
			int diff = 1000000;
			int bestFrequency = 0;
			for (int i = 0; i < modes.length; i++) {
				//nimmt den Modus, der der eingestellten Auflösung am nächsten kommt, bei möglichst hoher Bildwiederholfrequenz
				int modeDiff = Math.abs(modes[i].getWidth() - xRes) + Math.abs(modes[i].getHeight() - yRes);
				if (modeDiff < diff || (modeDiff == diff && modes[i].getFrequency() >= bestFrequency)) {
					diff = modeDiff;
					best = modes[i];
					bestFrequency = modes[i].getFrequency();

				}
			}
			// xRes and yRes take the real mode size, so later OpenGL and screen setup use the
			// actual resolution.
			xRes = best.getWidth ();
			yRes = best.getHeight ();

			currentDisplayMode = best;
			Display.setDisplayMode(best);
			xRes = best.getWidth ();
			yRes = best.getHeight ();
			if (Option.fullscreen) Display.setFullscreen (true);
			else Display.setFullscreen (false);
			if (Option.vSync) Display.setVSyncEnabled (true);
			else Display.setVSyncEnabled (false);
			// Fullscreen and vsync are set before the display is created.
			Display.create();
			Display.setTitle ("Cell Tune");
		} catch (LWJGLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pure Data GDX Anfang
	 */
	private static void setupPureDataGdx() {
		LwjglApplicationConfiguration lwjglConfig = new LwjglApplicationConfiguration();
		//A game class is required, but will not be used in this case
		lwjglApplication=new LwjglApplication(new Game() {
			@Override
			public void create() {
			}
		}, lwjglConfig);

		PdConfiguration config = new PdConfiguration();
		Pd.audio.create(config);
		Pd.audio.open(Gdx.files.internal("media/PureData/pd_cellTune_nik2.pd"));
	}
	/**
	 * Setup die OpenGL verbindung
	 */
	public static void setupOpenGL () {
		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();
		// Top is yRes and bottom is 0, so the origin is top left and y grows downward.
		glOrtho(0D, xRes, yRes, 0D, 0D, 1D);
		glEnable(GL_CULL_FACE);
		glCullFace(GL_FRONT);
		glDisable(GL_DEPTH_TEST);
		glClearColor (0F, 0F, 0F, 0F);
		glEnable(GL_ALPHA_TEST);
		// Fragments with alpha of 0.1 or less are discarded.
		glAlphaFunc(GL_GREATER, 0.1f);
		glEnable(GL_BLEND);
		glBlendFunc (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

		initializeSchrift (xRes, yRes);
	}
	/**
	 * Setup die Schriften
	 */
	public static void initializeSchrift (int xRes, int yRes) {
		try {
			Schrift.bigFont = new BitmapFont (Util.getResource("media/font/ptsans.fnt"), Util.getResource ("media/font/ptsans_00.png")); //font SML
			Schrift.normalFont = new BitmapFont (Util.getResource("media/font/ptsans.fnt"), Util.getResource ("media/font/ptsans_00.png")); //font SML
		} catch (IOException e) { 
			Sys.alert ("Error", "Could not decode font!");
			e.printStackTrace();
			// Without fonts the game cannot run, so it ends here.
			System.exit(0);
		}

	}
	/**
	 * Erzeugt die Intrusive List Guards
	 */

	public static void createGuards () {
		// Head and tail are guard nodes; traversal of the intrusive list starts at headObject.
		Object.headObject = new Object (true);
		Object.tailObject = new Object (true);
		Object.tailObject.setLastObject(Object.headObject);
		Object.headObject.setNextObject(Object.tailObject);
	}
	/**
	 * Hier ist die Hauptschleife in der alle Klassen mindestens einmal in jeden Bild verfahren
	 */
	public static void main (String[] args) throws InterruptedException {
		// The static lists must exist before any object is created that registers itself in them.
		Schrift.schriftList = new ArrayList<Schrift> ();
		Achievement.achievList = new ArrayList<Achievement> ();
		Achievement.unLockList = new boolean [4];
		Button.buttonList = new ArrayList<Button>();
		Rectangle.rectList = new ArrayList<Rectangle> ();
		RectangleFix.rectListFix = new ArrayList<RectangleFix> ();
		createGuards();
		
		delta = 0;
		last = System.nanoTime ();
		fps = 0;
		new Speicherung();
		// Speicherung is constructed before loadSettings, which uses Speicherung.speicherung. The
		// settings can set xRes and yRes, so they are loaded before setupDisplay.
		loadSettings(); //für eventuelle Einstellung der Auflösung
		setupDisplay ();
		setupOpenGL (); //setzt auch Blending auf
		setupPureDataGdx();
		setupSocket();
		try {
			ShaderStuff.initializeShaders();
		} catch (IOException e) {
			e.printStackTrace();
		}
		new GrafikLib();		
		platte = new Zeichenplatte ();
		//Ab hier das Anfangsmenü
		initializeThings(xRes, yRes, Level.Levels.startScreen);
		//ab hier der Hauptteil
		while (!Display.isCloseRequested ()) {
			// frameCounter only advances when not paused, so this bang is sent after two running
			// frames.
			if (frameCounter == 2) MusicGeneration.sendBangToReceiver("gameStart");
			if (IOModule.IsKeyReleased(Keyboard.KEY_P)) { //Pause
				if (paused) unpause();
				else pause();
			}
			// While paused, only input, text and non-LevelButton buttons run; physics and object
			// logic stop.
			if (paused) {
				IOModule.iomodule.doLogic();
				Schrift.doSchriftLogic();
				Schrift.keyBoardAction();
				if (OverView.overView != null) {
					OverView.overView.drawRectStats();
					OverView.overView.drawRectStats2();
				}

				// Sprite lists are still updated while paused, walking from headObject until null.
				for (Object obj = Object.headObject; obj != null; obj = obj.getNextObject()) if (obj instanceof Sprite) ((Sprite) obj).updateSpriteLists();

				for (Button button : Button.buttonList) {
					if (!(button instanceof LevelButton)) {
						button.doLogic();
					}
				}
			}
			else {
				// last is not updated while paused, so the first delta after unpausing includes
				// the whole pause.
				computeDelta ();
				//Hauptteil
				frameCounter++;
				IOModule.iomodule.doLogic();
				Object.doTheLogic();
				Cell.doCharging();
				// Physics always steps 1/60 s with 8 velocity and 3 position iterations, whatever
				// fps is chosen.
				if (Level.world != null) Level.world.step(1/60F, 8, 3);
				Schrift.doSchriftLogic();
				Schrift.keyBoardAction();
			}
			try {
				if (Display.isVisible()) {
					platte.render();
				}
			} catch (LWJGLException e) {
				e.printStackTrace();
			}
			if (Kamera.zoom != 0) Kamera.zoomIn2(Kamera.zoom);
			Display.update ();

			//ganz am Ende
			try {
				switch (Option.fps) {
				// Sleeps the rest of the frame budget. At fps30, 33,333,332 ns minus 20 ms used
				// gives about 13 ms. If the frame took longer, the negative value makes
				// Thread.sleep throw IllegalArgumentException, which is caught so the loop goes
				// on.
				case fps20: Thread.sleep ((long) ((50000000 - (System.nanoTime () - last)) / 1000000F)); break;
				case fps30: Thread.sleep ((long) ((33333332 - (System.nanoTime () - last)) / 1000000F)); break;
				case fps60: Thread.sleep ((long) ((16666666 - (System.nanoTime () - last)) / 1000000F));
				default: ;
				}
			} catch (IllegalArgumentException | InterruptedException e) {
			}
		}
		exit();
	}
	
	/**
	 * Wenn dies aufgerufen wird beendet sich sofort das Spiel
	 */
	public static void exit () {
		Display.destroy();
		AL.destroy();
		Pd.audio.dispose();
		try {
			if (MusicGeneration.socket != null) MusicGeneration.socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.exit(0);
	}
	/**
	 * Wenn dies aufgerufen wird löscht man alle Sprites, bringt die Intrusive List zum verschwinden und setzt alles wieder auf Anfang
	 */
	public static void neustart (Level.Levels level) {
		//entferne alle Sprites
		Object.clearIntrusiveList();
		
		//entferne alle Recs und RecFix
		Rectangle.rectList.clear();
		// All lists are cleared before initializeThings, so no object from the old level stays
		// registered.
		RectangleFix.rectListFix.clear();
		IOModule.clearDownKeys();
		Schrift.schriftList.clear();
		initializeThings(xRes, yRes, level);
		// setupOpenGL also builds the fonts again.
		setupOpenGL ();
		platte = new Zeichenplatte ();
	}
	
	/**
	 * Initialisiert alle Daten die zu verwenden sind
	 * @param xRes Auflösung des Bildschirms
	 * @param yRes Auflösung des Bildschirms
	 */
	private static void initializeThings (int xRes, int yRes, Level.Levels level) {
		Kamera.initializeScreen(xRes, yRes);
		// All 16 level flags are reset before the file is loaded.
		Level.levelUnlocked = new boolean [16];
		Speicherung.speicherung.setFile("data/unlockedLevels");
		try {
			Speicherung.speicherung.loadUnlockedLevels();
		} catch (IOException e) {
			e.printStackTrace();
		}

		new Level();
		new Sprachen (Option.sprache);
		Level.lev.initialzeLevel(level);
		new Profiler ();
		new IOModule ();
		new MusicGeneration();

		LevelButton.scienceSchrift1 = new Schrift (xRes / 2, yRes - 70, "", Color.GRAY);
		LevelButton.scienceSchrift2 = new Schrift (xRes / 2, yRes - 40, "", Color.GRAY);
		
		Cell.chargeList = new ArrayList<> ();
		// The counters start again at 0 on every (re)start.
		BreedCell.breededCells = 0;
		BreedCell.evilBreededCells = 0;
		DigestCell.digestedCellsEnemy = 0;
		DigestCell.digestedCellsOwn = 0;
		DigestCell.evilDigestedCellsEnemy = 0;
		DigestCell.evilDigestedCellsOwn = 0;
		pauseSchrift = new Schrift (0, yRes / 2 - 10, "", Color.GREEN);
        pauseSchrift.centerOnMiddle();
	}
	
	/**
	 * bringt das Spiel zum pausieren und erzeugt Schrifte
	 */
	public static void pause () {
		
		// The pause text is only set when there is no text field or the last one is gone.
		if (TextField.lastTextField == null || TextField.lastTextField.isVerschwunden()) {
			pauseSchrift.setName(Sprachen.getSatz(Sprachen.Satz.pause));
			pauseSchrift.centerOnMiddle();
		}
		setPaused(true);
	}
	/**
	 * Bringt das Pausieren zum stoppen und schmeist alle Achievements raus
	 */
	public static void unpause() {
			setPaused(false);
			Schrift.clearSchrifts();
			Achievement.eraseAchievements();
	}
	/**
	 * ändert die Optionsstatus, sodass diese nächstes Mal verwendet werden können
	 */
	public static void saveSettings () {
		Speicherung speicher = new Speicherung("settings.txt");
		try {
			speicher.saveSettings();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Auslesen, welche Option zum verwenden ist
	 */
	public static void loadSettings () {
		Speicherung.speicherung.setFile("data/settings.txt");
		try {
			Speicherung.speicherung.loadSettings();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * berechnet das Zeitdelta seit dem letzten Bild und die Frames
	 */
	private static void computeDelta () {
		delta = System.nanoTime() - last;
		last = System.nanoTime();
		// Frames per second from nanoseconds, e.g. delta 16,666,666 gives 60.
		fps = 1000000000 / delta;
	}

	public long getStartTime() {
		return startTime;
	}

	public static void setStartTime(long startTime) {
		BigThread.startTime = startTime;
	}

	public static boolean isPaused() {
		return paused;
	}

	public static void setPaused(boolean paused) {
		BigThread.paused = paused;
		// specialPauseSituation suppresses the pause sounds for one call only and is always
		// cleared afterwards.
		if (!specialPauseSituation) {
			if (paused) MusicGeneration.sendBangToReceiver ("pause");
			else MusicGeneration.sendBangToReceiver ("unPause");
		}
		specialPauseSituation = false;
	}

}
