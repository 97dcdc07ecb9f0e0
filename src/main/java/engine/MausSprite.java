/*
 * Drives the editor cursor that places, replaces, removes and rotates organism cells. Each frame
 * doLogic hides it outside a grid-aligned field, except in the bigCellCreator level. Inside the
 * field it snaps to the raster, then reads rotation, tool switching and the left button. doAktion
 * is reached from leftKlick while the button is held. It removes the cells under a 16x16 probe
 * and, for every tool but removal, creates a new Cell on a 36-pixel grid. The tool is kept in
 * imgName and currentCell, and the rotation in currentPic. A description line, a sample cell and a
 * placed-cell counter are kept beside the cursor and vanish with it.
 */
package engine;

import java.util.ArrayList;

import mdesl.graphics.Color;

import org.jbox2d.dynamics.Body;

public class MausSprite extends Sprite {
	/**
	 * Die Cursorklasse.
	 */
	/**
	 * wie stark wird an einem Raster ausgerichtet.
	 * 
	 * 1=Nur Ausrichtung Pixelweise.
	 * 
	 * 0 = keine Ausrichtung
	 */
	private int raster;
	/**
	 * die Maussprites, die gewechselt werden sollen.
	 */
	private ArrayList<GrafikLib.SpriteName> spriteRotation;
	/**
	 * Index into spriteRotation of the active tool; 0 to 5, matching the order the number keys 1
	 * to 6 use.
	 */
	private int currentCell;
	private boolean canPlace;
	private Schrift cellDescription;
	private Schrift requiredCells;
	private Sprite descriptionCell;
	/**
	 * Starts true and is cleared only once the left button is seen released inside the field, so a
	 * press already held when the cursor appears places nothing.
	 */
	public boolean blocked = true;

	/**
	 * Konstruktor für den Cursor.
	 * 
	 * @param xPos
	 *            xPosition
	 * @param yPos
	 *            yPosition
	 * @param xSize
	 *            größe in x-richtug
	 * @param ySize
	 *            größe in y-richtung
	 * @param imgName
	 *            name des Sprites
	 * @param aktion
	 *            Aktion des Buttons
	 */
	public MausSprite(int xPos, int yPos, int xSize, int ySize,
			GrafikLib.SpriteName imgName, Button.ButtonAktion aktion) {
		super(xPos, yPos, xSize, ySize, imgName);
		this.aktion = aktion;
		mausSprite = this;

		// The order here must match the indices set in changeCellOnKeyKlick, so the wheel and the
		// number keys agree on currentCell.
		spriteRotation = new ArrayList<GrafikLib.SpriteName>();
		spriteRotation.add(GrafikLib.SpriteName.WallCellUI);
		spriteRotation.add(GrafikLib.SpriteName.MoveCellsUI);
		spriteRotation.add(GrafikLib.SpriteName.ContactMoveCellUI);
		spriteRotation.add(GrafikLib.SpriteName.DigestUI);
		spriteRotation.add(GrafikLib.SpriteName.BreedCellUI);
		spriteRotation.add(GrafikLib.SpriteName.RemoveCell);
		currentCell = 0;
		// Centred horizontally by subtracting half its own width, plus a further 12 pixels.
		requiredCells = new Schrift(BigThread.xRes / 2, BigThread.yRes / 2
				+ 325, Sprachen.getSatz(Sprachen.Satz.requiredCells), Color.GREEN);
		requiredCells.setxPos(requiredCells.getxPos() - requiredCells.getXSize() / 2
				- 12);
		cellDescription = new Schrift(0, BigThread.yRes / 2 - 369, "",
				Color.GREEN);
		descriptionCell = new Sprite(0, BigThread.yRes / 2 - 369, 32, 32,
				GrafikLib.SpriteName.WallCell);
	}

