/*
 * Menu and in-game buttons whose ButtonAktion value decides both a hover preview and what a click
 * does. Each doLogic tracks the mouse entering, staying over or leaving the button. Entering sets
 * MusicGeneration.menuHover, hovering fills the two shared static text lines and swaps the shared
 * preview picture, and leaving blanks the texts. A click runs action, which for level entries
 * stores a data path in Level.levelToCreate and restarts into start position selection. For editor
 * steps it first saves cells or the level through Speicherung, and it stays put when saving
 * throws. The static Schrift fields must be set before any button is hovered.
 */
package engine;

import java.io.IOException;
import java.util.ArrayList;

import engine.Level.Levels;
import engine.Sprachen.Satz;
import mdesl.graphics.Color;

public class LevelButton extends Button {
	
	/**
	 * First of the two text lines shared by every LevelButton; whichever button is hovered
	 * overwrites it, and clearScience blanks it.
	 */
	public static Schrift scienceSchrift1;
	
	public static Schrift scienceSchrift2;
	
	/**
	 * Shared preview picture; hoverAction swaps its image per aktion while keeping its horizontal
	 * center where it was.
	 */
	public static BackgroundSprite backGroundPicture;
	
	/**
	 * Starts true and is cleared at the end of every doLogic, so action ignores clicks until this
	 * button has run doLogic at least once.
	 */
	private boolean blocked = true;
	
	public LevelButton(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName, ButtonAktion aktion) {
		super(xPos, yPos, xSize, ySize, imgName, aktion);
	}

	/**
	 * Whether the mouse was over the button in the previous doLogic, which lets doLogic tell
	 * entering and leaving apart from staying.
	 */
	boolean wasHere = false;
	
	public void setCurrentPic(int currentPic){
		super.setCurrentPic(currentPic);
		
		// Example: currentPic 3 with Level.levelUnlocked[3] false turns a level sprite into
		// LevelLocked, which makes hoverAction show the red locked text and action refuse the
		// click; pictures 14 and 15 are never locked by this check.
		if(imgName == GrafikLib.SpriteName.level && currentPic != 15
				&& currentPic != 14 && !Level.levelUnlocked[currentPic])
			imgName = GrafikLib.SpriteName.LevelLocked;
		
	}
	
	@Override
	public void doLogic()
	{
		super.doLogic();
		
		// The hit test uses the unscaled position and size, and a vanished button never counts as
		// hovered.
		if(IOModule.mausOnThing(xPos, yPos, xSize, ySize) && !isVerschwunden())
		{	
			// menuHover is set only on the frame the mouse enters, not on every hovered frame.
			if(!wasHere)
				MusicGeneration.menuHover = 1;
				
			wasHere = true;
			hoverAction();
		} else
		{
			// The texts are blanked only on the frame the mouse leaves, not on every frame it is
			// elsewhere.
			if(wasHere)
				clearScience();
			wasHere = false;
		}			
		blocked = false;
	}
	
