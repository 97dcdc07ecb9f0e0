/*
 * Runs one square cell of an organism: a physics body with a sprite whose doLogic, once per tick,
 * records collision and speed figures for MusicGeneration, breaks over-fast joints, counts down
 * delayed growth, decays weld impulses, pushes the body back from the cage border, animates size
 * and ages the cell. Growth reads the organism's DNA grid (type and picture per slot) and its dna2
 * grid of live cells, creating neighbours and welding them to this body. The picture column comes
 * from which neighbours are joined, while the row carries a charged bit and damage steps. Charges
 * hop between joined cells through the shared chargeList, and drawing averages corners with joined
 * neighbours.
 */
package engine;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mdesl.graphics.Texture;

import org.jbox2d.common.Vec2;
import org.jbox2d.common.Vec3;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.contacts.ContactEdge;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointEdge;
import org.jbox2d.dynamics.joints.WeldJoint;

public class Cell extends BodySprite {
	/**
	 * Sprite-sheet row: the low bit is the charged look set by chargePicture, and damagePicture
	 * moves in steps of 2, 4, 6 or 8 so that bit is kept.
	 */
	protected int currentPicY = 0;
	protected int disgested;
	protected Organism organism;
	/**
	 * Countdown in ticks: grow() calls growCells(true) when it reaches 1, so setGrow(12) fires on
	 * the twelfth tick; 0 means idle.
	 */
	private int grow = 0;
	/**
	 * Column and row of this cell in the organism's DNA grids, used as array indexes into getDna()
	 * and getDna2().
	 */
	private int xCell;
	private int yCell;
	/**
	 * Live totals: createCell and createCell2 raise them by the evil flag, and verschwinde lowers
	 * one by sprite name, at most once per cell.
	 */
	public static int evilCells = 0;
	public static int goodCells = 0;
	/**
	 * Draw scale from 0 to 1; a freshly grown cell starts at 0 and doLogic adds 0.1 per tick, so
	 * it reaches full size in roughly ten ticks.
	 */
	private float shrink = 1;

	/**
	 * Charge held this round, forwarded by charge2 during doCharging.
	 */
	int charged = 0;
	/**
	 * Charge received this round; doCharging moves it into charged only after every queued cell
	 * has forwarded, so a charge moves one cell per round.
	 */
	int charged2 = 0;

	public static ShineVisibility shineVis;


	public enum ShineVisibility {
		goodMax, evilMax, balanced
	};

	/**
	 * Random lifetime between 1700 and 1900, one less each tick while the cell belongs to an
	 * organism that is not big. life() removes the cell once it drops below 200.
	 */
	private int lifeTime = (int) (1700 + Math.random() * 200);
	/**
	 * Starts equal to lifeTime, so the draw saturation lifeTime / maxLifeTime begins at 1.
	 */
	private int maxLifeTime = lifeTime;

	/**
	 * Cells waiting to forward charge; charge and charge3 append without a duplicate check, and it
	 * must be assigned before doCharging or charge runs.
	 */
	public static ArrayList<Cell> chargeList;

	public Cell(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
		disgested = 3;
	}

	public Cell(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName, int pic) {
		super(xPos, yPos, xSize, ySize, imgName, pic);
		disgested = 3;
	}

	public Cell(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName, float angle) {
		super(xPos, yPos, xSize, ySize, imgName, angle);
		disgested = 3;
	}

	/**
	 * Order matters: collision speeds and joint breaking use this tick's velocity, impulses decay
	 * after joints may have broken, and life() runs last because it can remove the cell.
	 */
	@Override
	public void doLogic() {
		super.doLogic();
		collide();
		breakJoints();
		grow();
		resetImpulse();
		// Registration needs both coordinates positive.
		if (OverView.overView != null && xPos > 0 && yPos > 0)
			OverView.overView.registerCell(xPos, yPos, organism.isEvil());
		if (Level.trueReflection)
			reflect();

		// Once shrink reaches or passes 1 it is clamped to exactly 1, so the drawn size never
		// stays above 36 scaled units.
		if (shrink < 1) {
			shrink += 0.1f;
		} else
			shrink = 1;

		// Each tick a charged cell adds one to its side's energy count.
		if (charged > 0) {
			if (organism.isEvil())
				MusicGeneration.energyCountEvil++;
			else
				MusicGeneration.energyCount++;
		}
		// The speed is cast to int before adding, so a speed of 3.7 adds 3 and anything below 1
		// adds nothing.
		if (organism != null && organism.isEvil())
			MusicGeneration.speedLevelEvil += (int) body.getLinearVelocity()
					.length();
		else
			MusicGeneration.speedLevel += (int) body.getLinearVelocity()
					.length();

		life();

	}

	/**
	 * Looks only at the first contact edge and the body of its fixture A, and raises the matching
	 * MusicGeneration maximum to this body's speed as |vx| + |vy|.
	 */
	public void collide() {
		ContactEdge l1 = body.getContactList();
		if (l1 != null && l1.contact != null && l1.contact.isTouching()) {
			Body bd = l1.contact.getFixtureA().getBody();

			// When fixture A belongs to this body the contact is ignored, since fixture B is not
			// examined.
			if (bd != body) {
				// Murks Geräusch
				if (bd.getUserData() instanceof Cell) {
					// Pairs map as evil with evil, mixed (in either order) and good with good, so
					// a good cell hitting an evil one and the reverse feed the same collGoodEvil
					// maximum.
					if (((Cell) bd.getUserData()).getOrganism().isEvil()) {
						if (organism.isEvil()) {
							float speed = Math.abs(body.getLinearVelocity().x)
									+ Math.abs(body.getLinearVelocity().y);
							if (speed > MusicGeneration.collEvilEvil) {
								MusicGeneration.collEvilEvil = speed;
							}
						} else {
							float speed = Math.abs(body.getLinearVelocity().x)
									+ Math.abs(body.getLinearVelocity().y);
							if (speed > MusicGeneration.collGoodEvil) {
								MusicGeneration.collGoodEvil = speed;
							}
						}
					} else {
						if (organism.isEvil()) {
							float speed = Math.abs(body.getLinearVelocity().x)
									+ Math.abs(body.getLinearVelocity().y);
							if (speed > MusicGeneration.collGoodEvil) {
								MusicGeneration.collGoodEvil = speed;
							}
						} else {
							float speed = Math.abs(body.getLinearVelocity().x)
									+ Math.abs(body.getLinearVelocity().y);
							if (speed > MusicGeneration.collGoodGood) {
								MusicGeneration.collGoodGood = speed;
							}
						}
					}
				} else if (bd.getUserData() instanceof Wall
						|| bd.getUserData() instanceof Obstacle) {
					// Walls and obstacles share one maximum regardless of the cell's side.
					float speed = Math.abs(body.getLinearVelocity().x)
							+ Math.abs(body.getLinearVelocity().y);
					if (speed > MusicGeneration.collWall) {
						MusicGeneration.collWall = speed;
					}
				}
			}
		}
	}

