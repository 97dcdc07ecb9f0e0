/*
 * Draws a bar whose height is ySize percent of the texture height, rounded down, at full texture
 * width: a 200-pixel texture at ySize 35 draws 70 high.
 */
package engine;

import engine.GrafikLib.SpriteName;
import mdesl.graphics.Texture;

public class TimeLeftBar extends FixSprite {

	public TimeLeftBar(int xPos, int yPos, int xSize, int ySize, SpriteName imgName) {
		super(xPos, yPos, xSize, ySize, imgName);
	}

	@Override
	public void drawTexture1(int x, int y, Texture texture) {
		int width = texture.getWidth();
		int height = texture.getHeight() * ySize / 100;
		Zeichenplatte.batch.draw(texture, x, y, width, height);
	}

}
