/*
 * Clickable menu text that switches between a normal look and a highlighted one drawn with a
 * bigger font, and runs an action chosen by its SchriftAktion. Each logic tick, detectMouse
 * highlights the entry when the mouse enters it, clears it when the mouse leaves, and on a left
 * click runs makeAction with a short delay against repeats; keyboard navigation in the base class
 * uses the same makeBig, makeSmall and makeAction. makeAction either performs a one-off effect
 * such as closing a dialog, restarting a level or opening a web page, or flips a Level setting and
 * relabels the entry with its partner action, so the same entry toggles back on the next press.
 */
package engine;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import mdesl.graphics.Color;
import mdesl.graphics.text.BitmapFont;

public class Schriftzug extends Schrift{

	private Color color2;
	/**
	 * Marks the highlighted entry; drawSprite picks font2 while it is set.
	 */
	private boolean isBig;
	public SchriftAktion aktion;
	private BitmapFont font2;
	/**
	 * Logic ticks left before another mouse click may trigger the action.
	 */
	private int delay;

	/**
	 * Whether the mouse was over the entry on the previous tick, so detectMouse reacts only to
	 * entering and leaving.
	 */
	private boolean mousewasHere;

	/**
	 * Action keys dispatched in makeAction; keys without a case there do nothing when triggered.
	 */
	public enum SchriftAktion {
		Start1Spieler, Start2Spieler, Tutorial, Start, Exit, Options, Achievements, backToMain, Editor, musik, sound, up, down, left, right, skill, pickup, WantMore,
		linktwitter, linkWebSeite, controller, linkFacebook, yesDestroy, ok, backToLevelSelection, backToCageLevel, okQuestion, evolution1, evolution2, evolution3, sun1, sun2, sun3,
		meat1, meat2, meat3, toConvert, recreation1, recreation2, magic1, magic2, minutes, repulsion1, repulsion2, friendlyFire1, friendlyFire2, exitGame, noMoreBlackHole, nowBlackHole,
		backToStartPositionSelection, okMausSprite, okSaveSettings, credits1, credits2, credits3, credits4;
	};

	/**
	 * Starts unhighlighted, with bigFont as the highlight font.
	 */
	public Schriftzug(int xPos, int yPos, String name, Color color, Color color2, SchriftAktion aktion) {
		super(xPos, yPos, name, color);

		this.color = color;
		this.color2 = color2;
		this.aktion = aktion;
		this.isBig = false;
		this.color = color;
		this.font2 = Schrift.bigFont;
	}

	public Schriftzug(int xPos, int yPos, Sprachen.Satz satz, Color color, Color color2, SchriftAktion aktion) {
		super(xPos, yPos, satz, color);

		this.color = color;
		this.color2 = color2;
		this.aktion = aktion;
		this.isBig = false;
		this.color = color;
		this.font2 = Schrift.bigFont;
	}


	public void drawSprite() {
		if(isBig)
				font2.drawText(Zeichenplatte.batch, this.name, xPos -4, yPos);
		else
			ownFont.drawText(Zeichenplatte.batch, this.name, xPos, yPos);
	}

	public void doLogic() {
		super.doLogic();
		detectMouse();
	}

	/**
	 * Reacts to edges rather than state: on entering, every entry is cleared and this one
	 * highlighted; on leaving, it is cleared only if it is highlighted. While the mouse stays away
	 * nothing happens, so a highlight set by the keyboard survives.
	 */
	private void detectMouse() {

		if (IOModule.mausOnThing(this.getxPos(), this.getyPos(), this.getXSize(), this.getYSize())){
			if(!isBig && !mousewasHere) {
			makeAllSmall();
			makeBig();
			}
			mousewasHere = true;
		}else{
			if(isBig && mousewasHere) {
			makeSmall();
			}
			mousewasHere = false;
		}



		// Mouse button 0 triggers only a highlighted entry. Delay is set to 6 and drops to 5 in
		// the same call, reaching 0 five ticks later, so the next click counts on the sixth tick
		// after the action.
		if (IOModule.isMouseKlicked(0) && isBig && delay == 0) {
			makeAction();
			delay = 6;
		}

		if (delay > 0)
			delay--;


	}

	/**
	 * Raises the menu hover flag only on a real change, so keeping the highlight does not raise it
	 * again.
	 */
	public void makeBig() {
		if(!isBig) {
		isBig = true;
		MusicGeneration.menuHover = 1;
	}
	}