	private void life() {
		// Only cells of an organism with a DNA grid age, since its breed cells renew it. The cells
		// shown in the creators and selections have no organism, and a big one has no DNA grid.
		if (organism != null && !organism.isBig()) {
			lifeTime--;
		}
		if (lifeTime < 200) {
			verschwinde();
		}
	}

	protected void updatePicture() {
	}

	/**
	 * Asks every cell joined to this body to redraw its picture; the base updatePicture does
	 * nothing, so only overriding types react.
	 */
	public void correctNeighbourPictures() {
		JointEdge l2 = body.getJointList();
		while (l2 != null) {
			Cell cell2 = (Cell) l2.other.getUserData();
			cell2.updatePicture();
			l2 = l2.next;
		}
	}

	/**
	 * Only good WallCell and Digest sprites refresh their neighbours here; other types return
	 * without change.
	 */
	public void correctNeighbourPictures2Check() {
		if (imgName == GrafikLib.SpriteName.WallCell
				|| imgName == GrafikLib.SpriteName.Digest)
			correctNeighbourPictures2();

	}

	/**
	 * Searches one 36-pixel step up, down, right and left in screen axes, ignoring the body's
	 * rotation, with a 16 by 16 query, and lets each cell found recompute its picture from its own
	 * surroundings.
	 */
	public void correctNeighbourPictures2() {

		ArrayList<Body> upList = AABBCheck.findBodys(xPos + 8,
				yPos - 36 + 8, 16, 16);
		ArrayList<Body> downList = AABBCheck.findBodys(xPos + 8, yPos
				+ 36 + 8, 16, 16);
		ArrayList<Body> rightList = AABBCheck.findBodys(xPos + 8 + 36,
				yPos + 8, 16, 16);
		ArrayList<Body> leftList = AABBCheck.findBodys(xPos + 8 - 36,
				yPos + 8, 16, 16);
		for (Body body : upList) {
			if (body.getUserData() instanceof Cell)
				((Cell) body.getUserData()).correctPicture2();
		}
		for (Body body : downList) {
			if (body.getUserData() instanceof Cell)
				((Cell) body.getUserData()).correctPicture2();
		}
		for (Body body : leftList) {
			if (body.getUserData() instanceof Cell)
				((Cell) body.getUserData()).correctPicture2();
		}
		for (Body body : rightList) {
			if (body.getUserData() instanceof Cell)
				((Cell) body.getUserData()).correctPicture2();
		}
	}

	/**
	 * Picks the picture from the joints, so only welded neighbours count, unlike correctPicture2,
	 * which counts anything nearby.
	 */
	protected void correctPicture() {

		boolean up = false;
		boolean down = false;
		boolean left = false;
		boolean right = false;

		JointEdge l2 = body.getJointList();
		while (l2 != null) {
			Cell cell2 = (Cell) l2.other.getUserData();
			// The tests run in order, so a neighbour with a smaller xCell counts as left even if
			// its yCell differs, and one matching neither coordinate test counts as right.
			if (cell2.xCell < xCell) {
				left = true;
			} else if (cell2.yCell < yCell) {
				up = true;
			} else if (cell2.yCell > yCell) {
				down = true;
			} else {
				right = true;
			}
			l2 = l2.next;
		}

		correctPictureReal(down, left, right, up);

	}

	/**
	 * Only the four wall and digest sprites take a picture from their surroundings; every other
	 * type returns untouched.
	 */
	protected void correctPicture2() {
		if (imgName == GrafikLib.SpriteName.WallCell
				|| imgName == GrafikLib.SpriteName.Digest
				|| imgName == GrafikLib.SpriteName.WallCellEvil
				|| imgName == GrafikLib.SpriteName.DigestEvil) {
			boolean up = false;
			boolean down = false;
			boolean left = false;
			boolean right = false;

			ArrayList<Body> upList = AABBCheck.findBodys(xPos + 8, yPos
					- 36 + 8, 16, 16);
			ArrayList<Body> downList = AABBCheck.findBodys(xPos + 8, yPos
					+ 36 + 8, 16, 16);
			ArrayList<Body> rightList = AABBCheck.findBodys(xPos + 8 + 36,
					yPos + 8, 16, 16);
			ArrayList<Body> leftList = AABBCheck.findBodys(xPos + 8 - 36,
					yPos + 8, 16, 16);
			// Any body in the query box sets its side, whether it is a cell, a wall or something
			// else.
			if (!upList.isEmpty())
				up = true;
			if (!downList.isEmpty())
				down = true;
			if (!leftList.isEmpty())
				left = true;
			if (!rightList.isEmpty())
				right = true;

			correctPictureReal(down, left, right, up);
		}

	}

	/**
	 * Maps the four neighbour flags to a column 0 to 15: one side gives 1 (down), 2 (left), 3 (up)
	 * or 4 (right), all four give 15 and none gives 0; a cell joined only below and to the right
	 * gets 5.
	 */
	private void correctPictureReal(boolean down, boolean left, boolean right,
			boolean up) {
		// Resets the row to 0 or 1, dropping damage rows but keeping the charged bit.
		if (currentPicY % 2 == 0)
			currentPicY = 0;
		else
			currentPicY = 1;

		if (down) {
			if (left) {
				if (right) {
					if (up) {
						setCurrentPic(15);
					} else {
						setCurrentPic(12);
					}
				} else {
					if (up) {
						setCurrentPic(13);
					} else {
						setCurrentPic(6);
					}
				}
			} else {
				if (right) {
					if (up) {
						setCurrentPic(11);
					} else {
						setCurrentPic(5);
					}
				} else {
					if (up) {
						setCurrentPic(9);
					} else {
						setCurrentPic(1);
					}
				}
			}
		} else {
			if (left) {
				if (right) {
					if (up) {
						setCurrentPic(14);
					} else {
						setCurrentPic(10);
					}
				} else {
					if (up) {
						setCurrentPic(7);
					} else {
						setCurrentPic(2);
					}
				}
			} else {
				if (right) {
					if (up) {
						setCurrentPic(8);
					} else {
						setCurrentPic(4);
					}
				} else {
					if (up) {
						setCurrentPic(3);
					} else {
						setCurrentPic(0);
					}
				}
			}
		}
	}

