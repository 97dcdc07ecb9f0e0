/*
 * Implements clickable on-screen buttons: each frame doLogic runs any pending delayed action,
 * tracks mouse hover to enlarge the sprite, and on a left click dispatches the button's
 * ButtonAktion in action(). The actions cover language choice, editor moves that shift, rotate,
 * convert or clear cells on a 36-pixel grid, a nine-page tutorial in which the forward button and
 * Level.tutBack rewrite each other's actions, statistics dialogs, pausing and option arrows.
 * Saving spans two frames: action() shows a notice and sets delayedAction, and the next doLogic
 * renders the recorded cell history into an animated GIF. The static buttonList, spriteTiling and
 * obstacleList are shared by all buttons.
 */
package engine;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.stream.FileImageOutputStream;
import javax.imageio.stream.ImageOutputStream;

import mdesl.graphics.Color;
import mdesl.graphics.Texture;

import org.jbox2d.dynamics.Body;

/**
 * Position, size, image name and the currentPic frame used below are inherited through FixSprite;
 * Button adds the click handling and the hover size rule in drawTexture1.
 */
public class Button extends FixSprite
{

	/**
	 * Mutable: the tutorial and repeatStat cases reassign it on click, so one button object
	 * changes its behavior from click to click.
	 */
	protected ButtonAktion aktion;	//Enum wird in passender action Methode abgefragt und behandelt
	/**
	 * Every constructed Button adds itself here and verschwinde removes it; the list is never
	 * created in this class, so it must be assigned before the first Button is built.
	 */
	public static ArrayList<Button> buttonList;
	/**
	 * Created by the first Button and then shared, so a tiling built by one tutorial button can be
	 * deleted by the other.
	 */
	public static SpriteTiling spriteTiling;	//Sprites die als Tiling Hintergrund für Level 11 erstellt werden
	/**
	 * Free integer set through setData: backToCages uses it as the cage number, while
	 * removeFromEditor and makeEvil append it to Level.levelToCreate to form save file names.
	 */
	private int data;
	/**
	 * Target of the changeOptionLeft/Right cases; action() casts it to Option, so it must hold an
	 * Option before such a button is clicked.
	 */
	private java.lang.Object option;
	/**
	 * Notices created by makeSavingNote; delayedAction hides them right before writing the GIF.
	 */
	private ArrayList<Schrift> tempSchrifts;
	/**
	 * Static so the forward and back tutorial buttons share the obstacles of pages 7 and 8: one
	 * button may create them and the other remove them.
	 */
	private static ArrayList<Obstacle> obstacleList = new ArrayList<>();
	private static Rectangle rectRed = null;
	private static Rectangle rectGreen = null;

