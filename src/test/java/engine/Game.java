/*
 * Game.start sets up the display, OpenGL, sound, shaders, graphics and the first screen once per
 * JVM, reaching private BigThread members by reflection, but it copies data/ on every call. frames
 * repeats the main loop's work for a given number of passes. The input helpers move the real mouse
 * and keys through a Robot, then run frames so the game reads the input. Tests read game state
 * through find, button, schriftzug and shows, which walk the object list and the static text and
 * button lists.
 */
package engine;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.lwjgl.opengl.Display;

/**
 * Starts the game as BigThread.main does, in the test's working directory with fresh copies of
 * data/ and media/, and runs its main loop frame by frame. Input comes from a Robot, as a player's
 * mouse and keys would.
 */
final class Game {
	/**
	 * Set last in start; once it is non-null, the one-time setup has been done.
	 */
	private static Robot robot;

	static void start() throws Exception {
		// On other processors the tests are skipped, not failed.
		assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64"), "LWJGL 2 ships native files for x86_64 only");
		// data is copied before the early return, so each test begins with the saved files as they
		// are in the project directory.
		copy(Paths.get(System.getProperty("basedir"), "data"), Paths.get("data"));
		if (robot != null)
			return;
		copy(Paths.get(System.getProperty("basedir"), "media"), Paths.get("media"));
		Files.createDirectories(Paths.get("screenshots"));
		// The static lists get empty instances before any setup code adds to them.
		Schrift.schriftList = new ArrayList<>();
		Achievement.achievList = new ArrayList<>();
		Achievement.unLockList = new boolean[4];
		Button.buttonList = new ArrayList<>();
		Rectangle.rectList = new ArrayList<>();
		RectangleFix.rectListFix = new ArrayList<>();
		BigThread.createGuards();
		new Speicherung();
		BigThread.loadSettings();
		BigThread.setupDisplay();
		BigThread.setupOpenGL();
		// Private setup methods and the private platte field are reached by reflection.
		Method pd = BigThread.class.getDeclaredMethod("setupPureDataGdx");
		pd.setAccessible(true);
		pd.invoke(null);
		BigThread.setupSocket();
		ShaderStuff.initializeShaders();
		new GrafikLib();
		Field platte = BigThread.class.getDeclaredField("platte");
		platte.setAccessible(true);
		// A new Zeichenplatte also builds the per-sprite-name lists that render draws and clears.
		platte.set(null, new Zeichenplatte());
		Method initializeThings = BigThread.class.getDeclaredMethod("initializeThings", int.class, int.class, Level.Levels.class);
		initializeThings.setAccessible(true);
		initializeThings.invoke(null, BigThread.xRes, BigThread.yRes, Level.Levels.startScreen);
		robot = new Robot();
	}

	static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk lists a directory before its contents, so target directories exist before
			// their files are copied. Files in the target that the source lacks are left in place.
			for (Path file : (Iterable<Path>) files::iterator) {
				// Resolving the relative path as a string lets the target lie on another file
				// system than the source.
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(target);
				else
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** One pass of BigThread.main's loop. */
	static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			if (IOModule.IsKeyReleased(org.lwjgl.input.Keyboard.KEY_P)) {
				if (BigThread.isPaused())
					BigThread.unpause();
				else
					BigThread.pause();
			}
			IOModule.iomodule.doLogic();
			// While paused, only texts, overview stats, sprite lists and buttons other than level
			// buttons are updated; objects, physics and frameCounter stand still.
			if (BigThread.isPaused()) {
				Schrift.doSchriftLogic();
				Schrift.keyBoardAction();
				if (OverView.overView != null) {
					OverView.overView.drawRectStats();
					OverView.overView.drawRectStats2();
				}
				for (Object obj = Object.headObject; obj != null; obj = obj.getNextObject())
					if (obj instanceof Sprite)
						((Sprite) obj).updateSpriteLists();
				// Walks a copy, so the loop keeps working if a button's logic changes buttonList.
				for (Button button : new ArrayList<>(Button.buttonList))
					if (!(button instanceof LevelButton))
						button.doLogic();
			} else {
				BigThread.frameCounter++;
				Object.doTheLogic();
				Cell.doCharging();
				if (Level.world != null)
					Level.world.step(1 / 60F, 8, 3);
				Schrift.doSchriftLogic();
				Schrift.keyBoardAction();
			}
			render();
			// Display.update shows the frame and polls the window's input, which the next frame
			// reads.
			Display.update();
		}
	}

	static void render() throws Exception {
		Field platte = BigThread.class.getDeclaredField("platte");
		platte.setAccessible(true);
		((Zeichenplatte) platte.get(null)).render();
	}

	/** Every object of the type that is in the game now. */
	static <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		// Objects come in list order from headObject, so get(0) in the tests is the first one
		// listed.
		for (Object obj = Object.headObject; obj != null; obj = obj.getNextObject())
			if (type.isInstance(obj))
				found.add(type.cast(obj));
		return found;
	}

	static Button button(Button.ButtonAktion aktion) {
		for (Button button : Button.buttonList)
			if (button.aktion == aktion)
				return button;
		// The AssertionError fails the test and names the missing action.
		throw new AssertionError("no button " + aktion);
	}

	static Schriftzug schriftzug(Schriftzug.SchriftAktion aktion) {
		for (Schrift schrift : Schrift.schriftList)
			if (schrift instanceof Schriftzug && ((Schriftzug) schrift).aktion == aktion)
				return (Schriftzug) schrift;
		throw new AssertionError("no text " + aktion);
	}

	static boolean shows(String text) {
		// The whole text must match exactly.
		for (Schrift schrift : Schrift.schriftList)
			if (text.equals(schrift.getName()))
				return true;
		return false;
	}

	/** Clicks the middle of a button as it is drawn on the screen. */
	static void click(Sprite sprite) throws Exception {
		// Uses the paint position, which is already in screen pixels.
		click(sprite.getxPaintPos() + sprite.getXSize() / 2, sprite.getyPaintPos() + sprite.getYSize() / 2, 0);
	}

	static void click(Entity entity) throws Exception {
		click(entity.getxPos() + entity.getXSize() / 2, entity.getyPos() + entity.getYSize() / 2, 0);
	}

	static void moveMouse(int x, int y) throws Exception {
		robot.mouseMove(x, y);
		settle();
	}

	/** Presses and releases a mouse button (0 left, 1 right) at x, y of the screen. */
	static void click(int x, int y, int button) throws Exception {
		moveMouse(x, y);
		// 0 means the left button; any other value means the right one.
		int mask = button == 0 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
		robot.mousePress(mask);
		settle();
		robot.mouseRelease(mask);
		settle();
	}

	/** Presses and releases a key (a java.awt.event.KeyEvent code). */
	static void key(int keyCode) throws Exception {
		robot.keyPress(keyCode);
		settle();
		robot.keyRelease(keyCode);
		settle();
	}

	private static void settle() throws Exception {
		// The pause lets the system deliver the robot's event, and the three frames let the game
		// read it. A click takes three settles, so 300 ms and 9 frames.
		Thread.sleep(100);
		frames(3);
	}
}