	/**
	 * The side of a cell on which a broken neighbour lay, passed to damagePicture.
	 */
	public enum Richtung {
		oben, unten, links, rechts
	}

	/**
	 * Each joined neighbour is told the side facing this cell: one with a smaller xCell lies to
	 * the left, so it gets rechts.
	 */
	public void damageNeighbours() {
		JointEdge l2 = body.getJointList();
		while (l2 != null) {
			Cell cell2 = (Cell) l2.other.getUserData();
			if (cell2.xCell < xCell) {
				cell2.damagePicture(Richtung.rechts);
			} else if (cell2.yCell < yCell) {
				cell2.damagePicture(Richtung.unten);
			} else if (cell2.yCell > yCell) {
				cell2.damagePicture(Richtung.oben);
			} else {
				cell2.damagePicture(Richtung.links);
			}
			l2 = l2.next;
		}
	}

	/**
	 * Looks up the pair (column, row) for the side that lost its neighbour and moves to another
	 * column, sometimes a higher row; pairs not listed leave the picture unchanged. Example:
	 * column 15 in row 0 hit on the left becomes column 3 in row 8.
	 */
	public void damagePicture(Richtung richtung) {
		switch (richtung) {
		case links:
			// Rows 0 and 1 are treated alike, and so on for each pair, so the charged bit never
			// changes which branch runs.
			switch (currentPicY) {
			case 0:
			case 1:
				switch (currentPic) {
				case 2:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				case 6:
					setCurrentPic(7);
					currentPicY += 2;
					break;
				case 7:
					setCurrentPic(11);
					currentPicY += 2;
					break;
				case 10:
					setCurrentPic(3);
					currentPicY += 4;
					break;
				case 12:
					setCurrentPic(13);
					currentPicY += 4;
					break;
				case 13:
					setCurrentPic(9);
					currentPicY += 6;
					break;
				case 14:
					setCurrentPic(11);
					currentPicY += 6;
					break;
				case 15:
					setCurrentPic(3);
					currentPicY += 8;
					break;
				}
				break;
			case 2:
			case 3:
				switch (currentPic) {
				case 8:
					setCurrentPic(9);
					break;
				case 10:
					setCurrentPic(12);
					break;
				}
				break;
			case 4:
			case 5:
				switch (currentPic) {
				case 4:
					setCurrentPic(5);
					break;
				case 14:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				case 15:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				}
				break;
			case 6:
			case 7:
				switch (currentPic) {
				case 2:
					setCurrentPic(3);
					break;
				case 8:
					setCurrentPic(5);
					break;
				case 10:
					setCurrentPic(6);
					break;
				case 12:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				case 13:
					setCurrentPic(14);
					break;
				case 15:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				}
				break;
			case 8:
			case 9:
				switch (currentPic) {
				case 2:
					setCurrentPic(8);
					break;
				case 4:
					setCurrentPic(9);
					break;
				case 5:
					setCurrentPic(12);
					break;
				case 7:
					setCurrentPic(15);
					break;
				case 10:
					setCurrentPic(13);
					break;
				case 11:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				case 14:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				}
				break;
			}
			break;
		case oben:
			switch (currentPicY) {
			case 0:
			case 1:
				switch (currentPic) {
				case 3:
					setCurrentPic(2);
					currentPicY += 2;
					break;
				case 7:
					setCurrentPic(10);
					currentPicY += 2;
					break;
				case 8:
					setCurrentPic(14);
					currentPicY += 2;
					break;
				case 9:
					setCurrentPic(1);
					currentPicY += 4;
					break;
				case 11:
					setCurrentPic(8);
					currentPicY += 4;
					break;
				case 13:
					setCurrentPic(10);
					currentPicY += 6;
					break;
				case 14:
					setCurrentPic(12);
					currentPicY += 6;
					break;
				case 15:
					setCurrentPic(4);
					currentPicY += 8;
					break;
				}
				break;
			case 2:
			case 3:
				switch (currentPic) {
				case 11:
					setCurrentPic(12);
					break;
				case 13:
					setCurrentPic(15);
					break;
				}
				break;
			case 4:
			case 5:
				switch (currentPic) {
				case 0:
					setCurrentPic(2);
					break;
				case 6:
					setCurrentPic(9);
					break;
				case 7:
					setCurrentPic(11);
					break;
				case 10:
					setCurrentPic(12);
					break;
				}
				break;
			case 6:
			case 7:
				switch (currentPic) {
				case 5:
					setCurrentPic(4);
					break;
				case 8:
					setCurrentPic(7);
					break;
				case 9:
					setCurrentPic(6);
					break;
				case 11:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				case 13:
					setCurrentPic(15);
					break;
				case 14:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				}
				break;
			case 8:
			case 9:
				switch (currentPic) {
				case 2:
					setCurrentPic(11);
					break;
				case 3:
					setCurrentPic(9);
					break;
				case 5:
					setCurrentPic(10);
					break;
				case 7:
					setCurrentPic(14);
					break;
				case 8:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				case 12:
					setCurrentPic(13);
					break;
				case 15:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				}
				break;
			}
			break;
		case rechts:
			switch (currentPicY) {
			case 0:
			case 1:
				switch (currentPic) {
				case 4:
					setCurrentPic(3);
					currentPicY += 2;
					break;
				case 5:
					setCurrentPic(5);
					currentPicY += 2;
					break;
				case 8:
					setCurrentPic(13);
					currentPicY += 2;
					break;
				case 10:
					setCurrentPic(4);
					currentPicY += 4;
					break;
				case 11:
					setCurrentPic(7);
					currentPicY += 4;
					break;
				case 12:
					setCurrentPic(15);
					currentPicY += 4;
					break;
				case 14:
					setCurrentPic(13);
					currentPicY += 6;
					break;
				case 15:
					setCurrentPic(5);
					currentPicY += 8;
					break;
				}
				break;
			case 2:
			case 3:
				switch (currentPic) {
				case 4:
					setCurrentPic(6);
					break;
				case 14:
					setCurrentPic(15);
					break;
				}
				break;
			case 4:
			case 5:
				switch (currentPic) {
				case 3:
					setCurrentPic(5);
					break;
				case 6:
					setCurrentPic(10);
					break;
				case 8:
					setCurrentPic(11);
					break;
				case 9:
					setCurrentPic(12);
					break;
				case 13:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				case 14:
					setCurrentPic(2);
					currentPicY += 2;
					break;
				}
				break;
			case 6:
			case 7:
				switch (currentPic) {
				case 0:
					setCurrentPic(3);
					break;
				case 11:
					setCurrentPic(14);
					break;
				case 12:
					setCurrentPic(15);
					break;
				}
				break;
			case 8:
			case 9:
				switch (currentPic) {
				case 1:
					setCurrentPic(0);
					break;
				case 2:
					setCurrentPic(7);
					break;
				case 3:
					setCurrentPic(12);
					break;
				case 4:
					setCurrentPic(10);
					break;
				case 8:
					setCurrentPic(15);
					break;
				case 9:
					setCurrentPic(13);
					break;
				case 11:
					setCurrentPic(14);
					break;
				}
				break;
			// Only a hit from the right changes a cell already in row 10 or 11.
			case 10:
			case 11:
				if (currentPic == 0) {
					setCurrentPic(1);
				}
				break;
			}
			break;
		case unten:
			switch (currentPicY) {
			case 0:
			case 1:
				switch (currentPic) {
				case 1:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				case 5:
					setCurrentPic(4);
					currentPicY += 2;
					break;
				case 6:
					setCurrentPic(8);
					currentPicY += 2;
					break;
				case 9:
					setCurrentPic(0);
					currentPicY += 4;
					break;
				case 11:
					setCurrentPic(6);
					currentPicY += 4;
					break;
				case 12:
					setCurrentPic(14);
					currentPicY += 4;
					break;
				case 13:
					setCurrentPic(8);
					currentPicY += 6;
					break;
				case 15:
					setCurrentPic(2);
					currentPicY += 8;
					break;
				}
				break;
			case 2:
			case 3:
				switch (currentPic) {
				case 5:
					setCurrentPic(6);
					break;
				case 7:
					setCurrentPic(9);
					break;
				}
				break;
			case 4:
			case 5:
				switch (currentPic) {
				case 1:
					setCurrentPic(2);
					break;
				case 7:
					setCurrentPic(10);
					break;
				case 8:
					setCurrentPic(9);
					break;
				case 11:
					setCurrentPic(12);
					break;
				case 13:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				case 15:
					setCurrentPic(2);
					currentPicY += 2;
					break;
				}
				break;
			case 6:
			case 7:
				switch (currentPic) {
				case 1:
					setCurrentPic(3);
					break;
				case 6:
					setCurrentPic(4);
					break;
				case 9:
					setCurrentPic(5);
					break;
				case 10:
					setCurrentPic(7);
					break;
				}
				break;
			case 8:
			case 9:
				switch (currentPic) {
				case 3:
					setCurrentPic(8);
					break;
				case 4:
					setCurrentPic(11);
					break;
				case 5:
					setCurrentPic(7);
					break;
				case 9:
					setCurrentPic(0);
					currentPicY += 2;
					break;
				case 10:
					setCurrentPic(14);
					break;
				case 12:
					setCurrentPic(15);
					break;
				case 13:
					setCurrentPic(1);
					currentPicY += 2;
					break;
				}
				break;
			}
			break;
		}
	}

