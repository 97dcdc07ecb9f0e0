/*
 * Drives the game as a player would, through Game's robot clicks and keys: from the level
 * selection through the start-section choice, the creature's cell creator and a running level, up
 * to its win or loss summary. Each test starts from fresh data files copied by Game.start, so
 * files that tests write or delete, such as data/first2 or data/first_evil3, don't carry over. The
 * helpers build on each other: section and clickInWorld find and hit things placed in the world,
 * toCellCreator and toLevel walk the menus in order, and endLevel forces the end by setting
 * Level's static fields before one last frame.
 */
package engine;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A campaign level from the level selection to its end. */
class CampaignTest {

	@BeforeEach
	void start() throws Exception {
		Game.start();
		// Makes the level behind the first button selectable; on a fresh start, StartTest finds
		// that button locked.
		Level.unlockLevel(2);
		BigThread.neustart(Level.Levels.levelSelection);
	}

	/**
	 * get throws when no start position loads that slot file, which fails the test.
	 */
	private static BackGroundStartPosition section(int slot) {
		return Game.find(BackGroundStartPosition.class).stream().filter(back -> back.getCellToSpawn().equals("data/first" + slot)).findFirst().get();
	}

	/**
	 * World positions are multiplied by the draw scale to give screen pixels. For example, an
	 * entity at x 100 with width 40 at scale 1.5 is clicked at (100 + 20) * 1.5 = 180.
	 * Game.click(Entity) uses the coordinates unscaled instead.
	 */
	private static void clickInWorld(Entity entity) throws Exception {
		float scale = Zeichenplatte.getScaleFactor();
		Game.click((int) ((entity.getxPos() + entity.getXSize() / 2) * scale), (int) ((entity.getyPos() + entity.getYSize() / 2) * scale), 0);
	}

	/** Level "first", start section 1, creature Pet1: the player's way into the cell creator. */
	private static void toCellCreator() throws Exception {
		// The first level button leads to the start position selection, where the section is
		// clicked next.
		Game.click(Game.button(Button.ButtonAktion.first));
		clickInWorld(section(1));
		PetBackground pet = Game.find(PetBackground.class).stream().filter(p -> p.getCellString().equals("data/Pet1.txt")).findFirst().get();
		clickInWorld(pet);
	}

	/** From the cell creator into the level, as the start arrow does. */
	private static void toLevel() throws Exception {
		toCellCreator();
		Game.click(Game.button(Button.ButtonAktion.startLevel));
		assertEquals(Level.Levels.standart, Level.lev.level);
	}

	/** Plays the level until its time runs out, against the given target. */
	private static void endLevel(Level.Levels level, int target) throws Exception {
		toLevel();
		// The level runs a while before its parameters are changed under it.
		Game.frames(100);
		// lastLevel decides which summary follows. The tests below use a target of 0 for a win and
		// 100 for a loss.
		Level.lastLevel = level;
		Level.cellsToConvert = target;
		// With one tick left, the single next frame ends the level.
		Level.timeLeft = 1;
		Game.frames(1);
	}

	@Test
	void aFreeStartSectionIsChosenAndAnOccupiedOneRefused() throws Exception {
		Game.click(Game.button(Button.ButtonAktion.first));
		assertEquals(Level.Levels.startPositionSelection, Level.lev.level);
		// In the copied data, slot 5 is taken and slot 2 is free, so clicking slot 5 must leave
		// the screen unchanged.
		assertFalse(section(5).isCanBeUsed());
		assertTrue(section(2).isCanBeUsed());
		clickInWorld(section(5));
		assertEquals(Level.Levels.startPositionSelection, Level.lev.level);
		clickInWorld(section(2));
		assertEquals(Level.Levels.cageLevel, Level.lev.level);
		// Choosing a slot writes -1 as the first line of its file.
		assertEquals("-1", Files.readAllLines(Paths.get("data/first2")).get(0));
		assertEquals(12, Game.find(PetBackground.class).size());
	}