	public static void clearScience(){
		// The widths are read before setName changes the text, and each is handed to centering
		// afterward; hoverAction uses the same order.
		int oldWidth1 = scienceSchrift1.xSize;
		int oldWidth2 = scienceSchrift2.xSize;
		
		scienceSchrift1.setName("");
		scienceSchrift2.setName("");
		scienceSchrift1.centering(oldWidth1);
		scienceSchrift2.centering(oldWidth2);
	}
	private void hoverAction(){
		
		
		
		int oldWidth1 = scienceSchrift1.xSize;
		int oldWidth2 = scienceSchrift2.xSize;
		// Green is the default for every unlocked entry; only the locked branch turns the line
		// red.
		scienceSchrift1.color = Color.GREEN;
		if(imgName == GrafikLib.SpriteName.LevelLocked){
			scienceSchrift1.setName(Sprachen.getSatz(Satz.locked));
			scienceSchrift1.color = Color.RED;
			scienceSchrift2.setName("");
		} else { //Levels sind freigeschaltet, also auch auswählbar
			
			// Adding half the old texture width and subtracting half the new one keeps the center
			// fixed. Example: at xPos 100, an old width of 200 gives 200, and a new width of 300
			// gives 50, so the center stays at 200.
			if(backGroundPicture != null)
				backGroundPicture.setxPos(backGroundPicture.getxPos()+GrafikLib.textures.get(backGroundPicture.getImgName().ordinal())[0].getWidth()/2);
				
			// aktion values with no case here, such as tutorial or startLevel, leave texts and
			// picture unchanged. credits, vsMode, endlessMode, levelCreation and settings change
			// only the texts, and several entries share texts such as backtoCage.
			switch (aktion){
			case onlyPlants:
				backGroundPicture.setImgName(GrafikLib.SpriteName._hospital);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.firstLevel));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.firstLevel2));
				break;
			case first:
				backGroundPicture.setImgName(GrafikLib.SpriteName._legionella);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.firstLevel));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.firstLevel2));
				break;
			case friends:
				backGroundPicture.setImgName(GrafikLib.SpriteName._Macs);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.secondLevel));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.secondLevel2));
				break;
			case evilFriends:
				backGroundPicture.setImgName(GrafikLib.SpriteName._MacsCancer);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.thirdLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.thirdLevel2));
				break;
			case symbiose:
				backGroundPicture.setImgName(GrafikLib.SpriteName._yersinia);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.stoneLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.stoneLevel2));
				break;
			case recogniseFriends:
				backGroundPicture.setImgName(GrafikLib.SpriteName._cho);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.noSunLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.noSunLevel2));
				break;
			case outNumbered:
				backGroundPicture.setImgName(GrafikLib.SpriteName._uro);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.stillNoSunLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.stillNoSunLevel2));
				break;
			case badStart:
				backGroundPicture.setImgName(GrafikLib.SpriteName._h5n1);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.blackHoleLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.blackHoleLevel2));
				break;
			case noTime:
				backGroundPicture.setImgName(GrafikLib.SpriteName._chlamy);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.evolutionLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.evolutionLevel2));
				break;
			case extinction:
				backGroundPicture.setImgName(GrafikLib.SpriteName._CancerCells);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.powerlessLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.powerlessLevel2));
				break;
			case suicide:
				backGroundPicture.setImgName(GrafikLib.SpriteName._protein);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.noahLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.noahLevel2));
				break;
			case balance:
				backGroundPicture.setImgName(GrafikLib.SpriteName._sticho);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.bossLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.bossLevel2));
				break;
			case notTooMuch:
				backGroundPicture.setImgName(GrafikLib.SpriteName._ebola);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case recreation:
				backGroundPicture.setImgName(GrafikLib.SpriteName._h5n1);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case evolution:
				backGroundPicture.setImgName(GrafikLib.SpriteName._sticho);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case breeding:
				backGroundPicture.setImgName(GrafikLib.SpriteName._sticho);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case powerless:
				backGroundPicture.setImgName(GrafikLib.SpriteName._sticho);
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case credits:
				scienceSchrift1.setName(Sprachen.getSatz(Satz.creditsLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.creditsLevel2));
				break;
			case vsMode:
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case endlessMode:
				scienceSchrift1.setName(Sprachen.getSatz(Satz.backtoCage));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.backtoCage));
				break;
			case levelCreation:
				scienceSchrift1.setName(Sprachen.getSatz(Satz.editorLevel1));
				scienceSchrift2.setName(Sprachen.getSatz(Satz.editorLevel2));
				break;
			case settings:
				scienceSchrift1.setName(Sprachen.getSatz(Satz.settings1));
				scienceSchrift2.setName("");
				break;				
				
			}
			
			if(backGroundPicture != null)
				backGroundPicture.setxPos(backGroundPicture.getxPos()-GrafikLib.textures.get(backGroundPicture.getImgName().ordinal())[0].getWidth()/2);
				
		}
		
		scienceSchrift1.centering(oldWidth1);
		scienceSchrift2.centering(oldWidth2);
	}

	@Override
	public void action() {
		// A locked sprite or a button that has not yet run doLogic makes the whole click a no-op.
		if(imgName != GrafikLib.SpriteName.LevelLocked && !blocked){
			// The mouse sprite is blocked for every aktion that gets past the check, including
			// those that only open a dialog or match no case.
			if(MausSprite.mausSprite != null)
			MausSprite.mausSprite.blocked = true;
			
			switch(aktion) {
			
			// Level entries follow one pattern: the data path goes into levelToCreate, the game
			// restarts into start position selection, and lastLevel is set to the same entry;
			// first assigns lastLevel before the restart instead of after.
			case onlyPlants:
				Level.levelToCreate = "data/onlyPlants";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.onlyPlants;
				break;
			case first:
				
				Level.lastLevel = Levels.first;
				Level.levelToCreate = "data/first";
				
				BigThread.neustart(Levels.startPositionSelection);
				
				break;
			case friends:
				Level.levelToCreate = "data/friends";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.friends;
				break;
			case evilFriends:
				Level.levelToCreate = "data/evilFriends";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.evilFriends;
				break;
			case symbiose:
				Level.levelToCreate = "data/symbiose";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.symbiose;
				break;
			case recogniseFriends:
				Level.levelToCreate = "data/recogniseFriends";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.recogniseFriends;
				break;
			case outNumbered:
				Level.levelToCreate = "data/outNumbered";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.outNumbered;
				break;
			case badStart:
				Level.levelToCreate = "data/badStart";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.badStart;
				break;
			case noTime:
				Level.levelToCreate = "data/noTime";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.noTime;
				break;
			case extinction:
				Level.levelToCreate = "data/extinction";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.extinction;
				break;
			case suicide:
				Level.levelToCreate = "data/suicide";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.suicide;
				break;
			case balance:
				Level.levelToCreate = "data/balance";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.balance;
				break;
			case notTooMuch:
				Level.levelToCreate = "data/notTooMuch";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.notTooMuch;
				break;
			case recreation:
				Level.levelToCreate = "data/recreation";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.recreation;
				break;
			case evolution:
				Level.levelToCreate = "data/evolution";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.evolution;				
				break;
			case breeding:
				Level.levelToCreate = "data/breeding";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.breeding;				
				break;
			case powerless:
				Level.levelToCreate = "data/powerless";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.powerless;
				break;
			case credits:
				Level.levelToCreate = "data/credits";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.credits;				
				break;
			// These modes restart straight into their own screen and leave levelToCreate
			// untouched.
			case vsMode:			
				BigThread.neustart(Levels.bigCellCreator);
				Level.lastLevel = Levels.vsMode;
				break;
			case endlessMode:
				BigThread.neustart(Levels.endlessMode);
				Level.lastLevel = Levels.endlessMode;
				break;
			case levelCreation:
				BigThread.neustart(Levels.levelCreation);
				Level.lastLevel = Levels.levelCreation;
				break;
			// Settings opens without a restart and leaves lastLevel unchanged.
			case settings:				
				Option.initializeSettings();
				break;
			// Tutorial and darwinAward skip start position selection and restart directly into
			// their own Level.
			case tutorial:
				Level.lastLevel = Levels.tutorial;
				Level.levelToCreate = "data/tutorial";
				BigThread.neustart(Levels.tutorial);
				break;
			case darwinAward:
				Level.lastLevel = Levels.darwinAward;
				Level.levelToCreate = "data/darwinAward";
				BigThread.neustart(Levels.darwinAward);
				break;
			// Reuses the recogniseFriends data and records recogniseFriends as the last level.
			case noSunlight:
				Level.levelToCreate = "data/recogniseFriends";
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.recogniseFriends;
				break;
			case startLevel:
				//schau, ob alles verbunden ist
				if(Organism.everyThingConnected()){
					// A save that fails keeps the player in the cell creator with the cells as they are.
					Speicherung.speicherung.setFile(Level.cellToCreate);
					try {
						Speicherung.speicherung.saveCells(Level.creatorCageX, Level.creatorCageY);
					} catch (IOException e) {
						e.printStackTrace();
						break;
					}
					// The endless mode also keeps per-cell files. Example: levelToCreate
					// "data/custom" with cellNumberToCreate 2 saves the cells to "data/custom2"
					// and writes 0 to "data/custom_evil2".
					if(Level.lastLevel == Levels.endlessMode){
						Speicherung.speicherung.setFile(Level.levelToCreate+Level.cellNumberToCreate);
						try {
							Speicherung.speicherung.saveCells(Level.creatorCageX, Level.creatorCageY);
						} catch (IOException e) {
							e.printStackTrace();
							break;
						}
						//Es jetzt neu speichen
						Speicherung.speicherung.setFile(Level.levelToCreate+"_evil"+Level.cellNumberToCreate);
						try {
							Speicherung.speicherung.saveSingleInt(0);
						} catch (IOException e) {
							e.printStackTrace();
							break;
						}
					}
					
						// Restarts into the level recorded in lastLevel, which is reached only
						// after every save above succeeded.
						BigThread.neustart(Level.lastLevel);
				} else {
					// The one-button dialog is 790 by 100 and centered; at 1920 by 1080 it sits at
					// x 565 and y 490.
					ArrayList<Satz> con = new ArrayList<>();
					ArrayList<Schriftzug> schriftZugList = new ArrayList<>();
					schriftZugList.add(new Schriftzug(0, 0, Sprachen.getSatz(engine.Sprachen.Satz.ok), 
							Color.GREEN, Color.GREEN, Schriftzug.SchriftAktion.ok));
					con.add(Sprachen.Satz.notConnected);
					new TextField(BigThread.xRes/2-790/2, BigThread.yRes/2-50, 790, 100, con, schriftZugList);
				}
				
				break;
			case backToCages:
				// The music bang is sent before the connection check, so it fires even when the
				// dialog keeps the player here.
				MusicGeneration.sendBangToReceiver("backToMenu");
				if(Organism.everyThingConnected()){
				Speicherung.speicherung.setFile(Level.cellToCreate);
				try {
					Speicherung.speicherung.saveCells(Level.creatorCageX, Level.creatorCageY);
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
				BigThread.neustart(Levels.cageLevel);
				} else {
					ArrayList<Satz> con = new ArrayList<>();
					ArrayList<Schriftzug> schriftZugList = new ArrayList<>();
					schriftZugList.add(new Schriftzug(0, 0, Sprachen.getSatz(engine.Sprachen.Satz.ok), 
							Color.GREEN, Color.GREEN, Schriftzug.SchriftAktion.ok));
					con.add(Sprachen.Satz.notConnected);
					new TextField(BigThread.xRes/2-790/2, BigThread.yRes/2-50, 790, 100, con, schriftZugList);
				}
				break;
			case backToStartPositionSelection:
				MusicGeneration.sendBangToReceiver("backToMenu");
				BigThread.neustart(Levels.startPositionSelection);
				break;
			case backToEditor:
				MusicGeneration.sendBangToReceiver("backToMenu");
				BigThread.neustart(Levels.endlessMode);
				break;
			case backToSelection:
				MusicGeneration.sendBangToReceiver("backToMenu");
				BigThread.neustart(Levels.levelSelection);
				break;
			// Only asks: yes carries backToLevelSelection, no carries ok, and nothing is restarted
			// here.
			case askToSelection:
				ArrayList<Satz> con = new ArrayList<>();
				ArrayList<Schriftzug> schriftZugList = new ArrayList<>();
				schriftZugList.add(new Schriftzug(0, 0, Sprachen.getSatz(engine.Sprachen.Satz.yes), 
						Color.GREEN, Color.GREEN, Schriftzug.SchriftAktion.backToLevelSelection));
				schriftZugList.add(new Schriftzug(0, 0, Sprachen.getSatz(engine.Sprachen.Satz.no), 
						Color.GREEN, Color.GREEN, Schriftzug.SchriftAktion.ok));
				con.add(Sprachen.Satz.backToSelection);
				new TextField(BigThread.xRes/2-790/2, BigThread.yRes/2-50, 790, 100, con, schriftZugList);
				break;
			case backToLevelCreationSelection:
				MusicGeneration.sendBangToReceiver("backToMenu");
				// The edited level is saved before returning to the level creation screen; if that
				// fails the editor stays open.
				Speicherung.speicherung.setFile(Level.levelToCreate);
			
				try {
					Speicherung.speicherung.saveLevel();
				} catch (IOException e1) {
					e1.printStackTrace();
					break;
				}
				
				BigThread.neustart(Levels.levelCreation);
				break;
			// Saves like backToLevelCreationSelection but without the music bang; lastLevel then
			// marks the run as a level test.
			case testMyLevel:
				Speicherung.speicherung.setFile(Level.levelToCreate);
				try {
					Speicherung.speicherung.saveLevel();
				} catch (IOException e1) {
					e1.printStackTrace();
					break;
				}
				Speicherung.speicherung.setFile(Level.levelToCreate);
				BigThread.neustart(Levels.startPositionSelection);
				Level.lastLevel = Levels.levelTest;
				break;
			// A failed save keeps the player here; as the last case it needs no closing break.
			case afterBigCellCreator:
				Speicherung.speicherung.setFile(Level.cellToCreate);
				try {
					Speicherung.speicherung.saveCells(Level.creatorCageX, Level.creatorCageY);
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
				BigThread.neustart(Levels.levelSelection);
			
				
			}
		}
	}
}