	/**
	 * Gives a 0.1 impulse back toward the middle when the centre comes within 160 pixels of the
	 * cage's near edges or passes the far limits; each axis is checked separately, so a corner
	 * gets two pushes.
	 */
	private void reflect() {

		// Pixel limits are divided by scale because body positions are in world units.
		if (body.getWorldCenter().x < (Level.xPosCage + 160) / scale)
			body.applyLinearImpulse(new Vec2(.1f, 0), body.getWorldCenter());
		if (body.getWorldCenter().x > (Level.xPosCage + 2840) / scale)
			body.applyLinearImpulse(new Vec2(-.1f, 0), body.getWorldCenter());
		if (body.getWorldCenter().y < (Level.yPosCage + 160) / scale)
			body.applyLinearImpulse(new Vec2(0, .1f), body.getWorldCenter());
		if (body.getWorldCenter().y > (Level.yPosCage + 1640) / scale)
			body.applyLinearImpulse(new Vec2(0, -.1f), body.getWorldCenter());
	}

	/**
	 * Decrements every tick until 0, triggering growth exactly once per setGrow.
	 */
	private void grow() {
		if (grow != 0) {
			if (grow == 1) {
				growCells(true);
			}
			grow--;
		}
	}

	/**
	 * Cached after the first lookup so reflection runs only once for all cells.
	 */
	private static Field impulseField;