	/**
	 * Hover flag: set while the mouse is over the button, read by drawTexture1 for the size and by
	 * doLogic so the hover sound plays only on entry.
	 */
	boolean big;
	/**
	 * Set to 1 by save and save2 and counted down in delayedAction(), so the actual work runs on
	 * the following doLogic call.
	 */
	private int delayedAction = 0;	//wie viele Frames muss gewartet werden bis Action passiert


/***************************************************************************************************
* Construktor:
**************************************************************************************************/
	public Button(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName, ButtonAktion aktion)
	{
		super(xPos, yPos, xSize, ySize, imgName);
		this.aktion = aktion;

		buttonList.add(this);

		// Only the first Button creates the tiling helper; all later buttons reuse that one
		// instance.
		if (spriteTiling == null)
		{
			spriteTiling = new SpriteTiling();
		}
	}


/***************************************************************************************************
* Löscht den Button aus der Liste aller existierenden Buttons:
**************************************************************************************************/
	@Override
	public void verschwinde()
	{
		// Unregisters after the superclass cleanup so the button is no longer found in buttonList;
		// the two references dropped below release the option and any saving notices.
		super.verschwinde();

		buttonList.remove(this);
		option = null;
		tempSchrifts = null;
	}


/***************************************************************************************************
* Abfrage des aktuellen Game Loops durch BigThread:
**************************************************************************************************/
	@Override
	public void doLogic()
	{
		super.doLogic();
		// Runs before the mouse check, so a save armed by a click in the previous call executes
		// here, one frame after its notice appeared.
		delayedAction();

		// During a pause, which every TextField holds, the buttons of the dialogs (option arrows,
		// replay and save buttons) still take the mouse; only the statistic button does not, so no
		// second summary replaces an open one.
		if (!BigThread.isPaused() || aktion != Button.ButtonAktion.statistic)	//Maus Eventabfrage bei keiner Pause oder Pause Statistic Button
		{
			// Hit test on the button rectangle; leaving it clears big, so the next entry counts as
			// a new hover.
			if (IOModule.mausOnThing(xPos, yPos, xSize, ySize))
			{
				if (!big)	//ohne Klick Abfrage, nur beim Betreten des Buttons:
				{
					// Because big is still false only on the first frame over the button, the
					// hover sound is requested once per entry, not every frame.
					MusicGeneration.menuHover = 1;
				}

				big = true;

				if (IOModule.isMouseKlicked(0))	//erkennt Maus Klick auf Button
				{
					action();	//Erkennt wielches Event aufgerufen wurde und macht Aktion passend dazu

					MusicGeneration.menuKlick = 1;	//sendet von MusicGen die Menu Klick Sound
				}
			}
			else
			{
				big = false;
			}
		}
	}


/***************************************************************************************************
* Erkennt was für ein Event der Buutton auslöst:
**************************************************************************************************/
	public void action()
	{
		// Dispatches on the current aktion; values without a case here, such as startLevel or
		// credits, do nothing on click. Cases that reassign aktion change what the next click
		// does.
		switch (aktion)
		{
/** englisch:	Button für die Sprachauswahl **********************************************************************************************************************************************************************/
			case englisch:
				Sprachen.sprachenManager.setSprache(Sprachen.Sprache.Englisch);
				Schrift.clearSchrifts();
				break;
/** deutsch: **/
			case deutsch:
				Sprachen.sprachenManager.setSprache(Sprachen.Sprache.Deutsch);
				Schrift.clearSchrifts();
				break;
/** wallCell: erstellt editierbare Wandzelle im Level Editor unter dem Mausbutton ***********************************************************************************************************************/
			case wallCell:
				MausSprite sprite = new MausSprite(IOModule.getMouseX(), IOModule.getMouseY(), 32, 32, GrafikLib.SpriteName.WallCell, ButtonAktion.wallCell2);	//wird Maus hinterhergezogen bzw. auf Rasterfeld gesetzt, deswegen einen eigenen Sprite als Unterklasse von Button.
				// 36 is the same grid step the arrow and rotate cases use to move cells.
				sprite.setRaster(36);
				break;
/** removeButton: ************************************************************************************************************************************************************************************************/
			case removeButton:	//Fragt in einem Fenster ab, ob ein Organismus im Level Kreation Editor gelöscht werden soll
				// Yes/no dialog: yes carries the yesDestroy action, no the ok action. The field is
				// 600 wide at xRes/2-300, so it is centered horizontally, and starts 200 above the
				// vertical middle.
				ArrayList<Sprachen.Satz> con = new ArrayList<>();
				ArrayList<Schriftzug> schriftZugList = new ArrayList<>();

				schriftZugList.add(new Schriftzug( 0, 0, Sprachen.getSatz(Sprachen.Satz.yes), Color.GRAY, Color.GRAY, Schriftzug.SchriftAktion.yesDestroy));
				schriftZugList.add(new Schriftzug( 0, 0, Sprachen.getSatz(Sprachen.Satz.no), Color.GRAY, Color.GRAY, Schriftzug.SchriftAktion.ok));

				con.add(Sprachen.Satz.destroyOrganism);
				new TextField( BigThread.xRes/2-300, BigThread.yRes/2-200, 600, 350, con, schriftZugList);
				break;
/** question: Zeigt den Missionstext des Levels an *******************************************************************************************************************/
			case question:
				Level.lev.missionText(false);
				break;
/** backToCages: Startet das Käfig Level mit der gewählten Käfignummer neu ***************************************************************************************************************************/
			case backToCages:
				// Stored in Level before the restart so the rebuilt cage level can read which cage
				// number this button held.
				Level.cellNumberToCreate = data;
				BigThread.neustart(Level.Levels.cageLevel);
				break;
/** removeFromEditor: *******************************************************************************************************************************************************************************************/
			case removeFromEditor:	//Löscht in EditorModus alle Organismen auf dem Feld
				ArrayList<BodySprite> toRemove = new ArrayList<>();
				// Query box: the button position is divided by the scale factor and shifted by
				// -800/-420, 800 wide and high. Every body found is removed, not only cells, and
				// each user data is cast to BodySprite. Removal runs in a second loop, after the
				// query result has been read completely.
				for (Body body : AABBCheck.findBodys((int)(xPos/Zeichenplatte.getScaleFactor()-800.0f), (int)(yPos/Zeichenplatte.getScaleFactor()-420.0f), 800, 800))
				{
					toRemove.add((BodySprite) body.getUserData());
				}
				for (BodySprite cell : toRemove)
				{
					cell.verschwinde();
				}
				// An IOException on the normal file only prints a trace; the evil file is still
				// written afterwards.
				Speicherung.speicherung.setFile(Level.levelToCreate+data);	//Speichert nun Leeres Level_Normal
				try
				{
					Speicherung.speicherung.saveSingleInt(0);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile(Level.levelToCreate+"_evil"+data); //Speichert nun Leeres Level_Evil
				try
				{
					Speicherung.speicherung.saveSingleInt(0);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
/** makeEvil: ***************************************************************************************************************************************************************************************************/
			case makeEvil:	//Wandelt in Level Editor alle Organismen um
				// Same kind of query as removeFromEditor but with a -590 vertical offset; every
				// body found has its cell type flipped by revertCellType.
				for (Body body : AABBCheck.findBodys((int)(xPos/Zeichenplatte.getScaleFactor()-800.0f), (int)(yPos/Zeichenplatte.getScaleFactor()-590.0f), 800, 800))
				{
					BodySprite bs = (BodySprite) body.getUserData();
					bs.revertCellType();
				}
				// The file pair then depends on whether the normal file is empty: copyFiles gets
				// the two names in opposite order in each branch, and saveSingleInt(0) writes to
				// whichever file setFile selected last, the evil file in the empty branch and the
				// normal file otherwise.
				Speicherung.speicherung.setFile(Level.levelToCreate+data);	//Speicherung LevelX_N
				try
				{
					if (Speicherung.speicherung.checkIfEmpty())	//Normal Empty, invertiere
					{
						Speicherung.speicherung.setFile(Level.levelToCreate + "_evil"+data);

						Help.copyFiles(Level.levelToCreate + "_evil"+data, Level.levelToCreate+data);
						Speicherung.speicherung.saveSingleInt(0);
					}
					else
					{
						Speicherung.speicherung.setFile(Level.levelToCreate + data);
						Help.copyFiles(Level.levelToCreate+data,Level.levelToCreate + "_evil"+data);
						Speicherung.speicherung.saveSingleInt(0);
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
/** helpCellCreation: Startet im Levelcreation Selection Screen das Filterfenster zur Auswahl guter / boser Organismen **********************************************************************************************/
			case helpCellCreation:
				TextField.helpCellCreation();
				break;
/** exit: Schliesst das Programm komplett *************************************************************************************************************************************************************************/
			case exit:
				BigThread.exit();
				break;
/** next: Navigiert im Tutorial ***********************************************************************************************************************************************************************************/
			case nextZoo1:
				// Tutorial pages form a chain: nextZooN shows page N+1, sets this forward button
				// to nextZoo(N+1) and Level.tutBack to backZoo(N+1); backZooN shows page N-1, sets
				// itself to backZoo(N-1) and Level.tutForward to nextZoo(N-1). Each page clears
				// all cells, then loads one set 200 left and one 200 right of the creator cage.
				MusicGeneration.sendBangToReceiver("tutorialStart");
				// Clearing first keeps the cells of the page being left from mixing with the newly
				// loaded ones.
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial2));
				Level.tutorialSchrift.centerOnMiddle();
				aktion = Button.ButtonAktion.nextZoo2;
				Level.tutBack.aktion = ButtonAktion.backZoo2;

				// Each setFile must come right before its load call, because the loaders read from
				// whatever file is currently set on the shared Speicherung instance.
				Speicherung.speicherung.setFile("data/11tut3");	//Käfige in der Mitte
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e) {e.printStackTrace();}
				Speicherung.speicherung.setFile("data/11tut4");	//Böse Käfige
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e) {e.printStackTrace();}
				break;
			case nextZoo2:
				MusicGeneration.sendBangToReceiver("tutorialStart");
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial3));
				Level.tutorialSchrift.centerOnMiddle();
				aktion = ButtonAktion.nextZoo3;
				Level.tutBack.aktion = ButtonAktion.backZoo3;

