/*
 * A breeding cell that charges up from the energy it is given and, once its energy reaches the
 * organism's required amount, reproduces the organism's genome through itself. Each doLogic tick
 * first runs increaseEnergy, which advances the swelling picture and calls seed when the threshold
 * is met. The static counters total the births of good and evil organisms.
 */
package engine;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

public class BreedCell extends Cell {

	private int energy = 0;
	public static int breededCells;
	public static int evilBreededCells;

	public BreedCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);

	}

	public BreedCell(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName,
			float angle) {
		super(xPos, yPos, xSize, ySize, imgName, angle);

	}

	public void doLogic() {
		increaseEnergy();
		super.doLogic();
	}

	/**
	 * Lässt die Zelle langsam anschwellen, dabei verändert sich das Aussehen. Ist die Energie aufgeladen, wird
	 * die Zelle fortgepflanzt.
	 */
	public void increaseEnergy() {

		// energyCount maps energy onto eight steps of the required energy. For example, energy 30
		// with a requirement of 80 gives 30 * 8 / 80 = 3. A requirement of 0 gives 100, so the
		// cell seeds on the very next tick.
		int energyCount;
		if (organism.getRequiredEnergy() != 0) {
			energyCount = getEnergy() * 8 / organism.getRequiredEnergy();
		} else {
			energyCount = 100;
		}

		// For step k from 0 to 6, the picture rises by one frame per tick until it reaches k + 1,
		// so the swelling catches up gradually. A charged frame (8 and up) is above every k, so
		// the picture does not change while charged.
		switch (energyCount) {
		case 0:
			if (currentPic <= 0) {
				currentPic++;
			}
			break;
		case 1:
			if (currentPic <= 1) {
				currentPic++;
			}
			break;
		case 2:
			if (currentPic <= 2) {
				currentPic++;
			}
			break;
		case 3:
			if (currentPic <= 3) {
				currentPic++;
			}
			break;
		case 4:
			if (currentPic <= 4) {
				currentPic++;
			}
			break;
		case 5:
			if (currentPic <= 5) {
				currentPic++;
			}
			break;
		case 6:
			if (currentPic <= 6) {
				currentPic++;
			}
			break;

		}

		// Energy is reset only after seed has run.
		if (energyCount >= 7) {
			seed();
			energy = 0;
		}

	}

	public void charge(int charge) {
		super.charge(charge);
		setEnergy(getEnergy() + charge);
	}

	public void charge3(int charge) {
		super.charge3(charge);
		setEnergy(getEnergy() + charge);
	}

	/**
	 * Unlike the other charge methods, this one does not call super and does not add energy. It
	 * only returns to the uncharged picture and clears charged.
	 */
	protected void charge2(int charge) {
		chargePictureBack();
		charged = 0;
	}

	/**
	 * Charged frames sit 8 frames above the uncharged ones. The bounds checks keep the offset from
	 * being applied twice.
	 */
	@Override
	protected void chargePicture() {
		if (currentPic < 8) {
			currentPic += 8;
		}
	}

	@Override
	protected void chargePictureBack() {
		if (currentPic > 7) {
			currentPic -= 8;
		}
	}

	/**
	 * Diese Funktion pflanzt das aktuelle Genom über diese Zelle fort.
	 */
	private void seed() {
		// The cell clears its own slot in the organism's grid before it detaches, and only then is
		// the organism replaced by a copy rooted at this cell.
		organism.getDna2()[getxCell()][getyCell()] = null;
		reGrow();
		breakAllJoints();
		if (Level.evolution) {
			organism = organism.corupptedDnaCopy(this);
		} else {
			organism = organism.newDnaCopy(this);
		}

		setGrow(7);
		// Each component of the random push lies between -0.5 and 0.5, which scatters the newborn
		// away from its parent.
		body.applyLinearImpulse(new Vec2((float) (0.5 - Math.random()), (float) (0.5 - Math.random())),
				body.getWorldCenter());

		if (organism.isEvil()) {
			MusicGeneration.birthCountEvil++;
			evilBreededCells++;
		} else {
			MusicGeneration.birthCount++;
			breededCells++;
		}
	}

	public void reGrow() {
		Body bd = getFirstConnectedBody();
		if (bd != null) {
			((Cell) bd.getUserData()).growCells(false);
		}
	}

	public void breedCellVisualUpdate() {
		if (energy == 0) {
			currentPic = 0;
		}
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public void verschwinde() {
		super.verschwinde();
	}

}