	/**
	 * JBox2D 2.2.1.1 keeps WeldJoint.m_impulse private, so it is reached through reflection.
	 */
	private static Vec3 getImpulse(Joint joint) {
		try {
			if (impulseField == null) {
				impulseField = WeldJoint.class.getDeclaredField("m_impulse");
				impulseField.setAccessible(true);
			}
			return (Vec3) impulseField.get(joint);
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown unchecked, so a missing field stops the tick
			// instead of being ignored.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Scales each joint's stored impulse by 0.992 per tick, so about 45% remains after 100 ticks.
	 * Each joint is read as a WeldJoint, whose private impulse getImpulse reaches by reflection.
	 */
	public void resetImpulse() {
		JointEdge l2 = body.getJointList();
		while (l2 != null) {
			Vec3 impulse = getImpulse(l2.joint);
			impulse.x = impulse.x * .992f;
			impulse.y = impulse.y * .992f;
			impulse.z = impulse.z * .992f;
			l2 = l2.next;
		}
	}

	/**
	 * Switches to the odd, charged row of the current row pair; calling it twice has no further
	 * effect.
	 */
	protected void chargePicture() {
		if (currentPicY % 2 == 0)
			currentPicY++;

	}

	/**
	 * Returns to the even, uncharged row; a no-op when not charged.
	 */
	protected void chargePictureBack() {
		if (currentPicY % 2 == 1)
			currentPicY--;

	}

	/**
	 * One charge step: every queued living cell passes its charge to one random joined neighbour,
	 * which queues itself again for the next call.
	 */
	public static void doCharging() {
		// The snapshot is iterated while charge3 appends to the cleared list, so cells charged now
		// wait for the next round.
		ArrayList<Cell> copy = (ArrayList<Cell>) chargeList.clone();
		chargeList.clear();
		for (Cell cell : copy) {
			// A cell queued twice forwards only once, because charge2 sets charged to 0 and the
			// second entry is skipped.
			if (!cell.isVerschwunden() && cell.charged != 0)
				cell.charge2(cell.charged);
		}
		// Duplicates are harmless here too: the first entry moves charged2 into charged and zeroes
		// it, so later entries add 0.
		for (Cell cell : chargeList) {
			cell.charged = cell.charged + cell.charged2;
			cell.charged2 = 0;
		}
		
	}

	/**
	 * Adds to the charge forwarded in the next doCharging.
	 */
	protected void charge(int charge) {
		chargePicture();
		charged = charged + charge;
		chargeList.add(this);
	}

	/**
	 * Adds to the incoming buffer, used while doCharging is forwarding so received charge is not
	 * passed on in the same round.
	 */
	protected void charge3(int charge) {
		chargePicture();
		charged2 = charged2 + charge;
		chargeList.add(this);
	}

	/**
	 * Collects the distinct other cells at either end of this body's joints, hands the full charge
	 * to one picked by Help.random, then clears its own charge and charged look.
	 */
	protected void charge2(int charge) {

		JointEdge l2 = body.getJointList();
		ArrayList<Cell> cellList = new ArrayList<Cell>();
		while (l2 != null) {
			Cell cellA = (Cell) l2.joint.getBodyA().getUserData();
			Cell cellB = (Cell) l2.joint.getBodyB().getUserData();
			// Both joint ends are checked because this body may be A or B; the contains test keeps
			// a neighbour joined twice from getting double odds.
			if (!cellList.contains(cellA) && cellA != this)
				cellList.add(cellA);
			if (!cellList.contains(cellB) && cellB != this)
				cellList.add(cellB);
			l2 = l2.next;
		}

		if (!cellList.isEmpty()) {
			int rand = Help.random(0, cellList.size() - 1);
			cellList.get(rand).charge3(charge);
		}

		chargePictureBack();
		// With no joined neighbour the charge is dropped, since it is zeroed either way.
		charged = 0;

	}

	/**
	 * Tries each of the four grid neighbours that lies inside dnaLength, placing it 40 pixels
	 * (xSize 36 plus 4) away along the body's rotated axes. Example: at angle 0 with xPos 100 and
	 * yPos 200 the right slot is at (140, 200) and its search point, 16 pixels along 45 degrees,
	 * at (151, 211).
	 */
	public void growCells(boolean multiGrow) {
		// Refreshes xPos and yPos from the body first, since all grow positions derive from them.
		updatePosition();
		// rechts
		if (xCell + 1 < Organism.dnaLength) {
			int growX = (int) (xPos + (xSize + 4) * Math.cos(body.getAngle()));
			int growY = (int) (yPos + (ySize + 4) * Math.sin(body.getAngle()));
			growDirection(
					growX,
					growY,
					(int) (growX + 16 * Math.cos(body.getAngle() + Math.PI / 4)),
					(int) (growY + 16 * Math.sin(body.getAngle() + Math.PI / 4)),
					xCell + 1, yCell, multiGrow);
		}
		// links
		if (xCell > 0) {
			int growX = (int) (xPos + (xSize + 4) * -Math.cos(body.getAngle()));
			int growY = (int) (yPos + (ySize + 4) * -Math.sin(body.getAngle()));
			growDirection(
					growX,
					growY,
					(int) (growX + 16 * Math.cos(body.getAngle() + Math.PI / 4)),
					(int) (growY + 16 * Math.sin(body.getAngle() + Math.PI / 4)),
					xCell - 1, yCell, multiGrow);
		}
		// unten
		if (yCell + 1 < Organism.dnaLength) {
			int growX = (int) (xPos + (xSize + 4) * -Math.sin(body.getAngle()));
			int growY = (int) (yPos + (ySize + 4) * Math.cos(body.getAngle()));
			growDirection(
					growX,
					growY,
					(int) (growX + 16 * Math.cos(body.getAngle() + Math.PI / 4)),
					(int) (growY + 16 * Math.sin(body.getAngle() + Math.PI / 4)),
					xCell, yCell + 1, multiGrow);
		}
		// oben
		if (yCell > 0) {
			int growX = (int) (xPos + (xSize + 4) * Math.sin(body.getAngle()));
			int growY = (int) (yPos + (ySize + 4) * -Math.cos(body.getAngle()));
			growDirection(
					growX,
					growY,
					(int) (growX + 16 * Math.cos(body.getAngle() + Math.PI / 4)),
					(int) (growY + 16 * Math.sin(body.getAngle() + Math.PI / 4)),
					xCell, yCell - 1, multiGrow);
		}

	}

	/**
	 * Acts only where the DNA slot holds a type other than -1. It welds to the slot's existing
	 * cell found at the search point if not already joined, creates the cell when the slot is
	 * empty and nothing else is there, or retries itself later when the spot is blocked.
	 */
	public void growDirection(int newXPos, int newYPos, int xPosSearch,
			int yPosSearch, int xToGrow, int yToGrow, boolean multiGrow) {
		if (organism.getDna()[xToGrow][yToGrow][0] != -1) {
			boolean lock = false;
			boolean alreadyConnected = false;
			// A 1 by 1 query at the search point; any body other than this one marks the spot as
			// blocked.
			for (Body bd : AABBCheck.findBodys(xPosSearch, yPosSearch, 1, 1)) {
				if (bd.getUserData() == organism.getDna2()[xToGrow][yToGrow]) {
					JointEdge l2 = body.getJointList();
					boolean alreadyConnected2 = false;
					while (l2 != null) {
						if (l2.joint.getBodyA() == bd
								|| l2.joint.getBodyB() == bd) {
							alreadyConnected2 = true;
						}
						l2 = l2.next;
					}
					if (!alreadyConnected2)
						BodySprite.connectBodys2(body, bd);
					alreadyConnected = true;
				}
				if (bd != body)
					lock = true;
			}

			if (organism.getDna2()[xToGrow][yToGrow] == null) {
				if (!lock) {
					float angle = body.getAngle();

					Cell cell = Cell.createCell2(newXPos, newYPos,
							organism.getDna()[xToGrow][yToGrow][0], angle,
							organism.isEvil(),
							organism.getDna()[xToGrow][yToGrow][1]);
					cell.setxCell(xToGrow);
					cell.setyCell(yToGrow);
					cell.organism = organism;
					// The new cell starts invisible and grows to full size through doLogic's
					// shrink step.
					cell.shrink = 0;
					if (organism.isEvil()) {
						organism.setCurrentCellCount(organism
								.getCurrentCellCount() + 1);
						// Growth progress scaled to 0 to 15: 30 of 60 cells gives 7.5.
						MusicGeneration.growCountEvil = (float) organism
								.getCurrentCellCount()
								/ organism.getCellCount() * 15.0f;
					} else {
						organism.setCurrentCellCount(organism
								.getCurrentCellCount() + 1);
						MusicGeneration.growCount = (float) organism
								.getCurrentCellCount()
								/ organism.getCellCount() * 15.0f;
					}
					// Stored before welding so later growDirection calls from other neighbours see
					// the slot as taken and only join it.
					organism.getDna2()[xToGrow][yToGrow] = cell;
					// With multiGrow the child also grows in 10 to 20 ticks, so growth spreads
					// through the whole DNA grid.
					if (multiGrow)
						cell.setGrow(Help.random(10, 20));
					breedCellVisualUpdate();
					BodySprite.connectBodys2(body, cell.getBody());
				} else {
					// A blocked spot is retried by this cell after 10 to 20 ticks.
					if (!alreadyConnected) {
						setGrow(Help.random(10, 20));
					}
				}
			}
		}
	}

	public void breedCellVisualUpdate() {

	}

	/**
	 * Breaks when either velocity component exceeds 21 world units, not the combined speed, so a
	 * diagonal speed of 25 at 45 degrees (about 17.7 per axis) does not break.
	 */
	public void breakJoints() {
		if (Math.abs(body.getLinearVelocity().x) > 21.0f
				|| Math.abs(body.getLinearVelocity().y) > 21.0f) {
			breakAllJoints();
			damageNeighbours();
			MusicGeneration.breakCount++;
		}

	}

	/**
	 * Applies a force at the centre, so it accelerates the body without turning it.
	 */
	public void move(float speedX, float speedY) {
		body.applyForceToCenter(new Vec2(speedX, speedY ));

	}

	/**
	 * Chooses the class and sprite by type code: 0 wall, 1 breed, 4 move, 5 contact move, 6
	 * digest, and the same plus 20 for the evil sprites.
	 */
	public static Cell createCell(int xPos, int yPos, int typ, float angle,
			boolean evil, int currentPic) {
		Cell cell = null;
		switch (typ) {
		case 0:
			cell = new WallCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.WallCell, angle);
			break;
		case 1:
			cell = new BreedCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.BreedCell, angle);
			break;
		case 4:
			cell = new MoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.MoveCells, angle);
			break;
		case 5:
			cell = new ContactMoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.ContactMoveCell, angle);
			break;
		case 6:
			cell = new DigestCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.Digest, angle);
			break;
		case 20:
			cell = new WallCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.WallCellEvil, angle);
			break;
		case 21:
			cell = new BreedCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.BreedCellEvil, angle);
			break;
		case 24:
			cell = new MoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.MoveCellsEvil, angle);
			break;
		case 25:
			cell = new ContactMoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.ContactMoveCellEvil, angle);
			break;
		case 26:
			cell = new DigestCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.DigestEvil, angle);
			break;
		}
		cell.setCurrentPic(currentPic);
		goodAndEvil(xPos, yPos, cell, evil);
		return cell;
	}

	/**
	 * Counts by the evil flag passed in; the position and cell arguments are not read.
	 */
	private static void goodAndEvil(int xPos, int yPos, Cell cell, boolean evil) {
		if (evil) {
			evilCells++;
		} else {
			goodCells++;
		}
	}

	/**
	 * Same classes as createCell, but chosen by sprite ordinal, which is what getDna stores in
	 * slot [0] and growDirection passes in.
	 */
	public static Cell createCell2(int xPos, int yPos, int img, float angle,
			boolean evil, int currentPic) {
		Cell cell = null;
		if (img == GrafikLib.SpriteName.WallCell.ordinal()) {
			cell = new WallCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.WallCell, angle);
		} else if (img == GrafikLib.SpriteName.BreedCell.ordinal()) {
			cell = new BreedCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.BreedCell, angle);
		} else if (img == GrafikLib.SpriteName.MoveCells.ordinal()) {
			cell = new MoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.MoveCells, angle);
		} else if (img == GrafikLib.SpriteName.ContactMoveCell.ordinal()) {
			cell = new ContactMoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.ContactMoveCell, angle);
		} else if (img == GrafikLib.SpriteName.Digest.ordinal()) {
			cell = new DigestCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.Digest, angle);
		} else if (img == GrafikLib.SpriteName.WallCellEvil.ordinal()) {
			cell = new WallCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.WallCellEvil, angle);
		} else if (img == GrafikLib.SpriteName.BreedCellEvil.ordinal()) {
			cell = new BreedCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.BreedCellEvil, angle);
		} else if (img == GrafikLib.SpriteName.MoveCellsEvil.ordinal()) {
			cell = new MoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.MoveCellsEvil, angle);
		} else if (img == GrafikLib.SpriteName.ContactMoveCellEvil.ordinal()) {
			cell = new ContactMoveCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.ContactMoveCellEvil, angle);
		} else if (img == GrafikLib.SpriteName.DigestEvil.ordinal()) {
			cell = new DigestCell(xPos, yPos, 36, 36,
					GrafikLib.SpriteName.DigestEvil, angle);
		}
		cell.setCurrentPic(currentPic);
		goodAndEvil(xPos, yPos, cell, evil);
		return cell;
	}

	/**
	 * Cells without an organism or in a big one draw as a plain rotated quad; cells in a DNA
	 * organism bend each corner toward joined neighbours and fade with age.
	 */
	@Override
	public void drawTexture1(int x, int y, Texture texture) {

		if (organism == null || organism.isBig()) {
			float width = Zeichenplatte.scaled36 * shrink;
			float height = Zeichenplatte.scaled36 * shrink;
			// The source rectangle is column currentPic and row currentPicY times the sprite's
			// gaps; with a column gap g, column 5 spans 5g to 6g.
			Zeichenplatte.batch.draw(texture, x, y, width, height, 0, 0, body
					.getTransform().q.getAngle(), currentPic
					* GrafikLib.textureGap[imgName.ordinal()], currentPicY
					* GrafikLib.textureGapY[imgName.ordinal()], (currentPic + 1)
					* GrafikLib.textureGap[imgName.ordinal()], (currentPicY + 1)
					* GrafikLib.textureGapY[imgName.ordinal()]);
		} else {
			float width = Zeichenplatte.scaled36 * shrink;
			float height = width;
			float x1, y1, x2, y2, x3, y3, x4, y4;

			float rotationRadians = body.getTransform().q.getAngle();
			// The corners are this square rotated about (x, y): corner 2 along the rotated x axis,
			// 4 along the rotated y axis, 3 diagonal; angle 0 takes the cheaper branch with the
			// same result.
			if (rotationRadians != 0) {
				float cos = (float) Math.cos(rotationRadians);
				float sin = (float) Math.sin(rotationRadians);
				float p1x = 0;
				float p1y = 0;
				float p2x = width;
				float p2y = 0;
				float p3x = width;
				float p3y = height;
				float p4x = 0;
				float p4y = height;
				x1 = x;
				y1 = y;
				x2 = x + cos * p2x;
				y2 = y + sin * p2x;
				x3 = x + (cos * p3x - sin * p3y);
				y3 = y + (sin * p3x + cos * p3y);
				x4 = x + -sin * p4y;
				y4 = y + cos * p4y;
			} else {
				x1 = x;
				y1 = y;
				x2 = x + width;
				y2 = y;
				x3 = x + width;
				y3 = y + height;
				x4 = x;
				y4 = y + height;
			}

			Cell obenLinks = null;
			Cell obenMitte = null;
			Cell obenRechts = null;
			Cell mitteLinks = null;
			Cell mitteRechts = null;
			Cell untenLinks = null;
			Cell untenMitte = null;
			Cell untenRechts = null;

			// Fills the eight surrounding dna2 slots with bounds checks; an edge or empty slot
			// stays null and contributes no corner.
			if (xCell > 0) {
				mitteLinks = organism.getDna2()[xCell - 1][yCell];
				if (yCell != 0) {
					obenLinks = organism.getDna2()[xCell - 1][yCell - 1];
				}
				if (yCell != Organism.dnaLength - 1) {
					untenLinks = organism.getDna2()[xCell - 1][yCell + 1];
				}
			}
			if (yCell > 0) {
				obenMitte = organism.getDna2()[xCell][yCell - 1];
				if (xCell != Organism.dnaLength - 1) {
					obenRechts = organism.getDna2()[xCell + 1][yCell - 1];
				}
			}
			if (xCell < Organism.dnaLength - 1) {
				mitteRechts = organism.getDna2()[xCell + 1][yCell];
				if (yCell != Organism.dnaLength - 1) {
					untenRechts = organism.getDna2()[xCell + 1][yCell + 1];
				}
			}
			if (yCell < Organism.dnaLength - 1) {
				untenMitte = organism.getDna2()[xCell][yCell + 1];
			}

			// Each corner meets the opposite corners of the two edge neighbours and the diagonal
			// one: top-left meets the left cell's top-right, the upper cell's bottom-left and the
			// upper-left cell's bottom-right.
			float[] verts1 = getVertices(x1, y1, mitteLinks, obenMitte,
					obenLinks, VertPos.obenRechts, VertPos.untenLinks,
					VertPos.untenRechts);
			float[] verts2 = getVertices(x2, y2, mitteRechts, obenMitte,
					obenRechts, VertPos.obenLinks, VertPos.untenRechts,
					VertPos.untenLinks);
			float[] verts3 = getVertices(x3, y3, mitteRechts, untenMitte,
					untenRechts, VertPos.untenLinks, VertPos.obenRechts,
					VertPos.obenLinks);
			float[] verts4 = getVertices(x4, y4, mitteLinks, untenMitte,
					untenLinks, VertPos.untenRechts, VertPos.obenLinks,
					VertPos.obenRechts);

			// With the defaults it falls from 1 toward about 0.1 (199 of 1700 to 1900) before
			// life() removes the cell; 950 of 1900 gives 0.5.
			float saturation = (float) getlifeTime() / getMaxLifeTime();

			Zeichenplatte.batch.drawVertices(texture, verts1[0], verts1[1],
					verts2[0], verts2[1], verts3[0], verts3[1], verts4[0],
					verts4[1], currentPic
							* GrafikLib.textureGap[imgName.ordinal()],
					currentPicY * GrafikLib.textureGapY[imgName.ordinal()],
					(currentPic + 1)
							* GrafikLib.textureGap[imgName.ordinal()],
					(currentPicY + 1)
							* GrafikLib.textureGapY[imgName.ordinal()],
					saturation);


		}
	}

	/**
	 * Names the four corners of an unrotated cell, used to select which corner of a neighbour
	 * getVertices2 returns.
	 */
	public enum VertPos {
		obenLinks, obenRechts, untenLinks, untenRechts
	}

	/**
	 * Averages this corner with matching corners of joined neighbours. The diagonal counts only
	 * through an edge neighbour that is joined to it, tried first via firstCheck and then via
	 * secondCheck.
	 */
	public float[] getVertices(float x, float y, Cell firstCheck,
			Cell secondCheck, Cell thirdCheck, VertPos firstPos,
			VertPos secondPos, VertPos thirdPos) {
		float[] verts = new float[2];

		float[] vertsFirst = getVertices2(body, x, y, firstCheck, firstPos);
		float[] vertsSecond = getVertices2(body, x, y, secondCheck, secondPos);

		int edges = 1;
		verts[0] = x;
		verts[1] = y;

		// A first component of -1 from getVertices2 means no joined neighbour there.
		if (vertsFirst[0] != -1) {
			verts[0] = verts[0] + vertsFirst[0];
			verts[1] = verts[1] + vertsFirst[1];
			edges++;

			// The diagonal must be joined to the first neighbour, not to this body, since
			// diagonals are never welded directly.
			float[] vertsThird = getVertices2(firstCheck.body, x, y,
					thirdCheck, thirdPos);
			if (vertsThird[0] != -1) {
				verts[0] = verts[0] + vertsThird[0];
				verts[1] = verts[1] + vertsThird[1];
				edges++;
				if (vertsSecond[0] != -1) {
					verts[0] = verts[0] + vertsSecond[0];
					verts[1] = verts[1] + vertsSecond[1];
					edges++;
				}
			} else if (vertsSecond[0] != -1) {
				verts[0] = verts[0] + vertsSecond[0];
				verts[1] = verts[1] + vertsSecond[1];
				edges++;

				vertsThird = getVertices2(secondCheck.body, x, y, thirdCheck,
						thirdPos);
				if (vertsThird[0] != -1) {
					verts[0] = verts[0] + vertsThird[0];
					verts[1] = verts[1] + vertsThird[1];
					edges++;
				}

			}
		} else if (vertsSecond[0] != -1) {
			verts[0] = verts[0] + vertsSecond[0];
			verts[1] = verts[1] + vertsSecond[1];
			edges++;

			float[] vertsThird = getVertices2(secondCheck.body, x, y,
					thirdCheck, thirdPos);
			if (vertsThird[0] != -1) {
				verts[0] = verts[0] + vertsThird[0];
				verts[1] = verts[1] + vertsThird[1];
				edges++;
			}
		}

		// Example: only a joined left neighbour gives two points, so the corner lands halfway
		// between them; all three give four points and a shared corner.
		verts[0] = verts[0] / edges;
		verts[1] = verts[1] / edges;

		return verts;
	}

	/**
	 * Returns the neighbour's named corner from its paint position, rotation and shrink, using
	 * drawTexture1's corner formulas, or (-1, -1) when it is null or not joined to the given body
	 * as BodySprite.connectCheck judges.
	 */
	public float[] getVertices2(Body connected, float x, float y,
			Cell cellCheck, VertPos vertPos) {
		float[] verts = new float[2];
		verts[0] = -1;
		verts[1] = -1;
		if (cellCheck != null
				&& BodySprite.connectCheck(connected, cellCheck.getBody())) {
			switch (vertPos) {
			case obenLinks:
				verts[0] = cellCheck.getxPaintPos();
				verts[1] = cellCheck.getyPaintPos();
				break;
			case untenRechts: {
				float cos = (float) Math.cos(cellCheck.getBody()
						.getTransform().q.getAngle());
				float sin = (float) Math.sin(cellCheck.getBody()
						.getTransform().q.getAngle());
				float widthT = Zeichenplatte.scaled36 * cellCheck.shrink;
				float heightT = widthT;
				float x3T = cellCheck.getxPaintPos()
						+ (cos * widthT - sin * heightT);
				float y3T = cellCheck.getyPaintPos()
						+ (sin * widthT + cos * heightT);
				verts[0] = x3T;
				verts[1] = y3T;
			}
				break;
			case obenRechts: {
				float cos = (float) Math.cos(cellCheck.getBody()
						.getTransform().q.getAngle());
				float sin = (float) Math.sin(cellCheck.getBody()
						.getTransform().q.getAngle());
				float widthT = Zeichenplatte.scaled36 * cellCheck.shrink;
				float x2 = cellCheck.getxPaintPos() + cos * widthT;
				float y2 = cellCheck.getyPaintPos() + sin * widthT;
				verts[0] = x2;
				verts[1] = y2;
			}
				break;
			case untenLinks: {
				float cos = (float) Math.cos(cellCheck.getBody()
						.getTransform().q.getAngle());
				float sin = (float) Math.sin(cellCheck.getBody()
						.getTransform().q.getAngle());
				float heightT = Zeichenplatte.scaled36 * cellCheck.shrink;
				float x4 = cellCheck.getxPaintPos() + -sin * heightT;
				float y4 = cellCheck.getyPaintPos() + cos * heightT;
				verts[0] = x4;
				verts[1] = y4;
			}
				break;
			}
		}
		return verts;
	}

	/**
	 * Adjusts the live totals only on the first call, then detaches from the organism before the
	 * base removal.
	 */
	@Override
	public void verschwinde() {
		if (!verschwunden) {
			if (imgName == GrafikLib.SpriteName.WallCell
					|| imgName == GrafikLib.SpriteName.Digest
					|| imgName == GrafikLib.SpriteName.MoveCells
					|| imgName == GrafikLib.SpriteName.ContactMoveCell
					|| imgName == GrafikLib.SpriteName.BreedCell) {
				goodCells--;
			} else
				evilCells--;
		}
		organism = null;
		super.verschwinde();

	}

	/**
	 * Walks the global object list and removes every cell, leaving other objects.
	 */
	public static void removeAllCells() {
		Object object = headObject;
		while (object != null) {
			// The next object is read before verschwinde so the walk does not depend on links that
			// call might change.
			tempObject = object.getNextObject();
			if (object instanceof Cell) {
				object.verschwinde();
			}
			object = tempObject;
		}
	}

	public int getDisgested() {
		return disgested;
	}

	public void setDisgested(int disgested) {
		this.disgested = disgested;
	}

	public void setGrow(int grow) {
		this.grow = grow;
	}

	public int getxCell() {
		return xCell;
	}

	public void setxCell(int xCell) {
		this.xCell = xCell;
	}

	public int getyCell() {
		return yCell;
	}

	public void setyCell(int yCell) {
		this.yCell = yCell;
	}

	public Organism getOrganism() {
		return organism;
	}

	public int getlifeTime() {
		return lifeTime;
	}

	public int getMaxLifeTime() {
		return maxLifeTime;
	}

	/**
	 * Changes only the saturation denominator; removal still happens when lifeTime drops below
	 * 200.
	 */
	public void setMaxLifeTime(int maxLifeTime) {
		this.maxLifeTime = maxLifeTime;
	}

}