				Speicherung.speicherung.setFile("data/11tut5");	//friendsBigList
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut6");	//friendsSmallList
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo3:
				MusicGeneration.sendBangToReceiver("tutorialStart");
				removeAllCellsOnScreen();
				Level.tutBack.aktion = ButtonAktion.backZoo4;
				aktion = ButtonAktion.nextZoo4;
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial4));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut7");	//const1GoodCells
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut8");	//const1EvilCells
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo4:
				removeAllCellsOnScreen();
				MusicGeneration.sendBangToReceiver("tutorialStart");
				Level.tutBack.aktion = ButtonAktion.backZoo5;
				aktion = ButtonAktion.nextZoo5;
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial5));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut9");	//const2GoodCells
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut10");	//const2EvilCells
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo5:
				removeAllCellsOnScreen();
				MusicGeneration.sendBangToReceiver("tutorialStart");
				Level.tutBack.aktion = ButtonAktion.backZoo6;
				aktion = ButtonAktion.nextZoo6;
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial6));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut11");	//onlyPlants
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut12");	//notMuchLight
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo6:
				removeAllCellsOnScreen();
				MusicGeneration.sendBangToReceiver("tutorialStart");
				Level.tutBack.aktion = ButtonAktion.backZoo7;
				aktion = ButtonAktion.nextZoo7;
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial7));
				Level.tutorialSchrift.centerOnMiddle();

				// Page 7 setup: the list is cleared before refilling so obstacles from an earlier
				// visit are not tracked twice.
				obstacleList.clear();
				// Two tilings split the field at xRes/2: one 460 wide ending there, one 440 wide
				// starting there, both 600 high from creatorCageY.
				spriteTiling.createTiling(BigThread.xRes/2-460, Level.creatorCageY, 460, 600, 1024, 1024, GrafikLib.SpriteName.background1Red);
				spriteTiling.createTiling(BigThread.xRes/2, Level.creatorCageY, 440, 600, 1024, 1024, GrafikLib.SpriteName.background1Green);

				// Thirteen 40x40 obstacles at x = xRes/2-20, centered on the split line, 45 px
				// apart plus Help.random(0,3) jitter; the last one (i = 12) starts at creatorCageY
				// + 555 plus jitter.
				for (int i=0;i<13;i++)
				{
					obstacleList.add(new Obstacle(BigThread.xRes/2-20,Level.creatorCageY+15+i*45+Help.random(0,3), 40, 40, GrafikLib.SpriteName.Obstacle));
				}

				// On page 7 both sets are loaded with loadLivingCells, neither with the evil
				// loader; page 8 does the same.
				Speicherung.speicherung.setFile("data/11tut13");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut14");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo7:
				removeAllCellsOnScreen();
				MusicGeneration.sendBangToReceiver("tutorialStart");
				Level.tutBack.aktion = ButtonAktion.backZoo8;
				aktion = ButtonAktion.nextZoo8;
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial8));
				Level.tutorialSchrift.centerOnMiddle();

				// Page 8 keeps the tilings and obstacles of page 7; they are removed only when
				// leaving forward to page 9 or back to page 6.
				Speicherung.speicherung.setFile("data/11tut15");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut16");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo8:
				removeAllCellsOnScreen();
				MusicGeneration.sendBangToReceiver("tutorialStart");
				Level.tutBack.aktion = ButtonAktion.backZoo9;
				aktion = ButtonAktion.nextZoo9;
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial9));
				Level.tutorialSchrift.centerOnMiddle();

				// Leaving page 8 forward tears down the page 7 scenery: tilings first, then every
				// obstacle, then the list itself.
				spriteTiling.deleteTiling();
				for (Obstacle obs : obstacleList)
				{
					obs.verschwinde();
				}
				obstacleList.clear();

				Speicherung.speicherung.setFile("data/11tut17");	//const4GoodCells
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut18");	//const4EvilCells
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case nextZoo9:
				// Finishing the tutorial unlocks level 1 and returns to level selection, the same
				// exit as backZoo1 plus the unlock.
				Level.unlockLevel(1);
				BigThread.neustart(Level.Levels.levelSelection);
				Level.lastLevel = Level.Levels.levelSelection;
				MusicGeneration.sendBangToReceiver("backToMenu");
				break;
