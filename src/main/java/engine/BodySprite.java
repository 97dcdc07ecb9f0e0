package engine;

import java.util.ArrayList;
import java.util.Iterator;

import mdesl.graphics.Texture;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointEdge;
import org.jbox2d.dynamics.joints.WeldJointDef;

/**
 * A sprite backed by a dynamic Box2D body. Pixel values are divided by scale to get world units.
 * The body's position is the corner of its box, not its center.
 */
public class BodySprite extends Sprite {
	protected Body body;
	/**
	 * Pixels per world unit: 128 pixels become 2.0 units. halfSize 0.25 gives a 0.5-unit box,
	 * which is 32 pixels.
	 */
	public static float scale = 64f;
	public static float halfSize = 0.25f;

	/**
	 * Erstellt einen neuen Rechteckphysikkoerper.
	 * 
	 * @param imgName
	 *            Das Bild
	 * @param xPos
	 *            Die X Position in der Welt
	 * @param yPos
	 *            Die Y Position in der Welt
	 * @param xSize
	 *            Die X Breite
	 * @param ySize
	 *            Die Y Breite
	 */
	public BodySprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
		PolygonShape shape = new PolygonShape();
		initialize(xPos / scale, yPos / scale, xSize / scale, ySize / scale, -1, shape);
	}

	/**
	 * Erstellt einen neuen Physikkoerper mit einer festen Ausrichtung.
	 * 
	 * @param imgName
	 *            Das Bild
	 * @param xPos
	 *            Die X Position in der Welt
	 * @param yPos
	 *            Die Y Position in der Welt
	 * @param xSize
	 *            Die X Breite
	 * @param ySize
	 *            Die Y Breite
	 * @param pic
	 *            Die Ausrichtung (0, 1 oder 2)
	 */
	public BodySprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName, int pic) {
		super(xPos, yPos, xSize, ySize, imgName);
		PolygonShape shape = new PolygonShape();
		initialize(xPos / scale, yPos / scale, xSize / scale, ySize / scale, pic, shape);
	}

	public BodySprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName,
			float angle) {
		super(xPos, yPos, xSize, ySize, imgName);
		PolygonShape shape = new PolygonShape();
		initialize(xPos / scale, yPos / scale, xSize / scale, ySize / scale, angle, shape);

	}

	/**
	 * Initialisiert einen Koerper mit fester Ausrichtung
	 * 
	 * @param xPos
	 *            Die X Position des Bodykoerpers
	 * @param yPos
	 *            Die Y Position des Bodykoerpers
	 * @param xSize
	 *            Die Breite des Bodykoerpers
	 * @param ySize
	 *            Die Hoehe des Bodykoerpers
	 * @param pic
	 *            Die Ausrichtung
	 * @param shape
	 *            Die zugrundeliegende Form
	 */
	private void initialize(float xPos, float yPos, float xSize, float ySize, int pic, PolygonShape shape) {
		body = null;

		shape = new PolygonShape();
		// The box is offset by its half size, so the body origin sits on one corner of the box.
		// The turns below swing the box around that corner.
		shape.setAsBox(halfSize, halfSize, new Vec2(halfSize, halfSize), 0f);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = 20f;

		BodyDef bd = new BodyDef();
		bd.type = BodyType.DYNAMIC;
		// A quarter turn moves the box into negative x, so the origin is pushed right by the width
		// to keep the box on its footprint; for a 32-pixel cell that is 0.5 units. Any other pic,
		// such as -1, leaves the angle at 0.
		if (pic == 0) {
			bd.angle = (float) (Math.PI / 2);
			xPos += xSize;
		}

		// A half turn flips the box into negative x and y, so both sizes are added.
		if (pic == 1) {
			bd.angle = (float) Math.PI;
			xPos += xSize;
			yPos += ySize;
		}

		// A negative quarter turn puts the box below the origin, so only the height is added.
		if (pic == 2) {
			bd.angle = (float) -(Math.PI / 2);
			yPos += ySize;
		}

		bd.position.set(new Vec2(xPos, yPos));
		bd.angularDamping = 0.1f;

		body = Level.world.createBody(bd);
		Fixture fixture = body.createFixture(shape, 0f);
		fixture.setFriction(0.3f);
		// Changing a fixture's density does not update the body's mass, so resetMassData must
		// follow it.
		fixture.setDensity(1f);
		body.resetMassData();
		// Contact and joint code reads the sprite back from this user data, so every body needs
		// it.
		body.setUserData(this);
	}

	/**
	 * Initialisiert ein Rechteck
	 * 
	 * @param xPos
	 *            Die X Position des Bodykoerpers
	 * @param yPos
	 *            Die Y Position des Bodykoerpers
	 * @param xSize
	 *            Die Breite des Bodykoerpers
	 * @param ySize
	 *            Die Hoehe des Bodykoerpers
	 * @param angle
	 *            Der Drehwinkel
	 * @param shape
	 *            Die zugrundeliegende Form
	 */
	private void initialize(float xPos, float yPos, float xSize, float ySize, float angle,
			PolygonShape shape) {
		body = null;

		shape.setAsBox(halfSize, halfSize, new Vec2(halfSize, halfSize), 0f);
		BodyDef bd = new BodyDef();
		bd.type = BodyType.DYNAMIC;

		angle = Help.normalizeAngle(angle);

		bd.angle = angle;

		bd.position.set(new Vec2(xPos, yPos));
		bd.angularDamping = 0.1f;

		body = Level.world.createBody(bd);
		Fixture fixture = body.createFixture(shape, 20f);
		fixture.setFriction(0.3f);
		fixture.setDensity(1f);
		body.resetMassData();
		body.setUserData(this);

	}

	public void doLogic() {
		super.doLogic();

		updatePosition();
	}

	/**
	 * Dies update die Position eines Bodykoerpers
	 */
	public void updatePosition() {
		// The body position is the box corner, converted to pixels and truncated: 1.3 units become
		// 83.
		xPos = (int) (body.getPosition().x * scale);
		yPos = (int) (body.getPosition().y * scale);
	}

	/**
	 * Rotiert einen Koerper um seinen Mittelpunkt
	 */
	public void rotate(float angle) {
		// The world center is captured before the turn so the second setTransform can shift the
		// body back by how far the center moved.
		float x = body.getWorldCenter().x;
		float y = body.getWorldCenter().y;
		body.setTransform(body.getPosition(), body.getAngle() + angle);
		body.resetMassData();
		body.setTransform(new Vec2(body.getPosition().x + (x - body.getWorldCenter().x), body
				.getPosition().y
				+ (y - body.getWorldCenter().y)), body.getAngle());
	}

	/**
	 * Verbindet zwei Körper mit einem Joint
	 */
	public static void connectBodys2(Body a, Body b) {
		// Nothing is checked here, so calling this twice for the same pair creates two weld
		// joints, both anchored at a's world center.
		WeldJointDef jd = new WeldJointDef();
		jd.initialize(a, b, a.getWorldCenter());
		Level.world.createJoint(jd);
	}

	/**
	 * Verbindet zwei Körper mit einem Joint, die schon verbunden sind werden
	 * nicht erneut verbunden.
	 */
	public static void connectBodysWithCheck(Body a, Body b) {
		if (!connectCheck(a, b)) {
			WeldJointDef jd = new WeldJointDef();
			jd.initialize(a, b, a.getWorldCenter());
			Level.world.createJoint(jd);
		}
	}

	/**
	 * Vearbeitet zwei Bodys,überprüfe ob diese schon miteinander verbunden sind
	 */
	public static boolean connectCheck(Body a, Body b) {
		// Finds only direct joints, with b on either side of a joint. Returns false when a has no
		// joints.
		JointEdge edge = a.getJointList();
		while (edge != null) {
			if (edge.joint.getBodyA() == b) {
				return true;
			}
			if (edge.joint.getBodyB() == b) {
				return true;
			}
			edge = edge.next;
		}
		return false;
	}

	/**
	 * Ähnlich wie connectCheck, jedoch wird hier auch geschaut ob zwei Körper
	 * über einen dazwischenliegenden Körper verbunden sind.
	 * 
	 * @return true, falls eine solche Verbindung vorhanden
	 */
	public static boolean neighbourCheck(Body a, Body b) {
		JointEdge edge = a.getJointList();
		while (edge != null) {

			Body c;
			// c is the body at the far end of each joint. Checking c's own joints reaches bodies
			// two joints away, but no further.
			if (edge.joint.getBodyA() == a) {
				c = edge.joint.getBodyB();
			} else {
				c = edge.joint.getBodyA();
			}

			if (c == b) {
				return true;
			}

			if (connectCheck(c, b)) {
				return true;
			}

			edge = edge.next;
		}
		return false;
	}

	/**
	 * Löst alle Joints des aktuellen Körpers
	 */
	public void breakAllJoints() {
		// Joints are collected first because destroyJoint unlinks edges from the list being
		// walked. The contains check keeps a joint from being destroyed twice.
		JointEdge jointEdge = body.getJointList();
		ArrayList<Joint> jointList = new ArrayList<Joint>();
		while (jointEdge != null) {
			if (!jointList.contains(jointEdge.joint)) {
				jointList.add(jointEdge.joint);
			}
			jointEdge = jointEdge.next;
		}

		Iterator<Joint> iterator = jointList.iterator();
		while (iterator.hasNext()) {
			Level.world.destroyJoint(iterator.next());
		}
	}

	/**
	 * Liefert den ersten mit diesem Koerper verbundenen Koerper.
	 */
	public Body getFirstConnectedBody() {

		// User data is compared with this sprite, so the other body of the first joint is
		// returned. Returns null when there are no joints.
		JointEdge jointEdge = body.getJointList();
		while (jointEdge != null) {
			if (jointEdge.joint.getBodyA().getUserData() != this) {
				return jointEdge.joint.getBodyA();
			}

			if (jointEdge.joint.getBodyB().getUserData() != this) {
				return jointEdge.joint.getBodyB();
			}

			jointEdge = jointEdge.next;
		}
		return null;
	}

	@Override
	public void verschwinde() {
		super.verschwinde();
		// After this, body is null and every method that reads it throws, so this sprite must not
		// be updated or drawn again.
		Level.world.destroyBody(body);
		body = null;
	}

	public void drawTexture1(int x, int y, Texture texture) {
		float width = texture.getWidth() * Zeichenplatte.getScaleFactor() * scale;
		float height = texture.getHeight() * Zeichenplatte.getScaleFactor() * scale;

		// The texture is rotated by the body's angle around offset 0,0, which matches the body
		// origin at the box corner.
		Zeichenplatte.batch
				.draw(texture, x, y, width, height, 0f, 0f, body.getTransform().q.getAngle());
	}

	public void revertCellType() {
		// Each case swaps between the good and the evil image and moves one count between
		// Cell.goodCells and Cell.evilCells, so their sum stays the same. Any other image is left
		// unchanged and the counters stay untouched.
		switch (imgName) {
		case WallCell:
			setImgName(GrafikLib.SpriteName.WallCellEvil);
			Cell.goodCells--;
			Cell.evilCells++;
			break;
		case WallCellEvil:
			setImgName(GrafikLib.SpriteName.WallCell);
			Cell.goodCells++;
			Cell.evilCells--;
			break;
		case Digest:
			setImgName(GrafikLib.SpriteName.DigestEvil);
			Cell.goodCells--;
			Cell.evilCells++;
			break;
		case DigestEvil:
			setImgName(GrafikLib.SpriteName.Digest);
			Cell.goodCells++;
			Cell.evilCells--;
			break;
		case BreedCell:
			setImgName(GrafikLib.SpriteName.BreedCellEvil);
			Cell.goodCells--;
			Cell.evilCells++;
			break;
		case BreedCellEvil:
			setImgName(GrafikLib.SpriteName.BreedCell);
			Cell.goodCells++;
			Cell.evilCells--;
			break;
		case ContactMoveCell:
			setImgName(GrafikLib.SpriteName.ContactMoveCellEvil);
			Cell.goodCells--;
			Cell.evilCells++;
			break;
		case ContactMoveCellEvil:
			setImgName(GrafikLib.SpriteName.ContactMoveCell);
			Cell.goodCells++;
			Cell.evilCells--;
			break;
		case MoveCells:
			setImgName(GrafikLib.SpriteName.MoveCellsEvil);
			Cell.goodCells--;
			Cell.evilCells++;
			break;
		case MoveCellsEvil:
			setImgName(GrafikLib.SpriteName.MoveCells);
			Cell.goodCells++;
			Cell.evilCells--;
			break;
		}
	}

	public Body getBody() {
		return body;
	}

}
