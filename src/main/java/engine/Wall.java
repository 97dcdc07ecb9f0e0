/*
 * Creates wall segments that are both a sprite and a static jbox2d body in Level.world, and
 * assembles them into rectangular cages. createWall picks the sprite and size for full or little,
 * upright or lying walls. createCage and createLittleCage line a grid of 600- or 100-pixel cells
 * with such walls, corner pieces, a dark Rectangle and a tiled background.
 */
package engine;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;

import engine.GrafikLib.SpriteName;

/*
 * x and ySize are set accordingly to the dimension of the Wall. For physical Wall, always use heigth 10!!
 */
public class Wall extends Sprite {

	private Body body;

	@Override
	public void doLogic() {
		super.doLogic();
	}

	public Wall(int xPos, int yPos, int xSize, int ySize, SpriteName imgName, boolean upright, boolean leftOrUp) {
		super(xPos, yPos, xSize, ySize, imgName);

		// The body is placed at an offset from the sprite position that depends on orientation and
		// side, such as (xPos - 40, yPos - 90) for an upright leftOrUp wall, with both coordinates
		// divided by BodySprite.scale.
		BodyDef bd = new BodyDef();
		// offset the physical body position depending on the orientation
		if (upright) {
			if (leftOrUp)
				bd.position.set(new Vec2((xPos - 40) / BodySprite.scale, (yPos - 90) / BodySprite.scale));
			else
				bd.position.set(new Vec2((xPos) / BodySprite.scale, (yPos - 50) / BodySprite.scale));
		} else {
			if (leftOrUp)
				bd.position.set(new Vec2((xPos - 90) / BodySprite.scale, (yPos - 40) / BodySprite.scale));
			else
				bd.position.set(new Vec2((xPos - 50) / BodySprite.scale, (yPos) / BodySprite.scale));
		}

		body = Level.world.createBody(bd);

		PolygonShape shape = new PolygonShape();
		// setAsBox(float halfWidth, float halfHeight, Vec2 center, float angle)
		shape.setAsBox(xSize / BodySprite.scale / 2, ySize / BodySprite.scale / 2,
				new Vec2(xSize / BodySprite.scale / 2, ySize / BodySprite.scale / 2), 0);
		// Density 0 on a BodyDef with the default static type keeps the wall fixed.
		body.createFixture(shape, 0);

		// The user data lets contact handling map a body back to this Wall.
		body.setUserData(this);
	}

	public static Wall createWall(int xPos, int yPos, boolean upright, boolean leftOrUp, boolean little) {
		if (!little) {
			if (upright) {
				// The physics box is built from the 50 by 700 passed here. The xSize and ySize
				// fields are overwritten to 10 by 600 only afterwards, so the body keeps the
				// larger box.
				Wall wall = new Wall(xPos, yPos, 50, 700, SpriteName.Wall2, upright, leftOrUp);
				wall.xSize = 10;
				wall.ySize = 600;
				return wall;
			} else {
				Wall wall = new Wall(xPos, yPos, 700, 50, SpriteName.Wall, upright, leftOrUp);
				wall.xSize = 600;
				wall.ySize = 10;
				return wall;
			}
		} else {
			if (upright) {
				Wall wall = new Wall(xPos, yPos, 50, 200, SpriteName.littleWall2, upright, leftOrUp);
				wall.xSize = 10;
				wall.ySize = 100;
				return wall;
			} else {
				Wall wall = new Wall(xPos, yPos, 200, 50, SpriteName.littleWall, upright, leftOrUp);
				wall.xSize = 100;
				wall.ySize = 10;
				return wall;
			}
		}
	}

	public static void createCage(int xStart, int yStart, int xWalls, int yWalls) {
		// For example, xStart 0 with 3 by 3 cells puts the lower walls at y 1800 and the right
		// walls at x 1790, 10 pixels inside the 1800-wide edge.
		int yDown = yStart + 600 * yWalls;
		int xRight = xStart + 600 * xWalls - 10;

		// Walls
		// single Sprite in the corner
		createCorners(xStart, yStart, xWalls, yWalls, 600);

		Rectangle map = new Rectangle(xStart, yStart, 600 * xWalls, 600 * yWalls);
		map.r = 0.1f;
		map.g = 0.1f;
		map.b = 0.1f;

		// One 600-pixel wall per cell goes along both the upper and lower sides; the next loop
		// does the same for the left and right sides.
		for (int x = 0; x < xWalls; x++) {
			createWall(xStart + x * 600, yStart, false, true, false);
			createWall(xStart + x * 600, yDown, false, false, false);
		}

		for (int y = 0; y < yWalls; y++) {
			createWall(xStart, yStart + y * 600, true, true, false);
			createWall(xRight, yStart + y * 600, true, false, false);
		}


		// The background covers the area from the start point to the right and lower walls in 400
		// by 400 tiles.
		SpriteTiling spriteTiling = new SpriteTiling();
		spriteTiling.createTiling(xStart, yStart, xRight - xStart, yDown - yStart, 400, 400,
					SpriteName.background1);
	}

	public static void createLittleCage(int xStart, int yStart, int xWalls, int yWalls) {
		// Same layout as createCage, with 100-pixel cells and little walls.
		int yDown = yStart + 100 * yWalls;
		int xRight = xStart + 100 * xWalls - 10;

		// Walls
		// single Sprite in the corner
		createCorners(xStart, yStart, xWalls, yWalls, 100);

		Rectangle map = new Rectangle(xStart, yStart, 100 * xWalls, 100 * yWalls);
		map.r = 0.1f;
		map.g = 0.1f;
		map.b = 0.1f;

		for (int x = 0; x < xWalls; x++) {
			createWall(xStart + x * 100, yStart, false, true, true);
			createWall(xStart + x * 100, yDown, false, false, true);
		}

		for (int y = 0; y < yWalls; y++) {
			createWall(xStart, yStart + y * 100, true, true, true);
			createWall(xRight, yStart + y * 100, true, false, true);
		}

		SpriteTiling spriteTiling = new SpriteTiling();
				spriteTiling.createTiling(xStart, yStart, xRight - xStart, yDown - yStart, 400, 400,
							SpriteName.background1);
	}
	
	/**
	 * Puts a 10 by 10 corner piece at each outer corner of a grid of wallWidth-sized cells.
	 * Pictures 1 to 3 select the variants for three of the corners, while leftUp keeps its default
	 * picture.
	 */
	public static void createCorners(int xStart, int yStart, int xWalls, int yWalls, int wallWidth) {
		Sprite leftUp = new Sprite(xStart, yStart, 10, 10, SpriteName.WallCorner);
		Sprite leftDown = new Sprite(xStart, yStart+yWalls*wallWidth, 10, 10, SpriteName.WallCorner);
		Sprite rightUp =  new Sprite(xStart+xWalls*wallWidth-10, yStart, 10, 10, SpriteName.WallCorner);
		Sprite rightDown =  new Sprite(xStart+xWalls*wallWidth-10, yStart+yWalls*wallWidth, 10, 10, SpriteName.WallCorner);
		leftDown.setCurrentPic(3);
		rightUp.setCurrentPic(1);
		rightDown.setCurrentPic(2);
	}
	
	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

}
