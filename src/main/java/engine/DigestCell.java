/*
 * A cell that eats other cells it touches. Each tick, disgest walks the body's contacts and passes
 * every touching Cell other than itself to digestReal. That method wears down the victim's
 * disgested counter. When the counter reaches zero, the victim is replaced by a ShrinkCell tied to
 * this cell, the statistics are updated, the victim's charge is transferred here, and the victim
 * is removed.
 */
package engine;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class DigestCell extends Cell {
	public static int digestedCellsOwn;
	public static int digestedCellsEnemy;
	public static int evilDigestedCellsOwn;
	public static int evilDigestedCellsEnemy;

	public DigestCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}

	public DigestCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName,
			float angle) {
		super(xPos, yPos, xSize, ySize, imgName, angle);
	}

	public void doLogic() {
		disgest();
		super.doLogic();
	}

	public void growDirection(int xPos2, int yPos2, int xPosSearch, int yPosSearch,
			int xToGrow, int yToGrow, boolean multiGrow) {
		super.growDirection(xPos2, yPos2, xPosSearch, yPosSearch, xToGrow, yToGrow,
				multiGrow);
	}

	protected void updatePicture() {
		super.updatePicture();
	}

	private void disgest() {
		ContactEdge contact = body.getContactList();

		Body bd;
		java.lang.Object obj;
		while (contact != null) {
			if (contact.contact != null) {
				if (contact.contact.isTouching()) {

					// A contact does not say which fixture is this body, so both sides are checked
					// and the body's own side is skipped.
					bd = contact.contact.getFixtureA().getBody();
					if (bd != body) {
						obj = bd.getUserData();
						if (obj instanceof Cell) {
							digestReal((Cell) obj);
						}
					}
					bd = contact.contact.getFixtureB().getBody();
					if (bd != body) {
						obj = bd.getUserData();
						if (obj instanceof Cell) {
							digestReal((Cell) obj);
						}
					}

				}
			}
			contact = contact.next;
		}
	}

	public void digestReal(Cell obj) {
		// Cells welded to this one, directly or through one intermediate body, are not eaten.
		if (!neighbourCheck(obj.getBody(), body)) {
			obj.setDisgested(obj.getDisgested() - 1);
			// The equality test fires exactly once, on the tick the counter drops from 1 to 0.
			if (obj.getDisgested() == 0) {
				obj.damageNeighbours();

				// The ShrinkCell copies the victim's position, rotation and frame, so the
				// replacement appears where the victim was.
				ShrinkCell rot = new ShrinkCell(obj.getxPos(), obj.getyPos(), 32, 32,
						obj.getImgName());
				rot.setRotation(obj.getBody().getTransform().q);
				rot.setDigestCell(this);
				rot.setCurrentPic(obj.getCurrentPic());

				if (organism.isEvil()) {
					if (obj.getOrganism().isEvil()) {
						evilDigestedCellsOwn++;
					} else {
						evilDigestedCellsEnemy++;
					}
					MusicGeneration.digestCountEvil++;
					// This is the fraction of the organism still alive, scaled to 0 to 15. For
					// example, 12 of 20 cells gives 9.
					MusicGeneration.shrinkCountEvil = ((float) organism.getCurrentCellCount())
							/ organism.getCellCount() * 15f;
				} else {
					if (obj.getOrganism().isEvil()) {
						digestedCellsEnemy++;
					} else {
						digestedCellsOwn++;
					}
					MusicGeneration.digestCount++;
					MusicGeneration.shrinkCount = ((float) organism.getCurrentCellCount())
							/ organism.getCellCount() * 15f;
				}

				// A digested BreedCell first lets its neighbour regrow, and it also passes on its
				// stored energy along with its charge.
				if (obj instanceof BreedCell) {
					if (organism.isEvil()) {
						MusicGeneration.breedCellDeathEvil++;
					} else {
						MusicGeneration.breedCellDeath++;
					}

					((BreedCell) obj).reGrow();
					this.charge(obj.charged + 1 + ((BreedCell) obj).getEnergy());
				} else {
					this.charge(obj.charged + 1);
				}

				// verschwinde destroys the victim's physics body, so it must come after every use
				// of obj.getBody().
				obj.verschwinde();
			}
		}
	}
}
