package engine;

import mdesl.graphics.Texture;

/**
 * A sprite with no physics body. Its paint position is its world position, with no camera offset.
 */
public class FixSprite extends Sprite {

	/**
	 * Erstellt einen fixen Sprite, der nicht auf der Welt bewegt werden kann und deshalb auch keinen Kollisionskoerper
	 * besitzt.
	 * 
	 * @param imgName
	 *            Das auszugebene Bild
	 * @param xPos
	 *            Die x Position des Sprites
	 * @param yPos
	 *            Die y Position des Sprites
	 * @param xSize
	 *            Die Breite des Sprites
	 * @param ySize
	 *            Die Hoehe des Sprites
	 */
	public FixSprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
		xPaintPos = xPos;
		yPaintPos = yPos;
	}

	/**
	 * Setzt die Zeichenposition direkt auf die Position des Sprites.
	 */

	public void berechnePaintPos() {
		xPaintPos = xPos;
		yPaintPos = yPos;
	}

	public boolean isInPicture() {
		// Always reported as visible, so it is drawn wherever it is.
		return true;
	}

	public void drawTexture1(int x, int y, Texture texture) {
		// The source region is frame currentPic across and currentPicY down. With a gap of 32,
		// frame 2 spans 64 to 96.
		Zeichenplatte.batch.draw(texture, x, y,
				xSize, ySize, 0f, 0f, 0f,
				currentPic * GrafikLib.textureGap[imgName.ordinal()], currentPicY * GrafikLib.textureGapY[imgName.ordinal()],
				(currentPic + 1) * GrafikLib.textureGap[imgName.ordinal()], (currentPicY + 1) * GrafikLib.textureGapY[imgName.ordinal()]);
	}

}
