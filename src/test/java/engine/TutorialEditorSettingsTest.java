/*
 * Drives the game through its own UI with simulated clicks to check three flows: the tutorial's
 * page navigation and level unlock, the level editor's toggles and slot edits, and the settings
 * dialog's rows. Each test starts a fresh game on level selection. It then clicks buttons or text
 * items found by their action. It checks both the game's static state, such as Level.lev.level and
 * the Option fields, and the files written under data/. Level and pet tiles are clicked at their
 * centre in screen pixels, which is their unscaled position times the scale factor.
 */
package engine;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tutorial, the level editor and the settings dialog. */
class TutorialEditorSettingsTest {

	/**
	 * Runs before every test so each one begins on level selection; the settings test clicks the
	 * settings button right away and relies on this.
	 */
	@BeforeEach
	void start() throws Exception {
		Game.start();
		BigThread.neustart(Level.Levels.levelSelection);
	}

	/**
	 * Turns a page number into the Satz constant named "tutorial" plus that number, so 3 gives
	 * tutorial3; valueOf throws if no such constant exists.
	 */
	private static Sprachen.Satz page(int number) {
		return Sprachen.Satz.valueOf("tutorial" + number);
	}

	@Test
	void theTutorialWalksItsNinePagesAndUnlocksTheFirstLevel() throws Exception {
		Game.click(Game.button(Button.ButtonAktion.tutorial));
		assertEquals(Level.Levels.tutorial, Level.lev.level);
		for (int number = 1; number <= 9; number++) {
			assertEquals(Sprachen.getSatz(page(number)), Level.tutorialSchrift.getName());
			assertTrue(Game.find(Cell.class).size() >= 2, "page " + number + " shows its organisms");
			// Pages 7 and 8 must show 13 obstacles and every other page none.
			assertEquals(number == 7 || number == 8 ? 13 : 0, Game.find(Obstacle.class).size(), "page " + number);
			// On page 2, back shows page 1 again and forward returns to page 2, so the loop's own
			// forward click still moves on to page 3.
			if (number == 2) {
				Game.click(Level.tutBack);
				assertEquals(Sprachen.getSatz(page(1)), Level.tutorialSchrift.getName());
				Game.click(Level.tutForward);
			}
			Game.click(Level.tutForward);
		}
		// The forward click on page 9 ends the tutorial and returns to level selection.
		assertEquals(Level.Levels.levelSelection, Level.lev.level);
		assertTrue(Level.levelUnlocked[1]);
		// The unlock is also written to disk: index 1 of data/unlockedLevels holds "1".
		assertEquals("1", Files.readAllLines(Paths.get("data/unlockedLevels")).get(1));

		// Back on the first tutorial page leaves the tutorial instead of turning a page.
		Game.click(Game.button(Button.ButtonAktion.tutorial));
		Game.click(Level.tutBack);
		assertEquals(Level.Levels.levelSelection, Level.lev.level);
	}

	/**
	 * Opens level creation, which must show four tiles, and clicks the tile whose level string
	 * equals path; get throws if none matches. With xPos 100, width 200 and scale 1.5, the click
	 * lands at x 300. The editor then runs the level in endless mode and stores path in
	 * levelToCreate.
	 */
	private static void openEditorLevel(String path) throws Exception {
		Game.click(Game.button(Button.ButtonAktion.levelCreation));
		assertEquals(4, Game.find(LevelBackground.class).size());
		LevelBackground level = Game.find(LevelBackground.class).stream().filter(back -> back.getLevelString().equals(path)).findFirst().get();
		float scale = Zeichenplatte.getScaleFactor();
		Game.click((int) ((level.getxPos() + level.getXSize() / 2) * scale), (int) ((level.getyPos() + level.getYSize() / 2) * scale), 0);
		assertEquals(Level.Levels.endlessMode, Level.lev.level);
		assertEquals(path, Level.levelToCreate);
	}

	/**
	 * Picks the button with the given action whose data equals the slot number; get throws if
	 * there is none.
	 */
	private static Button slotButton(Button.ButtonAktion aktion, int slot) {
		return Button.buttonList.stream().filter(button -> button.aktion == aktion && button.getData() == slot).findFirst().get();
	}

