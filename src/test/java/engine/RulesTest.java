package engine;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import mdesl.graphics.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: saved files read back, the languages, organisms and cell codes. */
class RulesTest {

	@BeforeEach
	void start() throws Exception {
		Game.start();
		BigThread.neustart(Level.Levels.levelSelection);
	}

	@Test
	void settingsAreReadBackAsTheyWereSaved() throws Exception {
		Option.fullscreen = true;
		Sprachen.sprache = Sprachen.Sprache.Deutsch;
		Option.vSync = true;
		Option.music = false;
		Option.sound = true;
		Option.fps = Option.Fps.fpsUnlimited;
		Speicherung.speicherung.setFile("data/settings.txt");
		Speicherung.speicherung.saveSettings();
		assertEquals(List.of("1", "0", "1280", "720", "1", "0", "1", "3"), Files.readAllLines(Paths.get("data/settings.txt")));

		Option.fullscreen = Option.vSync = Option.sound = false;
		Option.fps = Option.Fps.fps30;
		BigThread.xRes = 0;
		BigThread.loadSettings();
		assertTrue(Option.fullscreen && Option.vSync && Option.sound && !Option.music);
		assertEquals(Sprachen.Sprache.Deutsch, Option.sprache);
		assertEquals(Option.Fps.fpsUnlimited, Option.fps);
		assertEquals(1280, BigThread.xRes);
	}

	@Test
	void unknownSettingCodesFallBackToEnglishAndThirtyFrames() throws Exception {
		Files.write(Paths.get("data/settings.txt"), List.of("0", "7", "1280", "720", "0", "1", "1", "9"));
		BigThread.loadSettings();
		assertEquals(Sprachen.Sprache.Englisch, Sprachen.sprache);
		assertEquals(Option.Fps.fps30, Option.fps);
	}

	@Test
	void unlockedLevelsAreSavedAndLoaded() throws Exception {
		Level.unlockLevel(4);
		List<String> lines = Files.readAllLines(Paths.get("data/unlockedLevels"));
		assertEquals(16, lines.size());
		assertEquals("1", lines.get(4));
		assertEquals("0", lines.get(3));
		BigThread.neustart(Level.Levels.levelSelection);
		assertTrue(Level.levelUnlocked[4]);
		assertFalse(Level.levelUnlocked[3]);
		assertEquals(GrafikLib.SpriteName.level, Game.button(Button.ButtonAktion.evilFriends).getImgName());
	}

	@Test
	void textsComeInBothLanguagesAndAreTranslatedOnScreen() {
		Schrift shown = new Schrift(0, 0, Sprachen.Satz.yes, Color.GREEN);
		new Sprachen(Sprachen.Sprache.Deutsch);
		assertEquals("Ja", Sprachen.getSatz(Sprachen.Satz.yes));
		Sprachen.retranslate();
		assertEquals("Ja", shown.getName());
		new Sprachen(Sprachen.Sprache.Englisch);
		assertEquals("Yes", Sprachen.getSatz(Sprachen.Satz.yes));
		for (Sprachen.Satz satz : Sprachen.Satz.values())
			assertNotNull(Sprachen.getSatz(satz));
	}
}
