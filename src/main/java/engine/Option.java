/*
 * Runs the settings dialog, in which each row is a left arrow, a right arrow and a centred label
 * whose OptionState says which setting the row shows. initializeSettings reads the static setting
 * fields and builds one row per setting. It hands the rows to a TextField, together with their
 * captions and an OK entry. Arrow presses call changeOptionLeft or changeOptionRight, which move
 * the label to the neighbouring state and write the matching static field. Display settings are
 * applied at once through LWJGL's Display. A resolution change also updates BigThread's xRes/yRes,
 * lays out the last TextField again, redoes the OpenGL setup and scissor, and resizes
 * Zeichenplatte.
 */
package engine;

import java.util.ArrayList;

import mdesl.graphics.Color;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Option extends Entity {

	/**
	 * These settings are static and shared by every row: initializeSettings reads them to pick
	 * each row's starting state, and the arrow handlers overwrite them.
	 */
	public static boolean fullscreen;
	public static boolean vSync;
	public static boolean sound;
	public static boolean music;
	/**
	 * Whenever the language row changes this field, Sprachen.sprache is changed along with it.
	 */
	public static Sprachen.Sprache sprache = Sprachen.Sprache.Englisch;
	public static Fps fps= Fps.fps30;
	/**
	 * Holds the mode last picked in a resolution row and stays null until one is picked.
	 */
	public static DisplayMode displayMode;

	

	/**
	 * The arrows cycle through these values in a different order from their declaration: right
	 * goes fps20, fps30, fps60, fpsUnlimited and back to fps20, and left goes the reverse way.
	 * Ordinals therefore do not match the cycle.
	 */
	public enum Fps {
		fps30,fps60,fps20,fpsUnlimited
	}
	
	/**
	 * The state of this label decides what both arrows change.
	 */
	private OptionSchrift schrift;
	/**
	 * This is the gap between the two arrows, and the label is centred inside it.
	 */
	private int width;
	/**
	 * This index into displayModeList is used only by a resolution row.
	 */
	private int currentPosition;
	/**
	 * The list is built only for resolution rows and stays null for every other row.
	 */
	private ArrayList<DisplayMode> displayModeList;

	Button rightArrow, leftArrow;
	
	/**
	 * The row is given height 0, and both arrows are 15x27 and use sprite frames 0 and 1. The
	 * label is centred, for example with xPos 100, width 300 and a label 80 wide: 100 + 150 - 40 =
	 * 210.
	 */
	public Option(int xPos, int yPos, int width, OptionSchrift schrift) {
		super(xPos, yPos, width, 0);

		// Both arrows get this row through setOption, so a button's action can call changeOptionLeft
		// or changeOptionRight on it.
		leftArrow = new Button(xPos, yPos, 15, 27, GrafikLib.SpriteName.optionArrows,
				Button.ButtonAktion.changeOptionLeft);
		leftArrow.setCurrentPic(0);
		leftArrow.setOption(this);

		rightArrow = new Button(xPos + width, yPos, 15, 27,
				GrafikLib.SpriteName.optionArrows, Button.ButtonAktion.changeOptionRight);
		rightArrow.setCurrentPic(1);

		rightArrow.setOption(this);
		this.schrift = schrift;
		int widthSchrift = schrift.getXSize();
		schrift.setxPos(xPos + width / 2 - widthSchrift / 2);
		this.width = width;

		DisplayMode[] modes = null;
		try {
			modes = Display.getAvailableDisplayModes();
		} catch (LWJGLException e) {

			e.printStackTrace();
		}

		if (schrift.getState() == OptionSchrift.OptionState.resolution) {
			// only offer modes larger than 1000x700
			displayModeList = new ArrayList<>();
			for (int i = 0; i < modes.length; i++) {
				// Both bounds are strict, so 1280x720 and 1024x768 are kept, while 800x600 and
				// 1000x800 are dropped.
				if (modes[i].getWidth() > 1000 && modes[i].getHeight() > 700) {
					displayModeList.add(modes[i]);
				}
			}

			// select the entry matching the current resolution
			int i = 0;
			// If no mode matches the current resolution, currentPosition keeps its default of 0.
			// If several modes share the size, for example at different refresh rates, the last
			// one wins.
			for (DisplayMode d : displayModeList) {
				if (d.getHeight() == BigThread.yRes
						&& d.getWidth() == BigThread.xRes) {
					currentPosition = i;
				}
				i++;

			}
		}
	}

	/**
	 * The captions in schriftList and the rows in optionList are added in the same order
	 * (fullscreen, resolution, vSync, fps, language), so caption i belongs to row i. Every row
	 * starts at 0,0 with width 300.
	 */
	public static void initializeSettings() {
		ArrayList<Sprachen.Satz> schriftList = new ArrayList<>();
		schriftList.add(Sprachen.Satz.fullscreen);
		schriftList.add(Sprachen.Satz.resolution);
		schriftList.add(Sprachen.Satz.vSync);
		schriftList.add(Sprachen.Satz.fps);
		schriftList.add(Sprachen.Satz.language);

		ArrayList<Schriftzug> schriftzugList = new ArrayList<>();

		// The OK entry is the only Schriftzug, and its action is okSaveSettings.
		schriftzugList.add(new Schriftzug(0, 0, Sprachen.Satz.ok, Color.GREEN,
				Color.GREEN, Schriftzug.SchriftAktion.okSaveSettings));

		ArrayList<Option> optionList = new ArrayList<>();
		if (fullscreen) {
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.activated, Color.GREEN, OptionSchrift.OptionState.fullscreenOn)));
		} else {
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.deactivated, Color.GREEN, OptionSchrift.OptionState.fullscreenOff)));
		}
		// This label is built from BigThread's current size rather than from a DisplayMode.
		optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
				BigThread.xRes + " x " + BigThread.yRes, Color.GREEN,
				OptionSchrift.OptionState.resolution)));

		
		if (vSync) {
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.activated, Color.GREEN, OptionSchrift.OptionState.vSyncOn)));
		} else {
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.deactivated, Color.GREEN, OptionSchrift.OptionState.vSyncOff)));
		}
		
		switch (fps) {
		case fps20:
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.fps20, Color.GREEN, OptionSchrift.OptionState.fps20)));
			break;
		case fps30:
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.fps30, Color.GREEN, OptionSchrift.OptionState.fps30)));
			break;
		case fps60:
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.fps60, Color.GREEN, OptionSchrift.OptionState.fps60)));
			break;
		case fpsUnlimited:
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.fpsUnlimited, Color.GREEN, OptionSchrift.OptionState.fpsUnlimited)));
			break;

		default:
			break;
		}
		
		
		switch (sprache) {
		case Deutsch:
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.german, Color.GREEN, OptionSchrift.OptionState.german)));
			break;
		case Englisch:
			optionList.add(new Option(0, 0, 300, new OptionSchrift(0, 0,
					Sprachen.Satz.english, Color.GREEN, OptionSchrift.OptionState.english)));
			break;
		default:
			break;

		}

		// The box is 760x660 and centred on the screen, since the offsets 380 and 330 are half of
		// its size.
		new TextField(BigThread.xRes / 2 - 380, BigThread.yRes / 2 - 330, 760,
				660, schriftList, schriftzugList, optionList);

	}

	/**
	 * In every case, the label's sentence or name, its state and the static field are updated
	 * together so they stay in step. Two-state settings flip the same way whichever arrow is
	 * pressed. If LWJGL fails to switch fullscreen, the error is swallowed and the flag and label
	 * change anyway.
	 */
	public void changeOptionRight() {
		

		switch (schrift.getState()) {
		case fullscreenOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.fullscreenOff);
			fullscreen = false;
			
			try {
				Display.setFullscreen(false);
			} catch (LWJGLException e) {

			}
			break;
		case fullscreenOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.fullscreenOn);

			fullscreen = true;
			
			try {
				Display.setFullscreen(true);
			} catch (LWJGLException e) {

			}
			break;
		case resolution:

			// Wraps from the last mode back to the first. Without a mode to offer the row stays as it is.
			if (displayModeList.isEmpty())
				break;
			// With three modes, position 2 wraps to 0, while positions 0 and 1 move up by one.
			if (currentPosition != displayModeList.size() - 1)
				currentPosition++;
			else
				currentPosition = 0;

			schrift.setName(displayModeList.get(currentPosition).getWidth()
					+ " x "
					+ displayModeList.get(currentPosition).getHeight());
			displayMode = displayModeList.get(currentPosition);
			// The old size is kept so that updateTextField can lay the dialog out again from the
			// old size to the new one.
			int oldX = BigThread.xRes;
			int oldY = BigThread.yRes;
			
			try {
				Display.setDisplayMode(displayMode);
			} catch (LWJGLException e) {
				e.printStackTrace();
			}

			// BigThread's size is written only after Display.setDisplayMode has been tried, and it
			// is written even if that call failed.
			BigThread.xRes = displayMode.getWidth();
			BigThread.yRes = displayMode.getHeight();

			TextField.lastTextField.updateTextField(oldX, oldY);
			
			BigThread.setupOpenGL();
			// The scissor box is set from the updated size, so it covers the whole new window.
			GL11.glScissor(0, 0, BigThread.xRes, BigThread.yRes);
			
			
			System.out.println("After: xres:"+ BigThread.xRes + "yres:"+ BigThread.yRes +" xpos:" + xPos 
					
					+ " yPos: " + yPos +" mouseX: "+IOModule.getMouseX() + "mouseY: " + IOModule.getMouseY());

			System.out.println("klick!");

			try {
				Zeichenplatte.resize();
			} catch (LWJGLException e) {
				e.printStackTrace();
			}

			break;
		case vSyncOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.vSyncOff);
			vSync = false;
			Display.setVSyncEnabled(false);
			break;
		case vSyncOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.vSyncOn);
			vSync = true;
			Display.setVSyncEnabled(true);
			break;
		// Each fps step sets the label, the state and Option.fps to the next value in the cycle.
		case fps20:
			schrift.setSatz(Sprachen.Satz.fps30);
			schrift.setState(OptionSchrift.OptionState.fps30);
			fps = Fps.fps30;
			break;
		case fps30:
			schrift.setSatz(Sprachen.Satz.fps60);
			schrift.setState(OptionSchrift.OptionState.fps60);
			fps = Fps.fps60;
			break;
		case fps60:
			schrift.setSatz(Sprachen.Satz.fpsUnlimited);
			schrift.setState(OptionSchrift.OptionState.fpsUnlimited);
			fps = Fps.fpsUnlimited;
			break;
		case fpsUnlimited:
			schrift.setSatz(Sprachen.Satz.fps20);
			schrift.setState(OptionSchrift.OptionState.fps20);
			fps = Fps.fps20;
			break;
		// The two language states simply swap, and retranslate runs after Sprachen.sprache has
		// been set.
		case german:
			schrift.setSatz(Sprachen.Satz.english);
			schrift.setState(OptionSchrift.OptionState.english);
			sprache = Sprachen.Sprache.Englisch;
			Sprachen.sprache = Sprachen.Sprache.Englisch;
			Sprachen.retranslate();

			break;
		case english:
			schrift.setSatz(Sprachen.Satz.german);
			schrift.setState(OptionSchrift.OptionState.german);
			sprache = Sprachen.Sprache.Deutsch;
			Sprachen.sprache = Sprachen.Sprache.Deutsch;
			Sprachen.retranslate();
			break;
		// initializeSettings builds no sound or music row, so these cases run only for a row
		// created elsewhere with one of these states.
		case soundOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.soundOff);
			sound = false;
			break;
		case soundOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.soundOn);
			sound = true;
			break;
		case musicOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.musicOff);
			music = false;
			break;
		case musicOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.musicOn);
			music = true;
			break;
		default:
			break;

		}
	}

	/**
	 * This mirrors changeOptionRight, with these differences: after toggling fullscreen it applies
	 * BigThread.currentDisplayMode again, the resolution row steps backwards, and BigThread's size
	 * is written before Display.setDisplayMode rather than after.
	 */
	public void changeOptionLeft() {
		
		switch (schrift.getState()) {
		case fullscreenOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.fullscreenOff);
			
			fullscreen = false;
			
			
			try {
				Display.setFullscreen(false);
				Display.setDisplayMode(BigThread.currentDisplayMode);
			} catch (LWJGLException e) {

			}
			
			break;
		case fullscreenOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.fullscreenOn);

			fullscreen = true;
			try {
				Display.setFullscreen(true);
				Display.setDisplayMode(BigThread.currentDisplayMode);
			} catch (LWJGLException e) {

			}
			break;
		case resolution:
			if (displayModeList.isEmpty())
				break;
			// With three modes, position 0 wraps to 2, while positions 1 and 2 move down by one.
			if (currentPosition > 0)
				currentPosition--;
			else
				currentPosition = displayModeList.size() - 1;

			schrift.setName(displayModeList.get(currentPosition).getWidth()
					+ " x "
					+ displayModeList.get(currentPosition).getHeight());

			displayMode = displayModeList.get(currentPosition);

			int oldX = BigThread.xRes;
			int oldY = BigThread.yRes;

			BigThread.xRes = displayMode.getWidth();
			BigThread.yRes = displayMode.getHeight();
			
			
			
			try {
				Display.setDisplayMode(displayMode);
			} catch (LWJGLException e) {
				e.printStackTrace();
			}
			
			TextField.lastTextField.updateTextField(oldX, oldY);
			
			BigThread.setupOpenGL();
			
			GL11.glScissor(0, 0, BigThread.xRes, BigThread.yRes);
			

			try {
				Zeichenplatte.resize();
			} catch (LWJGLException e) {
				e.printStackTrace();
			}

			break;
		case vSyncOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.vSyncOff);
			vSync = false;
			Display.setVSyncEnabled(false);
			break;
		case vSyncOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.vSyncOn);
			vSync = true;
			Display.setVSyncEnabled(true);
			break;
		// This is the fps cycle in reverse: fps20 goes to fpsUnlimited, and each other value goes
		// to the one before it.
		case fps20:
			schrift.setSatz(Sprachen.Satz.fpsUnlimited);
			schrift.setState(OptionSchrift.OptionState.fpsUnlimited);
			fps = Fps.fpsUnlimited;
			break;
		case fps30:
			schrift.setSatz(Sprachen.Satz.fps20);
			schrift.setState(OptionSchrift.OptionState.fps20);
			fps = Fps.fps20;
			break;
		case fps60:
			schrift.setSatz(Sprachen.Satz.fps30);
			schrift.setState(OptionSchrift.OptionState.fps30);
			fps = Fps.fps30;
			break;
		case fpsUnlimited:
			schrift.setSatz(Sprachen.Satz.fps60);
			schrift.setState(OptionSchrift.OptionState.fps60);
			fps = Fps.fps60;
			break;
		case german:
			schrift.setSatz(Sprachen.Satz.english);
			schrift.setState(OptionSchrift.OptionState.english);
			sprache = Sprachen.Sprache.Englisch;
			Sprachen.sprache = Sprachen.Sprache.Englisch;
			Sprachen.retranslate();

			break;
		case english:
			schrift.setSatz(Sprachen.Satz.german);
			schrift.setState(OptionSchrift.OptionState.german);
			sprache = Sprachen.Sprache.Deutsch;
			Sprachen.sprache = Sprachen.Sprache.Deutsch;
			Sprachen.retranslate();
			break;
		case soundOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.soundOff);
			sound = false;
			break;
		case soundOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.soundOn);
			sound = true;
			break;
		case musicOn:
			schrift.setSatz(Sprachen.Satz.deactivated);
			schrift.setState(OptionSchrift.OptionState.musicOff);
			music = false;
			break;
		case musicOff:
			schrift.setSatz(Sprachen.Satz.activated);
			schrift.setState(OptionSchrift.OptionState.musicOn);
			music = true;
			break;
		default:
			break;

		}
	}

	/**
	 * The call goes through the overridden setters, so the arrows and label move with the row.
	 */
	public void setPosition(int x, int y) {
		setxPos(x);
		setyPos(y);
	}

	@Override
	public void verschwinde() {
		super.verschwinde();

		if (rightArrow != null)
			rightArrow.verschwinde();
		if (leftArrow != null)
			leftArrow.verschwinde();
		if (schrift != null)
			schrift.verschwinde();

		rightArrow = null;
		leftArrow = null;
		schrift = null;
		if (displayModeList != null)
			displayModeList.clear();
		displayModeList = null;
	}

	@Override
	public void setxPos(int xPos) {
		super.setxPos(xPos);

		if (leftArrow != null)
			leftArrow.setxPos(xPos);
		if (rightArrow != null)
			rightArrow.setxPos(xPos + width);

		if (schrift != null) {
			int widthSchrift = schrift.getXSize();
			schrift.setxPos(xPos + width / 2 - widthSchrift / 2);
		}

	}

	@Override
	public void setyPos(int yPos) {
		super.setyPos(yPos);

		if (leftArrow != null)
			leftArrow.setyPos(yPos);
		if (leftArrow != null)
			rightArrow.setyPos(yPos);

		if (schrift != null) {

			schrift.setyPos(yPos);
		}

	}

}
