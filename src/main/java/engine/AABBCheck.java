package engine;

import java.util.ArrayList;

import org.jbox2d.callbacks.QueryCallback;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Fixture;

/**
 * Liefert Informationen über Fixtures die sich in einem bestimmten Bereich des Levels befinden.
 */
public class AABBCheck implements QueryCallback {
	private boolean hitSomething;
	private ArrayList<Fixture> fixtureList = new ArrayList<Fixture>();

	/**
	 * Wird aufgerufen wenn etwas gefunden wurde
	 */
	public boolean reportFixture(Fixture fixture) {
		hitSomething = true;
		fixtureList.add(fixture);
		// Returning true lets the JBox2D query go on, so every fixture that overlaps the box is
		// collected and not just the first.
		return true;
	}

	/**
	 * Liefert true oder false zurück ob sich etwas in dem bestimmten Bereich befindet.
	 * @param xPos linke obere Ecke des Rechtecks
	 * @param yPos linke obere Ecke des Rechtecks
	 * @param xSize wie breit es ist
	 * @param ySize wie hoch es ist
	 * @return true wenn es was gefunden hat, sonst false
	 */
	public static boolean isThereThing (int xPos, int yPos, int xSize, int ySize) {
		// Level coordinates are divided by BodySprite.scale to get world coordinates; the box runs
		// from (xPos, yPos) to (xPos + xSize, yPos + ySize).
		AABB aabb = new AABB (new Vec2 (xPos / BodySprite.scale, yPos / BodySprite.scale),
				new Vec2 ((xPos + xSize) / BodySprite.scale, (yPos + ySize) / BodySprite.scale));

		// A new callback per query, so hits from earlier queries never carry over.
		AABBCheck box = new AABBCheck();
		Level.world.queryAABB (box, aabb);
		if (box.hasHitSomething()) {
			return true;
		}
		return false;
	}

	/**
	 * Gibt einem alle Fixtures in einem bestimmten Bereich zurück, der durch ein Rechteck beschrieben wird
	 * @param xPos linke obere Ecke des Rechtecks
	 * @param yPos linke obere Ecke des Rechtecks
	 * @param xSize wie breit es ist
	 * @param ySize wie hoch es ist
	 * @return alle gefundenen Fixtures
	 */
	public static ArrayList<Fixture> findFixture (int xPos, int yPos, int xSize, int ySize) {
			AABB aabb = new AABB (new Vec2 (xPos / BodySprite.scale, yPos / BodySprite.scale),
					new Vec2 ((xPos + xSize) / BodySprite.scale, (yPos + ySize) / BodySprite.scale));
			AABBCheck box = new AABBCheck();
			Level.world.queryAABB (box, aabb);
			// Returns the callback's own list, which is empty if nothing was found.
			return box.fixtureList;
	}

	public static ArrayList<Body> findBodys (int xPos, int yPos, int xSize, int ySize) {
		ArrayList<Fixture> fixList = findFixture (xPos, yPos, xSize, ySize);
		ArrayList<Body> bdList = new ArrayList<Body>();
		for (Fixture fix : fixList) {
			// One entry per fixture, so a body with several fixtures in the area appears several
			// times.
			bdList.add(fix.getBody());
		}
		return bdList;
	}

	//Getter

	public boolean hasHitSomething() {
		return hitSomething;
	}

	//Setter

	public void setHitSomething(boolean hitSomething) {
		this.hitSomething = hitSomething;
	}
}
