/*
 * Checks the start screen and the level selection: what the start screen places and moves, that a
 * click moves on to the level selection, the description shown for a hovered level, the quit
 * dialog behind Escape, and the values sent to Pure Data each frame. Each test restarts at the
 * start screen after Game.start, and tests about the level selection restart there themselves.
 */
package engine;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import mdesl.graphics.Color;
import net.mgsx.pd.Pd;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest {

	@BeforeEach
	void start() throws Exception {
		Game.start();
		BigThread.neustart(Level.Levels.startScreen);
	}

	@Test
	void startScreenShowsABigOrganismAttackersAndTheCageAndRuns() throws Exception {
		assertEquals(Level.Levels.startScreen, Level.lev.level);
		assertTrue(Game.find(Cell.class).stream().anyMatch(cell -> cell.organism.isBig() && !cell.organism.isEvil()));
		MoveCell attacker = Game.find(MoveCell.class).stream().filter(cell -> cell.organism.isEvil()).findFirst().get();
		// Right of the screen in world units means beyond the screen width divided by the draw
		// scale, e.g. 1280 / 1 = 1280.
		assertTrue(attacker.getxPos() > BigThread.xRes / Zeichenplatte.getScaleFactor(), "starts right of the screen");
		assertFalse(Game.find(Wall.class).isEmpty());
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.klick)));
		int x = attacker.getxPos();
		Game.frames(60);
		assertTrue(attacker.getxPos() < x, "the attackers come in from the right");
	}

	@Test
	void aClickLeavesTheStartScreenForTheLevelSelection() throws Exception {
		// A right click in the middle of the screen is enough.
		Game.click(640, 400, 1);
		assertEquals(Level.Levels.levelSelection, Level.lev.level);
		long levels = Button.buttonList.stream().filter(button -> button instanceof LevelButton).count();
		assertEquals(16, levels, "13 levels, editor, credits and settings");
		// On a fresh start the tutorial is open while first shows as locked.
		assertEquals(GrafikLib.SpriteName.level, Game.button(Button.ButtonAktion.tutorial).getImgName());
		assertEquals(GrafikLib.SpriteName.LevelLocked, Game.button(Button.ButtonAktion.first).getImgName());
	}

	@Test
	void hoveringALevelShowsItsDescription() throws Exception {
		Level.unlockLevel(2);
		// Restarting makes the button pictures reflect the unlock.
		BigThread.neustart(Level.Levels.levelSelection);
		GrafikLib.SpriteName before = LevelButton.backGroundPicture.getImgName();
		// 30 pixels in from the button's corner, so inside it.
		Game.moveMouse(Game.button(Button.ButtonAktion.first).getxPos() + 30, Game.button(Button.ButtonAktion.first).getyPos() + 30);
		assertEquals(Sprachen.getSatz(Sprachen.Satz.firstLevel), LevelButton.scienceSchrift1.getName());
		assertEquals(Sprachen.getSatz(Sprachen.Satz.firstLevel2), LevelButton.scienceSchrift2.getName());
		assertNotEquals(before, LevelButton.backGroundPicture.getImgName());

		// Moving away first ends the hover on first before the locked button is hovered.
		Game.moveMouse(5, 5);
		Button locked = Game.button(Button.ButtonAktion.friends);
		Game.moveMouse(locked.getxPos() + 30, locked.getyPos() + 30);
		assertEquals(Sprachen.getSatz(Sprachen.Satz.locked), LevelButton.scienceSchrift1.getName());
		// A locked level shows the locked text in red.
		assertEquals(Color.RED, LevelButton.scienceSchrift1.color);
	}

	@Test
	void escapeAsksWhetherToQuitAndNoClosesTheDialog() throws Exception {
		BigThread.neustart(Level.Levels.levelSelection);
		Game.key(KeyEvent.VK_ESCAPE);
		assertTrue(Game.shows(Sprachen.getSatz(Sprachen.Satz.exit)));
		// Throws if the quit dialog has no exitGame text, so this call checks the dialog.
		Game.schriftzug(Schriftzug.SchriftAktion.exitGame);
		Game.click(Game.schriftzug(Schriftzug.SchriftAktion.ok));
		assertTrue(TextField.lastTextField.isVerschwunden());
		assertFalse(Game.shows(Sprachen.getSatz(Sprachen.Satz.exit)));
	}

	@Test
	void everyFrameSendsTheCountsAndEventsToPureData() throws Exception {
		BigThread.neustart(Level.Levels.levelSelection);
		// Cleared so that only messages from the next two frames are seen.
		Pd.audio.received.clear();
		Button credits = Game.button(Button.ButtonAktion.credits);
		Game.moveMouse(credits.getxPos() + 30, credits.getyPos() + 30);
		Game.frames(2);
		assertTrue(Pd.audio.received.containsKey("ownEnergy"));
		// zoom carries the draw scale factor.
		assertEquals(Zeichenplatte.getScaleFactor(), Pd.audio.received.get("zoom"));
		assertTrue(Pd.audio.received.containsKey("menuHover"));
	}
}