	@Test
	void aChosenCreatureOpensInTheCellCreator() throws Exception {
		toCellCreator();
		assertEquals(Level.Levels.cellCreator, Level.lev.level);
		assertEquals("data/Pet1.txt", Level.cellToCreate);
		assertEquals(4, Game.find(Cell.class).size());
		assertNotNull(MausSprite.mausSprite);
		Game.frames(10);
		assertTrue(Game.find(Cell.class).stream().allMatch(cell -> cell.getlifeTime() == cell.getMaxLifeTime()), "the creator's cells don't age");
	}

	@Test
	void theCellCreatorPlacesTurnsAndRemovesCellsAndRefusesLooseOnes() throws Exception {
		toCellCreator();
		// The mouse goes first to where the cell will be placed, so the cell held under it after
		// key 2 sits there.
		Game.moveMouse(700, 300);
		Game.key(KeyEvent.VK_2);
		assertEquals(GrafikLib.SpriteName.MoveCellsUI, MausSprite.mausSprite.getImgName());
		// Button 1 is the right mouse button, as mapped in Game.click.
		Game.click(700, 300, 1);
		assertEquals(1, MausSprite.mausSprite.getCurrentPic(), "a right click turns the moving cell");
		Game.click(700, 300, 0);
		assertEquals(5, Game.find(Cell.class).size());
		// The required-cells text is the sentence followed by the number, here 5 after the placed
		// cell.
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.requiredCells) + 5));

		// A cell at 450, 500 is not joined to the rest, so starting is refused with notConnected.
		Game.click(450, 500, 0);
		assertEquals(6, Game.find(Cell.class).size());
		Game.click(Game.button(Button.ButtonAktion.startLevel));
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.notConnected)));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.ok));

		// Key 6 switches to removing, so clicking the loose cell takes it away again.
		Game.key(KeyEvent.VK_6);
		Game.click(450, 500, 0);
		assertEquals(5, Game.find(Cell.class).size());
		// A directory under this file name makes any write of a file there fail, so the start
		// button's save cannot succeed. The finally block removes it even when the assertion
		// fails.
		Path unwritable = Paths.get("ZT928361298458834911234.txt");
		Files.deleteIfExists(unwritable);
		Files.createDirectory(unwritable);
		try {
			Game.click(Game.button(Button.ButtonAktion.startLevel));
			assertEquals(5, Game.find(Cell.class).size(), "a cage that can't be saved stays as it is");
		} finally {
			Files.delete(unwritable);
		}
		// The ok closes the error message before the next start attempt.
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.ok));
		Game.click(Game.button(Button.ButtonAktion.startLevel));
		assertEquals(Level.Levels.standart, Level.lev.level);
		List<String> saved = Files.readAllLines(Paths.get("data/Pet1.txt"));
		// The first line is the count of values, four per cell: 5 cells give 20.
		assertEquals("20", saved.get(0));
		// Each cell is stored as x, y, type and picture. Type 4 is a MoveCell (see RulesTest), and
		// picture 1 is the turn made by the right click.
		assertTrue(String.join(",", saved).contains("338,235,4,1"), "the turned move cell right of the top row");
	}

	@Test
	void aLevelPlacesBothSidesAndPlays() throws Exception {
		// Removing the third evil slot file shows that a missing file counts as an empty slot.
		Files.delete(Paths.get("data/first_evil3"));
		toLevel();
		assertEquals(4, Cell.goodCells);
		assertEquals(10, Cell.evilCells, "a slot file that does not exist yet is an empty slot");
		assertEquals(5400, Level.maxTime);
		Cell evil = Game.find(Cell.class).stream().filter(cell -> cell.organism.isEvil()).findFirst().get();
		int x = evil.getxPos();
		int life = evil.getlifeTime();
		int time = Level.timeLeft;
		Game.frames(300);
		// timeLeft drops by exactly one per unpaused frame.
		assertEquals(time - 300, Level.timeLeft);
		assertNotEquals(x, evil.getxPos());
		assertTrue(evil.getlifeTime() < life, "cells age");
		// The on-screen percentage text is cellRatio followed by %.
		assertEquals(Level.cellRatio + "%", Game.find(Schrift.class).stream().map(Schrift::getName).filter(name -> name.endsWith("%")).findFirst().get());
	}

	@Test
	void pauseShowsItsLabelAlsoAfterADialog() throws Exception {
		toLevel();
		// A dialog is opened and closed first, so the test covers the pause label after a dialog.
		Game.click(Game.button(Button.ButtonAktion.statistic));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.ok));
		// Game.frames toggles pause when P is released.
		Game.key(KeyEvent.VK_P);
		assertTrue(BigThread.isPaused());
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.pause)));
		Game.key(KeyEvent.VK_P);
		assertFalse(BigThread.isPaused());
	}

	@Test
	void theStatisticSaysWinningOnlyAboveTheTarget() throws Exception {
		toLevel();
		// One below the ratio counts as a running win, while a target equal to the ratio counts as
		// losing, so winning needs the ratio strictly above the target.
		Level.cellsToConvert = Level.cellRatio - 1;
		Game.click(Game.button(Button.ButtonAktion.statistic));
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.winRunning)));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.ok));
		Level.cellsToConvert = Level.cellRatio;
		Game.click(Game.button(Button.ButtonAktion.statistic));
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.lostRunning)));
	}

	@Test
	void aWonLevelUnlocksTheNextAndItsSummaryCloses() throws Exception {
		endLevel(Level.Levels.first, 0);
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.win)));
		// The win unlocks index 3 and writes "1" as the fourth line of data/unlockedLevels.
		assertTrue(Level.levelUnlocked[3]);
		assertEquals("1", Files.readAllLines(Paths.get("data/unlockedLevels")).get(3));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.ok));
		// ok hides the summary's text field and resumes the game.
		assertTrue(TextField.lastTextField.isVerschwunden());
		assertFalse(BigThread.isPaused());
	}

	@Test
	void winningTheCreditsLevelShowsTheCredits() throws Exception {
		endLevel(Level.Levels.credits, 0);
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.credits1)));
		// Throws an AssertionError if no credits text is on screen, so this call is itself a
		// check.
		Game.schriftzug(Schriftzug.SchriftAktion.credits1);
	}

	@Test
	void aLostLevelLeadsBackToTheStartPositionSelection() throws Exception {
		endLevel(Level.Levels.first, 100);
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.lost)));
		// A loss leaves index 3 locked.
		assertFalse(Level.levelUnlocked[3]);
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.backToStartPositionSelection));
		assertEquals(Level.Levels.startPositionSelection, Level.lev.level);
	}

	@Test
	void theSaveButtonsWriteAnimatedGifsOfTheReplay() throws Exception {
		endLevel(Level.Levels.first, 100);
		Game.click(Game.button(Button.ButtonAktion.save));
		Game.click(Game.button(Button.ButtonAktion.save2));
		for (String name : new String[] { "ReplayGIF", "ManyReplayGIF" }) {
			// Matches files whose name is the prefix followed by a space.
			File[] gifs = new File("screenshots").listFiles((dir, file) -> file.startsWith(name + " "));
			assertEquals(1, gifs.length, name);
			try (ImageInputStream in = ImageIO.createImageInputStream(gifs[0])) {
				ImageReader reader = ImageIO.getImageReaders(in).next();
				reader.setInput(in);
				// getNumImages(true) reads the whole file; more than one image means the GIF is
				// animated.
				assertTrue(reader.getNumImages(true) > 1);
			}
			// Deleted so the next run again finds exactly one file per name.
			gifs[0].delete();
		}
	}
}
