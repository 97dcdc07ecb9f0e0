package engine;

import mdesl.graphics.Texture;

/**
 * Ist genau wie ein FixSprite nur wird immer nur das <b>currentPic</b>-te Bild gezeichnet
 *
 */
public class BackgroundSprite extends FixSprite{

	public BackgroundSprite(int xPos, int yPos, int xSize, int ySize, GrafikLib.SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}
	
	/**
	 * zeichnet immer nur das <b>currentPic</b>-te Bild
	 */
	public void drawTexture1 (int x, int y, Texture texture) {
		// Draws one horizontal strip of the texture, e.g. gap 0.25 and currentPic 2 give u from
		// 0.5 to 0.75.
		Zeichenplatte.batch.draw(texture, x, y, texture.getWidth(), texture.getHeight(), currentPic * GrafikLib.textureGap[imgName.ordinal()], 0, (currentPic + 1) * GrafikLib.textureGap[imgName.ordinal()], 1);
	}


}