	@Override
	public void doLogic() {
		super.doLogic();

		// Bounds are rounded down to multiples of 36; with xRes 1280 the x range is 640-305=335,
		// 335/36*36=324, +36 gives 360, up to 940/36*36-5=931, so x must lie strictly between 360
		// and 931.
		if (Level.lev.level != Level.Levels.bigCellCreator && (!(IOModule.getMouseX() > (BigThread.xRes / 2 - 305) / 36 * 36 + 36
				&& IOModule.getMouseX() < (BigThread.xRes / 2 + 300) / 36 * 36 - 5
				&& IOModule.getMouseY() > (BigThread.yRes / 2 - 305) / 36 * 36 + 36 && IOModule.getMouseY() < (BigThread.yRes / 2 + 300) / 36 * 36 - 2))) {
			this.setVisible(false);
		} else {
			// While hidden, blocked keeps its value, so releasing the button outside the field
			// does not unblock.
			if (!IOModule.isMouseDown(0)) {
				blocked = false;
			}
			this.setVisible(true);
			positioning();
			rightKlick();
			wheel();
			leftKlick();
		}
		// Runs even while the cursor is hidden, as long as it was unblocked once.
		if (!blocked) {
			changeCellOnKeyKlick();
		}
		createDescription();
		createRequiredEnergy();
	}

	/**
	 * Cell.goodCells is raised in doAktion for every placed cell, and this refreshes the label
	 * each frame.
	 */
	private void createRequiredEnergy() {
		requiredCells.setName(Sprachen.getSatz(Sprachen.Satz.requiredCells)
				+ Cell.goodCells);
	}

	/**
	 * Unlike wheel, this leaves currentPic unchanged, so the last rotation carries over to the new
	 * tool.
	 */
	private void changeCellOnKeyKlick() {
		if (IOModule.IsKeyKlicked(IOModule.num1)) {
			imgName = GrafikLib.SpriteName.WallCellUI;
			currentCell = 0;
		}
		if (IOModule.IsKeyKlicked(IOModule.num2)) {
			imgName = GrafikLib.SpriteName.MoveCellsUI;
			currentCell = 1;
		}
		if (IOModule.IsKeyKlicked(IOModule.num3)) {
			imgName = GrafikLib.SpriteName.ContactMoveCellUI;
			currentCell = 2;
		}
		if (IOModule.IsKeyKlicked(IOModule.num4)) {
			imgName = GrafikLib.SpriteName.DigestUI;
			currentCell = 3;
		}
		if (IOModule.IsKeyKlicked(IOModule.num5)) {
			imgName = GrafikLib.SpriteName.BreedCellUI;
			currentCell = 4;
		}
		if (IOModule.IsKeyKlicked(IOModule.num6)) {
			imgName = GrafikLib.SpriteName.RemoveCell;
			currentCell = 5;
		}

	}

	/**
	 * Setzt Beschreibungstext und Beispielzelle passend zur gewählten Zelle
	 * und zentriert beide.
	 */
	private void createDescription() {

		switch (imgName) {
		case BreedCellUI:
			cellDescription.setName(Sprachen
					.getSatz(Sprachen.Satz.breedDesc));
			descriptionCell.setImgName(GrafikLib.SpriteName.BreedCell);
			descriptionCell.setCurrentPic(0);
			break;
		case ContactMoveCellUI:
			cellDescription.setName(Sprachen
					.getSatz(Sprachen.Satz.contactDesc));
			descriptionCell.setImgName(GrafikLib.SpriteName.ContactMoveCell);
			descriptionCell.setCurrentPic(2);
			break;
		case MoveCellsUI:
			cellDescription.setName(Sprachen.getSatz(Sprachen.Satz.moveDesc));
			descriptionCell.setImgName(GrafikLib.SpriteName.MoveCells);
			descriptionCell.setCurrentPic(2);
			break;
		case DigestUI:
			cellDescription.setName(Sprachen
					.getSatz(Sprachen.Satz.digestDesc));
			descriptionCell.setImgName(GrafikLib.SpriteName.Digest);
			descriptionCell.setCurrentPic(0);
			break;
		case WallCellUI:
			cellDescription.setName(Sprachen.getSatz(Sprachen.Satz.wallDesc));
			descriptionCell.setImgName(GrafikLib.SpriteName.WallCell);
			descriptionCell.setCurrentPic(0);
			break;
		case RemoveCell:
			cellDescription.setName(Sprachen
					.getSatz(Sprachen.Satz.removeDesc));
			descriptionCell.setImgName(GrafikLib.SpriteName.RemoveCell);
			descriptionCell.setCurrentPic(0);
			break;
		default:
			break;
		}

		// Centres the text on the screen and puts the 32-pixel sample 40 pixels to its left; with
		// xRes 1280 and width 200 the text starts at 540 and the sample at 500.
		int cellwidth = cellDescription.getXSize();
		cellDescription.setxPos(BigThread.xRes / 2 - cellwidth / 2);
		descriptionCell.setxPos(BigThread.xRes / 2 - cellwidth / 2 - 40);
	}

