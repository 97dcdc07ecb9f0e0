/*
 * Writes save files through Speicherung and reads them back, checks their on-disk line formats
 * directly, and checks cell type codes, camera limits, DNA copies, weld-joint damping and
 * translation. The helpers cellFile and savedCells write and parse the cell file format: a count
 * line followed by four values per cell. Each test runs after Game.start has copied fresh data
 * files, so files written here do not carry over.
 */
package engine;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mdesl.graphics.Color;

import org.jbox2d.common.Vec2;
import org.jbox2d.common.Vec3;
import org.jbox2d.dynamics.joints.WeldJoint;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the game rests on: saved files read back, the languages, organisms and cell codes. */
class RulesTest {

	@BeforeEach
	void start() throws Exception {
		Game.start();
		BigThread.neustart(Level.Levels.levelSelection);
	}

	@Test
	void settingsAreReadBackAsTheyWereSaved() throws Exception {
		// Each setting is set away from the value read back below, so only the load can restore
		// it.
		Option.fullscreen = true;
		Sprachen.sprache = Sprachen.Sprache.Deutsch;
		Option.vSync = true;
		Option.music = false;
		Option.sound = true;
		Option.fps = Option.Fps.fpsUnlimited;
		Speicherung.speicherung.setFile("data/settings.txt");
		Speicherung.speicherung.saveSettings();
		// The line order is fullscreen, language, width, height, vSync, music, sound and
		// frame-rate code, with booleans written as 1 or 0.
		assertEquals(List.of("1", "0", "1280", "720", "1", "0", "1", "3"), Files.readAllLines(Paths.get("data/settings.txt")));

		Option.fullscreen = Option.vSync = Option.sound = false;
		Option.fps = Option.Fps.fps30;
		// xRes is cleared so that only the load can bring back 1280.
		BigThread.xRes = 0;
		BigThread.loadSettings();
		assertTrue(Option.fullscreen && Option.vSync && Option.sound && !Option.music);
		assertEquals(Sprachen.Sprache.Deutsch, Option.sprache);
		assertEquals(Option.Fps.fpsUnlimited, Option.fps);
		assertEquals(1280, BigThread.xRes);
	}

	@Test
	void unknownSettingCodesFallBackToEnglishAndThirtyFrames() throws Exception {
		// Codes 7 and 9 match no language and no frame rate.
		Files.write(Paths.get("data/settings.txt"), List.of("0", "7", "1280", "720", "0", "1", "1", "9"));
		BigThread.loadSettings();
		assertEquals(Sprachen.Sprache.Englisch, Sprachen.sprache);
		assertEquals(Option.Fps.fps30, Option.fps);
	}

	/**
	 * With no values it writes just "0", which is an empty slot.
	 */
	private static void cellFile(String name, int... values) throws Exception {
		List<String> lines = new java.util.ArrayList<>();
		lines.add(String.valueOf(values.length));
		for (int value : values)
			lines.add(String.valueOf(value));
		Files.write(Paths.get(name), lines);
	}

	/** The cells of data/saved, each as "x,y,type,picture". */
	private static Set<String> savedCells() throws Exception {
		List<String> lines = Files.readAllLines(Paths.get("data/saved"));
		// The count line must equal the number of lines after it.
		assertEquals(lines.size() - 1, Integer.parseInt(lines.get(0)));
		Set<String> cells = new HashSet<>();
		// A set, since the order of the saved cells is not checked.
		for (int i = 1; i < lines.size(); i += 4)
			cells.add(String.join(",", lines.subList(i, i + 4)));
		return cells;
	}

	@Test
	void weldJointImpulsesShrinkEveryTick() throws Exception {
		Level.createWorld(new Vec2(0, 0));
		// Two type 0 cells with picture 0, placed 36 apart and loaded at 400, 100, get joined by a
		// weld joint.
		cellFile("data/shape", 0, 0, 0, 0, 36, 0, 0, 0);
		Speicherung.speicherung.setFile("data/shape");
		Speicherung.speicherung.loadLivingCells(400, 100);
		Cell cell = Game.find(Cell.class).get(0);
		// m_impulse is private in jbox2d's WeldJoint.
		Field field = WeldJoint.class.getDeclaredField("m_impulse");
		field.setAccessible(true);
		Vec3 impulse = (Vec3) field.get(cell.getBody().getJointList().joint);
		impulse.set(1f, 2f, -3f);
		// Each component shrinks by a factor of 0.992: 1 becomes 0.992, 2 becomes 1.984 and -3
		// becomes -2.976.
		cell.resetImpulse();
		assertEquals(0.992f, impulse.x, 1e-5f);
		assertEquals(1.984f, impulse.y, 1e-5f);
		assertEquals(-2.976f, impulse.z, 1e-5f);
	}

	@Test
	void aMutatedCopyLeavesTheParentsDnaAsItIs() throws Exception {
		Level.createWorld(new Vec2(0, 0));
		Speicherung.speicherung.setFile("data/Pet1.txt");
		Organism parent = Speicherung.speicherung.loadLivingCells(400, 100);
		String before = Arrays.deepToString(parent.getDna());
		Cell cell = Game.find(Cell.class).get(0);
		boolean mutated = false;
		// With 200 copies, a mutation that happens only now and then still shows up at least once.
		for (int i = 0; i < 200; i++)
			mutated |= !before.equals(Arrays.deepToString(parent.corupptedDnaCopy(cell).getDna()));
		assertTrue(mutated, "some copies mutate");
		assertEquals(before, Arrays.deepToString(parent.getDna()));
	}