	@Test
	void theEditorTogglesAndSavesALevelsParameters() throws Exception {
		openEditorLevel("data/1level");
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.evolution1));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.sun2));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.repulsion1));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.nowBlackHole));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.toConvert));
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.minutes));
		Game.click(Game.button(Button.ButtonAktion.backToLevelCreationSelection));
		assertEquals(Level.Levels.levelCreation, Level.lev.level);
		// The six toggles reach data/1level only when the editor is left; the eight expected lines
		// are pinned by this assertion.
		assertEquals(List.of("1", "0", "75", "1", "0", "7200", "1", "1"), Files.readAllLines(Paths.get("data/1level")));
	}

	private static long evilCellsShown() {
		return Game.find(Cell.class).stream().filter(cell -> cell.getImgName().name().endsWith("Evil")).count();
	}

	@Test
	void theEditorRemovesSwapsAndEditsASlotsOrganisms() throws Exception {
		// Seeds slot 2 with a known nine-line organism so the makeEvil step can be checked against
		// it.
		Files.write(Paths.get("data/1level2"), List.of("8", "0", "0", "0", "0", "36", "0", "6", "0"));
		openEditorLevel("data/1level");
		assertEquals(5, evilCellsShown());
		// Removing slot 5 hides all five evil cells and writes "0" as the first line of both the
		// plain and the evil slot file.
		Game.click(slotButton(Button.ButtonAktion.removeFromEditor, 5));
		assertEquals(0, evilCellsShown());
		assertEquals("0", Files.readAllLines(Paths.get("data/1level5")).get(0));
		assertEquals("0", Files.readAllLines(Paths.get("data/1level_evil5")).get(0));

		// makeEvil moves the slot's content: the plain file shrinks to "0" and the evil file gets
		// the seeded lines.
		Game.click(slotButton(Button.ButtonAktion.makeEvil, 2));
		assertEquals(List.of("0"), Files.readAllLines(Paths.get("data/1level2")));
		assertEquals(List.of("8", "0", "0", "0", "0", "36", "0", "6", "0"), Files.readAllLines(Paths.get("data/1level_evil2")));

		// Filling slot 3 from the cages and starting with Pet2 copies data/Pet2.txt into
		// data/1level3.
		Game.click(slotButton(Button.ButtonAktion.backToCages, 3));
		assertEquals(Level.Levels.cageLevel, Level.lev.level);
		PetBackground pet = Game.find(PetBackground.class).stream().filter(p -> p.getCellString().equals("data/Pet2.txt")).findFirst().get();
		float scale = Zeichenplatte.getScaleFactor();
		Game.click((int) ((pet.getxPos() + pet.getXSize() / 2) * scale), (int) ((pet.getyPos() + pet.getYSize() / 2) * scale), 0);
		Game.click(Game.button(Button.ButtonAktion.startLevel));
		assertEquals(Level.Levels.endlessMode, Level.lev.level);
		assertEquals(Files.readAllLines(Paths.get("data/Pet2.txt")), Files.readAllLines(Paths.get("data/1level3")));

		Game.click(Game.button(Button.ButtonAktion.testMyLevel));
		assertEquals(Level.Levels.startPositionSelection, Level.lev.level);
		// The level test remembers levelTest as the last level.
		assertEquals(Level.Levels.levelTest, Level.lastLevel);
	}

	@Test
	void theSettingsRowsStepBothWaysAndAreSaved() throws Exception {
		Game.click(Game.button(Button.ButtonAktion.settings));
		// The test treats the five rows as fullscreen, resolution, vSync, fps and language, in
		// that order.
		List<Option> rows = TextField.lastTextField.getOptionList();
		assertEquals(5, rows.size());
		Game.click(rows.get(0).rightArrow);
		assertTrue(Option.fullscreen);
		Game.click(rows.get(0).leftArrow);
		assertFalse(Option.fullscreen);
		Game.click(rows.get(1).rightArrow);
		// Xvfb offers one display mode, so stepping right selects a resolution 1280 wide.
		assertEquals(1280, BigThread.xRes, "one display mode under Xvfb");
		// Empties the resolution row's private mode list by reflection to check that stepping with
		// no modes leaves xRes unchanged.
		Field modes = Option.class.getDeclaredField("displayModeList");
		modes.setAccessible(true);
		((List<?>) modes.get(rows.get(1))).clear();
		Game.click(rows.get(1).leftArrow);
		Game.click(rows.get(1).rightArrow);
		assertEquals(1280, BigThread.xRes, "a display with no mode larger than 1000x700 keeps its resolution");
		Game.click(rows.get(2).rightArrow);
		assertTrue(Option.vSync);
		// Two left steps give fps20 and then fpsUnlimited, and one right step returns to fps20, so
		// the row moves both ways.
		Game.click(rows.get(3).leftArrow);
		assertEquals(Option.Fps.fps20, Option.fps);
		Game.click(rows.get(3).leftArrow);
		assertEquals(Option.Fps.fpsUnlimited, Option.fps);
		Game.click(rows.get(3).rightArrow);
		assertEquals(Option.Fps.fps20, Option.fps);
		Game.click(rows.get(4).rightArrow);
		assertEquals(Sprachen.Sprache.Deutsch, Sprachen.sprache);
		assertTrue(Game.shows("Sprache: "), "the dialog is translated at once");

		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.okSaveSettings));
		assertEquals(Level.Levels.levelSelection, Level.lev.level);
		// Saving returns to level selection and writes these eight lines to data/settings.txt.
		assertEquals(List.of("0", "0", "1280", "720", "1", "1", "1", "0"), Files.readAllLines(Paths.get("data/settings.txt")));
		// Clears vSync in memory so that loadSettings setting it again proves the value comes from
		// the file.
		Option.vSync = false;
		BigThread.loadSettings();
		assertTrue(Option.vSync);
		assertEquals(Sprachen.Sprache.Deutsch, Option.sprache);
		// Switches the language back to English, because it is static state and later tests expect
		// English text.
		new Sprachen(Sprachen.Sprache.Englisch);
	}
}