	/**
	 * isMouseDown reports a held button, so doAktion repeats every frame while it is held and
	 * dragging paints cells.
	 */
	private void leftKlick() {
		if (!blocked && !isVerschwunden() && IOModule.isMouseDown(0))
			doAktion();
	}

	@Override
	public void verschwinde() {
		super.verschwinde();
		cellDescription.verschwinde();
		requiredCells.verschwinde();
		descriptionCell.verschwinde();
	}

	/**
	 * Positionierung des Cursors. Die Raster-Eigenschaft bestimmt,
	 * wie stark er an die Position von Tiles fest haftet.
	 */
	private void positioning() {

		// With raster 0 the cursor follows the mouse exactly.
		if (raster == 0) {
			setxPos(IOModule.getMouseX());
			setyPos(IOModule.getMouseY());
		} else {
			// Integer division floors to the grid, then adds 2; with raster 36 and mouse x 100
			// this gives 100/36=2, 2*36=72, 72+2=74.
			setxPos((IOModule.getMouseX()) / raster * raster + 2);
			setyPos((IOModule.getMouseY()) / raster * raster + 2);
		}
	}

	/**
	 * Die rechte Maustaste rotiert drehbare Zellen (Bewegungszelle und
	 * Kontakt-Bewegungszelle).
	 */
	private void rightKlick() {
		// Only the two directional tools rotate; currentPic wraps from 3 back to 0, giving four
		// orientations.
		if (IOModule.isMouseKlicked(1) || IOModule.IsKeyKlicked(IOModule.right2)) {
			if (imgName == GrafikLib.SpriteName.MoveCellsUI
					|| imgName == GrafikLib.SpriteName.ContactMoveCellUI) {
				if (currentPic == 3) {
					currentPic = 0;
				} else {
					currentPic++;
				}
				MusicGeneration.sendBangToReceiver("rotate");
			}
		}
		// Counterpart of the right button, stepping from 0 back to 3.
		if (IOModule.IsKeyKlicked(IOModule.left2)) {
			if (imgName == GrafikLib.SpriteName.MoveCellsUI
					|| imgName == GrafikLib.SpriteName.ContactMoveCellUI) {
				if (currentPic == 0) {
					currentPic = 3;
				} else {
					currentPic--;
				}
				MusicGeneration.sendBangToReceiver("rotate");
			}
		}
	}

	/**
	 * DAs Scrollrad wechselt die Zellenform des UI-Zellenicons
	 */
	private void wheel() {
		// Stepping down from index 0 wraps to the last entry, RemoveCell, and currentPic is reset
		// so the new tool starts unrotated.
		if (IOModule.isWheelDown() || IOModule.IsKeyKlicked(IOModule.down2)) {
			if (currentCell == 0) {
				currentCell = spriteRotation.size() - 1;
			} else {
				currentCell--;
			}
			imgName = spriteRotation.get(currentCell);
			currentPic = 0;
			MusicGeneration.sendBangToReceiver("switch");
		}
		if (IOModule.isWheelUp() || IOModule.IsKeyKlicked(IOModule.up2)) {
			// From the last index, wheel up wraps to 0, WallCellUI.
			if (currentCell == spriteRotation.size() - 1) {
				currentCell = 0;
			} else {
				currentCell++;

			}
			imgName = spriteRotation.get(currentCell);
			currentPic = 0;
			MusicGeneration.sendBangToReceiver("switch");
		}

	}