	public void makeSmall() {
		if(isBig)
		isBig = false;

	}

	/**
	 * The click flag for the music system is set before dispatching, so every action sets it,
	 * including keys without a case.
	 */
	public void makeAction() {
		MusicGeneration.menuKlick = 1;
		switch (aktion) {
		case Exit:
			BigThread.exit();
			break;


		// Link actions open a web page; a malformed address is only printed.
		case linktwitter:
			try {
				Help.openWebpage(new URL("https://twitter.com/ExampleDeveloper"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;
		case linkWebSeite:
			try {
				Help.openWebpage(new URL("http://blog.example"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;
		case linkFacebook:
			try {
				Help.openWebpage(new URL("https://www.facebook.com/ExampleStudio"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;
		// Closes the most recent dialog and removes all cells.
		case yesDestroy:
			TextField.lastTextField.verschwinde();
			Cell.removeAllCells();

			break;
		// Closes the dialog and sends the resume message only while the level still has time left.
		case ok:
			TextField.lastTextField.verschwinde();
			
			if(Level.timeLeft>0)
				MusicGeneration.sendBangToReceiver("levelResume");
			break;
		case backToCageLevel:
			BigThread.neustart(Level.Levels.cageLevel);
			break;
		case backToLevelSelection:
			BigThread.neustart(Level.Levels.levelSelection);
			break;
		// Replaces the current dialog with one holding two sentences, two mouse icons and a single
		// ok button; the 600 by 350 box starts at xRes/2 - 300, so it is centered horizontally,
		// and the icons sit 20 pixels inside its left edge, 20 and 55 pixels below its top.
		case okQuestion:
			TextField.lastTextField.verschwinde();
			ArrayList<Sprachen.Satz> con = new ArrayList<Sprachen.Satz>();
			ArrayList<Schriftzug> schriftZugList = new ArrayList<Schriftzug>();
			schriftZugList.add(new Schriftzug(0, 0, Sprachen.getSatz(Sprachen.Satz.ok), Color.GRAY, Color.GRAY,
					SchriftAktion.ok));
			con.add(Sprachen.Satz.leftMouse);
			con.add(Sprachen.Satz.middleMouse);
			TextField.tempObjects.add(new FixSprite(BigThread.xRes / 2 -280 , BigThread.yRes / 2 - 180, 32, 32, GrafikLib.SpriteName.MouseLeft));
			TextField.tempObjects.add(new FixSprite(BigThread.xRes / 2 -280 , BigThread.yRes / 2 - 145, 32, 32, GrafikLib.SpriteName.MouseMiddle));

			new TextField(BigThread.xRes / 2 - 300, BigThread.yRes / 2 - 200, 600, 350, con, schriftZugList);
			break;

		// Toggle pairs: each case sets a Level flag, switches aktion to its partner and relabels
		// the entry, so the next press undoes the change.
		case evolution1:
			Level.evolution =  true;
			aktion = SchriftAktion.evolution2; 
			setName(Sprachen.getSatz(Sprachen.Satz.evolution2));

			break;
		case evolution2:
			Level.evolution =  false;
			aktion = SchriftAktion.evolution1; 
			setName(Sprachen.getSatz(Sprachen.Satz.evolution1));
			break;
		case sun1:
			Level.sunEnergy  =  true;
			aktion = SchriftAktion.sun2; 
			setName(Sprachen.getSatz(Sprachen.Satz.sun2));

			break;
		case sun2:
			Level.sunEnergy = false;
			aktion = SchriftAktion.sun1; 
			setName(Sprachen.getSatz(Sprachen.Satz.sun1));
			break;
		case recreation1:
			Level.recreation  =  true;
			aktion = SchriftAktion.recreation2; 
			setName(Sprachen.getSatz(Sprachen.Satz.recreation2));

			break;
		case recreation2:
			Level.recreation =  false;
			aktion = SchriftAktion.recreation1; 
			setName(Sprachen.getSatz(Sprachen.Satz.recreation1));
			break;
		case magic1:
			Level.magic =  true;
			aktion = SchriftAktion.magic2; 
			setName(Sprachen.getSatz(Sprachen.Satz.magic2));

			break;
		case magic2:
			Level.magic =  false;
			aktion = SchriftAktion.magic1; 
			setName(Sprachen.getSatz(Sprachen.Satz.magic1));
			break;
		// Steps by 5 up to 100 and then wraps to 0: 95 becomes 100 and 100 becomes 0; the label
		// shows the new percentage.
		case toConvert:
			if(Level.cellsToConvert <= 95)
				Level.cellsToConvert+=5;
			else
				Level.cellsToConvert = 0;

			setName(Sprachen.getSatz(Sprachen.Satz.toConvert) + " " + Level.cellsToConvert + "%");
			break;
		// Steps maxTime by 60*30 up to 18000, then wraps back to 60*30; the label shows
		// maxTime/(60*30), so starting from a multiple of 60*30 it cycles from 1 to 10.
		case minutes: 
			if(Level.maxTime <18000)
				Level.maxTime += 60*30;
			else
				Level.maxTime = 60*30;

			setName(Sprachen.getSatz(Sprachen.Satz.minutes)  + Level.maxTime/(60*30));
			break;
		case repulsion1: 
			Level.reflection = true;
			aktion = SchriftAktion.repulsion2; 
			setName(Sprachen.getSatz(Sprachen.Satz.repulse));
			break;
		case repulsion2: 
			Level.reflection = false;
			aktion = SchriftAktion.repulsion1; 
			setName(Sprachen.getSatz(Sprachen.Satz.noRepulse));
			break;
		// These two cases toggle Level.blackHole and swap the label between the friendly fire
		// sentences.
		case friendlyFire1: 
			Level.blackHole = true;
			aktion = SchriftAktion.friendlyFire2; 
			setName(Sprachen.getSatz(Sprachen.Satz.nofriendlyFire));
			break;
		case friendlyFire2: 
			Level.blackHole = false;
			aktion = SchriftAktion.friendlyFire1; 
			setName(Sprachen.getSatz(Sprachen.Satz.FriendlyFire));
			break;
		// Ends the JVM directly with a fixed status, unlike Exit, which goes through
		// BigThread.exit.
		case exitGame:
			System.exit(1337);
			break;
		// Besides the flag and the label, the visibility of the black hole sprite follows the
		// setting.
		case noMoreBlackHole:
			Level.blackHole = false;
			aktion = SchriftAktion.nowBlackHole; 
			setName(Sprachen.getSatz(Sprachen.Satz.noBlackHole));
			Level.blackHoleSprite.setVisible(false);
			break;
		case nowBlackHole:
			Level.blackHole = true;
			aktion = SchriftAktion.noMoreBlackHole; 
			setName(Sprachen.getSatz(Sprachen.Satz.blackHole));
			Level.blackHoleSprite.setVisible(true);
			break;
		case backToStartPositionSelection:
			BigThread.neustart(Level.Levels.startPositionSelection);
			break;
		// Removes the current mouse sprite, if any, before creating a new wall-cell sprite at the
		// mouse position with raster 36, then closes the dialog.
		case okMausSprite:
			if(MausSprite.mausSprite != null)
				MausSprite.mausSprite.verschwinde();
			MausSprite sprite = new MausSprite(IOModule.getMouseX(), IOModule.getMouseY(), 32, 32, GrafikLib.SpriteName.WallCellUI, Button.ButtonAktion.wallCell2);
			sprite.setRaster(36);
			TextField.lastTextField.verschwinde();
			break;
		// Writes the settings to data/settings.txt; save failures are only printed, and the
		// restart to level selection still happens.
		case okSaveSettings:
			TextField.lastTextField.verschwinde();
			Speicherung.speicherung.setFile("data/settings.txt");
			try {
				Speicherung.speicherung.saveSettings();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			BigThread.neustart(Level.Levels.levelSelection);
			break;
		// Credit entries open their web page the same way; credits4 has no case and does nothing
		// here.
		case credits1:
			try {
				Help.openWebpage(new URL("https://developer-one.example"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;
			
		case credits2:
			try {
				Help.openWebpage(new URL("https://developer-two.example/"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;	
		case credits3:
			try {
				Help.openWebpage(new URL("https://sound-designer.example"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			break;	

		default:
			break;
		}

	}

	public int getyPos() {
		return yPos;
	}

	public void setyPos(int yPos) {
		this.yPos = yPos;
	}

	public int getxPos() {
		return xPos;
	}

	public void setxPos(int xPos) {
		this.xPos = xPos;
	}

	public boolean isBig() {
		return isBig;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getColor2() {
		return color2;
	}

	public void setColor2(Color color2) {
		this.color2 = color2;
	}

	public BitmapFont getFont2() {
		return font2;
	}

	public void setFont2(BitmapFont font2) {
		this.font2 = font2;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}


}
