/*
 * Shows a tiled panel that turns yellow under the mouse, with the hover sound sent once on entry.
 * The panel bounds are scaled by the drawing scale before the mouse test. A click of button 0
 * stores the cell string for both sides and restarts into the cell creator at scale 1. blocked is
 * cleared only at the end of doLogic, so a click in the first pass is ignored.
 */
package engine;

import engine.GrafikLib.SpriteName;
import engine.Level.Levels;

public class PetBackground extends Rectangle {
	private String cellString;
	private boolean wasHere = false;
	private boolean blocked = true;
	private SpriteTiling spriteTiling = new SpriteTiling();

	public PetBackground(int xPos, int yPos, int xSize, int ySize, String cellString) {
		super(xPos, yPos, xSize, ySize);
		spriteTiling.createTiling(xPos, yPos, xSize, ySize, 1024, 1024, SpriteName.background1);
		this.cellString = cellString;

	}

	@Override
	public void doLogic() {
		super.doLogic();

		if (IOModule.mausOnThing((int) (xPos * Zeichenplatte.getScaleFactor()), (int) (yPos * Zeichenplatte.getScaleFactor()), (int) (xSize * Zeichenplatte.getScaleFactor()), (int) (ySize * Zeichenplatte.getScaleFactor()))) {
			this.spriteTiling.setSpriteName(SpriteName.background1Yellow);

			if (!wasHere) {
				MusicGeneration.sendBangToReceiver("organismHover");
			}
			wasHere = true;

			if (IOModule.isMouseKlicked(0) && !blocked) {
				Level.cellToCreate = this.cellString;
				Level.cellToCreateEvil = this.cellString;
				MusicGeneration.sendBangToReceiver("choose");
				BigThread.neustart(Levels.cellCreator);
				Zeichenplatte.setScaleFactor(1.0f);
			}
		} else {
			wasHere = false;
			this.spriteTiling.setSpriteName(SpriteName.background1);
		}
		this.blocked = false;
	}

	public String getCellString() {
		return cellString;
	}

	public void setCellString(String cellString) {
		this.cellString = cellString;
	}

}
