/*
 * Reports whether a segment between two pixel positions crosses any fixture in Level.world,
 * converted by BodySprite.scale. A fresh callback per call starts the flag false.
 */
package engine;

import org.jbox2d.callbacks.RayCastCallback;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Fixture;

public class RayCast implements RayCastCallback {
	private boolean hitSomething;

	@Override
	public float reportFixture(Fixture fixture, Vec2 point, Vec2 normal, float fraction) {
		hitSomething = true;
		// Returning 1 lets the ray run its full length; any reported fixture already sets the
		// flag.
		return 1.0f;
	}

	public boolean hasHitSomething() {
		return hitSomething;
	}

	public static boolean isThereThing(int xPos, int yPos, int xPos2, int yPos2) {

		RayCast raycast = new RayCast();
		Level.world.raycast(raycast, new Vec2(xPos / BodySprite.scale, yPos / BodySprite.scale), new Vec2(xPos2 / BodySprite.scale, yPos2 / BodySprite.scale));
		if (raycast.hasHitSomething()) {
			return true;
		}
		return false;
	}

}
