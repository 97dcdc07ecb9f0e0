/*
 * Builds a static rectangular jbox2d body matching a sprite, converting pixels to world units by
 * dividing by BodySprite.scale. It destroys that body when the obstacle disappears.
 */
package engine;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;

public class Obstacle extends Sprite {

    private Body body;

    public Obstacle(int xPos, int yPos, int xSize, int ySize,
                    GrafikLib.SpriteName imgName) {
        super(xPos, yPos, xSize, ySize, imgName);
        BodyDef bd = new BodyDef();
        bd.position.set(new Vec2(xPos / BodySprite.scale, yPos / BodySprite.scale));
        body = Level.world.createBody(bd);

        PolygonShape shape = new PolygonShape();
        // The box is offset by its half-size, so the body position marks the rectangle's corner
        // rather than its centre.
        shape.setAsBox((xSize / BodySprite.scale) / 2f, (ySize / BodySprite.scale) / 2f, new Vec2(((xSize / BodySprite.scale) / 2f),
                ((ySize / BodySprite.scale) / 2f)), 0f);

        body.createFixture(shape, 0.0f);
        // User data links the body back to this obstacle.
        body.setUserData(this);
    }

    @Override
    public void verschwinde() {
        super.verschwinde();
        // Destroying the body takes it out of the world; the field is cleared afterwards.
        Level.world.destroyBody(body);
        body = null;

    }
}