	@Test
	void cellFilesAreReadBackAsTheyWereSaved() throws Exception {
		Level.createWorld(new Vec2(0, 0));
		Cell.createCell(436, 136, 1, 0f, false, 0);
		Cell.createCell(472, 136, 5, 0f, false, 2);
		Speicherung.speicherung.setFile("data/saved");
		// Positions are saved relative to 400, 100: 436 - 400 = 36, 472 - 400 = 72, and 136 - 100
		// = 36.
		Speicherung.speicherung.saveCells(400, 100);
		assertEquals(Set.of("72,36,5,2", "36,36,1,0"), savedCells());
		Cell.removeAllCells();
		assertTrue(Game.find(Cell.class).isEmpty());
		// loadCells returns false when it loaded cells and true for an empty slot, as the last
		// check shows.
		assertFalse(Speicherung.speicherung.loadCells(400, 100));
		assertEquals(2, Game.find(Cell.class).size());
		// Saving again after loading gives the same cells, so the round trip keeps position, type
		// and picture.
		Speicherung.speicherung.saveCells(400, 100);
		assertEquals(Set.of("72,36,5,2", "36,36,1,0"), savedCells());
		cellFile("data/saved");
		assertTrue(Speicherung.speicherung.loadCells(400, 100), "an empty slot loads nothing");
	}

	@Test
	void levelParametersAreReadBackAsTheyWereSaved() throws Exception {
		Level.evolution = true;
		Level.sunEnergy = false;
		Level.cellsToConvert = 85;
		Level.recreation = false;
		Level.magic = true;
		Level.maxTime = 3600;
		Level.reflection = true;
		Level.blackHole = true;
		Speicherung.speicherung.setFile("data/1level");
		Speicherung.speicherung.saveLevel();
		// The line order is evolution, sunEnergy, cellsToConvert, recreation, magic, maxTime,
		// reflection and blackHole.
		assertEquals(List.of("1", "0", "85", "0", "1", "3600", "1", "1"), Files.readAllLines(Paths.get("data/1level")));
		Level.evolution = Level.magic = Level.reflection = Level.blackHole = false;
		Level.sunEnergy = Level.recreation = true;
		Speicherung.speicherung.loadParameter();
		assertTrue(Level.evolution && !Level.sunEnergy && !Level.recreation && Level.magic && Level.reflection && Level.blackHole);
		assertEquals(85, Level.cellsToConvert);
		assertEquals(3600, Level.maxTime);
	}

	@Test
	void cellTypeCodesMakeTheirCellsAndEvilAddsTwenty() {
		Level.createWorld(new Vec2(0, 0));
		Cell.goodCells = Cell.evilCells = 0;
		// The index is the type code; codes 2 and 3 are not covered here.
		Class<?>[] kinds = { WallCell.class, BreedCell.class, null, null, MoveCell.class, ContactMoveCell.class, DigestCell.class };
		GrafikLib.SpriteName[] evil = { GrafikLib.SpriteName.WallCellEvil, GrafikLib.SpriteName.BreedCellEvil, null, null,
				GrafikLib.SpriteName.MoveCellsEvil, GrafikLib.SpriteName.ContactMoveCellEvil, GrafikLib.SpriteName.DigestEvil };
		for (int typ : new int[] { 0, 1, 4, 5, 6 }) {
			assertEquals(kinds[typ], Cell.createCell(100 * typ, 100, typ, 0f, false, 0).getClass());
			// The code plus 20, with the evil flag, gives the same class with the evil sprite.
			Cell bad = Cell.createCell(100 * typ, 300, typ + 20, 0f, true, 0);
			assertEquals(kinds[typ], bad.getClass());
			assertEquals(evil[typ], bad.getImgName());
		}
		// The counts were zeroed above, so the five good and five evil cells all come from this
		// loop.
		assertEquals(5, Cell.goodCells);
		assertEquals(5, Cell.evilCells);
	}

	@Test
	void theCameraStopsAtTheCagesTopAndLeft() {
		Level.xPosCage = 56;
		Level.yPosCage = 109;
		Zeichenplatte.setScaleFactor(1f);
		// A move of -5000 is far past either limit, so the check is where the camera stops.
		Kamera.moveSceenY(-5000);
		assertEquals(89, Kamera.kamera1.yPos);
		Kamera.moveSceenX(-5000);
		assertEquals(0, Kamera.kamera1.xPos);
	}

	@Test
	void textsComeInBothLanguagesAndAreTranslatedOnScreen() {
		// The text is made while the earlier language is set, so retranslate must change it to
		// German.
		Schrift shown = new Schrift(0, 0, Sprachen.Satz.yes, Color.GREEN);
		new Sprachen(Sprachen.Sprache.Deutsch);
		assertEquals("Ja", Sprachen.getSatz(Sprachen.Satz.yes));
		Sprachen.retranslate();
		assertEquals("Ja", shown.getName());
		// The language is static, so English is set back for the tests that follow.
		new Sprachen(Sprachen.Sprache.Englisch);
		assertEquals("Yes", Sprachen.getSatz(Sprachen.Satz.yes));
	}
}