	/**
	 * Welche Aktion der Buttons tatsächlich den beabsichtigten Effekt hat.
	 */
	public void doAktion() {
		// Only wallCell2 has an effect; other actions fall through the switch and do nothing.
		switch (aktion) {
		case wallCell2:
			boolean sound = true;
			// The remove tool deletes every Cell under the probe and ends the action here, so
			// nothing is created afterwards.
			if (imgName == GrafikLib.SpriteName.RemoveCell) {
				// The probe is a 16x16 box starting 8 pixels into the cursor, so it touches
				// roughly the middle of one 32-pixel cell.
				ArrayList<Body> bdList = AABBCheck
						.findBodys(xPos + 8, yPos + 8, 16, 16);
				for (Body bd : bdList) {
					if (bd.getUserData() != null
							&& bd.getUserData() instanceof Cell) {
						((Cell) bd.getUserData()).verschwinde();
						((Cell) bd.getUserData())
								.correctNeighbourPictures2Check();
						MusicGeneration.removeCell = 1;
					}
				}

				break;
			}
			// Whatever lies under the probe is removed before the new cell is created, so placing
			// always replaces.
			ArrayList<Body> bdList = AABBCheck.findBodys(xPos + 8,
					yPos + 8, 16, 16);
			for (Body bd : bdList) {
				Object cell = (Object) bd.getUserData();
				if (cell != null && cell instanceof Cell) {

					// If a cell of the same kind as the tool is already there, the sound flag is
					// cleared. Repainting an existing cell then sets no placement flag for the
					// music.
					if (((Sprite) cell).getImgName() == GrafikLib.SpriteName.WallCell
							&& imgName == GrafikLib.SpriteName.WallCellUI) {
						sound = false;
					}
					if (((Sprite) cell).getImgName() == GrafikLib.SpriteName.Digest
							&& imgName == GrafikLib.SpriteName.DigestUI) {
						sound = false;
					}
					if (((Sprite) cell).getImgName() == GrafikLib.SpriteName.MoveCells
							&& imgName == GrafikLib.SpriteName.MoveCellsUI) {
						sound = false;
					}
					if (((Sprite) cell).getImgName() == GrafikLib.SpriteName.ContactMoveCell
							&& imgName == GrafikLib.SpriteName.ContactMoveCellUI) {
						sound = false;
					}
					if (((Sprite) cell).getImgName() == GrafikLib.SpriteName.BreedCell
							&& imgName == GrafikLib.SpriteName.BreedCellUI) {
						sound = false;
					}
					((Cell) bd.getUserData()).verschwinde();
				}
			}

			// The switch picks the in-game sprite for the tool and, if sound is still true, raises
			// the matching music flag.
			GrafikLib.SpriteName newImgName = null;
			switch (imgName) {
			case BreedCellUI:
				newImgName = GrafikLib.SpriteName.BreedCell;
				if (sound) {
					MusicGeneration.placeBirthCell = 1;
				}
				break;
			case ContactMoveCellUI:
				if (sound) {
					MusicGeneration.placeContactCell = 1;
				}
				newImgName = GrafikLib.SpriteName.ContactMoveCell;
				break;
			case MoveCellsUI:
				newImgName = GrafikLib.SpriteName.MoveCells;

				if (sound) {
					MusicGeneration.placeMoveCell = 1;
				}
				break;
			case DigestUI:

				newImgName = GrafikLib.SpriteName.Digest;
				if (sound) {
					MusicGeneration.placeDigestCell = 1;
				}
				break;
			case WallCellUI:
				if (sound) {
					MusicGeneration.placeEnergyCell = 1;
				}

				newImgName = GrafikLib.SpriteName.WallCell;
				break;
			default:
				break;
			}
			// Position floors to a 36-pixel grid; a cursor at x 74 puts the cell at 72.
			Cell cell = new Cell(xPos / 36 * 36, yPos / 36 * 36, 32,
					32, newImgName);
			// Counted for every placement, and shown by createRequiredEnergy.
			Cell.goodCells++;
			cell.setCurrentPic(currentPic);
			// currentPic is set first. For wall and digest cells, correctPicture2 and
			// correctNeighbourPictures2 run after it.
			if (newImgName == GrafikLib.SpriteName.WallCell
					|| newImgName == GrafikLib.SpriteName.Digest) {
				cell.correctPicture2();
				cell.correctNeighbourPictures2();
			}
			break;

		}
	}

	/**
	 * Aktion, die auf dem Button ausgeführt wird.
	 */
	private Button.ButtonAktion aktion;
	int currentPicY = 0;
	/**
	 * Referenz auf sich selbst.
	 */
	public static MausSprite mausSprite;

	public int getRaster() {
		return raster;
	}

	public void setRaster(int raster) {
		this.raster = raster;
	}

}
