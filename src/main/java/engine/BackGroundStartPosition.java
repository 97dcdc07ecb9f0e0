/*
 * Shows a tiled background rectangle that reacts to the mouse. While hovered, it tiles yellow if
 * usable or red if not, and plays a hover sound once per entry. A left click on a usable,
 * unblocked instance writes -1 to the file named by cellToSpawn and restarts into the cage level.
 * setCellToSpawn must come before setCanBeUsed(true) or any click, because both use that path.
 */
package engine;

import java.io.IOException;

/**
 * Stellt eine potentielle Startposition eines Helden dar, wenn dieser das level verlässt
 */
public class BackGroundStartPosition extends Rectangle {
	private boolean canBeUsed; //true wenn, wenn diese Position genutzt werden kann
	private String cellToSpawn; //Der Pfad derjenigen Datei, die das durch diese Position entsperrte Level enthält
	/**
	 * Stays true while the mouse remains over the area, so each hover sound is sent only once per
	 * entry.
	 */
	private boolean wasHere = false;
	private SpriteTiling spriteTiling = new SpriteTiling();
	public boolean blocked = true;
	
	public BackGroundStartPosition (int xPos, int yPos, int xSize, int ySize) {
		super (xPos, yPos, xSize, ySize);
		spriteTiling.createTiling(xPos, yPos, xSize, ySize, 1024, 1024, GrafikLib.SpriteName.background1);
	}
	
	public void doLogic () {
		super.doLogic();
		// Position and size are multiplied by the draw scale factor so they match mouse
		// coordinates.
		if (IOModule.mausOnThing((int)(xPos * Zeichenplatte.getScaleFactor()), (int)(yPos * Zeichenplatte.getScaleFactor()), (int)(xSize * Zeichenplatte.getScaleFactor()), (int)(ySize * Zeichenplatte.getScaleFactor()))) {
			if (canBeUsed) {
				spriteTiling.setSpriteName(GrafikLib.SpriteName.background1Yellow);
				if (!wasHere) MusicGeneration.sendBangToReceiver("positionHoverGood");
				wasHere = true;
				if (IOModule.isMouseKlicked(0) && !blocked) {
					Speicherung.speicherung.setFile(cellToSpawn);
					try {
						Speicherung.speicherung.saveSingleInt(-1);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					MusicGeneration.sendBangToReceiver("choose");
					BigThread.neustart(Level.Levels.cageLevel);
				}
			} else {
				if (IOModule.isMouseKlicked(0)) MusicGeneration.sendBangToReceiver("noClick");
				spriteTiling.setSpriteName(GrafikLib.SpriteName.background1Red);
				if (!wasHere) MusicGeneration.sendBangToReceiver("positionHoverBad");
				wasHere = true;
			}
		} else {
			wasHere = false;
			spriteTiling.setSpriteName(GrafikLib.SpriteName.background1);
		}
		
		// Cleared only after the click check, so a click during the first frame is ignored.
		blocked = false;
	}
	
	/**
	 * Getter und setter
	 */
	public boolean isCanBeUsed() {
		return canBeUsed;
	}
	
	public void setCanBeUsed(boolean canBeUsed) {
		this.canBeUsed = canBeUsed;
		
		// Only enabling writes 0 to the file; disabling leaves the file untouched.
		if (canBeUsed) {
			Speicherung.speicherung.setFile(cellToSpawn);
			try {
				Speicherung.speicherung.saveSingleInt(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		}
	
	public String getCellToSpawn() {
		return cellToSpawn;
	}
	
	public void setCellToSpawn(String cellToSpawn) {
		this.cellToSpawn = cellToSpawn;
	}

}