/** backZoo: Navigiert im Tutorial zurück bzw. aus dem Tutorial **************************************************************************************************************************************************************/
			case backZoo1:
				// Back from page 1 leaves the tutorial without unlocking anything.
				BigThread.neustart(Level.Levels.levelSelection);
				Level.lastLevel = Level.Levels.levelSelection;
				MusicGeneration.sendBangToReceiver("backToMenu");
				break;
			case backZoo2:
				aktion = ButtonAktion.backZoo1;
				Level.tutForward.aktion = ButtonAktion.nextZoo1;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial1));
				Level.tutorialSchrift.centerOnMiddle();

				// Page 1 uses its own layout: the first set at the cage position itself and the
				// evil set 400 to the right.
				Speicherung.speicherung.setFile("data/11tut");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut2");	//Tutorial 2 Böse Freunde
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 400, Level.creatorCageY);
				}
				catch (IOException e) {e.printStackTrace();}
				break;
			case backZoo3:
				aktion = ButtonAktion.backZoo2;
				Level.tutForward.aktion = ButtonAktion.nextZoo2;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial2));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut3");	//Käfig
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e) {e.printStackTrace();}
				Speicherung.speicherung.setFile("data/11tut4");	//Böse Käfige
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX+200, Level.creatorCageY);
				}
				catch (IOException e) {e.printStackTrace();}
				break;
			case backZoo4:
				aktion = ButtonAktion.backZoo3;
				Level.tutForward.aktion = ButtonAktion.nextZoo3;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial3));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut5");	//friendsBigList
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut6");	//friendsSmallList
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case backZoo5:
				aktion = ButtonAktion.backZoo4;
				Level.tutForward.aktion = ButtonAktion.nextZoo4;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial4));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut7");	//const1GoodCells
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut8");	//const1EvilCells
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case backZoo6:
				aktion = ButtonAktion.backZoo5;
				Level.tutForward.aktion = ButtonAktion.nextZoo5;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial5));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut9");	//const2GoodCells
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut10");	//const2EvilCells
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case backZoo7:
				// Back from page 7 to page 6 removes the page 7 scenery, mirroring what nextZoo8
				// does on the way forward.
				spriteTiling.deleteTiling();
				aktion = ButtonAktion.backZoo6;
				Level.tutForward.aktion = ButtonAktion.nextZoo6;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial6));
				Level.tutorialSchrift.centerOnMiddle();
				for (Obstacle obs : obstacleList)
				{
					obs.verschwinde();
				}
				obstacleList.clear();

				Speicherung.speicherung.setFile("data/11tut11");	//onlyPlants
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut12");	//notMuchLight
				try
				{
					Speicherung.speicherung.loadEvilLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case backZoo8:
				aktion = ButtonAktion.backZoo7;
				Level.tutForward.aktion = ButtonAktion.nextZoo7;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial7));
				Level.tutorialSchrift.centerOnMiddle();

				Speicherung.speicherung.setFile("data/11tut13");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut14");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
			case backZoo9:
				aktion = ButtonAktion.backZoo8;
				Level.tutForward.aktion = ButtonAktion.nextZoo8;
				removeAllCellsOnScreen();
				Level.tutorialSchrift.setName(Sprachen.getSatz(Sprachen.Satz.tutorial8));
				Level.tutorialSchrift.centerOnMiddle();

				// Back from page 9 to page 8 rebuilds the tilings and obstacles that nextZoo8
				// deleted, with the same sizes as nextZoo6.
				spriteTiling.createTiling(BigThread.xRes/2-460, Level.creatorCageY, 460, 600, 1024, 1024, GrafikLib.SpriteName.background1Red);
				spriteTiling.createTiling(BigThread.xRes/2, Level.creatorCageY, 440, 600, 1024, 1024, GrafikLib.SpriteName.background1Green);

				for (int i=0;i<13;i++)
				{
					obstacleList.add(new Obstacle(BigThread.xRes/2-20,Level.creatorCageY+15+i*45+Help.random(0,3), 40, 40, GrafikLib.SpriteName.Obstacle));
				}

				Speicherung.speicherung.setFile("data/11tut15");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX - 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				Speicherung.speicherung.setFile("data/11tut16");
				try
				{
					Speicherung.speicherung.loadLivingCells(Level.creatorCageX + 200, Level.creatorCageY);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				break;
/** statistic: Ersellt Pop-Up Fenster in den Überlebenscages ***********************************************************************************************************************************************/
			case statistic:
				// Strict comparison: when cellsToConvert equals cellRatio the summary is created
				// as the bad outcome.
				if (Level.cellsToConvert < Level.cellRatio)
				{ //gut überlebt:
					Level.createSummary(true, true);
				}
				else
				{ //schlecht überlebt:
					Level.createSummary(false, true);
				}
				break;
/** rotateButton: dreht alle Zellen im Editor + Level Kreation Editor ***************************************************************************************************************************/
			case rotateButton:
				MusicGeneration.sendBangToReceiver("rotate");
				Object object = headObject;
				int x, y;
				int cageMiddleX, cageMiddleY;
				GrafikLib.SpriteName name;
				// Rotation pivot is the cage middle on the 36-pixel grid. With xRes 1920:
				// (960-305)/36 = 18 by integer division, 18*36+36 = 684 is the cage's left edge,
				// and +270, half of the 540 cage span, gives 954.
				cageMiddleX = (BigThread.xRes/2-305)/36*36+36+270;
				cageMiddleY = (BigThread.yRes/2-305)/36*36+36+270;

				// Walks the object chain from headObject; the successor is stored in tempObject
				// before the cell is removed so the walk can continue after verschwinde.
				while (object != null)
				{
					tempObject = object.getNextObject();
					if (object instanceof Cell)
					{
						name = ((Cell)object).getImgName();
						int pic = 0;
						// Only these two moving cell types carry a direction frame; it advances 0
						// to 1 to 2 to 3 and back to 0, one step per quarter turn. Every other
						// cell is recreated with frame 0.
						if (name == GrafikLib.SpriteName.MoveCells || name == GrafikLib.SpriteName.ContactMoveCell)
						{
							pic = ((Cell)object).getCurrentPic();
							switch (pic)
							{
								case 0:
									pic = 1;
									break;
								case 1:
									pic = 2;
									break;
								case 2:
									pic = 3;
									break;
								case 3:
									pic = 0;
									break;
							}
						}
						// The cell is destroyed and recreated at the turned position. Offsets (dx,
						// dy) from the pivot become (-dy, dx): a cell 36 right of the middle ends
						// up 36 below it.
						x = ((Cell)object).getxPos();
						y = ((Cell)object).getyPos();
						((Cell)object).verschwinde();
						Cell cell = new Cell(cageMiddleX - y + cageMiddleY, cageMiddleY + x - cageMiddleX, 32, 32, name);
						cell.setCurrentPic(pic);
						Cell.goodCells++;
					}
					object = tempObject;
				}
				break;
/** leftButton: Verschiebt im Editor + Level Kreation Editor alle Organismen nach Links **********************************************************************************************************/
			case leftButton:
				// Two passes: the first only checks whether any cell sits at or left of the cage's
				// left edge cageX; if one does, nothing moves, so the shape cannot be pushed out
				// of the cage.
				object = headObject;
				boolean possible = true;
				int cageX = (BigThread.xRes/2-305)/36*36+36;
				while (object != null)
				{
					tempObject = object.getNextObject();
					if (object instanceof Cell)
					{
						x = ((Cell)object).getxPos();

						if (x <= cageX)
						{
							possible=false;
						}
					}
					object = tempObject;
				}
				if (possible)
				{
					object = headObject;
					while (object != null)
					{
						tempObject = object.getNextObject();
						if (object instanceof Cell)
						{
							name = ((Cell)object).getImgName();
							int pic = ((Cell)object).getCurrentPic();
							x = ((Cell)object).getxPos();
							y = ((Cell)object).getyPos();
							((Cell)object).verschwinde();
							// Cells are not moved in place but destroyed and recreated one 36 px
							// step over, keeping image name and frame.
							Cell cell = new Cell(x-36, y, 32, 32, name);
							cell.setCurrentPic(pic);
							Cell.goodCells++;
						}
						object = tempObject;
					}
				}
				break;
/** upButton: **/
			case upButton:
				object = headObject;
				possible = true;
				// Top edge with the same grid formula on yRes; with yRes 1080: (540-305)/36 = 6,
				// and 6*36+36 = 252.
				int cageY = (BigThread.yRes/2-305)/36*36+36;
				while (object != null)
				{
					tempObject = object.getNextObject();
					if (object instanceof Cell)
					{
						y = ((Cell)object).getyPos();

						if (y <= cageY)
						{
							possible= false;
						}
					}
					object = tempObject;
				}
				if (possible)
				{
					object = headObject;
					while (object != null)
					{
						tempObject = object.getNextObject();
						if (object instanceof Cell)
						{
							name = ((Cell)object).getImgName();
							int pic = ((Cell)object).getCurrentPic();
							x = ((Cell)object).getxPos();
							y = ((Cell)object).getyPos();
							((Cell)object).verschwinde();
							Cell cell = new Cell(x, y-36, 32, 32, name);
							cell.setCurrentPic(pic);
							Cell.goodCells++;
						}
						object = tempObject;
					}
				}
				break;
/** rightButton: **/
			case rightButton:
				object = headObject;
				possible = true;
				// Right limit is the left edge plus 540, fifteen 36 px steps; with xRes 1920 that
				// is 684+540 = 1224, and a cell at or past it blocks the move.
				int cageXEnd = (BigThread.xRes/2-305)/36*36+36+540;
				while (object != null)
				{
					tempObject = object.getNextObject();
					if (object instanceof Cell)
					{
						x = ((Cell)object).getxPos();

						if (x >= cageXEnd)
						{
							possible=false;
						}
					}
					object = tempObject;
				}
				if (possible)
				{
					object = headObject;
					while (object != null)
					{
						tempObject = object.getNextObject();
						if (object instanceof Cell)
						{
							name = ((Cell)object).getImgName();
							int pic = ((Cell)object).getCurrentPic();
							x = ((Cell)object).getxPos();
							y = ((Cell)object).getyPos();
							((Cell)object).verschwinde();
							Cell cell = new Cell(x+36, y, 32, 32, name);
							cell.setCurrentPic(pic);
							Cell.goodCells++;
						}
						object = tempObject;
					}
				}
				break;
/** downButton: **/
			case downButton:
				object = headObject;
				possible = true;
				// Bottom limit likewise: with yRes 1080 it is 252+540 = 792.
				int cageYEnd = (BigThread.yRes/2-305)/36*36+36+540;
				while (object != null)
				{
					tempObject = object.getNextObject();
					if (object instanceof Cell)
					{
						y = ((Cell)object).getyPos();

						if (y >= cageYEnd)
						{
							possible= false;
						}
					}
					object = tempObject;
				}
				if (possible)
				{
					object = headObject;
					while (object != null)
					{
						tempObject = object.getNextObject();
						if (object instanceof Cell)
						{
							name = ((Cell)object).getImgName();
							int pic = ((Cell)object).getCurrentPic();
							x = ((Cell)object).getxPos();
							y = ((Cell)object).getyPos();
							((Cell)object).verschwinde();
							Cell cell = new Cell(x, y+36, 32, 32, name);
							cell.setCurrentPic(pic);
							Cell.goodCells++;
						}
						object = tempObject;
					}
				}
				break;
/** Settings: ( changeOptionright / -left/ ) ********************************************************************************************************************************************/
			case changeOptionRight:
				((Option)option).changeOptionRight();
				break;
			case changeOptionLeft:
				((Option)option).changeOptionLeft();
				break;
/** repeatStat On = Wiederholt Aktually NICHT / repeatStat Off = wiederholt Statistik **/
			case repeatStat1On:	//zum Unterdrücken das Neustartes bei overview1
				// Each repeatStat case flips to its partner value and frame, so the button
				// toggles: an On button clears the stop flag and shows frame 0, an Off button sets
				// it and shows frame 1.
				OverView.overView.setStop1(false);
				aktion = ButtonAktion.repeatStat1Off;
				currentPic = 0;
				break;
			case repeatStat2On:	//zum Unterdrücken das Neustartes bei overview2
				OverView.overView.setStop2(false);
				aktion = ButtonAktion.repeatStat2Off;
				currentPic = 0;
				break;
			case repeatStat1Off:	//zum Unterdrücken das Neustartes bei overview1
				OverView.overView.setStop1(true);
				aktion = ButtonAktion.repeatStat1On;
				currentPic = 1;
				break;
			case repeatStat2Off:	//zum Unterdrücken das Neustartes bei overview2
				OverView.overView.setStop2(true);
				aktion = ButtonAktion.repeatStat2On;
				currentPic = 1;
				break;
/** pause: **/
			case pause:
				if (BigThread.isPaused())  {BigThread.unpause();}
				else {BigThread.pause();}
				break;
/** save: speichert interessante Dinge **/
			case save:
				// Only arms the save: the GIF is written on the next doLogic by delayedAction(),
				// after the saving notice has had one frame to appear.
				delayedAction = 1;
				makeSavingNote();	//schon in den Frames müssen screens jedes Frames gemacht werden
				break;
			case save2:
				delayedAction = 1;
				makeSavingNote();
				break;
		}
	}

	public void delayedAction()
	{
		// One-shot: counts down from 1 to 0 and then dispatches on aktion; only save and save2 do
		// work here.
		if (delayedAction > 0)	//erst im nächsten Frame ausgeführt
		{
			delayedAction--;

			switch (aktion)
			{
/** save: Speichert den Verlauf als Replay GIF im Ordner screenshots ab */
				case save:
					// Notices come from makeSavingNote in the same click and are removed before
					// the long encoding loop.
					for (Schrift schr : tempSchrifts)
					{
						schr.verschwinde();
					}
					// Packs three 8-bit channels into one TYPE_INT_RGB value by shifting: the
					// first number lands in bits 16 to 23, the second in 8 to 15, the third in 0
					// to 7, the layout setRGB reads.
					int rgbGood = 136;
					rgbGood = (rgbGood << 8) + 255;
					rgbGood = (rgbGood << 8) + 96;
					int rgbEvil = 47;
					rgbEvil = (rgbEvil << 8) + 90;
					rgbEvil = (rgbEvil << 8) + 32;



					// The history is a ring of OverView.maxFrames entries; at most maxFrames-1
					// frames are exported, fewer if fewer were recorded.
					int duration = Math.min(OverView.maxFrames - 1, OverView.getCurrentMaxFrames() - 1);
					BufferedImage[] replay = new BufferedImage[duration];
					int startTime = 0;

					// Once the ring has wrapped, export starts at current modulo maxFrames.
					// Example: maxFrames 100 and 250 recorded give duration 99, startTime 50,
					// endTime 149; z runs 50 to 148 and indices from 100 on wrap to 0 to 48.
					if (OverView.getCurrentMaxFrames() >= OverView.maxFrames)
					{
						startTime = Math.max(0,OverView.getCurrentMaxFrames()-((OverView.getCurrentMaxFrames()/OverView.maxFrames)*OverView.maxFrames));
					}
					int endTime = startTime + duration;

					for (int z=startTime;z<endTime;z++)
					{
						// Each frame is 432x258, the 72x43 monitor grid with every grid cell drawn
						// as a 6x6 pixel block.
						replay[z-startTime] = new BufferedImage(432, 258, BufferedImage.TYPE_INT_RGB);
						int zTemp = z;
						if (z >= OverView.maxFrames)
						{
							zTemp -= OverView.maxFrames;
						}

						for (int x=0;x<72;x++)
						{
							for (int y=0;y<43;y++)
							{
								for (int x2 = 0; x2 < 6; x2++)
								{
									for (int y2 = 0; y2 < 6; y2++)
									{
										// Empty grid cells stay 0; otherwise the count at index 0
										// against index 1 picks the color, with ties going to
										// rgbGood.
										if (OverView.cellMonitor[zTemp][x][y][0] == 0 && OverView.cellMonitor[zTemp][x][y][1] == 0)
										{
											replay[z-startTime].setRGB(x*6+x2,y*6+y2,0);	//keine Zellen, schwarz (wsl schwer Unterscheidbar)
										}
										else if (OverView.cellMonitor[zTemp][x][y][0] >= OverView.cellMonitor[zTemp][x][y][1])	//wenn gut mehr oder gleich
										{
											replay[z-startTime].setRGB(x*6+x2,y*6+y2,rgbGood);
										}
										else
										{
											replay[z-startTime].setRGB(x*6+x2,y*6+y2,rgbEvil);
										}
									}
								}
							}
						}
					}
					try
					{
						// The timestamp keeps successive saves from overwriting each other; if the
						// screenshots folder cannot be opened, FileImageOutputStream throws
						// FileNotFoundException, which is only printed.
						String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
						ImageOutputStream output = new FileImageOutputStream(new File("screenshots/ReplayGIF "+timeStamp+".gif"));
						GifSequenceWriter  writer = new GifSequenceWriter (output, replay[0].getType(), 3 , true);
						for (int i=0;i<replay.length;i++)
						{
							// Frames are encoded in order and each is released right after it is
							// written.
							writer.writeToSequence(replay[i]);
							replay[i].flush();
							replay[i] = null;
						}
						replay = null;
						writer.close();
						output.close();
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					break;
/** save2: Speichert den aufsummierten Verlauf als Replay GIF im Ordner screenshots ab */
				case save2:
					for (Schrift schr : tempSchrifts)
					{
						schr.verschwinde();
					}
					// Running sum per grid cell over the exported frames, so each frame shows the
					// accumulated history up to that point instead of a snapshot.
					int[][][] stats2 = new int[74][45][2];	//TestStats für Alle

					rgbGood = 136;
					rgbGood = (rgbGood << 8) + 255;
					rgbGood = (rgbGood << 8) + 96;

					rgbEvil = 47;
					rgbEvil = (rgbEvil << 8) + 90;
					rgbEvil = (rgbEvil << 8) + 32;

					duration = Math.min(OverView.maxFrames - 1, OverView.getCurrentMaxFrames() - 1);
					replay = new BufferedImage[duration];
					startTime = 0;
					if (OverView.getCurrentMaxFrames() >= OverView.maxFrames)
					{
						startTime = Math.max(0,OverView.getCurrentMaxFrames()-((OverView.getCurrentMaxFrames()/OverView.maxFrames)*OverView.maxFrames));
					}
					endTime = startTime + duration;

					for (int z=startTime;z<endTime;z++) {
						replay[z-startTime] = new BufferedImage(432, 258, BufferedImage.TYPE_INT_RGB);
						int zTemp = z;
						if (z >= OverView.maxFrames)
						{
							zTemp -= OverView.maxFrames;
						}

						for (int x=0;x<72;x++)
						{
							for (int y=0;y<43;y++)
							{
								stats2[x][y][0] += OverView.cellMonitor[zTemp][x][y][0];
								stats2[x][y][1] += OverView.cellMonitor[zTemp][x][y][1];
								// Only when both sums are zero is the block black; this check also
								// keeps the divisions below from dividing by zero.
								if (stats2[x][y][0] == 0 && stats2[x][y][1] == 0)
								{
									for (int x2=0;x2<6;x2++)
									{
										for (int y2=0;y2<6;y2++)
										{
											replay[z-startTime].setRGB(x*6+x2,y*6+y2,0);	//keine Zellen, schwarz (wsl schwer Unterscheidbar)
										}
									}
								}
								else
								{
									// Each channel is the count-weighted mean of the two colors'
									// channel values with integer division. Example: sums 3 and 1
									// give (136*3 + 47*1)/4 = 113 for the first channel.
									int rgbMix = (136 * stats2[x][y][0] + 47 * stats2[x][y][1]) / (stats2[x][y][0] + stats2[x][y][1]);	//Mix Wert aus Beiden Farben:
									rgbMix = (rgbMix << 8) + (255 * stats2[x][y][0] + 90 * stats2[x][y][1]) / (stats2[x][y][0] + stats2[x][y][1]);	//Mix Wert aus Beiden Farben:
									rgbMix = (rgbMix << 8) + (96 * stats2[x][y][0] + 32 * stats2[x][y][1]) / (stats2[x][y][0] + stats2[x][y][1]);	//Mix Wert aus Beiden Farben:
									for (int x2=0;x2<6;x2++)
									{
										for (int y2=0;y2<6;y2++)
										{
											replay[z-startTime].setRGB(x*6+x2,y*6+y2,rgbMix);
										}
									}
								}
							}
						}
					}
					try
					{
						String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
						ImageOutputStream output = new FileImageOutputStream(new File("screenshots/ManyReplayGIF "+timeStamp+".gif"));
						GifSequenceWriter  writer = new GifSequenceWriter (output, replay[0].getType(), 3 , true);
						for (int i=0;i<replay.length;i++)
						{
							writer.writeToSequence(replay[i]);
							replay[i].flush();
						}
						writer.close();
						output.close();
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					break;
			}
		}
	}


/***************************************************************************************************
* Zerstört alle Zellen auf dem Screen, auch in der Nähe des Feldes
**************************************************************************************************/
	public static void removeAllCellsOnScreen()
	{
		ArrayList<BodySprite> toRemove = new ArrayList<>();
		// Queries the whole screen converted to world units by dividing by the scale factor; only
		// bodies whose user data is a Cell or subclass are collected, so other bodies survive,
		// unlike in removeFromEditor.
		for (Body body : AABBCheck.findBodys(0, 0, (int)(BigThread.xRes/ Zeichenplatte.getScaleFactor()), (int)(BigThread.yRes/ Zeichenplatte.getScaleFactor())))	//test gesamten Bildschirm nach Zellen ab
		{
			if (body.getUserData() instanceof Cell)	//check for Cell oder Subclass from Cell
			{
				toRemove.add((BodySprite) body.getUserData());
			}
		}
		// Removal runs after the query loop has finished reading the result.
		for (BodySprite cell : toRemove)
		{
			cell.verschwinde();
		}
	}


/***************************************************************************************************
* Zeichnet den Button, unter der Maus etwas größer:
**************************************************************************************************/
	@Override
	public void drawTexture1(int x, int y, Texture texture)
	{
		// A hovered button draws at full size, otherwise 2 px smaller in width and height from the
		// same corner, which gives the grow effect. The source rectangle picks frame currentPic
		// horizontally and currentPicY vertically, each one texture gap wide.
		if (big)
		{
			Zeichenplatte.batch.draw(texture, x, y, xSize, ySize, 0, 0, 0,
					currentPic * GrafikLib.textureGap[imgName.ordinal()],
					currentPicY * GrafikLib.textureGapY[imgName.ordinal()],
					(currentPic + 1) * GrafikLib.textureGap[imgName.ordinal()],
					(currentPicY+1) * GrafikLib.textureGapY[imgName.ordinal()]);
		}
		else
		{
			Zeichenplatte.batch.draw(texture, x, y, xSize - 2, ySize - 2, 0, 0, 0,
					currentPic * GrafikLib.textureGap[imgName.ordinal()],
					currentPicY * GrafikLib.textureGapY[imgName.ordinal()],
					(currentPic + 1) * GrafikLib.textureGap[imgName.ordinal()],
					(currentPicY+1) * GrafikLib.textureGapY[imgName.ordinal()]);
		}
	}


/***************************************************************************************************
* Erstellt WarteMeldung für Speichern:
**************************************************************************************************/
	private void makeSavingNote()
	{
		// A fresh list each time: two lines at the screen middle, the second 50 px lower, which
		// stay until delayedAction removes them.
		tempSchrifts = new ArrayList<>();
		tempSchrifts.add(new Schrift(BigThread.xRes/2, BigThread.yRes/2, Sprachen.Satz.saving, Color.WHITE));
		tempSchrifts.add(new Schrift(BigThread.xRes/2, BigThread.yRes/2+50, Sprachen.Satz.saving2, Color.WHITE));
	}


/***************************************************************************************************
* Getter Setter:
**************************************************************************************************/
	public int getData() {
		return data;
	}
	public void setData(int data) {
		this.data = data;
	}
	public void setOption(java.lang.Object option) {	//beim Einstellungs Button leftclick und rightclick
		this.option = option;
	}


/***************************************************************************************************
* Alle Actions die ein Klick auf Button auslösen kann
**************************************************************************************************/
	enum ButtonAktion
	{
		/**
		 * Only values with a case in action() do anything on click; wallCell2 is the action handed
		 * to the dragged MausSprite, and others such as startLevel, credits or tutorial have no
		 * case there.
		 */
		englisch,
		deutsch,
		wallCell,
		wallCell2,
		backToCages,
		startLevel,
		removeButton,
		backToSelection,
		askToSelection,
		question,
		vsMode,
		endlessMode,
		credits,
		levelCreation,
		first,
		friends,
		evilFriends,
		symbiose,
		recogniseFriends,
		extinction,
		suicide,
		balance,
		notTooMuch,
		badStart,
		outNumbered,
		noTime,
		onlyPlants,
		noSunlight,
		recreation,
		evolution,
		breeding,
		powerless,
		spawn,
		removeFromEditor,
		nameButton,
		backToLevelCreationSelection,
		testMyLevel,
		makeEvil,
		helpCellCreation,
		afterBigCellCreator,
		backToStartPositionSelection,
		backToEditor,
		exit,
		tutorial,
		nextZoo1,
		nextZoo2,
		nextZoo3,
		nextZoo4,
		nextZoo5,
		nextZoo6,
		nextZoo7,
		nextZoo8,
		nextZoo9,
		backZoo1,
		backZoo2,
		backZoo3,
		backZoo4,
		backZoo5,
		backZoo6,
		backZoo7,
		backZoo8,
		backZoo9,
		statistic,
		darwinAward,
		rotateButton,
		settings,
		leftButton,
		rightButton,
		upButton,
		downButton,
		changeOptionLeft,
		changeOptionRight,
		repeatStat1On,
		repeatStat2On,
		repeatStat1Off,
		repeatStat2Off,
		pause,
		save,
		save2
	}
}
