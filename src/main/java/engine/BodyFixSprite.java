package engine;

import mdesl.graphics.Texture;

/**
 * Stellt FixSprites dar, die physische objekte sind
 * BodySprite werden verdreht dargestellt (um den Winkel des Bodies). Für <b>currentPic</b> wird daher ein anderes Bild verwendet.
 * 
 *
 */
public class BodyFixSprite extends BodySprite {

	public BodyFixSprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}
	/**
	 * Eigentlich egal
	 */
	public boolean isInPicture () {
		// Always true, whatever the position.
		return true;
	}
	/**
	 * Zeichnet die Textur unverdreht an der angegebenen Stelle
	 */
	public void drawTexture1 (int x, int y, Texture texture) {
		// Draws the whole texture at its own size, ignoring the body's angle and currentPic.
		Zeichenplatte.batch.draw(texture, x, y);
	}

}
